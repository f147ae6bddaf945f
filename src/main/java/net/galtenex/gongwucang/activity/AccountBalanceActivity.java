/*
 * Tops up the account balance in one of two ways: buying balance through Ping++ with a preset or
 * typed amount, or redeeming a card number and password. A chosen preset lives in list, which
 * holds at most one entry, and a typed amount lives in the other-amount field. TextWatchers and
 * the grid handler keep the preset, the typed amount and the card fields from being filled at
 * once. On commit, a card number sends a RechargePresenter request whose reply stores the new
 * "money" balance. Otherwise an OrderRechargePresenter request returns a charge for
 * Pingpp.createPayment, whose outcome arrives in onActivityResult.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.MoneyChooseAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.RechargeBean;
import net.galtenex.gongwucang.presenter.implement.OrderRechargePresenter;
import net.galtenex.gongwucang.presenter.implement.RechargePresenter;
import net.galtenex.gongwucang.presenter.view.IRechargeView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.NoScrollGridView;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseActivity {
    /**
     * The grid adapter is built from this array, so a clicked position indexes it directly; the
     * chosen string is sent unchanged as the order price.
     */
    private String[] MoneyArray = {"100", "300", "500", "1000", "1100", "1300", "1500", "2000"};
    @Bind(R.id.account_balance_money)
    TextView accountBalanceMoney;

    @Bind(R.id.account_balance_rechargeable_card)
    EditText accountBalanceRechargeableCard;
    @Bind(R.id.account_balance_rechargeable_card2)
    EditText accountBalanceRechargeableCard2;
    @Bind(R.id.account_balance_qitamoney)
    EditText accountBalanceQitamoney;

    @Bind(R.id.account_balance_gridview)
    NoScrollGridView accountBalanceGridview;
    @Bind(R.id.account_balance_commit)
    TextView accountBalanceCommit;

    @Bind(R.id.tv_xs)
    TextView tv_xs;
    @Bind(R.id.tv_dh)
    TextView tv_dh;
    @Bind(R.id.v_xs)
    View v_xs;
    @Bind(R.id.v_dh)
    View v_dh;
    @Bind(R.id.ll_xs)
    LinearLayout ll_xs;
    @Bind(R.id.rl_dh)
    RelativeLayout rl_dh;


    MoneyChooseAdapter chooseAdapter;
    RechargePresenter rechargePresenter;
    OrderRechargePresenter orderRechargePresenter;
    /**
     * Amount sent with the top-up order, taken either from list or from the typed field's text as
     * entered.
     */
    String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        ButterKnife.bind(this);
        setTitle("账户余额", "", false, 0, null);

        accountBalanceQitamoney.addTextChangedListener(amountWatcher);
        accountBalanceRechargeableCard.addTextChangedListener(cardWatcher);
        accountBalanceRechargeableCard2.addTextChangedListener(cardWatcher);

        chooseAdapter = new MoneyChooseAdapter(getBaseContext(), MoneyArray);
        accountBalanceGridview.setAdapter(chooseAdapter);
        accountBalanceGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Clearing the typed amount fires amountWatcher, which empties list and the grid
                // selection, so the add and setSelect below must come after it.
                if (!StringUtils.isEmpty(accountBalanceQitamoney.getText().toString())) {
                    accountBalanceQitamoney.setText("");
                }
                // Keeps list at one entry: when the typed field was already empty, amountWatcher
                // did not run, and the previous preset is dropped here.
                if (list.size() != 0) {
                    list.remove(0);
                }
                list.add(MoneyArray[position]);
                chooseAdapter.setSelect(position);
            }
        });
        accountBalanceCommit.setOnClickListener(this);
        tv_xs.setOnClickListener(this);
        tv_dh.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every return to the screen, so a balance stored after a card redemption shows
        // up here.
        accountBalanceMoney.setText(PreferenceUtil.getValue("money", getBaseContext()));
    }

    /**
     * Selected preset amount, empty when none; commit reads only list.get(0).
     */
    private List<String> list = new ArrayList<>();
    private TextWatcher cardWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // only react to input typed into a card field, not to it being cleared
            if (!StringUtils.isEmpty(s.toString())) {
                if (list.size() != 0) {
                    list.remove(0);
                }
                chooseAdapter.setSelect(-1);
                // This re-enters amountWatcher with empty text: it clears list again but leaves
                // the card fields alone, because its card branch needs non-empty text.
                accountBalanceQitamoney.setText("");
            }
        }
    };
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit, including being cleared by another input, drops the grid highlight and the
            // preset amount with it.
            chooseAdapter.setSelect(-1);
            list.clear();
            // Clearing the card fields runs cardWatcher with empty text, which does nothing, so
            // the two watchers do not bounce between each other.
            if (!StringUtils.isEmpty(s.toString()) && (!StringUtils.isEmpty(accountBalanceRechargeableCard.getText().toString()) || !StringUtils.isEmpty(accountBalanceRechargeableCard2.getText().toString()))) {
                accountBalanceRechargeableCard.setText("");
                accountBalanceRechargeableCard2.setText("");
            }
        }
    };

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            // The two tab cases mirror each other: the tapped label turns orange and its underline
            // and panel show, while the other's hide.
            case R.id.tv_xs:
                tv_xs.setTextColor(getResources().getColor(R.color.orange1));
                tv_dh.setTextColor(getResources().getColor(R.color.textglay));
                v_xs.setVisibility(View.VISIBLE);
                v_dh.setVisibility(View.GONE);
                ll_xs.setVisibility(View.VISIBLE);
                rl_dh.setVisibility(View.GONE);
                break;
            case R.id.tv_dh:
                tv_xs.setTextColor(getResources().getColor(R.color.textglay));
                tv_dh.setTextColor(getResources().getColor(R.color.orange1));
                v_xs.setVisibility(View.GONE);
                v_dh.setVisibility(View.VISIBLE);
                ll_xs.setVisibility(View.GONE);
                rl_dh.setVisibility(View.VISIBLE);
                break;
            case R.id.account_balance_commit:
                // The route is chosen by the card number alone; with only a password filled,
                // commit takes the amount route below.
                if (!StringUtils.isEmpty(accountBalanceRechargeableCard.getText().toString())) {
                    String cardNumber = accountBalanceRechargeableCard.getText().toString();
                    String cardPassword = accountBalanceRechargeableCard2.getText().toString();
                    if (StringUtils.isEmpty(cardPassword)) {
                        ToastUtil.getNormalToast(getBaseContext(), "请输入充值卡密码");
                        return;
                    }
                    // A fresh presenter is built on every commit; both reply callbacks turn commit
                    // back on.
                    rechargePresenter = new RechargePresenter(this, new IRechargeView() {
                        @Override
                        public void onAccessTokenError(Throwable e) {
                            accountBalanceCommit.setEnabled(true);
                            ToastUtil.getNormalToast(getBaseContext(), "充值失败");
                        }

                        @Override
                        public void onCarsTypeStart(@NonNull RechargeBean bean) {
                            accountBalanceCommit.setEnabled(true);
                            // data is the balance after the card was redeemed.
                            if (bean.getCode() == 1) {
                                ToastUtil.getNormalToast(getBaseContext(), bean.getMsg());
                                // Stored before being shown, so onResume later displays the same
                                // balance.
                                PreferenceUtil.setEdit("money", bean.getData(), getBaseContext());
                                accountBalanceMoney.setText(bean.getData());
                            } else if (bean.getCode() == 0) {
                                refused(bean.getMsg());
                            }
                        }
                    });
                    // Commit stays off until the reply, so a second tap sends no second request.
                    accountBalanceCommit.setEnabled(false);
                    rechargePresenter.rechargeAsyncTask(cardNumber, cardPassword);

                } else {
                    // At most one of list and the typed field is filled, given the watchers above;
                    // tapping "300" then committing sends price "300".
                    if (list.size() == 0) {
                        if (StringUtils.isEmpty(accountBalanceQitamoney.getText().toString())) {
                            ToastUtil.getNormalToast(getBaseContext(), "请选择充值金额");
                            return;
                        } else {
                            price = accountBalanceQitamoney.getText().toString();
                        }
                    } else {
                        price = list.get(0);
                    }
                    orderRechargePresenter = new OrderRechargePresenter(this, new IRechargeView() {
                        @Override
                        public void onAccessTokenError(Throwable e) {
                            accountBalanceCommit.setEnabled(true);
                            ToastUtil.getNormalToast(getBaseContext(), "充值失败");
                        }

                        @Override
                        public void onCarsTypeStart(@NonNull RechargeBean bean) {
                            accountBalanceCommit.setEnabled(true);
                            // data is the top-up's Ping++ charge; its answer comes to
                            // onActivityResult.
                            if (bean.getCode() == 1) {
                                Pingpp.createPayment(AccountBalanceActivity.this, bean.getData());
                            } else if (bean.getCode() == 0) {
                                refused(bean.getMsg());
                            }
                        }
                    });
                    // Disabled for the same reason as in the card route, until either callback
                    // runs.
                    accountBalanceCommit.setEnabled(false);
                    orderRechargePresenter.rechargeAsyncTask(price, "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * A refusal: an expired session logs the user out, any other message is shown.
     */
    private void refused(String msg) {
        // Only this exact message counts as an expired session; any other text is just shown.
        if (msg.equals("登录过期")) {
            ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
            // Login flag, uid and token are cleared before leaving, so the login screen starts
            // with no stored session.
            PreferenceUtil.setEditB("isLogin", false, getBaseContext());
            PreferenceUtil.setEdit("uid", "", getBaseContext());
            PreferenceUtil.setEdit("token", "", getBaseContext());
            // An empty push alias stops pushes for the logged-out user reaching this device.
            MyApplication.getInstance().setJpushAlias("");
            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back cannot return to
            // this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.getNormalToast(getBaseContext(), msg);
        }
    }

    /**
     * Ping++'s answer to a top-up. The balance shown changes only when the server's does (onResume
     * shows the stored one).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or without RESULT_OK, are ignored; a pay_result
        // outside the four checked values shows nothing.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            String result = data.getExtras().getString("pay_result");
            if (result.equals("success")) {
                ToastUtil.getNormalToast(this, "支付成功");
            } else if (result.equals("fail")) {
                // A failure shows Ping++'s error and extra messages joined into one toast.
                ToastUtil.getNormalToast(this, "错误：" + data.getExtras().getString("error_msg") + "额外："
                        + data.getExtras().getString("extra_msg"));
            } else if (result.equals("cancel")) {
                ToastUtil.getNormalToast(this, "取消支付");
            } else if (result.equals("invalid")) {
                ToastUtil.getNormalToast(this, "未安装支付应用");
            }
        }
    }

    @Override
    public void initView() {

    }
}
