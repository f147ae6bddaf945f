/*
 * Shows the user's coupons in a paged pull-to-refresh list for one of two tabs, usable or used and
 * expired, and exchanges a typed code for a new coupon. The tab in validType and the page counter
 * are shared state. Switching tabs, pulling down and a successful exchange all go through
 * reload(), which empties the list and asks for page 1 of the current tab. A pull up asks for the
 * next page and appends it. Both presenters are built in onCreate, and their answers come back
 * through the anonymous views.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.MyCouponAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.CouponListBean;
import net.galtenex.gongwucang.model.entity.DuiHuanMaBean;
import net.galtenex.gongwucang.presenter.implement.CouponListPresenter;
import net.galtenex.gongwucang.presenter.implement.DuiHuanMaPresenter;
import net.galtenex.gongwucang.presenter.view.ICouponListView;
import net.galtenex.gongwucang.presenter.view.IDuiHuanMaView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * 我的优惠券: the user's coupons in pages, usable ones (valid_type 1) or used and expired ones
 * (valid_type 2), and the exchange of a coupon code (兑换码).
 */
public class MyCouponActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * The valid_type values sent to the server; validType always holds one of these two.
     */
    private static final int VALID = 1;
    private static final int INVALID = 2;

    PullToRefreshListView couponListview;
    EditText couponDuihuanma;
    TextView couponTabValid;
    TextView couponTabInvalid;

    private ArrayList<CouponListBean.DataBean> mList = new ArrayList<>();
    private MyCouponAdapter couponAdapter;
    private CouponListPresenter couponListPresenter;
    private DuiHuanMaPresenter duiHuanMaPresenter;
    int validType = VALID;
    /**
     * The page last asked for; reload() sets it back to 1, and a pull up raises it before asking.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        setTitle("我的优惠券", "", false, 0, null);
        couponListPresenter = new CouponListPresenter(this, new ICouponListView() {
            @Override
            public void onCarsTypeStart(@NonNull CouponListBean call) {
                if (call.getCode() == 1) {
                    // Each page is appended, so a fresh first page depends on reload() having
                    // emptied the list.
                    mList.addAll(call.getData());
                    couponAdapter.notifyDataSetChanged();
                } else if (call.getCode() == 0) {
                    if (call.getMsg().equals("登录过期")) {
                        loginExpired();
                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
                // Runs after every answer, accepted or not, so the pull indicator also stops on
                // refusals, including codes other than 1 and 0.
                couponListview.onRefreshComplete();
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                ToastUtil.getNormalToast(getBaseContext(), "获取优惠券失败");
                couponListview.onRefreshComplete();
            }
        });
        duiHuanMaPresenter = new DuiHuanMaPresenter(this, new IDuiHuanMaView() {
            @Override
            public void onCarsTypeStart(@NonNull DuiHuanMaBean call) {
                if (call.getCode() == 1) {
                    ToastUtil.getNormalToast(getBaseContext(), "兑换成功");
                    // On success the field is emptied and the current tab is fetched again, so the
                    // refreshed list can include the new coupon.
                    couponDuihuanma.setText("");
                    reload();
                } else if (call.getCode() == 0) {
                    if (call.getMsg().equals("登录过期")) {
                        loginExpired();
                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                // A failed exchange keeps the typed code, so it can be sent again.
                ToastUtil.getNormalToast(getBaseContext(), "兑换失败");
            }
        });
        couponListPresenter.couponListAsyncTask(validType, page);
    }

    @Override
    public void initView() {
        couponListview = (PullToRefreshListView) findViewById(R.id.coupon_listview);
        couponDuihuanma = (EditText) findViewById(R.id.coupon_duihuanma);
        couponTabValid = (TextView) findViewById(R.id.coupon_tab_valid);
        couponTabInvalid = (TextView) findViewById(R.id.coupon_tab_invalid);
        couponAdapter = new MyCouponAdapter(this, mList);
        couponListview.setAdapter(couponAdapter);
        couponListview.setMode(PullToRefreshBase.Mode.BOTH);
        couponListview.setOnRefreshListener(this);
        findViewById(R.id.coupon_duihuan).setOnClickListener(this);
        couponTabValid.setOnClickListener(this);
        couponTabInvalid.setOnClickListener(this);
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_duihuan:
                // Trimmed so that a code of only spaces counts as empty and is never sent.
                String code = couponDuihuanma.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请输入兑换码");
                    return;
                }
                duiHuanMaPresenter.carstypeAsyncTask(code, 0);
                break;
            case R.id.coupon_tab_valid:
                setTab(VALID);
                break;
            case R.id.coupon_tab_invalid:
                setTab(INVALID);
                break;
        }
    }

    private void setTab(int type) {
        validType = type;
        // The chosen tab is coloured orange1 and the other textglay; for example, setTab(INVALID)
        // greys the usable tab and highlights the used one.
        couponTabValid.setTextColor(getResources().getColor(type == VALID ? R.color.orange1 : R.color.textglay));
        couponTabInvalid.setTextColor(getResources().getColor(type == INVALID ? R.color.orange1 : R.color.textglay));
        reload();
    }

    /** Clears the list and asks for the first page again. */
    private void reload() {
        mList.clear();
        // Notifying at once removes the old rows before the new page arrives, so rows of the
        // previous tab do not stay on screen while loading.
        couponAdapter.notifyDataSetChanged();
        page = 1;
        couponListPresenter.couponListAsyncTask(validType, page);
    }

    /**
     * Called for a code 0 "登录过期" answer from either presenter. It clears the login flag, uid,
     * token and push alias, then restarts at LoginActivity in a new, cleared task.
     */
    private void loginExpired() {
        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
        PreferenceUtil.setEdit("uid", "", getBaseContext());
        PreferenceUtil.setEdit("token", "", getBaseContext());
        MyApplication.getInstance().setJpushAlias("");
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for the next page of the current tab; its rows are appended below those already
        // shown.
        page++;
        couponListPresenter.couponListAsyncTask(validType, page);
    }
}
