package net.galtenex.gongwucang.adapter;

import android.widget.PopupWindow;

import com.ali.fixHelper;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MyRouteAdapter routeAdapter;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{6895, 1});
    }

    /**
     * Keeps the owning route adapter for the dismiss handler.
     */
    PopupDismissListener(MyRouteAdapter routeAdapter) {
        this.routeAdapter = routeAdapter;
    }

    /**
     * However the popup closes (a button, Back), the adapter no longer holds it.
     */
    @Override
    public void onDismiss() {
        routeAdapter.popupWindow = null;
    }
}
