/*
 * Shows invoiceable trips grouped in rows, lets the user tick trips one at a time or all at once,
 * and sends the chosen ids and total to LimitSubmitAty. onCreate builds the shared groups list and
 * adapter, registers a receiver that closes the screen on LIMIT_PAY, and asks LimitPresenter for
 * the data. A successful result is appended to groups with every flag cleared. Each selection
 * change, whether it comes from the adapter's callback or from the select-all checkbox, ends in
 * sumChosen, which rebuilds the count, price and id string and redraws the list.
 */
package net.galtenex.gongwucang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.MyLimitGroupAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.LimitBean;
import net.galtenex.gongwucang.presenter.implement.LimitPresenter;
import net.galtenex.gongwucang.presenter.view.ILimitView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * 发票额度
 */

public class MyLimit2Activity extends BaseActivity {
    /**
     * List of months, each row holding that month's invoiceable trips. The selection loops, the
     * totals and the adapter all work on the shared groups list.
     */
    @Bind(R.id.invoice_limit_listview)
    ListView invoiceLimitListview;
    @Bind(R.id.empty_linear2)
    LinearLayout emptyLinear2;
    @Bind(R.id.again_jiazai2)
    TextView againJiazai2;
    @Bind(R.id.invoice_limit_needexpense)
    TextView invoiceLimitNeedexpense;
    @Bind(R.id.invoice_limit_allcheck)
    CheckBox invoiceLimitAllcheck;
    @Bind(R.id.invoice_limit_commit)
    TextView invoiceLimitCommit;
    @Bind(R.id.empty_linear)
    LinearLayout emptyLinear;
    @Bind(R.id.again_jiazai)
    TextView againJiazai;

