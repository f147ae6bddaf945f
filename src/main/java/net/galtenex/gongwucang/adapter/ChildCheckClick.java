/*
 * Toggles one item row of MyLimitChildrenAdapter when its checkbox area is tapped. It flips the
 * checkbox and its icon, then writes the new state into the item at position. It calls
 * checkInterface so the group flag can be recomputed, and redraws the list.
 */
package net.galtenex.gongwucang.adapter;

import android.util.Log;
import android.view.View;

import net.galtenex.gongwucang.R;

class ChildCheckClick implements View.OnClickListener {

    final MyLimitChildrenAdapter childrenAdapter;
    final MyLimitChildrenAdapter.ViewHolder holder;
    final int position;

    ChildCheckClick(MyLimitChildrenAdapter childrenAdapter, MyLimitChildrenAdapter.ViewHolder holder, int position) {
        this.childrenAdapter = childrenAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The icon and checked state change together, so the row looks right before the redraw.
        if (!this.holder.limit_item_checkbox.isChecked()) {
            this.holder.limit_item_checkbox.setBackgroundResource(R.mipmap.icon_c_choise_on);
            this.holder.limit_item_checkbox.setChecked(true);
        } else {
            this.holder.limit_item_checkbox.setBackgroundResource(R.mipmap.icon_c_choise);
            this.holder.limit_item_checkbox.setChecked(false);
        }
        // The model is set from the checkbox after the flip, so the next getView draws the same
        // state. checkInterface must already be set or the next call throws NullPointerException.
        this.childrenAdapter.mList.get(this.position).setIsChoosed(this.holder.limit_item_checkbox.isChecked());
        Log.i("MyLimitChildrenAdapter", "========onClick: isChoosed ==" + this.childrenAdapter.mList.get(this.position).isChoosed());
        this.childrenAdapter.checkInterface.callBack();
        this.childrenAdapter.notifyDataSetChanged();
    }
}
