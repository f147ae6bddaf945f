/*
 * Loads the signed-in user's profile into the form on creation and saves the edited nickname, sex
 * and age from the title bar. It also uploads a picked picture as the new avatar and opens the
 * screens that change the phone and the password. The load request is issued once in onCreate,
 * while the save and upload presenters are kept in fields because each may run again. Saved values
 * and the avatar URL go into preferences from the server's answer, not from the form. Refusals
 * from all three requests go through refused().
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.implement.UpdateAvatorPresenter;
import net.galtenex.gongwucang.presenter.implement.UpdateUserPresenter;
import net.galtenex.gongwucang.presenter.implement.User2Presenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.utils.GlideImgManager;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * My profile (opened from the drawer header): shows the signed-in user from User/get, saves the
 * nickname, sex and age (title bar "保存"), uploads a picked picture as the avatar, and leads on to
 * changing the phone and the password. A saved profile is announced with the "UserInfo" broadcast,
 * on which MainActivity's drawer header shows the new name.
 */
public class MyInfromationActivity extends BaseActivity {

    /**
     * The request code by which onActivityResult recognises the image picker's answer.
     */
    private static final int PICK_AVATOR = 1;

    private ImageView avator;
    private EditText nickname;
    private RadioGroup sex;
    private EditText age;
    private TextView phone;

    private UpdateUserPresenter updateUserPresenter;
    private UpdateAvatorPresenter updateAvatorPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_infromation);
        // The right title text "保存" reaches viewClick as rightTitle, which sends the save.
        setTitle("个人信息", "保存", false, 0, this);
        updateUserPresenter = new UpdateUserPresenter(this, new ILoginView() {
            @Override
            public void onLoginStart(@NonNull UsersBean bean) {
                if (bean.getCode() == 1) {
                    ToastUtil.getNormalToast(getBaseContext(), "修改成功！");
                    // The stored values come from the server's reply, so they match what the
                    // server accepted, and the broadcast goes out only after they are written.
                    UsersBean.DataBean.UserBean user = bean.getData().getUser();
                    PreferenceUtil.setEdit("nickname", user.getNickname(), getBaseContext());
                    PreferenceUtil.setEdit("sex", user.getSex(), getBaseContext());
                    PreferenceUtil.setEdit("age", user.getAge(), getBaseContext());
                    sendBroadcast(new Intent("UserInfo"));
                } else {
                    refused(bean);
                }
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                ToastUtil.getNormalToast(getBaseContext(), "修改失败！");
            }
        });
        updateAvatorPresenter = new UpdateAvatorPresenter(this, new ILoginView() {
            @Override
            public void onLoginStart(@NonNull UsersBean bean) {
                if (bean.getCode() == 1) {
                    ToastUtil.getNormalToast(getBaseContext(), "头像上传成功！");
                    // The server's head path is joined to HOST_BASE_URL, and the full URL is both
                    // stored under "avator" and shown.
                    String url = ApiDefine.HOST_BASE_URL + bean.getData().getUser().getHead();
                    PreferenceUtil.setEdit("avator", url, getBaseContext());
                    showAvator(url);
                } else {
                    refused(bean);
                }
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                ToastUtil.getNormalToast(getBaseContext(), "头像上传失败！");
            }
        });
        // A one-off load request; the presenter is not kept because it is never called again.
        new User2Presenter(this, new ILoginView() {
            @Override
            public void onLoginStart(@NonNull UsersBean bean) {
                if (bean.getCode() == 1) {
                    UsersBean.DataBean.UserBean user = bean.getData().getUser();
                    nickname.setText(user.getNickname());
                    age.setText(user.getAge());
                    phone.setText(user.getMobile());
                    // Sex is "1" for male and "2" for female; any other value leaves both buttons
                    // unchecked.
                    if ("1".equals(user.getSex())) {
                        sex.check(R.id.my_info_male);
                    } else if ("2".equals(user.getSex())) {
                        sex.check(R.id.my_info_female);
                    }
                    showAvator(ApiDefine.HOST_BASE_URL + user.getHead());
                } else {
                    refused(bean);
                }
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                ToastUtil.getNormalToast(getBaseContext(), "数据请求失败");
            }
        }).signoutAsyncTask();
    }

    @Override
    public void initView() {
        avator = (ImageView) findViewById(R.id.my_info_avator);
        nickname = (EditText) findViewById(R.id.my_info_nickname);
        sex = (RadioGroup) findViewById(R.id.my_info_sex);
        age = (EditText) findViewById(R.id.my_info_age);
        phone = (TextView) findViewById(R.id.my_info_phone);
        findViewById(R.id.my_info_avator_row).setOnClickListener(this);
        findViewById(R.id.my_info_phone_row).setOnClickListener(this);
        // Each row is a click target routed to viewClick: the avatar row starts the picker and the
        // other two open their screens.
        findViewById(R.id.my_info_password_row).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A phone changed in UpdatePhoneAty is stored before that screen closes.
        phone.setText(PreferenceUtil.getValue("mobile_phone", this));
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rightTitle:
                // The checked id maps to the sex code that is sent: male 1, female 2, and 0 when
                // neither is checked, since getCheckedRadioButtonId() then gives -1.
                int checked = sex.getCheckedRadioButtonId();
                // Age is sent as the raw text, which is empty if the field was left blank.
                updateUserPresenter.updateUserAsyncTask(nickname.getText().toString(),
                        checked == R.id.my_info_male ? 1 : checked == R.id.my_info_female ? 2 : 0,
                        age.getText().toString());
                break;
            case R.id.my_info_avator_row:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_AVATOR);
                break;
            case R.id.my_info_phone_row:
                startActivity(new Intent(this, UpdatePhoneAty.class));
                break;
            case R.id.my_info_password_row:
                Intent intent = new Intent(this, ChangePasswordAty.class);
                intent.putExtra("from", "infromation");
                startActivity(intent);
                break;
        }
    }

    /**
     * The picked picture is copied into a file and uploaded (User/updateHead).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or an answer without a content URI, uploads nothing.
        if (requestCode != PICK_AVATOR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Each pick overwrites the same cache file, so only one copy of the picture is kept.
        File file = new File(getCacheDir(), "avator.png");
        // The content is copied into a file because the upload takes a File; try-with-resources
        // closes both streams even when reading fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read() returns -1 at the end of the stream, which stops the loop, and each pass
            // writes exactly the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            ToastUtil.getNormalToast(this, "图片读取失败");
            return;
        }
        updateAvatorPresenter.updateAvatorAsyncTask(file);
    }

    private void showAvator(String url) {
        GlideImgManager.glideLoader(this, url, R.mipmap.avator,
                R.mipmap.avator, avator, 0);
    }

    /**
     * Code 0 "登录过期" clears the session and restarts at LoginActivity; other refusals show the
     * server's message.
     */
    private void refused(UsersBean bean) {
        // Only code 0 is handled; any code other than 1 and 0 leaves the screen unchanged without
        // a message.
        if (bean.getCode() == 0) {
            if (bean.getMsg().equals("登录过期")) {
                ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                PreferenceUtil.setEdit("uid", "", getBaseContext());
                PreferenceUtil.setEdit("token", "", getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.getNormalToast(getBaseContext(), bean.getMsg());
            }
        }
    }
}
