/*
 * Click handler for the drawer header's avatar that passes the header item to the adapter's
 * itemClick2.
 */
package net.galtenex.gongwucang.adapter;

import android.view.View;

class DrawerAdapter$2
  implements View.OnClickListener
{
  final DrawerAdapter adapter;
  final DrawerAdapter.DrawerItemHeader itemHeader;

  DrawerAdapter$2(DrawerAdapter adapter, DrawerAdapter.DrawerItemHeader itemHeader)
  {
    this.adapter = adapter;
    this.itemHeader = itemHeader;
  }
  
  @Override
  public void onClick(View v)
  {
    // Reads the adapter's listener when clicked; a null listener makes the tap do nothing.
    if (this.adapter.listener != null) {
      this.adapter.listener.itemClick2(this.itemHeader);
    }
  }
}
