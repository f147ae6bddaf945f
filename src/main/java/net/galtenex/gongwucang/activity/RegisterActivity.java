/*
 * Runs the phone registration screen. Obtaining a code validates the phone number, remembers it in
 * phoneNumber and asks YanZhengPresenter to send a code; an accepted request starts a 60-second
 * TimeCount that disables the obtain button. Tapping the agreement icon flips ischeck, and with it
 * whether the commit button is clickable. Committing validates the code and both passwords in a
 * fixed order, then sends the phone, password and code through RegisterPresenter. A success stores
 * the returned user through PreferenceUtil and replaces this screen with MainActivity.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.implement.RegisterPresenter;
import net.galtenex.gongwucang.presenter.implement.YanZhengPresenter;
import net.galtenex.gongwucang.presenter.view.IRegisterView;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.ClearEditText;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {


    @Bind(R.id.userregister_phone)
    ClearEditText userregisterPhone;
    @Bind(R.id.userregister_verification)
    ClearEditText userregisterVerification;
    @Bind(R.id.userregister_password)
    ClearEditText userregisterPassword;
    @Bind(R.id.userregister_resetpassword)
    ClearEditText userregisterResetpassword;
    @Bind(R.id.userregister_check)
    LinearLayout userregisterCheck;
    @Bind(R.id.userregister_commit)
    TextView userregisterCommit;
    @Bind(R.id.userregister_obtain)
    TextView userregisterObtain;
    @Bind(R.id.userregister_protocol)
    ImageView userregisterProtocol;
    @Bind(R.id.userregister_read)
    TextView userregisterRead;

    /**
     * Replaced by a new presenter on every obtain tap that passes validation; only the latest one
     * is held.
     */
    private YanZhengPresenter yanZhengPresenter;
    /**
     * Set only by AchieveYzm after validation. Zhuce sends this value, not the current field text,
     * so the phone registered is the one the last code went to; the field's number when no code
     * was requested here.
     */
    private String phoneNumber;

    /**
     * Created when a send request is answered with code 1; onDestroy cancels the one held here.
     */
    private TimeCount time;
    private RegisterPresenter registerPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        setTitle("注册", "", false, 0, null);
        // ButterKnife.bind has already set an OnClickListener on the commit view, and Android's
        // setOnClickListener makes a view clickable. This call must therefore come after bind, so
        // the commit button stays inert until the agreement is ticked.
        userregisterCommit.setClickable(false);

    }


    /**
     * Every view listed in the annotation arrives here through its debouncing listener. The switch
     * tells them apart by id and ignores any other id.
     */
    @OnClick({R.id.userregister_obtain, R.id.userregister_commit, R.id.userregister_protocol, R.id.userregister_read})

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.userregister_obtain:

                AchieveYzm();


                break;

            case R.id.userregister_commit:

                Zhuce();

                break;

            case R.id.userregister_protocol:

                // ischeck holds the agreement state. Ticking makes commit clickable, with the
                // active background and the checked icon; unticking restores the gray, unclickable
                // look. Zhuce checks ischeck again, so registration does not rest on clickability
                // alone.
                if (ischeck) {

                    userregisterCommit.setClickable(false);
                    userregisterCommit.setBackgroundResource(R.drawable.bg_rectangle_gray);
                    userregisterProtocol.setBackgroundResource(R.mipmap.icon_choice);
                    ischeck = false;

                } else {
                    userregisterCommit.setBackgroundResource(R.drawable.bg_rectangle_a);
                    userregisterCommit.setClickable(true);
                    userregisterProtocol.setBackgroundResource(R.mipmap.icon_choice_on);
                    ischeck = true;

                }


                break;

            case R.id.userregister_read:


                // Opens the service statement screen. Nothing comes back from it, so ischeck stays
                // as it was.
                Intent intent = new Intent();
                intent.setClass(this, ServiceStatementAty.class);
                startActivity(intent);


                break;


        }
    }

    /**
     * Checks run in order. An empty number shows phone_not_empty, and then StringUtils.isMobileNO
     * must accept it. Only a number passing both is stored in phoneNumber and sent.
     */
    private void AchieveYzm() {
        String phone = userregisterPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.getToast(this, R.string.phone_not_empty);
        } else if (!StringUtils.isMobileNO(phone)) {
            Toast.makeText(this, R.string.phone_right, Toast.LENGTH_SHORT).show();
        } else {
            phoneNumber = phone;

            // onAccessTokenError receives a Throwable and shows a send-failed toast;
            // onYanZhengStart receives the server's reply.
            yanZhengPresenter = new YanZhengPresenter(this, new IYanZhengView() {
                @Override
                public void onAccessTokenError(Throwable e) {
                    //失败 错误
                    ToastUtil.getNormalToast(getBaseContext(), "发送失败！");
                }

                @Override
                public void onYanZhengStart(@NonNull RegisterBean call) {

                    // Only code 1 counts as sent and starts the countdown. Any other code shows
                    // the server's msg and leaves the obtain button usable.
                    if (call.getCode() == 1) {

                        // 60000 ms in 1000 ms steps gives about 60 ticks relabelling the obtain
                        // button, after which onFinish restores it.
                        time = new TimeCount(60000, 1000);
                        time.start();


                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
            });

            // The second argument 1 is passed as given; the number sent is the one just stored.
            yanZhengPresenter.YanZhengAsyncTask(phoneNumber, 1);
        }
    }

    /**
     * Only the first failing check shows a toast: with an empty code and an empty password, the
     * user sees yzm_not_empty alone. Either empty password field reports pass_not_empty. isPsw
     * judges only the first password, and the confirmation must match it exactly through equals,
     * so Abc123 and abc123 differ. The agreement is checked last, and only after all checks pass
     * is a request made.
     */
    private void Zhuce() {
        String yanzhengma = userregisterVerification.getText().toString();
        String password = userregisterPassword.getText().toString();
        String Resetpassword = userregisterResetpassword.getText().toString();

        if (StringUtils.isEmpty(yanzhengma)) {
            ToastUtil.getToast(this, R.string.yzm_not_empty);
        } else if (StringUtils.isEmpty(password)) {
            ToastUtil.getToast(this, R.string.pass_not_empty);
        } else if (StringUtils.isEmpty(Resetpassword)) {
            ToastUtil.getToast(this, R.string.pass_not_empty);
        } else if (!StringUtils.isPsw(password)) {
            Toast.makeText(this, R.string.psw_right, Toast.LENGTH_SHORT).show();
        } else if (!Resetpassword.equals(password)) {
            ToastUtil.getToast(this, R.string.double_password_distinctive);
        } else if (!ischeck) {
            ToastUtil.getToast(this, R.string.userregister_protocol);
        } else {

            // A new presenter for each commit that passes validation; its callbacks run the
            // success and failure paths below.
            registerPresenter = new RegisterPresenter(this, new IRegisterView() {
                @Override
                public void onAccessTokenError(Throwable e) {
                    //失败 错误
                    ToastUtil.getNormalToast(getBaseContext(), "注册失败！");
                }

                @Override
                public void onRegisterStart(@NonNull UsersBean call) {


                    // Code 1 means registered. The user in the reply is written to preferences
                    // field by field, and isLogin is set true. Any other code shows the server's
                    // msg and leaves the form as typed.
                    if (call.getCode() == 1) {

                        ToastUtil.getNormalToast(getBaseContext(), "注册成功！");

                        // Appending an empty string turns the id into text, so 42 is stored as
                        // "42".
                        PreferenceUtil.setEdit("uid", call.getData().getUser().getId() + "", getBaseContext());
                        PreferenceUtil.setEdit("token", call.getData().getUser().getToken(), getBaseContext());
                        PreferenceUtil.setEditB("isLogin", true, getBaseContext());
                        PreferenceUtil.setEdit("username", call.getData().getUser().getUsername(), getBaseContext());
                        PreferenceUtil.setEdit("mobile_phone", call.getData().getUser().getMobile(), getBaseContext());
                        // The avatar is stored as a full URL by prefixing the server base to the
                        // returned head path.
                        PreferenceUtil.setEdit("avator", ApiDefine.HOST_BASE_URL + call.getData().getUser().getHead(), getBaseContext());

                        PreferenceUtil.setEdit("company_id", call.getData().getUser().getCompany_id(), getBaseContext());
                        PreferenceUtil.setEdit("sex", call.getData().getUser().getSex(), getBaseContext());

                        PreferenceUtil.setEdit("city", call.getData().getUser().getCity(), getBaseContext());
                        PreferenceUtil.setEdit("nickname", call.getData().getUser().getNickname(), getBaseContext());
                        PreferenceUtil.setEdit("realname", call.getData().getUser().getRealname(), getBaseContext());

                        PreferenceUtil.setEdit("email", call.getData().getUser().getEmail(), getBaseContext());
                        PreferenceUtil.setEdit("address", call.getData().getUser().getAddress(), getBaseContext());
                        PreferenceUtil.setEdit("car_total", call.getData().getUser().getCar_total(), getBaseContext());

                        PreferenceUtil.setEdit("car_mileage", call.getData().getUser().getCar_mileage(), getBaseContext());
                        PreferenceUtil.setEdit("age", call.getData().getUser().getAge(), getBaseContext());
                        // The server's time, read by the booking screen (stored at login too).
                        PreferenceUtil.setEdit("nowtime", call.getData().getUser().getNowtime(), getBaseContext());


                        // finish after startActivity drops this screen from the back stack, so
                        // Back from MainActivity does not return to the form.
                        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();



                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
            });


            // The password and code go exactly as typed, without trimming.
            registerPresenter.registerAsyncTask(phoneNumber != null ? phoneNumber
                    : userregisterPhone.getText().toString(), password, yanzhengma);


        }
    }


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
    public void viewClick(View v) {

    }

    /**
     * Agreement state, false at start to match the unclickable commit button set in onCreate; only
     * the protocol icon flips it.
     */
    boolean ischeck = false;

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * TimeCount is a non-static inner class, so the callbacks below can reach
         * userregisterObtain on the enclosing activity.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the obtain button's label, orange color and clickability, undoing every
            // change onTick makes.
            userregisterObtain.setText("发送验证码");
            userregisterObtain.setTextColor(Color.parseColor("#ff7f03"));
            userregisterObtain.setClickable(true);
            userregisterObtain.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick disables the button and shows the whole seconds left, truncated. For
            // example, 42500 ms left gives 42500 / 1000 = 42, shown as 42秒重新发送.
            userregisterObtain.setTextColor(Color.parseColor("#666666"));
            userregisterObtain.setClickable(false);
            userregisterObtain.setEnabled(false);
            userregisterObtain.setText(millisUntilFinished / 1000 + "秒重新发送");
        }
    }


}
