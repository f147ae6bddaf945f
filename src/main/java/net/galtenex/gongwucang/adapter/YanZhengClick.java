/*
 * Handles the cancel button of an order row. It stores a new presenter on the adapter and asks the
 * server whether the order at position can be cancelled. OrderYanZhengView handles the reply.
 */
package net.galtenex.gongwucang.adapter;

import android.view.View;

import net.galtenex.gongwucang.presenter.implement.OrderZuCheCanCelYZPresenter;

class YanZhengClick implements View.OnClickListener {

    final MyRouteAdapter routeAdapter;
    final int position;

    YanZhengClick(MyRouteAdapter routeAdapter, int position) {
        this.routeAdapter = routeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.routeAdapter.orderZuCheCanCelYZPresenter = new OrderZuCheCanCelYZPresenter(this.routeAdapter.activity, new OrderYanZhengView(this));
        this.routeAdapter.orderZuCheCanCelYZPresenter.YanZhengAsyncTask(this.routeAdapter.datas.get(this.position).getId(), 0);
    }
}
