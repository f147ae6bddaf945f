/*
 * Binds SettingActivity's views. bind looks up each id in the source, stores the view in its field
 * and gives each clickable row its own debounced listener, and all of those listeners forward to
 * the same onClick. unbind undoes the field half of this. Because every lookup is required, bind
 * can only succeed after the activity's content view holds all these ids.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * ButterKnife finds this binder by the target class name plus "$$ViewBinder", so keep this name
 * unchanged. It sets the eleven bound fields and routes the nine rows' clicks through
 * SettingActivity$$ViewBinder$1 to $9.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity>
  implements ButterKnife.ViewBinder<T>
{
  static
  {
    fixHelper.fixfunc(new int[] { 6095, 6096, 6097, 6098 });
  }
  
  /**
   * The source is whatever ButterKnife.bind received, here the activity itself. findRequiredView
   * fails with the quoted description when an id is absent from the layout, so a renamed or
   * removed row breaks binding at once rather than leaving a null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view;
    // This root layout is later the anchor the logout popup is shown over.
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.setting_add_family_address, "field 'settingAddFamilyAddress' and method 'onClick'");
    target.settingAddFamilyAddress = finder.castView(view, R.id.setting_add_family_address, "field 'settingAddFamilyAddress'");
    // Each row has its own listener class, but all of them call the same onClick, where the id
    // switch decides the action; a row added here also needs a case there.
    view.setOnClickListener(new SettingActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.setting_add_service_statement, "field 'settingAddServiceStatement' and method 'onClick'");
    target.settingAddServiceStatement = finder.castView(view, R.id.setting_add_service_statement, "field 'settingAddServiceStatement'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.setting_add_about, "field 'settingAddAbout' and method 'onClick'");
    target.settingAddAbout = finder.castView(view, R.id.setting_add_about, "field 'settingAddAbout'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.setting_add_feedback, "field 'settingAddFeedback' and method 'onClick'");
    target.settingAddFeedback = finder.castView(view, R.id.setting_add_feedback, "field 'settingAddFeedback'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.setting_add_company_address, "field 'settingAddCompanyAddress' and method 'onClick'");
    target.settingAddCompanyAddress = finder.castView(view, R.id.setting_add_company_address, "field 'settingAddCompanyAddress'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$5(this, target));
    // A click on the exit row rebuilds and shows the logout confirmation popup.
    view = finder.findRequiredView(source, R.id.setting_add_exit, "field 'settingAddExit' and method 'onClick'");
    target.settingAddExit = finder.castView(view, R.id.setting_add_exit, "field 'settingAddExit'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$6(this, target));
    view = finder.findRequiredView(source, R.id.setting_add_help, "field 'settingAddHelp' and method 'onClick'");
    target.settingAddHelp = finder.castView(view, R.id.setting_add_help, "field 'settingAddHelp'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$7(this, target));
    view = finder.findRequiredView(source, R.id.setting_add_update, "field 'settingAddUpdate' and method 'onClick'");
    target.settingAddUpdate = finder.castView(view, R.id.setting_add_update, "field 'settingAddUpdate'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$8(this, target));
    view = finder.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
    target.changePassword = finder.castView(view, R.id.change_password, "field 'changePassword'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$9(this, target));
    // This label only displays the version text, so it gets no listener.
    view = finder.findRequiredView(source, R.id.banben, "field 'banben'");
    target.banben = finder.castView(view, R.id.banben, "field 'banben'");
  }
  
  /**
   * Only the eleven fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target)
  {
    target.setting = null;
    target.settingAddFamilyAddress = null;
    target.settingAddServiceStatement = null;
    target.settingAddAbout = null;
    target.settingAddFeedback = null;
    target.settingAddCompanyAddress = null;
    target.settingAddExit = null;
    target.settingAddHelp = null;
    target.settingAddUpdate = null;
    target.changePassword = null;
    target.banben = null;
  }
  
}
