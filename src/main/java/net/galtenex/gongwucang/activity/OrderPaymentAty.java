/*
 * Shows an order's price and takes the user's payment method and submission. onCreate reads the
 * price, order_id, Type, type and ff extras, shows ¥ plus the price and may preselect Alipay.
 * Tapping a row sets payType and checks its radio button through setChecked. Tapping submit sends
 * the order to one of three presenters and disables the button until a result, an error or an
 * activity result turns it back on. Balance results go to OrderPaymentAty$3, and WeChat and Alipay
 * results open PayAty1 or Alipay2Aty.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.OrderPaymentBean;
import net.galtenex.gongwucang.model.entity.PayMentBean;
import net.galtenex.gongwucang.presenter.implement.OrderPay2Presenter;
import net.galtenex.gongwucang.presenter.implement.OrderPay3Presenter;
import net.galtenex.gongwucang.presenter.implement.OrderPayPresenter;
import net.galtenex.gongwucang.presenter.view.IOrderPaymentView;
import net.galtenex.gongwucang.presenter.view.IPayMentView;

/**
 * Lets the user choose WeChat, Alipay or the balance for an order. WeChat and Alipay go through one
 * of two presenters, chosen by the "Type" extra.
 */
public class OrderPaymentAty extends BaseActivity {

    /**
     * Channel codes sent as the second argument of orderPaymentAsyncTask: WEIXIN when payType is
     * WEI_PAY, ALIPY for any other external choice, and MEMBER only for the balance.
     */
    private static final String WEIXIN = "wx";
    private static final String ALIPY = "alipay";
    private static final String MEMBER = "member";
    /**
     * The chosen row. DANGMIAN is the balance row, paid with MEMBER through OrderPay2Presenter.
     */
    private static final int WEI_PAY = 1;
    private static final int ALI_PAY = 2;
    private static final int DANGMIAN = 3;
    /**
     * Bound fields are package-visible because OrderPaymentAty$$ViewBinder assigns them directly.
     */
    @Bind(R.id.iv_return)
    LinearLayout iv_return;
    @Bind(R.id.order_payment_coupon)
    TextView orderPaymentCoupon;
    @Bind(R.id.order_payment_price)
    TextView orderPaymentPrice;
    @Bind(R.id.order_payment_weixin_check)
    AppCompatRadioButton orderPaymentWeixinCheck;
    @Bind(R.id.order_payment_weixin)
    LinearLayout orderPaymentWeixin;
    @Bind(R.id.order_payment_alipay_check)
    AppCompatRadioButton orderPaymentAlipayCheck;
    @Bind(R.id.order_payment_alipay)
    LinearLayout orderPaymentAlipay;
    @Bind(R.id.order_payment_balance_check)
    AppCompatRadioButton orderPaymentBalanceCheck;
    @Bind(R.id.order_payment_balance)
    LinearLayout orderPaymentBalance;
    @Bind(R.id.order_payment_commit)
    TextView orderPaymentCommit;

    /**
     * Defaults to the balance. An "ff" extra equal to "1" switches the default to Alipay.
     */
    private int payType = DANGMIAN;

    /**
     * Order must match setChecked's index: 0 WeChat, 1 Alipay, 2 balance.
     */
    private int[] rbGroupIds = {R.id.order_payment_weixin_check, R.id.order_payment_alipay_check,
            R.id.order_payment_balance_check};

    /**
     * Each submit overwrites the matching presenter field with a new instance.
     */
    OrderPayPresenter orderPayPresenter;

    OrderPay2Presenter orderPay2Presenter;

    OrderPay3Presenter orderPay3Presenter;

    /**
     * Raw extras: price is displayed and forwarded, and order_id identifies the order. Type picks
     * the presenter and is passed on to ZuCheDetailed2Aty, type is checked against zhifu in
     * OrderPaymentAty$3, and ff selects the default method. Type and type are separate extras that
     * differ only in case.
     */
    String price;
    String order_id;
    String Type;
    String ff;
    String type;

