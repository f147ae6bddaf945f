/*
 * Binds the pull-to-refresh list of PriceExplainAty by its id and clears that field again in
 * unbind.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;

public class PriceExplainAty$$ViewBinder<T extends PriceExplainAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing price_explain_listview id makes the finder fail here instead of returning
        // null.
        view = finder.findRequiredView(source, R.id.price_explain_listview, "field 'priceExplainListview'");
        target.priceExplainListview = finder.castView(view,
                R.id.price_explain_listview, "field 'priceExplainListview'");
    }

    @Override
    public void unbind(T target) {
        target.priceExplainListview = null;
    }
}
