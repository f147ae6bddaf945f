package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.SignoutPresenter;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    @Bind(R.id.setting)
    LinearLayout setting;
    @Bind(R.id.setting_add_family_address)
    LinearLayout settingAddFamilyAddress;
    @Bind(R.id.setting_add_service_statement)
    LinearLayout settingAddServiceStatement;
    @Bind(R.id.setting_add_about)
    LinearLayout settingAddAbout;
    @Bind(R.id.setting_add_feedback)
    LinearLayout settingAddFeedback;
    @Bind(R.id.setting_add_company_address)
    LinearLayout settingAddCompanyAddress;
    @Bind(R.id.setting_add_exit)
    LinearLayout settingAddExit;
    @Bind(R.id.setting_add_help)
    LinearLayout settingAddHelp;
    @Bind(R.id.setting_add_update)
    LinearLayout settingAddUpdate;
    /**
     * This is not bound by the view binder, so it stays null until code assigns it.
     */
    PopupWindow popupWindow;
    @Bind(R.id.change_password)
    LinearLayout changePassword;
    /**
     * This is not bound either, so it is null until assigned.
     */
    SignoutPresenter signoutPresenter;
    @Bind(R.id.banben)
    TextView banben;

    // The native method bodies are registered at runtime by fixHelper.
    static {
        fixHelper.fixfunc(new int[]{5857, 5858, 5859, 5860, 5861});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void initView();

    /**
     * Nine ids, one for each forwarding listener SettingActivity$$ViewBinder$1 to $9. The bound
     * `setting` layout and `banben` get no click handler.
     */
    @Override
    @OnClick({R.id.change_password, R.id.setting_add_company_address, R.id.setting_add_family_address, R.id.setting_add_about,
            R.id.setting_add_service_statement, R.id.setting_add_feedback, R.id.setting_add_help, R.id.setting_add_update, R.id.setting_add_exit})
    public native void onClick(View view);

    @Override
    public native void viewClick(View view);

    private native void addShop();
}
