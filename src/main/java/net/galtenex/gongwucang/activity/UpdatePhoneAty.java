/*
 * Lets the user change the bound phone number in two steps. The obtain button checks the number
 * and asks YanZhengPresenter for a code with type 2. That presenter's callback then starts a
 * 60-second TimeCount, which disables the button and shows the seconds left. The commit button
 * sends the number and code through UpdatePhonePresenter, whose LoginCallback stores the returned
 * user and closes the screen. The running timer is kept in time so that onDestroy can cancel it.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.UpdatePhonePresenter;
import net.galtenex.gongwucang.presenter.implement.YanZhengPresenter;
import net.galtenex.gongwucang.utils.PhoneNumUtils;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.ClearEditText;

public class UpdatePhoneAty extends BaseActivity {

    @Bind(R.id.updatephone_phone)
    ClearEditText updatephonePhone;
    @Bind(R.id.updatephone_verification)
    ClearEditText updatephoneVerification;
    @Bind(R.id.updatephone_obtain)
    TextView updatephoneObtain;
    @Bind(R.id.updatephone_commit)
    TextView updatephoneCommit;
    private YanZhengPresenter yanZhengPresenter;
    private String phoneNumber;
    private UpdatePhonePresenter updatePhonePresenter;

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            updatephoneObtain.setText("重新验证");
            updatephoneObtain.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            updatephoneObtain.setClickable(false);
            // Integer division drops the fraction, so 59400 ms left shows 59. The button is made
            // unclickable on every tick and only becomes clickable again in onFinish.
            updatephoneObtain.setText("已发送" + millisUntilFinished / 1000 + "秒");

        }
    }

    /**
     * Package-visible so that YanZhengCallback can store the timer it starts once a code has been
     * sent.
     */
    TimeCount time;

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running stops with the screen.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_update_phone);
        ButterKnife.bind(this);
        // Each presenter gets a callback that holds this activity and reaches back into its fields
        // and views.
        updatePhonePresenter = new UpdatePhonePresenter(this, new LoginCallback(this));
        yanZhengPresenter = new YanZhengPresenter(this, new YanZhengCallback(this));
    }

    @Override
    @OnClick({R.id.updatephone_obtain, R.id.updatephone_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updatephone_obtain:
                AchieveYzm();
                break;
            case R.id.updatephone_commit:
                UpdatePhone();
                break;
        }
    }

    private void UpdatePhone() {
        String phone = updatephonePhone.getText().toString().trim();
        String verification = updatephoneVerification.getText().toString();
        // The phone number is trimmed but the code is not, so a code with spaces goes to the
        // server as typed. Only empty input is refused here.
        if (phone.equals("") || verification.equals("")) {
            ToastUtil.getNormalToast(this, "手机号或验证码不能为空");
            return;
        }
        //修改手机号
        updatePhonePresenter.loginAsyncTask(phone, verification);
    }

    private void AchieveYzm() {
        phoneNumber = updatephonePhone.getText().toString().trim();
        // A number passes only if it has exactly 11 characters after trimming and
        // PhoneNumUtils.isPhoneNumber accepts it. A 10-digit entry such as 1380013800 is refused
        // before any request is made.
        if (phoneNumber.equals("") || phoneNumber == null || phoneNumber.length() != 11 || !PhoneNumUtils.isPhoneNumber(phoneNumber)) {
            ToastUtil.getNormalToast(getBaseContext(), "请输入正确的手机号");
            return;
        }
        //发送验证码
        yanZhengPresenter.YanZhengAsyncTask(phoneNumber, 2);
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void viewClick(View v) {

    }
}