    //展示列表
    private MyLimitGroupAdapter adapter;
    /**
     * Handed to the adapter through setData and only assigned in onCreate, so appends and flag
     * changes made here appear after notifyDataSetChanged.
     */
    private List<LimitBean.DataBean> groups;
    int sisi = 0;
    /**
     * Null until sumChosen first runs. After that it holds the chosen ids joined by commas, or an
     * empty string when nothing is chosen, because TextUtils.join returns that for an empty list.
     */
    String invoice_order;//订单id (the chosen trips' ids, comma-separated)
    /**
     * Taken from each successful response. It is shown in the totals line and passed on to
     * LimitSubmitAty.
     */
    double postage;//满额包邮的金额
    boolean allcheck = false;
    LimitPresenter limitPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_limit2);
        ButterKnife.bind(this);
        setTitle("可开发票额度", "", false, 0, null);
        groups = new ArrayList<>();
        adapter = new MyLimitGroupAdapter();
        // the list asks the adapter for its count as soon as it is set, so the data comes first
        adapter.setData(this, groups);
        invoiceLimitListview.setAdapter(adapter);
        IntentFilter revert = new IntentFilter("LIMIT_PAY");
        registerReceiver(revertBroadcastReceive, revert);               //开发票成功订阅

        limitPresenter = new LimitPresenter(this, new ILimitView() {
            @Override
            public void onCarsTypeStart(@NonNull LimitBean call) {
                // Code 1 carries data and code 0 carries a message. Any other code is ignored.
                if (call.getCode() == 1) {
                    postage = call.getPostage();
                    // An empty data list leaves groups and the screen unchanged.
                    if (!call.getData().isEmpty()) {
                        for (int i = 0; i < call.getData().size(); i++) {
                            // Flags are cleared before the rows join groups, so a fresh load never
                            // starts with anything ticked, whatever the response held.
                            call.getData().get(i).setGroupIsChecked(false);
                            for (int j = 0; j < call.getData().get(i).getList().size(); j++) {
                                call.getData().get(i).getList().get(j).setIsChoosed(false);
                            }
                        }
                        // Rows are appended; anything already in groups stays.
                        groups.addAll(call.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (call.getCode() == 0) {
                    if (call.getMsg().equals("登录过期")) {
                        //“登录过期”执行
                        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                        // The stored login state is cleared before LoginActivity starts, and this
                        // screen then finishes.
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
                 // The list stays as it was; only a toast reports the failure.
                 ToastUtil.getNormalToast(getBaseContext(), "获取数据失败");
            }
        });
        // Starts the load on the presenter built just above with these callbacks.
        limitPresenter.signoutAsyncTask();


        // Called by the adapter after a row is toggled. The select-all checkbox follows the month
        // flags, and then the totals are summed again.
        adapter.setCheckInter(new MyLimitGroupAdapter.CheckInter() {
            @Override
            public void callBack() {
                // all starts true and is ANDed with every group flag. With an empty groups list it
                // stays true, so the checkbox ends up checked.
                boolean all = true;
                for (int i = 0; i < groups.size(); i++) {
                    all = all && groups.get(i).getGroupIsChecked();
                }
                invoiceLimitAllcheck.setChecked(all);
                sumChosen();
            }
        });
    }

    //计算选中时时的价钱
    private void sumChosen() {
        // Walks every child of every group, counting the chosen ones, adding their price_total and
        // collecting their ids. For example, chosen trips priced 12.5 and 30 with ids a and b give
        // a count of 2, a total of 42.5 and invoice_order "a,b".
        double totalPrice = 0;
        int totalCount = 0;
        List<String> orders = new ArrayList<>();
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < groups.get(i).getList().size(); j++) {
                    if (groups.get(i).getList().get(j).isChoosed()) {
                        totalCount++;
                        totalPrice += groups.get(i).getList().get(j).getPrice_total();
                        orders.add(groups.get(i).getList().get(j).getId());
                    }
                }
            }
        }
        // pprice and invoice_order are written only here, so commit sends whatever the last call
        // produced.
        pprice = totalPrice;
        invoice_order = TextUtils.join(",", orders);
        // The double is concatenated as it is, so a total of 42.5 shows as 42.5 and a total of 30
        // shows as 30.0.
        invoiceLimitNeedexpense.setText(totalCount + "个行程共" + totalPrice + "元（满" + postage + "包邮)");
        // Redraws the rows so their ticks match flags that select-all may have just changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sum of price_total over the chosen trips, sent to LimitSubmitAty under the key "price".
     */
    double pprice = 0;//选中价钱

    private BroadcastReceiver revertBroadcastReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("LIMIT_PAY")) {                    //开发票成功
                finish();
            }
        }
    };

    @Override
    @OnClick({R.id.invoice_limit_allcheck, R.id.invoice_limit_commit,                   R.id.again_jiazai2, R.id.again_jiazai})
    public void onClick(View view) {
        // The case is picked by the tapped view's id; the ids are the four listed in @OnClick.
        switch (view.getId()) {
            case R.id.invoice_limit_allcheck:
                //全选
                // The checkbox has already toggled when the click arrives, so checked means select
                // everything.
                if (invoiceLimitAllcheck.isChecked()) {
                    // Every group flag and every child flag is set to match the checkbox, and
                    // sumChosen then recounts and redraws.
                    if (groups.size() > 0) {
                        for (int i = 0; i < groups.size(); i++) {
                            groups.get(i).setGroupIsChecked(true);
                            for (int j = 0; j < groups.get(i).getList().size(); j++) {
                                groups.get(i).getList().get(j).setIsChoosed(true);
                            }
                        }
                    }
                } else {
                    if (groups.size() > 0) {
                        for (int i = 0; i < groups.size(); i++) {
                            groups.get(i).setGroupIsChecked(false);
                            for (int j = 0; j < groups.get(i).getList().size(); j++) {
                                groups.get(i).getList().get(j).setIsChoosed(false);
                            }
                        }
                    }
                }
                sumChosen();
                break;
            case R.id.invoice_limit_commit:
                //提交
                 if (StringUtils.isEmpty(invoice_order)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请选择需要报销的订单");
                } else {
                    Intent intent = new Intent(MyLimit2Activity.this, LimitSubmitAty.class);
                    // The keys price, invoice_order and postage carry the total, the id string and
                    // the postage amount.
                    intent.putExtra("price", pprice);
                    intent.putExtra("invoice_order", invoice_order);
                    intent.putExtra("postage", postage);
                    startActivity(intent);
                }
                break;
            default:
                break;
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
     * Left empty; this screen builds everything in onCreate.
     */
    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {

    }
}
