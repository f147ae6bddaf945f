/*
 * Older invoice-quota screen built on an ExpandableListView. initView creates the shared groups
 * list and MyLimitAdapter, makes group taps inert, and asks LimitPresenter for data;
 * MyLimitActivityLimitView appends the rows and expands each group. Ticks flow two ways: the
 * adapter reports through callBack, which recounts and syncs the select-all checkbox and flag, and
 * a select-all tap in viewClick sets every flag and recounts by itself. The totals live in
 * totalPrice and totalCount and are shown in invoiceLimitNeedexpense.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.MyLimitAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.LimitBean;
import net.galtenex.gongwucang.presenter.implement.LimitPresenter;

public class MyLimitActivity extends BaseActivity implements MyLimitAdapter.CheckInterface {

    @Bind(R.id.invoice_limit_listview)
    ExpandableListView invoiceLimitListview;
    @Bind(R.id.empty_linear)
    LinearLayout emptyLinear;
    @Bind(R.id.again_jiazai)
    TextView againJiazai;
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
    /**
     * Package-private, like groups and invoiceLimitListview, because MyLimitActivityLimitView
     * reads them directly.
     */
    MyLimitAdapter limitAdapter;
    //展示列表传递的数据
    List<LimitBean.DataBean> groups;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_limit);
        ButterKnife.bind(this);
        // setContentView has bound the views and run initView, which loads the list once.
    }

    private double totalPrice = 0.00;  // 选中的行程总价
    private int totalCount = 0;  // 选中的行程数量
    /**
     * Select-all tracks its state here, apart from the checkbox. The select-all click flips it,
     * and callBack sets it as it sets the checkbox.
     */
    private boolean isAdapterAllChecked = false;
    LimitPresenter limitPresenter;

    @Override
    public void initView() {
        // Removes the expand arrow; after each load, groups are expanded by code.
        invoiceLimitListview.setGroupIndicator(null);
        //设置标题
        setTitle("可开发票额度", "", false, 0, null);

        groups = new ArrayList<>();
        // The adapter gets the same list object, so rows appended by MyLimitActivityLimitView show
        // up on notifyDataSetChanged.
        limitAdapter = new MyLimitAdapter(this, groups);
        invoiceLimitListview.setAdapter(limitAdapter);
        // The activity is the adapter's CheckInterface, so tick changes reported by the adapter
        // land in callBack.
        limitAdapter.setCheckInterface(this);
        invoiceLimitAllcheck.setOnClickListener(this);
        //防止点击ExpandableListView时，GroupView的点击事件也同时触发
        invoiceLimitListview.setOnGroupClickListener(new MyLimitActivityGroupClickListener(this));

        limitPresenter = new LimitPresenter(this, new MyLimitActivityLimitView(this));
        limitPresenter.signoutAsyncTask();
    }

    @Override
    public void viewClick(View view) {
        //根据id触发事件
        switch (view.getId()) {
            // The isAdapterAllChecked flag, not the checkbox's state, decides the direction, so
            // the two must be kept in step; callBack does this.
            case R.id.invoice_limit_allcheck:
                //全选&反选
                if (isAdapterAllChecked) {
                    //遍历所有ParentView，设置checked为false
                    for (int i = 0; i < groups.size(); i++) {
                        groups.get(i).setGroupIsChecked(false);
                        List<LimitBean.DataBean.ListBean> childs = groups.get(i).getList();
                        for (int i1 = 0; i1 < childs.size(); i1++) {
                            childs.get(i1).setIsChoosed(false);
                        }
                    }
                    isAdapterAllChecked = false;
                } else {
                    for (int i = 0; i < groups.size(); i++) {
                        groups.get(i).setGroupIsChecked(true);
                        List<LimitBean.DataBean.ListBean> childs = groups.get(i).getList();
                        for (int j = 0; j < childs.size(); j++) {
                            childs.get(j).setIsChoosed(true);
                        }
                    }
                    isAdapterAllChecked = true;
                }
                // Totals are rebuilt from scratch after the flags change. For example, select-all
                // over trips priced 10, 20 and 5 gives "3个行程共35.0元".
                totalCount = 0;
                totalPrice = 0.00;
                // 根据改变后的数量来遍历一遍，计算选中的数量
                for (int i = 0; i < groups.size(); i++) {
                    List<LimitBean.DataBean.ListBean> childs = groups.get(i).getList();
                    for (int j = 0; j < childs.size(); j++) {
                        boolean choosed = childs.get(j).isChoosed();
                        if (choosed) {
                            totalCount++;
                            totalPrice += childs.get(j).getPrice_total();
                        }
                    }
                }
                invoiceLimitNeedexpense.setText(totalCount + "个行程共" + totalPrice + "元（满免费包邮)");
                limitAdapter.notifyDataSetChanged();
                break;
            case R.id.invoice_limit_commit:
                //提交
                break;
            case R.id.again_jiazai2:
                //重新加载
                limitPresenter.signoutAsyncTask();
                break;
            case R.id.again_jiazai:
                //重新加载
                limitPresenter.signoutAsyncTask();
                break;
        }

    }

    /**
     * Totals are recomputed from groups, and the datas argument is not read. The adapter's
     * allChecked sets the checkbox and the select-all flag.
     */
    @Override
    public void callBack(boolean allChecked, List<LimitBean.DataBean> datas) {
        //adapter里，如果所有子类全部选中， 则docheckAllGroup 设置为true
        totalPrice = 0.00;
        totalCount = 0;
        // Recounts from groups. For example, one chosen trip at 18.5 gives "1个行程共18.5元".
        for (int i = 0; i < groups.size(); i++) {
            LimitBean.DataBean group = groups.get(i);
            List<LimitBean.DataBean.ListBean> childs = group.getList();
            for (int j = 0; j < childs.size(); j++) {
                LimitBean.DataBean.ListBean product = childs.get(j);
                if (product.isChoosed()) {
                    totalCount++;
                    totalPrice += product.getPrice_total();
                }
            }
        }
        invoiceLimitNeedexpense.setText(totalCount + "个行程共" + totalPrice + "元（满免费包邮)");
        // setChecked does not fire the click listener, so viewClick does not run and the flag is
        // copied by hand on the next line.
        invoiceLimitAllcheck.setChecked(allChecked);
        isAdapterAllChecked = allChecked;
    }
}
