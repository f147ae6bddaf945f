/*
 * Resets a forgotten password in two steps. The get-code tap checks the phone number, remembers it
 * in phoneNumber and asks YanZhengPresenter to send a code; on success a TimeCount runs a
 * 60-second countdown on the get-code button and keeps it disabled. The commit tap checks the code
 * and both password fields, then sends phone, code and new password through ForgetPresenter and
 * closes the screen on success. Both presenters are built anew on each tap with an anonymous
 * callback.
 */
package net.galtenex.gongwucang.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.implement.ForgetPresenter;
import net.galtenex.gongwucang.presenter.implement.YanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.ClearEditText;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.forget_phone)
    ClearEditText forgetPhone;
    @Bind(R.id.forget_verification)
    ClearEditText forgetVerification;
    @Bind(R.id.forget_obtain)
    TextView forgetObtain;
    @Bind(R.id.forget_password)
    ClearEditText forgetPassword;
    @Bind(R.id.forget_password2)
    ClearEditText forgetPassword2;
    @Bind(R.id.forget_commit)
    TextView forgetCommit;


    /**
     * The current countdown, or null before the first successful code request; each success
     * replaces it, and onDestroy cancels whichever one is held.
     */
    private TimeCount time;
    /**
     * Set only when a code is requested and the phone passes both checks. commit() sends this
     * value, not the current field text; the field's number when no code was requested here.
     */
    private String phoneNumber;
    private YanZhengPresenter yanZhengPresenter;
    private ForgetPresenter forgetPresenter;

    // 供热修复后的内部类读写倒计时对象
    static TimeCount access$000(ForgetPasswordActivity activity) {
        return activity.time;
    }

    /**
     * Stores the new countdown and returns it; the callback then reads it back through access$000
     * to start it.
     */
    static TimeCount access$002(ForgetPasswordActivity activity, TimeCount timeCount) {
        activity.time = timeCount;
        return timeCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        setTitle("忘记密码", "", false, 0, null);

    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running stops with the screen.
        if (time != null) {
            time.cancel();
        }
    }

    @OnClick({R.id.forget_obtain, R.id.forget_commit})
    @Override
    public void onClick(View view) {
        // Both bound views share this handler; the id picks the step, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.forget_obtain:
                AchieveYzm();
                break;
            case R.id.forget_commit:
                commit();
                break;

        }
    }

    /**
     * An inner class, not static, so its callbacks change forgetObtain of the activity that
     * created it.
     */
    class TimeCount extends CountDownTimer {
        static {
            fixHelper.fixfunc(new int[]{6440, 6441});
        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // The get-code button can be used again.
            forgetObtain.setText("发送验证码");
            forgetObtain.setTextColor(Color.parseColor("#ff7f03"));
            forgetObtain.setClickable(true);
            forgetObtain.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button again and shows whole seconds left by integer
            // division: 59,400 ms left shows 59.
            forgetObtain.setTextColor(Color.parseColor("#666666"));
            forgetObtain.setClickable(false);
            forgetObtain.setEnabled(false);
            forgetObtain.setText(millisUntilFinished / 1000 + "秒重新发送");
        }
    }

    /**
     * 获取验证码
     */
    private void AchieveYzm() {
        String phone = forgetPhone.getText().toString();
        // Emptiness is checked before format, so an empty field gets its own message; a failed
        // check returns before phoneNumber is written, leaving any earlier number in place.
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.getToast(ForgetPasswordActivity.this, R.string.phone_not_empty);
            return;
        } else if (!StringUtils.isMobileNO(phone)) {
            Toast.makeText(ForgetPasswordActivity.this, R.string.phone_right, Toast.LENGTH_SHORT).show();
            return;
        }
        phoneNumber = phone;
        // A new presenter and callback are made on each request; the field keeps only the latest.
        yanZhengPresenter = new YanZhengPresenter(ForgetPasswordActivity.this, new IYanZhengView() {
            static {
                fixHelper.fixfunc(new int[]{4921, 4922});
            }

            @Override
            public void onAccessTokenError(Throwable e) {
                ToastUtil.getNormalToast(getBaseContext(), "发送失败！");
            }

            /**
             * Code 1: the SMS went out, so the 60 s countdown on the get-code button starts.
             */
            @Override
            public void onYanZhengStart(@NonNull RegisterBean data) {
                if (data.getCode() == 1) {
                    // Stored through the setter before start, so onDestroy can cancel this
                    // countdown.
                    access$002(ForgetPasswordActivity.this, new TimeCount(60000, 1000));
                    access$000(ForgetPasswordActivity.this).start();
                } else {
                    // Any other code shows the server's message and leaves the button usable for
                    // another try.
                    ToastUtil.getNormalToast(getBaseContext(), data.getMsg());
                }
            }
        });
        yanZhengPresenter.YanZhengAsyncTask(phoneNumber, 3);
    }

    /**
     * 验证数据
     */
    private void commit() {
        String verification = forgetVerification.getText().toString();
        String password = forgetPassword.getText().toString();
        String password2 = forgetPassword2.getText().toString();
        // Checks stop at the first failure, in this order: code empty, new password empty,
        // mismatch, then format. Example: "abc123" and "abc124" give the mismatch message and
        // isPsw is never called.
        if (StringUtils.isEmpty(verification)) {
            ToastUtil.getToast(ForgetPasswordActivity.this, R.string.yzm_not_empty);
            return;
        } else if (StringUtils.isEmpty(password)) {
            ToastUtil.getToast(ForgetPasswordActivity.this, R.string.newpass_not_empty);
            return;
        } else if (!password2.equals(password)) {
            ToastUtil.getToast(ForgetPasswordActivity.this, R.string.double_password_distinctive);
            return;
        } else if (!StringUtils.isPsw(password)) {
            Toast.makeText(ForgetPasswordActivity.this, R.string.psw_right, Toast.LENGTH_SHORT).show();
            return;
        }

        forgetPresenter = new ForgetPresenter(ForgetPasswordActivity.this, new IYanZhengView() {
            static {
                fixHelper.fixfunc(new int[]{4055, 4056});
            }

            @Override
            public void onAccessTokenError(Throwable e) {
                ToastUtil.getNormalToast(getBaseContext(), "修改失败！");
            }

            /**
             * Code 1: the password is reset; back to the login screen to sign in with it.
             */
            @Override
            public void onYanZhengStart(@NonNull RegisterBean data) {
                if (data.getCode() == 1) {
                    ToastUtil.getNormalToast(getBaseContext(), "修改成功！");
                    finish();
                } else {
                    // Any code but 1 keeps the screen open with the server's message, so the
                    // fields can be corrected and committed again.
                    ToastUtil.getNormalToast(getBaseContext(), data.getMsg());
                }
            }
        });
        forgetPresenter.forgetAsyncTask(phoneNumber != null ? phoneNumber
                : forgetPhone.getText().toString(), verification, password);
    }
}
