package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.LoginPresenter;
import net.galtenex.gongwucang.widget.ClearEditText;

/**
 * 登录主界面
 */
public class LoginActivity extends BaseActivity {
    /**
     * Fields stay package-private because the generated view binder assigns them directly; making
     * them private breaks binding.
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

    private LoginPresenter loginPresenter;

    // Registers the natively implemented methods with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{4478, 4479, 4480, 4481});
    }

    @Override
    public native void initView();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void viewClick(View v);

    /**
     * The view binder attaches onClick to exactly these four ids, so a new clickable view must
     * also be listed here.
     */
    @Override
    @OnClick({R.id.usetlogin_commit, R.id.usetlogin_forgetpwd, R.id.userlogin_register, R.id.usetlogin_protocol})
    public native void onClick(View view);
}
