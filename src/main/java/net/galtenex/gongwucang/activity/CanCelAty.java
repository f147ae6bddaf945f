/*
 * Sends a cancellation for one order with the reason the passenger chose and any remarks, and on
 * success closes after a broadcast telling the trips list to reload. The presenter is built once
 * in onCreate and reused for every commit, so a failed or refused attempt can be retried from the
 * same screen.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheCanCelPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * Cancels the order "order_id" (from the trips list's cancel popup): the passenger picks a reason,
 * may add remarks, and commits. On success the trips list reloads through "ORDER_PAY2".
 */
public class CanCelAty extends BaseActivity {

    RadioGroup cancelReason;
    EditText cancelContent;
    /**
     * Read once in onCreate and sent with every commit.
     */
    String order_id;
    OrderZuCheCanCelPresenter orderZuCheCanCelPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cancel);
        setTitle("取消订单", "", false, 0, null);
        order_id = getIntent().getStringExtra("order_id");
        cancelReason = (RadioGroup) findViewById(R.id.cancel_reason);
        cancelContent = (EditText) findViewById(R.id.cancel_content);
        findViewById(R.id.cancel_commit).setOnClickListener(this);
        orderZuCheCanCelPresenter = new OrderZuCheCanCelPresenter(this, new IYanZhengView() {
            @Override
            public void onYanZhengStart(@NonNull RegisterBean call) {
                // Success is code 1 only; a code 0 refusal either signs out or shows the message,
                // and any other code does nothing.
                if (call.getCode() == 1) {
                    ToastUtil.getNormalToast(getBaseContext(), "订单已取消");
                    sendBroadcast(new Intent("ORDER_PAY2"));
                    finish();
                } else if (call.getCode() == 0) {
                    if (call.getMsg().equals("登录过期")) {
                        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                        PreferenceUtil.setEdit("token", "", getBaseContext());
                        MyApplication.getInstance().setJpushAlias("");
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        // The signed-out user lands on a fresh task holding only LoginActivity, so
                        // Back cannot reach the old order screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                // Network or parse failures only show a toast; the screen stays open with the
                // chosen reason intact for another try.
                ToastUtil.getNormalToast(getBaseContext(), "取消订单失败");
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.cancel_commit) {
            // getCheckedRadioButtonId() gives -1 when nothing is checked, and findViewById(-1)
            // finds no view, so an unchosen reason ends in the null check below.
            RadioButton reason = (RadioButton) findViewById(cancelReason.getCheckedRadioButtonId());
            if (reason == null) {
                ToastUtil.getNormalToast(this, "请选择取消原因");
                return;
            }
            // The reason is sent as the chosen button's visible label, not its id; the remarks may
            // be an empty string.
            orderZuCheCanCelPresenter.cancelAsyncTask(order_id, reason.getText().toString(), cancelContent.getText().toString());
        }
    }
}
