/*
 * Collects the invoice details and a payment choice, submits them as one request, and then runs
 * the matching payment step. Tapping commit checks the fields and sends them through
 * LimitSubmitPresenter. When that reply has code 1, member and cash payments go through
 * OrderPay2Presenter, and the wx and alipay channels go through orderPay3Presenter. Its reply
 * either ends the screen or starts a Pingpp payment that returns in onActivityResult, and every
 * successful path broadcasts LIMIT_PAY and finishes. The area picker is fed by XmlTask, which
 * parses a province asset on a background thread, while canPressSelectAddressItem tells onClick
 * whether that data is ready.
 */
package net.galtenex.gongwucang.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.LimitSubmitBean;
import net.galtenex.gongwucang.model.entity.PayMentBean;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.implement.LimitSubmitPresenter;
import net.galtenex.gongwucang.presenter.implement.OrderPay2Presenter;
import net.galtenex.gongwucang.presenter.implement.OrderPay3Presenter;
import net.galtenex.gongwucang.presenter.view.ILimitSubmitView;
import net.galtenex.gongwucang.presenter.view.IPayMentView;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.MyProgressDialog;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.utils.XmlParserHandler;
import net.galtenex.gongwucang.wheel.addresswheel.OptionsPickerView;
import net.galtenex.gongwucang.wheel.addresswheel.addressmodel.CityModel;
import net.galtenex.gongwucang.wheel.addresswheel.addressmodel.DistrictModel;
import net.galtenex.gongwucang.wheel.addresswheel.addressmodel.ProvinceModel;

/**
 * onClick is reached both through the generated binder (area and commit) and as the listener set
 * on the four payment rows in onCreate, so every click on this screen goes through one switch.
 */
