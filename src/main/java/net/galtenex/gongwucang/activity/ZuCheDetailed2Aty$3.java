package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import java.util.Calendar;

import net.galtenex.gongwucang.adapter.MyRouteAdapter;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedView;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * Order detail callback of the loads the user sees (start, broadcasts, after an action).
 */
class ZuCheDetailed2Aty$3 implements IOrderDetailedView {
    final ZuCheDetailed2Aty activity;

    static {
        fixHelper.fixfunc(new int[]{6412, 6413});
    }

    ZuCheDetailed2Aty$3(ZuCheDetailed2Aty activity) {
        this.activity = activity;
    }

    public void onAccessTokenError(Throwable th) {
        ToastUtil.getNormalToast(this.activity.getBaseContext(), "获取订单详情失败");
    }

    public void onYanZhengStart(@NonNull OrderDetailedBean orderDetailedBean) {
        if (orderDetailedBean.getCode() == 1) {
            show(this.activity, orderDetailedBean);
        } else if (orderDetailedBean.getCode() == 0) {
            if (orderDetailedBean.getMsg().equals("登录过期")) {
                this.activity.loginExpired();
                return;
            }
            ToastUtil.getNormalToast(this.activity.getBaseContext(), orderDetailedBean.getMsg());
        }
    }

    /**
     * Shows a loaded order: restarts the elapsed-time counter of a running order, opens the
     * renewal reminder when its booked time is nearly over and the surcharge notice when drivers
     * added fees, then fills the screen.
     */
    static void show(ZuCheDetailed2Aty activity, OrderDetailedBean bean) {
        OrderDetailedBean.DataBean.OrderBean order = bean.getData().getOrder();
        if (ZuCheDetailed2Aty.access$100(activity) != null) {
            ZuCheDetailed2Aty.access$100(activity).cancel();
            ZuCheDetailed2Aty.access$102(activity, null);
        }
        Calendar now = Calendar.getInstance();
        ZuCheDetailed2Aty.access$202(activity, now.get(Calendar.DAY_OF_MONTH));
        ZuCheDetailed2Aty.access$302(activity, now.get(Calendar.MINUTE));
        ZuCheDetailed2Aty.access$402(activity, now.get(Calendar.HOUR_OF_DAY));
        int state = Integer.parseInt(order.getStatus());
        if (state == 2) {
            ZuCheDetailed2Aty.access$502(activity, order.getBegin_time());
            ZuCheDetailed2Aty.access$602(activity, true);
            activity.startClick(Long.parseLong(ZuCheDetailed2Aty.access$500(activity)));
        } else {
            ZuCheDetailed2Aty.access$602(activity, false);
        }
        ZuCheDetailed2Aty.access$900(activity, state, MyRouteAdapter.STATUS[state], MESSAGES[state], bean);
        // Minutes from now to the booked end.
        long left = (Long.parseLong(order.getEnd_time()) * 1000 - now.getTimeInMillis()) / 60000;
        if (ZuCheDetailed2Aty.access$600(activity) && left <= 30 && activity.popupWindow == null) {
            ZuCheDetailed2Aty.access$800(activity);
        }
        if (state == 3 && Double.parseDouble(order.getSurcharge()) > 0 && activity.popupWindow2 == null) {
            ZuCheDetailed2Aty.access$700(activity);
        }
    }

    /** The hint under the status line of each order state (Db's ORDER_* values are the indexes). */
    static final String[] MESSAGES = {"请尽快完成支付，支付后为您安排车辆", "司机已就位，上车后请点击开始行程",
            "行程进行中，祝您旅途愉快", "行程已结束，感谢您的使用", "订单已取消"};
}
