/*
 * Lists the user's trips page by page in a pull-to-refresh list and opens a detail screen for a
 * tapped trip. mList is shared with MyRouteAdapter. onCreate requests page 1; a pull-down or
 * either broadcast (ORDER_PAY2, ORDER_PAY) clears the list and starts again at page 1; a pull-up
 * asks for the next page. The IMyRouteView callback stops the refresh animation, appends any rows
 * and steps page back when nothing came. On an expired login it clears the stored session and
 * opens LoginActivity. The title bar's right text leads to MyLimit2Activity.
 */
package net.galtenex.gongwucang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.MyRouteAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.RouteBean;
import net.galtenex.gongwucang.presenter.implement.MyRoutePresenter;
import net.galtenex.gongwucang.presenter.view.IMyRouteView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * 我的行程
 */
public class MyRouteActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.activity_listview_lst)
    PullToRefreshListView activityListviewLst;
    @Bind(R.id.empty_linear)
    LinearLayout emptyLinear;
    @Bind(R.id.again_jiazai)
    TextView againJiazai;
    @Bind(R.id.again_jiazai2)
    TextView againJiazai2;
    @Bind(R.id.empty_linear2)
    LinearLayout emptyLinear2;
    @Bind(R.id.yyy)
    LinearLayout yyy;

    /**
     * Shared with MyRouteAdapter; it is only cleared and appended to, never replaced.
     */
    private List<RouteBean.DataBean> mList;
    MyRouteAdapter myRouteAdapter;
    /**
     * Page number of the latest request, stepped back when a page brings no rows. It starts at 1.
     */
    int page = 1;
    MyRoutePresenter myRoutePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);
        // The title bar's right text opens the invoiceable trips (开发票).
        setTitle("我的行程", "开发票", false, 0, this);
        IntentFilter revert = new IntentFilter("ORDER_PAY2");                       //开发票取消成功
        revert.addAction("ORDER_PAY");                                              //发票申请成功
        registerReceiver(revertBroadcastReceive, revert);                        //开发票成功订阅
        mList = new ArrayList<>();
        myRouteAdapter = new MyRouteAdapter(this, mList, yyy);
        activityListviewLst.getRefreshableView().setAdapter(myRouteAdapter);

        // Inflated without a parent; the list shows it while mList is empty.
        View emptView = View.inflate(MyRouteActivity.this, R.layout.empty_view, null);
        activityListviewLst.setEmptyView(emptView);

        myRoutePresenter = new MyRoutePresenter(this, new IMyRouteView() {
            @Override
            public void onMyRouteStart(@NonNull RouteBean call) {
                // Called first, so the pull indicator stops whatever the response holds.
                activityListviewLst.onRefreshComplete();
                // Example: a pull-up asks for page 3 and gets no rows, so page goes back to 2 and
                // the next pull-up asks for 3 again. Math.max keeps page from dropping below 1.
                if (call.getCode() != 1 || call.getData().size() == 0) {
                    // A page that brought no rows is asked for again by the next pull-up.
                    page = Math.max(1, page - 1);
                }

                // Code 1 with rows appends them below the pages already shown.
                if (call.getCode() == 1) {
                    if (call.getData().size() != 0) {

                        mList.addAll(call.getData());
                        myRouteAdapter.notifyDataSetChanged();
                    }
                } else if (call.getCode() == 0) {
                    if (call.getMsg().equals("登录过期")) {
                        //“登录过期”执行
                        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                        PreferenceUtil.setEdit("token", "", getBaseContext());
                        MyApplication.getInstance().setJpushAlias("");
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        //其他提示语
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }

            }

            @Override
            public void onAccessTokenError(Throwable th) {
                activityListviewLst.onRefreshComplete();
                // A failed request also steps page back, so the same page is tried on the next
                // pull-up.
                page = Math.max(1, page - 1);
                ToastUtil.getNormalToast(getBaseContext(), "获取数据失败");
            }
        });
        myRoutePresenter.myrouteAsyncTask(1, page);




        // A fully transparent selector, so a tapped row shows no highlight.
        activityListviewLst.getRefreshableView().setSelector(new ColorDrawable(0));
        // BOTH turns on pull-down refresh and pull-up loading. The proxies below label the start
        // end (true, false) and the bottom end (false, true).
        activityListviewLst.setMode(PullToRefreshBase.Mode.BOTH);
        activityListviewLst.getLoadingLayoutProxy(true, false).setPullLabel("下拉可以刷新");
        activityListviewLst.getLoadingLayoutProxy(true, false).setRefreshingLabel("数据刷新中");
        activityListviewLst.getLoadingLayoutProxy(true, false).setReleaseLabel("松开立即刷新");
        activityListviewLst.getLoadingLayoutProxy(false, true).setPullLabel("上拉可以加载更多数据");
        activityListviewLst.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载更多数据中...");
        activityListviewLst.getLoadingLayoutProxy(false, true).setReleaseLabel("松开立即加载");

        // The activity itself receives onPullDownToRefresh and onPullUpToRefresh.
        activityListviewLst.setOnRefreshListener(this);
        activityListviewLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A rental opens its order detail; a trip from one address to another opens the
                // under-way or finished trip screen once it has started.
                RouteBean.DataBean bean = (RouteBean.DataBean) parent.getItemAtPosition(position);
                Class<?> cls = ZuCheDetailed2Aty.class;
                // Because the constant comes first in equals, a null type or status falls through
                // to ZuCheDetailed2Aty. Type 2 with a status other than 2 or 3 also opens it.
                if ("2".equals(bean.getType()) && "2".equals(bean.getStatus())) {
                    cls = MyRouteUnderwayDetailsAty.class;
                } else if ("2".equals(bean.getType()) && "3".equals(bean.getStatus())) {
                    cls = MyRouteFinishDetailsAty.class;
                }
                startActivity(cls, new String[]{"order_id"}, new String[]{bean.getId()});
            }
        });
    }


    private BroadcastReceiver revertBroadcastReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ORDER_PAY2")) {                    //开发票取消成功
                // Both actions reload the list from page 1.
                reload();
            } else if (intent.getAction().equals("ORDER_PAY")) {             //发票申请成功
                reload();
            }
        }
    };

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {
        // Only the right title view, the 开发票 text, is acted on.
        if (v.getId() == R.id.rightTitle) {
            startActivity(new Intent(this, MyLimit2Activity.class));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in onCreate. unregisterReceiver throws for a receiver that is not registered,
        // so the two calls must stay paired.
        if (revertBroadcastReceive != null) {
            unregisterReceiver(revertBroadcastReceive);
        }
    }

    /**
     * Does the same steps as a pull-down without the gesture: it clears the rows, redraws the
     * empty list, resets page to 1 and requests it again.
     */
    public void reload() {
        mList.clear();
        myRouteAdapter.notifyDataSetChanged();
        page = 1;
        myRoutePresenter.myrouteAsyncTask(1, page);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing before the request means the list shows empty until page 1 arrives.
        mList.clear();
        myRouteAdapter.notifyDataSetChanged();
        page = 1;
        myRoutePresenter.myrouteAsyncTask(1, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page is raised before the request, so the callback's step-back can undo it when the page
        // comes back empty or fails.
        page++;
        myRoutePresenter.myrouteAsyncTask(1, page);
    }
}