public class LimitSubmitAty extends BaseActivity {
    /**
     * Each annotated field is filled by the generated binder during ButterKnife.bind in onCreate
     * and is null before that call.
     */
    @Bind(R.id.invoice_limit_submit_taitou)
    EditText invoiceLimitSubmitTaitou;
    @Bind(R.id.invoice_limit_submit_content)
    TextView invoiceLimitSubmitContent;
    @Bind(R.id.invoice_limit_submit_recipients)
    EditText invoiceLimitSubmitRecipients;
    @Bind(R.id.invoice_limit_submit_phone)
    EditText invoiceLimitSubmitPhone;
    @Bind(R.id.invoice_limit_submit_area)
    TextView invoiceLimitSubmitArea;
    @Bind(R.id.invoice_limit_submit_address)
    EditText invoiceLimitSubmitAddress;
    @Bind(R.id.invoice_limit_submit_email)
    EditText invoiceLimitSubmitEmail;
    @Bind(R.id.invoice_limit_submit_price)
    TextView invoiceLimitSubmitPrice;
    @Bind(R.id.invoice_limit_submit_commit)
    TextView invoiceLimitSubmitCommit;
    @Bind(R.id.invoice_limit_payment_balance)
    LinearLayout invoiceLimitPaymentBalance;
    @Bind(R.id.order_payment_balance_check)
    AppCompatRadioButton orderPaymentBalanceCheck;
    @Bind(R.id.invoice_limit_payment_wx)
    LinearLayout invoiceLimitPaymentWx;
    @Bind(R.id.order_payment_weixin_check)
    AppCompatRadioButton orderPaymentWeixinCheck;
    @Bind(R.id.invoice_limit_payment_apliy)
    LinearLayout invoiceLimitPaymentApliy;
    @Bind(R.id.order_payment_apliay_check)
    AppCompatRadioButton orderPaymentApliayCheck;
    @Bind(R.id.invoice_limit_payment_cod)
    LinearLayout invoiceLimitPaymentCod;
    @Bind(R.id.order_payment_cod_check)
    AppCompatRadioButton orderPaymentCodCheck;
    private OptionsPickerView pvOptions;
    //true表示数据异步加载完毕，可以允许选择
    private boolean canPressSelectAddressItem = false;
    /**
     * Set once showOpvAddressDialog has configured the picker, so the configuration runs only on
     * the first opening after the data has loaded.
     */
    private boolean iscpvAddressOptionsInit = false;
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Filled by XmlTask on its background thread; the picker and its selection listener index it
     * as province, then city, then district.
     */
    private ArrayList<ProvinceModel> provinceList;
    LimitSubmitPresenter limitSubmitPresenter;
    private MyProgressDialog myProgressDialog;
    /**
     * Order id from the starting intent, sent with the invoice submission and with every payment
     * request.
     */
    String invoice_order;
    /**
     * Each payment type has a string channel sent to the server and an int code kept in payType;
     * both switches in onClick map the code back to its channel.
     */
    private static final String MEMBER = "member";
    private static final int MEMBER_PAY = 1;
    private static final String WEIXIN = "wx";
    private static final int WEI_PAY = 2;
    private static final String ALIPY = "alipay";
    private static final int ALI_PAY = 3;
    private static final String CODPY = "cash";
    private static final int COD_PAY = 4;
    /**
     * Both come from the intent and are 0 when the extra is missing. After a wx or alipay reply,
     * price >= postage ends the screen without a Pingpp payment: price 30 with postage 10 finishes
     * at once, while price 5 with postage 10 starts the payment.
     */
    double price = 0;
    double postage = 0;
    /**
     * Starts at the member code, so the balance payment is used unless another payment row is
     * tapped.
     */
    private int payType = MEMBER_PAY;
    /**
     * A fresh OrderPay2Presenter is made for each member or cash payment, while orderPay3Presenter
     * is made once in onCreate and shared by the wx and alipay channels.
     */
    OrderPay2Presenter orderpayp;
    OrderPay3Presenter orderPay3Presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.invoice_limit_submit);
        ButterKnife.bind(this);
        setTitle("可开发票额度", "", false, 0, null);
        Intent intent = getIntent();
        price = intent.getDoubleExtra("price", 0);
        // Shows the amount with a currency suffix; for example, 12.5 becomes "12.5元".
        invoiceLimitSubmitPrice.setText(price + "元");
        invoice_order = intent.getStringExtra("invoice_order");
        postage = intent.getDoubleExtra("postage", 0);
        // The picker must exist before XmlTask starts, because the task's main-thread callback may
        // call showOpvAddressDialog, which uses it.
        pvOptions = new OptionsPickerView<>(this);
        new XmlTask().start();
        // The payment rows are not in the @OnClick list, so they are wired here. Each tap reaches
        // onClick, which records payType and checks the matching radio button.
        invoiceLimitPaymentBalance.setOnClickListener(this);
        invoiceLimitPaymentWx.setOnClickListener(this);
        invoiceLimitPaymentApliy.setOnClickListener(this);
        invoiceLimitPaymentCod.setOnClickListener(this);
        orderPay3Presenter = new OrderPay3Presenter(this, new IPayMentView() {
            @Override
            public void onYanZhengStart(@NonNull PayMentBean call) {
                if (call.getCode() == 1) {
                    // No Pingpp step runs when price covers postage. Otherwise the reply's data
                    // goes to Pingpp.createPayment, whose outcome comes back in onActivityResult.
                    if (price >= postage) {
                        ToastUtil.getNormalToast(getBaseContext(), "提交成功");
                        sendBroadcast(new Intent("LIMIT_PAY"));
                        LimitSubmitAty.this.finish();
                    }else{
                        Pingpp.createPayment(LimitSubmitAty.this, call.getData());
                    }
                } else if (call.getCode() == 0) {
                    // The login-expired message logs the user out. The stored login flag, uid and
                    // token are cleared, the push alias is reset, and LoginActivity opens in a
                    // new, cleared task before this screen finishes. Any other code-0 message is
                    // shown as a toast, and other codes are ignored.
                    if (call.getMsg().equals("登录过期")) {
                        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                        PreferenceUtil.setEdit("token", "", getBaseContext());
                        MyApplication.getInstance().setJpushAlias("");
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        LimitSubmitAty.this.finish();
                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
            }

            @Override
            public void onAccessTokenError(Throwable throwable) {


            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {

    }

    @OnClick({R.id.invoice_limit_submit_area, R.id.invoice_limit_submit_commit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoice_limit_submit_area:
                // Opens the picker, or a progress dialog if the addresses are still loading. The
                // listener below is set again on every tap and replaces the previous one.
                showOpvAddressDialog();
                // 监听确定选择按钮
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Joins the chosen names with no separator; options (0, 1, 2) pick
                        // province 0, its city 1 and that city's district 2.
                        invoiceLimitSubmitArea.setText(provinceList.get(options1).getName() + provinceList.get(options1).getCityList().get(option2).getName() + provinceList.get(options1).getCityList().get(option2).getDistrictList().get(options3).getName());
                    }
                });
                break;
            // Each payment row sets payType and leaves exactly one radio button checked.
            case R.id.invoice_limit_payment_balance:
                payType = MEMBER_PAY;
                setChecked(R.id.order_payment_balance_check);
                break;
            case R.id.invoice_limit_payment_wx:
                payType = WEI_PAY;
                setChecked(R.id.order_payment_weixin_check);
                break;
            case R.id.invoice_limit_payment_apliy:
                payType = ALI_PAY;
                setChecked(R.id.order_payment_apliay_check);
                break;
            case R.id.invoice_limit_payment_cod:
                payType = COD_PAY;
                setChecked(R.id.order_payment_cod_check);
                break;
            case R.id.invoice_limit_submit_commit:
                // Content is read but never checked. The other six fields are checked in a fixed
                // order, and the first failure shows its toast and returns, so only one message
                // appears per tap.
                String Taitou = invoiceLimitSubmitTaitou.getText().toString();
                String Content = invoiceLimitSubmitContent.getText().toString();
                String Recipients = invoiceLimitSubmitRecipients.getText().toString();
                String Phone = invoiceLimitSubmitPhone.getText().toString();
                String Area = invoiceLimitSubmitArea.getText().toString();
                String Address = invoiceLimitSubmitAddress.getText().toString();
                String Email = invoiceLimitSubmitEmail.getText().toString();
                if (StringUtils.isEmpty(Taitou)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请填写公司抬头");
                    return;
                }
                if (StringUtils.isEmpty(Recipients)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请填写收件人姓名");
                    return;
                }
                if (StringUtils.isEmpty(Phone)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请填写收件人手机号");
                    return;
                }
                if (StringUtils.isEmpty(Area)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请选择收件人所在区域");
                    return;
                }
                if (StringUtils.isEmpty(Address)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请填写收件人详细地址");
                    return;
                }
                if (StringUtils.isEmpty(Email)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请填写电子邮件");
                    return;
                }
                // Format checks run only after every field is non-empty, so an empty phone gets
                // the missing-field message, not the format one.
                if (!StringUtils.isMobileNO(Phone)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请填写正确的手机号码格式");
                    return;
                }
                if (!StringUtils.isEmail(Email)) {
                    ToastUtil.getNormalToast(getBaseContext(), "请填写正确的邮箱格式");
                    return;
                }
                // A new presenter and callback are made on each commit tap that passes the checks.
                limitSubmitPresenter = new LimitSubmitPresenter(this, new ILimitSubmitView() {
                    @Override
                    public void onYanZhengStart(@NonNull LimitSubmitBean call) {
                        // On code 1 the payment step is chosen from payType as it stands when the
                        // reply arrives.
                        if (call.getCode() == 1) {
                            switch (payType) {
                                case MEMBER_PAY:
                                    orderpayp = new OrderPay2Presenter(LimitSubmitAty.this, new IYanZhengView() {
                                        @Override
                                        public void onYanZhengStart(@NonNull RegisterBean call) {
                                            onMemberOrCashPaid(call);
                                        }

                                        @Override
                                        public void onAccessTokenError(Throwable throwable) {

                                        }
                                    });
                                    // The member payment sends the member channel; its reply goes
                                    // to onMemberOrCashPaid, as the cash reply does.
                                    orderpayp.orderPaymentAsyncTask(invoice_order, MEMBER, 1);
                                    break;
                                case WEI_PAY:
                                    // wx and alipay share orderPay3Presenter, so their replies
                                    // reach the callback set in onCreate.
                                    orderPay3Presenter.orderPaymentAsyncTask(invoice_order, WEIXIN, 1);
                                    break;
                                case ALI_PAY:
                                    orderPay3Presenter.orderPaymentAsyncTask(invoice_order, ALIPY, 1);
                                    break;
                                case COD_PAY:
                                    orderpayp = new OrderPay2Presenter(LimitSubmitAty.this, new IYanZhengView() {
                                        @Override
                                        public void onYanZhengStart(@NonNull RegisterBean call) {
                                            onMemberOrCashPaid(call);
                                        }

                                        @Override
                                        public void onAccessTokenError(Throwable throwable) {

                                        }
                                    });
                                    orderpayp.orderPaymentAsyncTask(invoice_order, CODPY, 1);
                                    break;
                                default:
                                    ToastUtil.getNormalToast(getBaseContext(), "请选择支付方式");
                                    break;
                            }
                        } else if (call.getCode() == 0) {
                            if (call.getMsg().equals("登录过期")) {
                                ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                                PreferenceUtil.setEdit("uid", "", getBaseContext());
                                PreferenceUtil.setEdit("token", "", getBaseContext());
                                MyApplication.getInstance().setJpushAlias("");
                                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                LimitSubmitAty.this.finish();
                            } else {
                                ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAccessTokenError(Throwable throwable) {
                        // When the presenter reports onAccessTokenError, only a failure toast is
                        // shown and no payment is started.
                        ToastUtil.getNormalToast(getBaseContext(), "申请开发票的提交失败");
                    }
                });
                // Sends the submission with the channel for payType. The price is sent as text, so
                // 12.5 becomes "12.5" and 10 becomes "10.0".
                switch (payType) {
                    case MEMBER_PAY:
                        limitSubmitPresenter.limitSubmitAsyncTask(invoice_order, price + "", Taitou, Content, Recipients, Phone, Area, Address, Email, MEMBER);
                        break;
                    case WEI_PAY:
                        limitSubmitPresenter.limitSubmitAsyncTask(invoice_order, price + "", Taitou, Content, Recipients, Phone, Area, Address, Email, WEIXIN);
                        break;
                    case ALI_PAY:
                        limitSubmitPresenter.limitSubmitAsyncTask(invoice_order, price + "", Taitou, Content, Recipients, Phone, Area, Address, Email, ALIPY);
                        break;
                    case COD_PAY:
                        limitSubmitPresenter.limitSubmitAsyncTask(invoice_order, price + "", Taitou, Content, Recipients, Phone, Area, Address, Email, CODPY);
                        break;
                    default:
                        ToastUtil.getNormalToast(getBaseContext(), "请选择支付方式");
                        break;
                }
                break;
        }
    }

    private void CommitOrder() {

    }

    /**
     * Member (postage from the balance) and cash payments end like a wx/alipay reply that needs no
     * Pingpp payment.
     */
    private void onMemberOrCashPaid(RegisterBean call) {
        if (call.getCode() == 1) {
            ToastUtil.getNormalToast(getBaseContext(), "提交成功");
            sendBroadcast(new Intent("LIMIT_PAY"));
            finish();
        } else if (call.getCode() == 0) {
            ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
        }
    }

    /**
     * Walks rbGroupIds, checks only the button whose id equals checkId and clears the rest. For
     * the wx button, index 1 is checked and indexes 0, 2 and 3 are cleared; an id not in the array
     * clears all four.
     */
    private void setChecked(int checkId) {
        for (int j = 0; j < rbGroupIds.length; j++) {
            if (rbGroupIds[j] == checkId) {
                ((AppCompatRadioButton) findViewById(rbGroupIds[j])).setChecked(true);
            } else {
                ((AppCompatRadioButton) findViewById(rbGroupIds[j])).setChecked(false);
            }
        }
    }

    /**
     * Configures the picker once, on its first opening after the data is ready, then shows it.
     * Before the data is ready it shows a progress dialog instead and keeps it in
     * myProgressDialog. XmlTask later uses that field to close the dialog and call this method
     * again.
     */
    private void showOpvAddressDialog() {
        if (canPressSelectAddressItem) {
            if (!iscpvAddressOptionsInit) {
                // 设置三级联动效果
                pvOptions.setPicker(provinceList, false);
                // 设置标题
                pvOptions.setTitle("选择城市");
                pvOptions.setCyclic(false);
                pvOptions.setSelectOptions(0, 0);
                iscpvAddressOptionsInit = true;
            }
            pvOptions.show();
        } else {
            myProgressDialog = new MyProgressDialog(this, "请稍候...");
            myProgressDialog.show();
        }
    }

    /**
     * Ids of the four payment radio buttons, which setChecked treats as one group.
     */
    private int[] rbGroupIds = new int[]{
            R.id.order_payment_balance_check,
            R.id.order_payment_weixin_check,
            R.id.order_payment_apliay_check,
            R.id.order_payment_cod_check
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back closes an open picker and reports the key as handled, so the activity stays open.
        // Any other key, or back with no picker showing, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && pvOptions != null
                && pvOptions.isShowing()) {
            pvOptions.dismiss();
            flag = true;
        } else
            flag = super.onKeyDown(keyCode, event);
        return flag;
    }

    // 解析地区xml文件 子线程中执行的异步操作
    private class XmlTask extends Thread {
        @Override
        public void run() {
            // The flag turns true only after initProvinceDatas returns, so onClick shows the
            // progress dialog until then.
            canPressSelectAddressItem = false;
            initProvinceDatas();
            canPressSelectAddressItem = true;
            // Views belong to the main thread: the dialog and the picker are handled there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // myProgressDialog is set only when the area was tapped before loading
                    // finished. In that case the dialog is closed and the picker opened; otherwise
                    // nothing is shown.
                    if (myProgressDialog != null) {
                        if (myProgressDialog.isShow()) {
                            myProgressDialog.dismiss();
                        }
                        showOpvAddressDialog();
                    }
                }
            });
        }

        protected void initProvinceDatas() {
            AssetManager asset = getAssets();
            try {
                // Reads the address asset with a SAX parser. XmlParserHandler builds the province
                // list while parsing, and the list is taken only after parse returns.
                InputStream input = asset.open("province_data.xml");
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser parser = spf.newSAXParser();
                XmlParserHandler handler = new XmlParserHandler();
                parser.parse(input, handler);
                input.close();

                provinceList = handler.getDataList();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Pingpp request code with RESULT_OK is handled; other results leave the screen
        // unchanged.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装
                 */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                // The three extras go to showMsg, which decides whether the screen finishes.
                showMsg(result, errorMsg, extraMsg);
            }
        }
    }

    public void showMsg(String result, String errorMsg, String extraMsg) {
        // A success result ends the screen the same way as the other paid paths: a LIMIT_PAY
        // broadcast, then finish. fail, cancel and invalid only show a message, and any other
        // value does nothing.
        if (result.equals("success")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            sendBroadcast(new Intent("LIMIT_PAY"));
            finish();
        } else if (result.equals("fail")) {
            Toast.makeText(this, "错误：" + errorMsg + "额外：" + extraMsg, Toast.LENGTH_SHORT).show();
            Log.i("OrderPaymentAty", "========showMsg:错误=== " + errorMsg);
        } else if (result.equals("cancel")) {
            Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();

        } else if (result.equals("invalid")) {
            Toast.makeText(this, "未安装支付应用", Toast.LENGTH_SHORT).show();
        }
    }
}
