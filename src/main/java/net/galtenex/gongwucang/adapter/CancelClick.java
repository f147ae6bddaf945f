/*
 * Handles the confirm button of the cancel popup. It closes the adapter's popup if it is showing
 * and clears the reference. It then opens CanCelAty with the order id as the "order_id" extra.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Intent;
import android.view.View;

import net.galtenex.gongwucang.activity.CanCelAty;

class CancelClick implements View.OnClickListener {

    final MyRouteAdapter routeAdapter;
    final String id;

    CancelClick(MyRouteAdapter routeAdapter, String id) {
        this.routeAdapter = routeAdapter;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        if (this.routeAdapter.popupWindow != null && this.routeAdapter.popupWindow.isShowing()) {
            this.routeAdapter.popupWindow.dismiss();
            this.routeAdapter.popupWindow = null;
        }
        Intent intent = new Intent(this.routeAdapter.activity, CanCelAty.class);
        intent.putExtra("order_id", this.id);
        this.routeAdapter.activity.startActivity(intent);
    }
}
