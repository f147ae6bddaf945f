/*
 * Rating listener for one evaluation row. It writes the new star count into the bean at its
 * position, so the choice survives when the row is rebound.
 */
package net.galtenex.gongwucang.adapter;

import com.ali.fixHelper;
import com.example.xlhratingbar_lib.XLHRatingBar;

class EvaluationAdapter$1
  implements XLHRatingBar.OnRatingChangeListener
{
  final EvaluationAdapter adapter;
  final int position;

  static {
    fixHelper.fixfunc(new int[]{2128, 1});
  }

  EvaluationAdapter$1(EvaluationAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onChange(int countSelected) {
    // Reaches the adapter's private list through access$000. For example, choosing 4 stars on row
    // 2 sets the xin of datas element 2 to 4.
    EvaluationAdapter.access$000(this.adapter).get(this.position).setXin(countSelected);
  }
}
