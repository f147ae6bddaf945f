/*
 * Collects a phone number and password, checks them locally and passes them to LoginPresenter,
 * whose result comes back through LoginActivity$1. The remaining buttons open the forgot-password,
 * registration and service-statement screens. onCreate must inflate the layout and bind the views
 * before it creates the presenter, because onClick reads both the bound fields and the presenter.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.LoginPresenter;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.ClearEditText;

/**
 * 登录主界面
 */
public class LoginActivity extends BaseActivity {
    /**
     * These fields are package-private so that LoginActivity$$ViewBinder, in the same package, can
     * assign and clear them.
     */
    @Bind(R.id.userlogin_phone)
    ClearEditText userloginPhone;
    @Bind(R.id.userlogin_password)
    ClearEditText userloginPassword;
    @Bind(R.id.usetlogin_commit)
    TextView usetloginCommit;
    @Bind(R.id.usetlogin_forgetpwd)
    TextView usetloginForgetpwd;
    @Bind(R.id.userlogin_register)
    TextView userloginRegister;
    @Bind(R.id.usetlogin_protocol)
    LinearLayout usetloginProtocol;

    /**
     * Null until onCreate builds it; a commit click depends on it being set.
     */
    private LoginPresenter loginPresenter;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{4478, 4479, 4480, 4481});
    }

    /**
     * Left empty because the views are bound by ButterKnife in onCreate.
     */
    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView, since the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        setTitle("登录", "", false, 0, null);
        // The presenter gets this activity and the callback that handles its success and failure
        // results.
        loginPresenter = new LoginPresenter(this, new LoginActivity$1(this));
    }

    /**
     * Left empty; clicks reach onClick through the binder's listeners instead.
     */
    @Override
    public void viewClick(View v) {
    }

    @Override
    @OnClick({R.id.usetlogin_commit, R.id.usetlogin_forgetpwd, R.id.userlogin_register, R.id.usetlogin_protocol})
    public void onClick(View view) {
        // Any id outside the four cases falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.usetlogin_commit:
                // Checks stop at the first failure: empty phone, malformed phone, empty password.
                String phone = userloginPhone.getText().toString();
                String password = userloginPassword.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.getToast(this, R.string.phone_not_empty);
                } else if (!StringUtils.isMobileNO(phone)) {
                    Toast.makeText(this, R.string.phone_right, Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(password)) {
                    ToastUtil.getToast(this, R.string.pass_not_empty);
                } else {
                    // This line is reached only when the phone is non-empty and passes isMobileNO,
                    // and the password is non-empty. The password is not trimmed or length-checked
                    // before it is sent.
                    loginPresenter.loginAsyncTask(phone, password);
                }
                break;
            case R.id.usetlogin_forgetpwd:
                // No finish follows these three starts, so the login screen stays underneath and
                // Back returns to it.
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.userlogin_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.usetlogin_protocol:
                startActivity(new Intent(this, ServiceStatementAty.class));
                break;
        }
    }
}
