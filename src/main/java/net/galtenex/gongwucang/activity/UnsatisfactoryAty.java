/*
 * Screen for disputing the extra fees on an order. It receives the order's fee rows, lists as
 * drivers those whose fee price is not the string "0.00", shows three fixed reasons, and tracks
 * what is ticked in both lists. On commit it checks that at least one driver and one reason are
 * ticked, builds comma-separated id, fee and reason strings, and sends them through
 * UnsatisfactoryPresenter. The reply either closes the screen after a broadcast, sends the user to
 * login, or shows the server message.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.UnsatisfactoryDriverAdapter;
import net.galtenex.gongwucang.adapter.UnsatisfactoryReasonAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.FujiafeiBean;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.implement.UnsatisfactoryPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.NoScrollListView;

/**
 * 不满意
 */
public class UnsatisfactoryAty extends BaseActivity {


    UnsatisfactoryPresenter unsatisfactoryPresenter;

    /**
     * datas holds all fee rows passed in. listedDrivers holds those shown as drivers.
     * chosenDrivers holds the ticked rows from listedDrivers in tap order.
     */
    private ArrayList<FujiafeiBean.DataBean> datas;
    private ArrayList<FujiafeiBean.DataBean> chosenDrivers;
    /**
     * reason holds the fixed reasons shown by position. chosenReasons holds the ticked ones in tap
     * order.
     */
    private ArrayList<String> reason;
    private ArrayList<FujiafeiBean.DataBean> listedDrivers;
    private ArrayList<String> chosenReasons;
    String value1;
    String value2;
    String value3;
    String order_id;
    StringBuilder driverIds = new StringBuilder(20);
    StringBuilder driverFees = new StringBuilder(20);
    StringBuilder reasonText = new StringBuilder(20);
    @Bind(R.id.choose_commit)
    TextView chooseCommit;
    @Bind(R.id.choose_driver_listview)
    NoScrollListView chooseDriverListview;
    @Bind(R.id.choose_reason_listview)
    NoScrollListView chooseReasonListview;

