/*
 * Click handler for a normal drawer row that passes the row's DrawerItemNormal to the adapter's
 * itemClick.
 */
package net.galtenex.gongwucang.adapter;

import android.view.View;

class DrawerAdapter$1
  implements View.OnClickListener
{
  final DrawerAdapter adapter;
  final DrawerAdapter.DrawerItemNormal itemNormal;

  DrawerAdapter$1(DrawerAdapter adapter, DrawerAdapter.DrawerItemNormal itemNormal)
  {
    this.adapter = adapter;
    this.itemNormal = itemNormal;
  }
  
  @Override
  public void onClick(View v)
  {
    // The listener is read at click time, so one set after binding still gets clicks; with none
    // set, the click is ignored.
    if (this.adapter.listener != null) {
      this.adapter.listener.itemClick(this.itemNormal);
    }
  }
}
