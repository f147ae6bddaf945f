package net.galtenex.gongwucang.adapter;

import android.widget.PopupWindow;

import com.ali.fixHelper;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MyRouteAdapter routeAdapter;

    // 由热修复库注册本类中 native 方法的实现
    static {
        fixHelper.fixfunc(new int[]{6895, 1});
    }

    /**
     * Keeps the owning route adapter for the dismiss handler.
     */
    PopupDismissListener(MyRouteAdapter routeAdapter) {
        this.routeAdapter = routeAdapter;
    }

    @Override
    public native void onDismiss();
}
