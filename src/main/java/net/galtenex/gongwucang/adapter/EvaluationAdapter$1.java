package net.galtenex.gongwucang.adapter;

import com.ali.fixHelper;
import com.example.xlhratingbar_lib.XLHRatingBar;

import net.galtenex.gongwucang.model.entity.EvaluationBean;

/**
 * Rating listener tied to the single row position it was created for, so a change applies only to
 * that row.
 */
class EvaluationAdapter$1
  implements XLHRatingBar.OnRatingChangeListener
{
  final EvaluationAdapter adapter;
  final int position;

  static {
    fixHelper.fixfunc(new int[]{2128, 1});
  }

  EvaluationAdapter$1(EvaluationAdapter paramEvaluationAdapter, int paramInt)
  {
    this.adapter = paramEvaluationAdapter;
    this.position = paramInt;
  }
  
  @Override
  public void onChange(int paramInt) {
    ((EvaluationBean) EvaluationAdapter.access$000(this.adapter).get(this.position)).setXin(paramInt);
  }
}
