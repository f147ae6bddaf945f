/*
 * Handles the reply to the read-message request that SystemMessageDetailedAty sends, and fills
 * that activity's views. On code 1 it broadcasts READSUSS, stores the message's key value and
 * shows the title, time and HTML content. For surcharge-payment messages it shows the commit
 * button only while the message is unpaid. On code 0 it either logs the user out to LoginActivity
 * or shows the server's message.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;

import java.util.Date;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.SysMessDetBean;
import net.galtenex.gongwucang.presenter.view.ISysMessDelView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.utils.URLImageParser;

/**
 * Keeps the activity it writes into; onCreate creates it with that activity.
 */
class SystemMessageDetailedAty$1 implements ISysMessDelView {
    final  SystemMessageDetailedAty aty;

    SystemMessageDetailedAty$1(SystemMessageDetailedAty aty) {
        this.aty = aty;
    }

    public void onAccessTokenError(Throwable throwable) {
    }

    public void onCarsTypeStart(@NonNull SysMessDetBean call) {
        if (call.getCode() == 1) {
            // A list screen registered for READSUSS reloads from page 1 when this arrives, so the
            // message shows there as read.
            this.aty.sendBroadcast(new Intent("READSUSS"));
            String keyType = call.getData().getKey_type();
            // key_txt becomes the orderId that the activity's commit button passes on.
            this.aty.key_txt = call.getData().getKey_val();
            this.aty.sysMessDetaiTitle.setText(call.getData().getTitle());
            // create_time holds seconds, and Date takes milliseconds, hence the factor 1000:
            // "1500000000" becomes 1500000000000 ms, which is then shown as yyyy-MM-dd HH:mm in
            // the device's time zone.
            this.aty.sysMessDetaiTime.setText(this.aty.sdf.format(new Date(Long.parseLong(call.getData().getCreate_time()) * 1000L)));
            String content = call.getData().getContent();
            // Html.fromHtml turns the content into styled text; URLImageParser supplies drawables
            // for its img tags, and the null means no custom tag handler.
            this.aty.sysMessDetaiWeb.setText(Html.fromHtml(content, new URLImageParser(this.aty.sysMessDetaiWeb), null));
            // Any other key type leaves the commit button as the layout set it.
            if (!"surchargepay".equals(keyType)) {
                return;
            }
            // pay_status 0 shows the button that opens the surcharges, and any other value hides
            // it.
            if (call.getData().getPay_status() == 0) {
                this.aty.sysMessDetaiCommit.setVisibility(View.VISIBLE);
            } else {
                this.aty.sysMessDetaiCommit.setVisibility(View.GONE);
            }
        } else if (0 == call.getCode()) {
            if (call.getMsg().equals("登录过期")) {
                ToastUtil.getNormalToast(this.aty.getBaseContext(), "登陆过期，请重新登陆");
                PreferenceUtil.setEditB("isLogin", false, this.aty.getBaseContext());
                PreferenceUtil.setEdit("uid", "", this.aty.getBaseContext());
                PreferenceUtil.setEdit("token", "", this.aty.getBaseContext());
                MyApplication.getInstance().setJpushAlias("");
                Intent intent = new Intent(this.aty.getBaseContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.aty.startActivity(intent);
                this.aty.finish();
            } else {
                ToastUtil.getNormalToast(this.aty.getBaseContext(), call.getMsg());
            }
        }
    }
}
