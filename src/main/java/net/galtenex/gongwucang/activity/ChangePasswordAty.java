/*
 * Changes the signed-in user's password in two steps on one screen. The first click of the shared
 * button checks the old password locally and asks VerifyPswPresenter to confirm it; on code 1 the
 * callback hides the old-password panel, shows the new-password panel and relabels the button 完成
 * (done). The second step checks the new password against its repeated entry, rejects one equal to
 * the remembered old password and sends it through ChangePswPresenter, storing the returned uid
 * and token on success. In both callbacks, code 0 with the message 登录过期 (login expired) clears the
 * stored login and restarts at LoginActivity.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.implement.ChangePswPresenter;
import net.galtenex.gongwucang.presenter.implement.VerifyPswPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.ClearEditText;

public class ChangePasswordAty extends BaseActivity {
    @Bind(R.id.change_password_oldpassword)
    ClearEditText changePasswordOldpassword;
    @Bind(R.id.change_password_next)
    LinearLayout changePasswordNext;
    @Bind(R.id.change_password_newpassword)
    ClearEditText changePasswordNewpassword;
    @Bind(R.id.change_password_renewpassword)
    ClearEditText changePasswordRenewpassword;
    @Bind(R.id.change_password_commit)
    LinearLayout changePasswordCommit;
    @Bind(R.id.change_password_nextorcommit)
    TextView changePasswordNextorcommit;
    @Bind(R.id.iv_return)
    LinearLayout ivReturn;
    String from;
    ChangePswPresenter changePswPresenter;
    VerifyPswPresenter verifyPswPresenter;
    /**
     * Old password from the last first-step click. The second step compares the new password with
     * it, and that step can only be reached after the first step has set it.
     */
    String Oldpassword;

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.change_password_nextorcommit:
                //第一步下一步
                String Nextorcommit = changePasswordNextorcommit.getText().toString();
                if ("下一步".equals(Nextorcommit)) {
                    Oldpassword = changePasswordOldpassword.getText().toString();
                    // Checks for an empty value first, then the format rule in StringUtils.isPsw;
                    // either failure shows a toast and sends nothing.
                    if (StringUtils.isEmpty(Oldpassword)) {
                        ToastUtil.getToast(this, R.string.oldpsw_not_empty);
                        return;
                    } else if (!StringUtils.isPsw(Oldpassword)) {
                        Toast.makeText(this, R.string.psw_right, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A new presenter and listener are made on every click. A reply code other
                    // than 0 or 1 leaves the screen unchanged and shows nothing.
                    verifyPswPresenter = new VerifyPswPresenter(this, new ILoginView() {

                        @Override
                        public void onAccessTokenError(Throwable throwable) {
                            ToastUtil.getNormalToast(getBaseContext(), "原密码验证失败！");
                        }

                        @Override
                        public void onLoginStart(@NonNull UsersBean call) {
                            if (call.getCode() == 1) {
                                // Swapping the panels and relabeling the button 完成 is what lets
                                // the next click reach the second step.
                                changePasswordNext.setVisibility(View.GONE);
                                changePasswordCommit.setVisibility(View.VISIBLE);
                                changePasswordNextorcommit.setText("完成");
                            } else if (call.getCode() == 0) {
                                if (call.getMsg().equals("登录过期")) {
                                    ToastUtil.getNormalToast(getBaseContext(),"登陆过期，请重新登陆");
                                    // Clears the stored login flag, uid, token and push alias,
                                    // then opens LoginActivity with NEW_TASK and CLEAR_TASK, so
                                    // the back stack is emptied and Back cannot return here.
                                    PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                                    PreferenceUtil.setEdit("uid", "", getBaseContext());
                                    PreferenceUtil.setEdit("token", "", getBaseContext());
                                    MyApplication.getInstance().setJpushAlias("");
                                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtil.getNormalToast(getBaseContext(),call.getMsg());
                                }
                            }
                        }
                    });
                    verifyPswPresenter.loginAsyncTask(Oldpassword, "");

                }
                //第二步完成
                if ("完成".equals(Nextorcommit)) {
                    String Newpassword = changePasswordNewpassword.getText().toString();
                    String Renewpassword = changePasswordRenewpassword.getText().toString();
                    // Checks run in this order: empty new password, mismatch with the repeated
                    // entry, format, then equality with the old password. The first failure shows
                    // its toast and returns. For example, new "abc123" with repeat "abc124" stops
                    // at the mismatch before the format is checked.
                    if (StringUtils.isEmpty(Newpassword)) {
                        ToastUtil.getToast(this, R.string.newpsw_not_empty);
                        return;
                    }
                    if (!Renewpassword.equals(Newpassword)) {
                        ToastUtil.getToast(this, R.string.double_password_distinctive);
                        return;
                    } else if (!StringUtils.isPsw(Newpassword)) {
                        Toast.makeText(this, R.string.psw_right, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Oldpassword.equals(Newpassword)) {
                        ToastUtil.getToast(this, R.string.oldnew_password_distinctive);
                        return;
                    }
                    changePswPresenter = new ChangePswPresenter(this, new ILoginView() {

                        @Override
                        public void onAccessTokenError(Throwable throwable) {
                            ToastUtil.getNormalToast(getBaseContext(), "修改失败！");
                        }

                        @Override
                        public void onLoginStart(@NonNull UsersBean call) {
                            if (call.getCode() == 1) {
                                ToastUtil.getNormalToast(getBaseContext(), "修改成功！");
                                // The reply carries the user's id and token, which replace the
                                // stored ones; the id becomes text by being joined to an empty
                                // string.
                                PreferenceUtil.setEdit("uid", call.getData().getUser().getId() + "", getBaseContext());
                                PreferenceUtil.setEdit("token", call.getData().getUser().getToken(), getBaseContext());
                                finish();
                            }else if (call.getCode() == 0) {
                                if (call.getMsg().equals("登录过期")) {
                                    ToastUtil.getNormalToast(getBaseContext(),"登陆过期，请重新登陆");
                                    PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                                    PreferenceUtil.setEdit("uid", "", getBaseContext());
                                    PreferenceUtil.setEdit("token", "", getBaseContext());
                                    MyApplication.getInstance().setJpushAlias("");
                                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtil.getNormalToast(getBaseContext(),call.getMsg());
                                }
                            }
                        }
                    });
                    changePswPresenter.loginAsyncTask(Newpassword, "");
                }
                break;
            case R.id.iv_return:
                // from comes from the starting Intent. "login" goes on by opening MainActivity,
                // while "infromation" or any other value just closes this screen.
                if ("infromation".equals(from)) {
                    finish();
                } else if ("login".equals(from)) {
                    Intent intent = new Intent(ChangePasswordAty.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Started from the settings screen, which passes no "from".
                    finish();
                }
                break;

        }

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setTitle("修改密码", "", false, 0, null);
        // Read before any click is possible, so the back button's choice in viewClick always sees
        // it. It is null when the starter passed no such extra.
        from = getIntent().getStringExtra("from");
        // Both clickable views go to viewClick, which tells them apart by id.
        changePasswordNextorcommit.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        // Starts on the first step: the old-password panel is shown, the new-password panel is
        // hidden and the label reads 下一步, the value viewClick compares against.
        changePasswordNext.setVisibility(View.VISIBLE);
        changePasswordCommit.setVisibility(View.GONE);
        changePasswordNextorcommit.setText("下一步");
    }
}
