/*
 * Group click listener for MyLimitActivity's ExpandableListView; returning true marks each group
 * tap as handled, so a tap never expands or collapses a group.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;
import android.widget.ExpandableListView;

//防止ExpandListView 点击Group事件下，自动展开，设置为不响应事件。
class MyLimitActivityGroupClickListener implements ExpandableListView.OnGroupClickListener {
  final MyLimitActivity activity;

  MyLimitActivityGroupClickListener(MyLimitActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    return true;
  }
}
