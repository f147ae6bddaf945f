/*
 * Receives the result of the cancel check started by YanZhengClick and acts on the tapped row. A
 * success code opens the confirmation popup with the penalty. Code 0 either ends the login session
 * and sends the user to the login screen, or shows the server's message. Any call error is shown
 * as a failed cancel.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;

import com.ali.fixHelper;

import net.galtenex.gongwucang.activity.LoginActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.CabCelYZBean;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedYZView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class OrderYanZhengView implements IOrderDetailedYZView {

    /**
     * Gives access to both the adapter and the tapped row's position.
     */
    final YanZhengClick clickListener;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{1242, 1243});
    }

    OrderYanZhengView(YanZhengClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAccessTokenError(Throwable e) {
        ToastUtil.getNormalToast(clickListener.routeAdapter.activity, "取消订单失败");
    }

    /**
     * On success the confirmation popup opens over the list with the penalty the server asks.
     */
    @Override
    public void onYanZhengStart(@NonNull CabCelYZBean bean) {
        MyRouteAdapter routeAdapter = clickListener.routeAdapter;
        // Codes other than 1 and 0 are ignored.
        if (bean.getCode() == 1) {
            // addShop must run before showAtLocation, because it creates the popupWindow being
            // shown.
            routeAdapter.addShop(routeAdapter.datas.get(clickListener.position).getId(), bean.getData().getPenalty());
            routeAdapter.popupWindow.showAtLocation(routeAdapter.yyy, Gravity.CENTER, 0, 0);
        } else if (bean.getCode() == 0) {
            // Only the exact message 登录过期 leads to logout, and any other code-0 message is shown
            // as a toast.
            if (bean.getMsg().equals("登录过期")) {
                ToastUtil.getNormalToast(routeAdapter.activity, "登陆过期，请重新登陆");
                // Clears the login flag, uid, token and push alias before opening the login
                // screen.
                PreferenceUtil.setEditB("isLogin", false, routeAdapter.activity);
                PreferenceUtil.setEdit("uid", "", routeAdapter.activity);
                PreferenceUtil.setEdit("token", "", routeAdapter.activity);
                MyApplication.getInstance().setJpushAlias("");
                Intent intent = new Intent(routeAdapter.activity, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back from login
                // does not return to this list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                routeAdapter.activity.startActivity(intent);
                routeAdapter.activity.finish();
            } else {
                ToastUtil.getNormalToast(routeAdapter.activity, bean.getMsg());
            }
        }
    }
}
