/*
 * Shows the settings screen, where each row bound by SettingActivity$$ViewBinder reaches onClick,
 * which opens a sub-screen, starts an update check, opens the address picker or shows the logout
 * popup. Home and company addresses round-trip through preferences: pickAddress passes a
 * preference key as "type", onActivityResult saves the picked name under that key, and initView
 * reads both keys back into their rows. Logout runs through the popup that buildLogoutPopup
 * creates and the listener classes SettingActivity$1, $2 and $3.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.SignoutPresenter;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.UpdateManager;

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
     * This is not bound by the view binder; buildLogoutPopup builds it when the exit row is tapped.
     */
    PopupWindow popupWindow;
    @Bind(R.id.change_password)
    LinearLayout changePassword;
    /**
     * This is not bound either; SettingActivity$2 assigns it when the logout is confirmed.
     */
    SignoutPresenter signoutPresenter;
    @Bind(R.id.banben)
    TextView banben;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{5857, 5858, 5859, 5860, 5861});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView, because every bound view is required and
        // is looked up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle("设置", "", false, 0, null);
    }

    /**
     * Shows the running version beside the update row.
     */
    @Override
    public void initView() {
        // The address labels are not bound fields, so the next two lines look them up on each
        // call; they read the same keys that onActivityResult writes.
        banben.setText("V" + UpdateManager.getVersionName(this));
        ((TextView) findViewById(R.id.setting_family_address)).setText(PreferenceUtil.getValue("family_address", this));
        ((TextView) findViewById(R.id.setting_company_address)).setText(PreferenceUtil.getValue("company_address", this));
    }

    @Override
    @OnClick({R.id.change_password, R.id.setting_add_company_address, R.id.setting_add_family_address, R.id.setting_add_about,
            R.id.setting_add_service_statement, R.id.setting_add_feedback, R.id.setting_add_help, R.id.setting_add_update, R.id.setting_add_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_password:
                startActivity(new Intent(this, ChangePasswordAty.class));
                break;
            case R.id.setting_add_service_statement:
                startActivity(new Intent(this, ServiceStatementAty.class));
                break;
            case R.id.setting_add_about:
                startActivity(new Intent(this, AboutAty.class));
                break;
            case R.id.setting_add_feedback:
                startActivity(new Intent(this, FeedBackAty.class));
                break;
            case R.id.setting_add_help:
                startActivity(new Intent(this, HelpAty.class));
                break;
            case R.id.setting_add_family_address:
                pickAddress("family_address");
                break;
            case R.id.setting_add_company_address:
                pickAddress("company_address");
                break;
            case R.id.setting_add_update:
                UpdateManager.getUpdateManager().checkAppUpdate(this, true);
                break;
            case R.id.setting_add_exit:
                // Each tap builds a new popup and new listeners and replaces the field; the popup
                // is then shown centered over the root layout.
                buildLogoutPopup();
                popupWindow.showAtLocation(setting, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Left empty; row clicks are handled in onClick.
     */
    @Override
    public void viewClick(View view) {
    }

    /**
     * Opens the place picker for the located city; type names the row (and the preference) that
     * the pick fills.
     */
    private void pickAddress(String type) {
        // Request code 0 is never checked in onActivityResult, so any OK result with data is
        // stored. The city comes from the "cityy" preference.
        startActivityForResult(new Intent(this, SearchAddressActivity.class).putExtra("type", type)
                .putExtra("city", PreferenceUtil.getValue("cityy", this)), 0);
    }

    /**
     * Keeps the picked place's name under its type and shows it in its row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, changes nothing. Example: type "company_address"
        // with a picked name stores that name under company_address, and then initView shows it in
        // the company row.
        if (data != null && resultCode == RESULT_OK) {
            PreferenceUtil.setEdit(data.getStringExtra("type"), data.getStringExtra(DataConfig.mAddress), this);
            initView();
        }
    }

    /**
     * Builds the full-screen logout confirmation: cancel (SettingActivity$1) only dismisses it,
     * confirm (SettingActivity$2) signs out.
     */
    private void buildLogoutPopup() {
        View mMenuView = LayoutInflater.from(this).inflate(R.layout.activity_rest, null);
        TextView reset_cancel = (TextView) mMenuView.findViewById(R.id.reset_cancel);
        TextView reset_confirm = (TextView) mMenuView.findViewById(R.id.reset_confirm);
        TextView content_message = (TextView) mMenuView.findViewById(R.id.content_message);
        LinearLayout order_car = (LinearLayout) mMenuView.findViewById(R.id.order_car);
        // Only the message is shown; the layout's order_car section is hidden for this dialog.
        content_message.setText("确定要退出登录吗？");
        content_message.setVisibility(View.VISIBLE);
        order_car.setVisibility(View.GONE);
        reset_cancel.setOnClickListener(new SettingActivity$1(this));
        reset_confirm.setOnClickListener(new SettingActivity$2(this));
        // The final true makes the popup focusable, so it takes key input such as back while
        // shown; MATCH_PARENT in both directions makes it cover the screen.
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A semi-transparent black background dims the screen behind the dialog content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new SettingActivity$3(this));
    }
}
