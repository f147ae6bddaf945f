/*
 * Item click handler for the complaint reason list. It flips the row's checkbox through the holder
 * kept in the row's tag. It then flips the same row in the adapter's selection and mirrors that
 * change in the activity's chosenReasons.
 */
package net.galtenex.gongwucang.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import net.galtenex.gongwucang.adapter.TousuChooseAdapter;

class TouSuAty$1 implements AdapterView.OnItemClickListener {
  final TouSuAty activity;

  TouSuAty$1(TouSuAty activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    TousuChooseAdapter.GroupHolder viewHolder = (TousuChooseAdapter.GroupHolder) view.getTag();
    viewHolder.tpusu_list_item_ckack.toggle(); // 改变CheckBox的状态

        Log.i("TouSuAty", "========onItemClick: position=="+position);
        // The adapter tracks selection by position. chosenReasons follows by value, and remove drops
        // only the first equal string.
        if (activity.adapter.isItemSelected(position)) {
      Log.i("TouSuAty", "========onItemClick: 取消");
      activity.adapter.removeSelected(position);
      activity.chosenReasons.remove(activity.mlist.get(position));
    } else {
      Log.i("TouSuAty", "========onItemClick: 加入");
      // Example: tapping rows 1 and 4 gives chosenReasons [未按时到达, 故意绕路]; tapping row 1 again
      // leaves [故意绕路].
      activity.adapter.addSelected(position);
      activity.chosenReasons.add(activity.mlist.get(position));
    }
  }
}
