/*
 * Shows the surcharges for one order and lets the user either pay them or open UnsatisfactoryAty.
 * onCreate reads the order id from the launching intent, binds the views and asks
 * FujiafeiListPresenter for the fee list. The list callback refills datas, adds each fee_price to
 * price, sorts the rows by id, refreshes the adapter and writes the total on the pay button. datas
 * is shared by the adapter and by the unsatisfactory click, which hands it to the next screen.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.FuJiaFeiAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.FuJiaFeiOrderBean;
import net.galtenex.gongwucang.model.entity.FujiafeiBean;
import net.galtenex.gongwucang.presenter.implement.FuJiafeiOrderPresenter;
import net.galtenex.gongwucang.presenter.implement.FujiafeiListPresenter;
import net.galtenex.gongwucang.presenter.view.IFujiafeiOrderView;
import net.galtenex.gongwucang.presenter.view.IFujiafeilistView;

/**
 * 附加费
 */

public class FuJiaFeiAty extends BaseActivity {


    @Bind(R.id.activity_fujiafei_list)
    ListView activityFujiafeiList;

    @Bind(R.id.activity_fujiafei_unsatisfactory)
    TextView activityFujiafeiUnsatisfactory;
    @Bind(R.id.activity_fujiafei_pay)
    TextView activityFujiafeiPay;

    /**
     * Given to the adapter in onCreate and refilled in place by the list callback rather than
     * replaced, followed by a notify to the adapter.
     */
    private ArrayList<FujiafeiBean.DataBean>datas;

    FuJiaFeiAdapter adapter;
    FujiafeiListPresenter fujiafeiListPresenter;
    FuJiafeiOrderPresenter fuJiafeiOrderPresenter;

    String order_id;

    /**
     * Running total of every fee_price received. It is shown on the pay button.
     */
    double price = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luqiaofei_list);
        ButterKnife.bind(this);
        setTitle("附加费","",false,0,null);

        // Null if the launching intent has no "orderId" extra; it is passed as is to both
        // presenters and to UnsatisfactoryAty.
        order_id = getIntent().getStringExtra("orderId");

        datas = new ArrayList<>();

        adapter = new FuJiaFeiAdapter(this,datas);
        activityFujiafeiList.setAdapter(adapter);

        fujiafeiListPresenter = new FujiafeiListPresenter(this, new IFujiafeilistView() {
            //查询成功
            @Override
            public void onCarsTypeStart(@NonNull FujiafeiBean bean) {
                // If getData() is null or Double.parseDouble rejects a fee_price, the exception is
                // logged and the list shows the rows read so far; the pay label is not set.
                try {
                    datas.clear();
                    for(FujiafeiBean.DataBean data:bean.getData()){
                        datas.add(data);
                        price = price + Double.parseDouble(data.getFee_price());
                    }

                    // Sorting runs after the sum, so row order has no effect on the total.
                    Collections.sort(datas, new Comparator<FujiafeiBean.DataBean>() {
                        @Override
                        public int compare(FujiafeiBean.DataBean o1, FujiafeiBean.DataBean o2) {
                            // Ascending by id, for example ids 7 and 3 are shown as 3 then 7.
                            return o1.getId() - o2.getId();
                        }
                    });

                    adapter.notifyDataSetChanged();
                    // For example, fees "10" and "5.5" give "确认支付\n¥15.50".
                    activityFujiafeiPay.setText("确认支付\n¥"+String.format("%.2f", price));
                } catch (Exception e) {
                    Logger.e(e, "onVerifyCodeStart");
                    adapter.notifyDataSetChanged();
                }
            }
            //失败
            @Override
            public void onAccessTokenError(Throwable e) {

            }
        });
        // The result arrives only through the callback above, so until it does the list is empty
        // and the pay label keeps its layout text.
        fujiafeiListPresenter.carstypeAsyncTask(order_id,0);

    }


    @Override
    public void initView() {

    }



    @Override
    public void viewClick(View view) {

    }


    @Override
    @OnClick({R.id.activity_fujiafei_unsatisfactory, R.id.activity_fujiafei_pay })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.activity_fujiafei_unsatisfactory:{
                Intent intent = new Intent(getBaseContext(),UnsatisfactoryAty.class);
                // An ArrayList goes through the Serializable overload of putExtra, so each row
                // must itself serialize when the intent is sent.
                intent.putExtra("datas",datas);
                intent.putExtra("order_id",order_id);
                startActivity(intent);
                // Closing this screen means going back from UnsatisfactoryAty does not return
                // here.
                finish();
            }

                break;

            //附加费
            case R.id.activity_fujiafei_pay: {
                // A new presenter is made on each tap and replaces the field; both of its
                // callbacks are empty, so nothing on this screen reacts to the order request's
                // result.
                fuJiafeiOrderPresenter = new FuJiafeiOrderPresenter(this, new IFujiafeiOrderView() {
                    @Override
                    public void onYanZhengStart(@NonNull FuJiaFeiOrderBean bean) {
                    }
                    //失败
                    @Override
                    public void onAccessTokenError(Throwable e) {

                    }
                });
                fuJiafeiOrderPresenter.carstypeAsyncTask(order_id,0);


                break;
            }
            default:
                break;
        }
    }

}