    UnsatisfactoryReasonAdapter reasonAdapter;
    UnsatisfactoryDriverAdapter driverAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsatisfactory);
        ButterKnife.bind(this);
        setTitle("不满意", "", false, 0, null);
        // The caller must put an ArrayList of FujiafeiBean.DataBean under "datas"; any other type
        // fails at this cast.
        datas = (ArrayList<FujiafeiBean.DataBean>) getIntent().getSerializableExtra("datas");
        listedDrivers = new ArrayList<>();
        for (FujiafeiBean.DataBean fujiafei : datas) {
            // Only the exact string "0.00" is filtered out, compared as text without parsing. For
            // example, "12.50" is listed, and a null price is listed too, since equals is called
            // on the constant.
            if (!"0.00".equals(fujiafei.getFee_price())) {
                listedDrivers.add(fujiafei);
            }
        }
        chosenDrivers = new ArrayList<>();
        chosenReasons = new ArrayList<>();
        order_id = getIntent().getStringExtra("order_id");
        // Reason positions follow this add order, which the reason listener uses to map a tapped
        // row back to its text.
        reason = new ArrayList<>();
        reason.add("路桥费不符合实际");
        reason.add("餐饮费用过高");
        reason.add("其他费用过高");

        // Driver rows come from listedDrivers, so click positions index listedDrivers, not datas.
        driverAdapter = new UnsatisfactoryDriverAdapter(getBaseContext(), listedDrivers);
        chooseDriverListview.setAdapter(driverAdapter);

        reasonAdapter = new UnsatisfactoryReasonAdapter(getBaseContext(), reason);
        chooseReasonListview.setAdapter(reasonAdapter);

        chooseDriverListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UnsatisfactoryDriverAdapter.GroupHolder viewHolder = (UnsatisfactoryDriverAdapter.GroupHolder) view.getTag();
                viewHolder.unsatisfactory_driver_checkbox.toggle(); // 改变CheckBox的状态

                // Toggle the box first, then keep the adapter selection and chosenDrivers in step.
                // remove(Object) drops the first equal entry.
                if (driverAdapter.isItemSelected(position)) {
                    driverAdapter.removeSelected(position);
                    chosenDrivers.remove(listedDrivers.get(position));
                } else {
                    driverAdapter.addSelected(position);
                    // Example: ticking listed rows 0 and 2 makes chosenDrivers [listedDrivers[0],
                    // listedDrivers[2]]; these rows feed the id and fee strings on commit.
                    chosenDrivers.add(listedDrivers.get(position));
                }
            }
        });

        chooseReasonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UnsatisfactoryReasonAdapter.GroupHolder viewHolder = (UnsatisfactoryReasonAdapter.GroupHolder) view.getTag();
                viewHolder.unsatisfactory_reason_checkbox.toggle(); // 改变CheckBox的状态

                // Same toggle-and-mirror pattern as the driver list. Ticking 其他费用过高 and then
                // 路桥费不符合实际 gives chosenReasons in that order, and ticking 其他费用过高 again leaves only
                // 路桥费不符合实际.
                if (reasonAdapter.isItemSelected(position)) {
                    reasonAdapter.removeSelected(position);
                    chosenReasons.remove(reason.get(position));
                } else {
                    reasonAdapter.addSelected(position);
                    chosenReasons.add(reason.get(position));
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {

    }

    @OnClick(R.id.choose_commit)
    public void onClick() {

        // The driver check runs first, so with neither list ticked only the driver prompt appears.
        if (chosenDrivers.size() <= 0) {
            ToastUtil.getNormalToast(getBaseContext(), "请选择投诉的司机！");
        } else if (chosenReasons.size() <= 0) {
            ToastUtil.getNormalToast(getBaseContext(), "请选择投诉的原因！");
        } else {
            // The builders are fields reused across taps, so they are cleared first; otherwise a
            // second commit would carry the text of the first.
            driverIds.setLength(0);
            driverFees.setLength(0);
            reasonText.setLength(0);
            // Each driver adds "id," to driverIds and "road|stay|food|other," to driverFees, both
            // in tap order. Example: id 7 with fees 10, 0, 20, 5 and then id 9 with 3, 0, 0, 0
            // give "7,9," and "10|0|20|5,3|0|0|0,".
            for (int j = 0; j < chosenDrivers.size(); j++) {
                driverIds.append(chosenDrivers.get(j).getUser_info().getId() + ",");//司机id
                driverFees.append(chosenDrivers.get(j).getRoad_fee() + "|" + chosenDrivers.get(j).getStay_fee() + "|" + chosenDrivers.get(j).getFood_fee() + "|" + chosenDrivers.get(j).getOther_fee() + ",");//各项费用
            }
            // Reasons are appended in tap order with a comma after each, e.g. "餐饮费用过高,其他费用过高,".
            for (int t = 0; t < chosenReasons.size(); t++) {
                reasonText.append(chosenReasons.get(t) + ",");
            }

            // The callback matches TouSuAty$2, except that success also sends an ORDER_PAY
            // broadcast before closing, so receivers registered for that action learn of the
            // submission.
            unsatisfactoryPresenter = new UnsatisfactoryPresenter(this, new IYanZhengView() {
                @Override
                public void onAccessTokenError(Throwable e) {
                    ToastUtil.getNormalToast(getBaseContext(), "投诉意见提交失败，请稍后重试！");
                }

                @Override
                public void onYanZhengStart(@NonNull RegisterBean call) {
                    if (call.getCode() == 1) {
                        ToastUtil.getNormalToast(getBaseContext(), "投诉成功！");
                        UnsatisfactoryAty.this.sendBroadcast(new Intent("ORDER_PAY"));
                        UnsatisfactoryAty.this.finish();
                    } else if (call.getCode() == 0) {
                        if (call.getMsg().equals("登录过期")) {
                            ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                            PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                            PreferenceUtil.setEdit("uid", "", getBaseContext());
                            PreferenceUtil.setEdit("token", "", getBaseContext());
                            MyApplication.getInstance().setJpushAlias("");
                            Intent login = new Intent(getBaseContext(), LoginActivity.class);
                            // NEW_TASK allows the start from the base context, which is not an
                            // Activity. Together with CLEAR_TASK it removes the existing back
                            // stack, so only the login screen remains.
                            login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getBaseContext().startActivity(login);
                            UnsatisfactoryAty.this.finish();
                        } else {
                            ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                        }
                    }
                }
            });
            // Each substring drops the trailing comma, so "7,9," becomes "7,9". The checks above
            // guarantee at least one driver and one reason, so no builder is empty here.
            unsatisfactoryPresenter.unsatisfactoryAsyncTask(order_id, driverIds.substring(0, driverIds.length() - 1), driverFees.substring(0, driverFees.length() - 1), reasonText.substring(0, reasonText.length() - 1));
        }
    }
}