    @Override
    public void initView() {
        mTitleView = (LinearLayout) findViewById(R.id.title_view);
        mTitleView.setVisibility(View.VISIBLE);
        mIv_back = (LinearLayout) findViewById(R.id.iv_return);
        mIv_back.setVisibility(View.VISIBLE);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_title.setText("支付");
        // The back control closes this screen through OrderPaymentAty$1.
        mIv_back.setOnClickListener(new OrderPaymentAty$1(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_oreder_payment);
        ButterKnife.bind(this);
        price = getIntent().getStringExtra("price");
        order_id = getIntent().getStringExtra("order_id");
        Type = getIntent().getStringExtra("Type");
        type = getIntent().getStringExtra("type");
        ff = getIntent().getStringExtra("ff");
        // A price extra of 30 shows as ¥30. A missing extra would show the text null after the
        // sign.
        orderPaymentPrice.setText("¥" + price);
        // When ff is 1, payType and the Alipay radio button are switched together, so the submit
        // path and the display agree. Otherwise payType stays DANGMIAN and no radio button is set
        // here.
        if (ff.equals("1")) {
            payType = ALI_PAY;
            setChecked(1);
        }

    }

    /**
     * Joins the title with each nonempty message on its own line and shows the result as a short
     * toast. For example, title A with messages null and B gives A, a newline, then B.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (!TextUtils.isEmpty(msg1)) {
            str += "\n" + msg1;
        }
        if (!TextUtils.isEmpty(msg2)) {
            str += "\n" + msg2;
        }

        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();

    }

    @Override
    @OnClick({R.id.order_payment_weixin, R.id.order_payment_alipay, R.id.order_payment_balance,
            R.id.order_payment_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_payment_weixin:
                // Each row case keeps payType and the checked radio button in step, using the
                // index order of rbGroupIds.
                payType = WEI_PAY;// 微信支付
                setChecked(0);
                break;
            case R.id.order_payment_alipay:
                payType = ALI_PAY;// 支付宝支付
                setChecked(1);
                break;
            case R.id.order_payment_balance:
                payType = DANGMIAN;// 余额支付
                setChecked(2);
                break;
            case R.id.order_payment_commit:
                // The balance is paid on the server; OrderPaymentAty$3 then opens the order details.
                if (payType == DANGMIAN) {
                    // 余额支付
                    orderPaymentCommit.setEnabled(false);
                    // A new OrderPaymentAty$3 per submit carries the result back. The balance
                    // request uses the MEMBER channel and skips the Type check entirely.
                    orderPay2Presenter = new OrderPay2Presenter(this, new OrderPaymentAty$3(this));
                    orderPay2Presenter.orderPaymentAsyncTask(order_id, MEMBER, 1);
                    // Breaking here keeps the balance path from also reaching the external-channel
                    // presenters below.
                    break;
                }
                // For WeChat and Alipay, Type "1" uses OrderPay3Presenter. Anything else, including
                // null or empty, uses OrderPayPresenter.
                if (!TextUtils.isEmpty(Type) && Type.equals("1")) {
                    // Submit stays disabled until the presenter reports success or error, which
                    // blocks a second submit while a request is pending.
                    orderPaymentCommit.setEnabled(false);
                    orderPay3Presenter = new OrderPay3Presenter(this, new IPayMentView() {
                        @Override
                        public void onAccessTokenError(Throwable e) {
                            orderPaymentCommit.setEnabled(true);
                            Toast.makeText(OrderPaymentAty.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onYanZhengStart(@NonNull PayMentBean paymentBean) {
                            // On success with Alipay, the screen opens Alipay2Aty with the order
                            // id, the price and OrderDetails as from. Any other method, which here
                            // can only be WeChat, opens PayAty1 and also passes the server's
                            // pay_data string.
                            orderPaymentCommit.setEnabled(true);
                            if (payType == ALI_PAY) { // 支付宝支付
                                startActivity(Alipay2Aty.class,
                                        new String[]{"order_id", "price", "from"},
                                        new String[]{order_id, price, "OrderDetails"});
                            } else {
                                Intent in = new Intent(OrderPaymentAty.this,
                                        PayAty1.class);
                                in.putExtra("pay_data", paymentBean.getString());
                                in.putExtra("order_id", order_id);
                                in.putExtra("price", price);
                                in.putExtra("from", "OrderDetails");
                                startActivity(in);
                            }
                        }
                    });

                    // 微信或支付宝支付
                    orderPay3Presenter.orderPaymentAsyncTask(order_id, payType == WEI_PAY ? WEIXIN : ALIPY, 1);
                } else {
                    // Same flow as the Type 1 branch, except that OrderPayPresenter reports an
                    // OrderPaymentBean, whose getString supplies the WeChat pay_data.
                    orderPaymentCommit.setEnabled(false);
                    orderPayPresenter = new OrderPayPresenter(this, new IOrderPaymentView() {
                        @Override
                        public void onAccessTokenError(Throwable e) {
                            /**
                             * 付款失败
                             */

                            orderPaymentCommit.setEnabled(true);
                            Toast.makeText(OrderPaymentAty.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onYanZhengStart(@NonNull OrderPaymentBean paymentBean) {
                            /**
                             * 付款成功
                             */
                            orderPaymentCommit.setEnabled(true);
                            if (payType == ALI_PAY) { // 支付宝支付
                                startActivity(Alipay2Aty.class,
                                        new String[]{"order_id", "price", "from"},
                                        new String[]{order_id, price, "OrderDetails"});
                            } else {
                                Intent in = new Intent(OrderPaymentAty.this,
                                        PayAty1.class);
                                in.putExtra("pay_data", paymentBean.getString());
                                in.putExtra("order_id", order_id);
                                in.putExtra("price", price);
                                in.putExtra("from", "OrderDetails");
                                startActivity(in);
                            }

                        }
                    });
                    // 微信或支付宝支付
                    orderPayPresenter.orderPaymentAsyncTask(order_id, payType == WEI_PAY ? WEIXIN : ALIPY, 1);
                }
                break;
        }
    }

    /**
     * Checks only the radio button at index i and unchecks the other two. For example,
     * setChecked(1) checks Alipay and clears WeChat and balance, and an index outside 0 to 2
     * clears all three.
     */
    private void setChecked(int i) {
        for (int k = 0; k < rbGroupIds.length; k++) {
            if (i == k) {
                ((RadioButton) findViewById(rbGroupIds[k])).setChecked(true);
            } else {
                ((RadioButton) findViewById(rbGroupIds[k])).setChecked(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from any started activity, with any request or result code, unlocks submit so
        // the user can pay again.
        orderPaymentCommit.setEnabled(true);
    }

    @Override
    public void viewClick(View view) {

    }
}
