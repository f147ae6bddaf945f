package net.galtenex.gongwucang.adapter;

import android.view.View;

/**
 * Click handler for the header icon, bound to the header item.
 */
class DrawerAdapter$2
  implements View.OnClickListener
{
  final DrawerAdapter adapter;
  final DrawerAdapter.DrawerItemHeader itemNormal;

  DrawerAdapter$2(DrawerAdapter paramDrawerAdapter, DrawerAdapter.DrawerItemHeader paramDrawerItemHeader)
  {
    this.adapter = paramDrawerAdapter;
    this.itemNormal = paramDrawerItemHeader;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Clicks are dropped while no listener is set.
    if (this.adapter.listener != null) {
      this.adapter.listener.itemClick2(this.itemNormal);
    }
  }
}
