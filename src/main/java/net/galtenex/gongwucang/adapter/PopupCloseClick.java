/*
 * Handles the cancel button of the confirmation popup. It closes the popup if it is showing and
 * clears the adapter's reference, leaving the order untouched.
 */
package net.galtenex.gongwucang.adapter;

import android.view.View;

class PopupCloseClick implements View.OnClickListener {

    final MyRouteAdapter routeAdapter;

    PopupCloseClick(MyRouteAdapter routeAdapter) {
        this.routeAdapter = routeAdapter;
    }

    @Override
    public void onClick(View v) {
        if (this.routeAdapter.popupWindow != null && this.routeAdapter.popupWindow.isShowing()) {
            this.routeAdapter.popupWindow.dismiss();
            this.routeAdapter.popupWindow = null;
        }
    }
}
