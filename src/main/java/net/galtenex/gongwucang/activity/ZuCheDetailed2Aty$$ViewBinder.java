/*
 * Connects ZuCheDetailed2Aty's view fields to its layout and routes taps on seven of those views
 * to the activity's single onClick. bind looks up each id in source, casts the view to the field's
 * declared type and stores it, one field after another. A missing id or a wrong type stops
 * binding, and the error carries the quoted description. unbind later sets each of those fields
 * back to null but leaves the click listeners on the views. The activity touches these fields
 * without null checks, starting with the rating bar in onCreate, so bind must finish first.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.galtenex.gongwucang.R;

/**
 * T is bounded by the activity, so a subclass can be bound too; the fields are written directly
 * because they are package-private in the same package.
 */
public class ZuCheDetailed2Aty$$ViewBinder<T extends ZuCheDetailed2Aty> implements ButterKnife.ViewBinder<T> {
  /**
   * finder knows how to search source for an id. Every lookup goes through findRequiredView, so no
   * field here is optional: a layout without one of these ids fails here rather than later with a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Car list of the order; Status gives it a new MyRouteZuCheAdapter on each load.
    view = finder.findRequiredView(source, R.id.zuche_detailed_listview, "field 'zucheDetailedListview'");
    target.zucheDetailedListview = finder.castView(view, R.id.zuche_detailed_listview, "field 'zucheDetailedListview'");
    // Pickup date, time and weekday, in that order; Status fills them from the order's start time
    // as M月d日, HH:mm and FormatUtils' weekday.
    view = finder.findRequiredView(source, R.id.zuche_detailed_start_appoinment, "field 'zucheDetailedStartAppoinment'");
    target.zucheDetailedStartAppoinment = finder.castView(view, R.id.zuche_detailed_start_appoinment, "field 'zucheDetailedStartAppoinment'");
    view = finder.findRequiredView(source, R.id.zuche_detailed_start_time, "field 'zucheDetailedStartTime'");
    target.zucheDetailedStartTime = finder.castView(view, R.id.zuche_detailed_start_time, "field 'zucheDetailedStartTime'");
    view = finder.findRequiredView(source, R.id.zuche_detailed_start_time_w, "field 'zucheDetailedStartTimeW'");
    target.zucheDetailedStartTimeW = finder.castView(view, R.id.zuche_detailed_start_time_w, "field 'zucheDetailedStartTimeW'");
    view = finder.findRequiredView(source, R.id.choose_car_start_time_ll, "field 'chooseCarStartTimeLl'");
    target.chooseCarStartTimeLl = finder.castView(view, R.id.choose_car_start_time_ll, "field 'chooseCarStartTimeLl'");
    // Shows the booked hours followed by 小时.
    view = finder.findRequiredView(source, R.id.zuche_detailed_numdays, "field 'zucheDetailedNumdays'");
    target.zucheDetailedNumdays = finder.castView(view, R.id.zuche_detailed_numdays, "field 'zucheDetailedNumdays'");
    // Return date, time and weekday, filled from the order's end time in the same way as the
    // pickup three.
    view = finder.findRequiredView(source, R.id.zuche_detailed_end_appoinment, "field 'zucheDetailedEndAppoinment'");
    target.zucheDetailedEndAppoinment = finder.castView(view, R.id.zuche_detailed_end_appoinment, "field 'zucheDetailedEndAppoinment'");
    view = finder.findRequiredView(source, R.id.zuche_detailed_end_time, "field 'zucheDetailedEndTime'");
    target.zucheDetailedEndTime = finder.castView(view, R.id.zuche_detailed_end_time, "field 'zucheDetailedEndTime'");
    view = finder.findRequiredView(source, R.id.zuche_detailed_end_time_w, "field 'zucheDetailedEndTimeW'");
    target.zucheDetailedEndTimeW = finder.castView(view, R.id.zuche_detailed_end_time_w, "field 'zucheDetailedEndTimeW'");
    view = finder.findRequiredView(source, R.id.choose_car_end_time_ll, "field 'chooseCarEndTimeLl'");
    target.chooseCarEndTimeLl = finder.castView(view, R.id.choose_car_end_time_ll, "field 'chooseCarEndTimeLl'");
    // Status line and, two bindings down, the hint under it; both are picked by the order's state
    // index.
    view = finder.findRequiredView(source, R.id.order_ststus, "field 'orderStstus'");
    target.orderStstus = finder.castView(view, R.id.order_ststus, "field 'orderStstus'");
    view = finder.findRequiredView(source, R.id.zuche_details_price, "field 'zucheDetailsPrice'");
    target.zucheDetailsPrice = finder.castView(view, R.id.zuche_details_price, "field 'zucheDetailsPrice'");
    view = finder.findRequiredView(source, R.id.zuche_detailed_text, "field 'zucheDetailedText'");
    target.zucheDetailedText = finder.castView(view, R.id.zuche_detailed_text, "field 'zucheDetailedText'");
    view = finder.findRequiredView(source, R.id.zuche_detailed_jinxinzhong, "field 'zucheDetailedJinxinzhong'");
    target.zucheDetailedJinxinzhong = finder.castView(view, R.id.zuche_detailed_jinxinzhong, "field 'zucheDetailedJinxinzhong'");
    // Driver list; its adapter also receives the order state, the order id and the tttt container.
    view = finder.findRequiredView(source, R.id.zuche_detailed_listview_driver, "field 'zucheDetailedListviewDriver'");
    target.zucheDetailedListviewDriver = finder.castView(view, R.id.zuche_detailed_listview_driver, "field 'zucheDetailedListviewDriver'");
    view = finder.findRequiredView(source, R.id.zuche_pingjia_totality_ratb, "field 'zucheYipingjiaTotalityRatb'");
    target.zucheYipingjiaTotalityRatb = finder.castView(view, R.id.zuche_pingjia_totality_ratb, "field 'zucheYipingjiaTotalityRatb'");
    view = finder.findRequiredView(source, R.id.zuche_yipingjia_content, "field 'zucheYipingjiaContent'");
    target.zucheYipingjiaContent = finder.castView(view, R.id.zuche_yipingjia_content, "field 'zucheYipingjiaContent'");
    // Review commit button: bound as a field and also wired to onClick, which submits the review
    // only when a level of at least 1 is picked.
    view = finder.findRequiredView(source, R.id.zuche_weipingjia_commit, "field 'zucheWeipingjiaCommit' and method 'onClick'");
    target.zucheWeipingjiaCommit = finder.castView(view, R.id.zuche_weipingjia_commit, "field 'zucheWeipingjiaCommit'");
    // The debouncing listener hands the tap to target.onClick, where the switch on the view id
    // decides what happens; target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second review submit view; onClick treats it exactly like the commit button above.
    view = finder.findRequiredView(source, R.id.zuche_weipingjia_pingjia, "field 'zuche_weipingjia_pingjia' and method 'onClick'");
    target.zuche_weipingjia_pingjia = finder.castView(view, R.id.zuche_weipingjia_pingjia, "field 'zuche_weipingjia_pingjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container of the whole review block, shown only for a finished order (state 3).
    view = finder.findRequiredView(source, R.id.zuche_detailed_weipingjia, "field 'zuche_detailed_weipingjia'");
    target.zuche_detailed_weipingjia = finder.castView(view, R.id.zuche_detailed_weipingjia, "field 'zuche_detailed_weipingjia'");
    // The order's one action view: by the flag that Status sets, it pays, starts the trip or ends
    // the order, and it is hidden when there is nothing to do.
    view = finder.findRequiredView(source, R.id.zuche_detailed_weizhifu_commit, "field 'zucheDetailedWeizhifuCommit' and method 'onClick'");
    target.zucheDetailedWeizhifuCommit = finder.castView(view, R.id.zuche_detailed_weizhifu_commit, "field 'zucheDetailedWeizhifuCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Block shown only while the order is running (state 2).
    view = finder.findRequiredView(source, R.id.zuche_detailed_jinxinzhong_ll, "field 'zucheDetailedJinxinzhongLl'");
    target.zucheDetailedJinxinzhongLl = finder.castView(view, R.id.zuche_detailed_jinxinzhong_ll, "field 'zucheDetailedJinxinzhongLl'");
    // Anchor for all three popups (renewal reminder, hours picker, surcharge notice); it is also
    // handed to the driver adapter.
    view = finder.findRequiredView(source, R.id.tttt, "field 'tttt'");
    target.tttt = finder.castView(view, R.id.tttt, "field 'tttt'");
    // Start and end times block, shown for states 2 and 3.
    view = finder.findRequiredView(source, R.id.ll_ksjssj, "field 'll_ksjssj'");
    target.ll_ksjssj = finder.castView(view, R.id.ll_ksjssj, "field 'll_ksjssj'");
    // Actual mileage row and its text; the row is shown only for state 3.
    view = finder.findRequiredView(source, R.id.rl_sjlc, "field 'rl_sjlc'");
    target.rl_sjlc = finder.castView(view, R.id.rl_sjlc, "field 'rl_sjlc'");
    view = finder.findRequiredView(source, R.id.tv_yxs, "field 'tv_yxs'");
    target.tv_yxs = finder.castView(view, R.id.tv_yxs, "field 'tv_yxs'");
    // Prepaid block, hidden only for state 4.
    view = finder.findRequiredView(source, R.id.yzfje, "field 'yzfje'");
    target.yzfje = finder.castView(view, R.id.yzfje, "field 'yzfje'");
    // Amounts row shown only for state 3; tv_zje holds the order's pay_total.
    view = finder.findRequiredView(source, R.id.rl_xzje, "field 'rl_xzje'");
    target.rl_xzje = finder.castView(view, R.id.rl_xzje, "field 'rl_xzje'");
    view = finder.findRequiredView(source, R.id.tv_zje, "field 'tv_zje'");
    target.tv_zje = finder.castView(view, R.id.tv_zje, "field 'tv_zje'");
    // Begin and finish times text, written only once the order has a begin_time.
    view = finder.findRequiredView(source, R.id.tv_ydd, "field 'tv_ydd'");
    target.tv_ydd = finder.castView(view, R.id.tv_ydd, "field 'tv_ydd'");
    // Surcharge amount; when it is above zero on a finished order, a notice popup opens too.
    view = finder.findRequiredView(source, R.id.fujiafei, "field 'fujiafei'");
    target.fujiafei = finder.castView(view, R.id.fujiafei, "field 'fujiafei'");
    // Planned mileage row, shown for state 3, and its text.
    view = finder.findRequiredView(source, R.id.tv_lcs, "field 'tv_lcs'");
    target.tv_lcs = finder.castView(view, R.id.tv_lcs, "field 'tv_lcs'");
    view = finder.findRequiredView(source, R.id.lichengshu, "field 'lichengshu'");
    target.lichengshu = finder.castView(view, R.id.lichengshu, "field 'lichengshu'");
    // Each extra pair is a label and a value; Status writes chaolicheng and chaoshi, the second of
    // each pair, as a quantity followed by a price.
    view = finder.findRequiredView(source, R.id.chaolicheng_, "field 'chaolicheng_'");
    target.chaolicheng_ = finder.castView(view, R.id.chaolicheng_, "field 'chaolicheng_'");
    view = finder.findRequiredView(source, R.id.chaolicheng, "field 'chaolicheng'");
    target.chaolicheng = finder.castView(view, R.id.chaolicheng, "field 'chaolicheng'");
    view = finder.findRequiredView(source, R.id.chaoshi_, "field 'chaoshi_'");
    target.chaoshi_ = finder.castView(view, R.id.chaoshi_, "field 'chaoshi_'");
    view = finder.findRequiredView(source, R.id.chaoshi, "field 'chaoshi'");
    target.chaoshi = finder.castView(view, R.id.chaoshi, "field 'chaoshi'");
    // Id timeadd goes to tv_timer: the elapsed-time text that the once-a-second tick rewrites
    // while a trip runs.
    view = finder.findRequiredView(source, R.id.timeadd, "field 'tv_timer'");
    target.tv_timer = finder.castView(view, R.id.timeadd, "field 'tv_timer'");
    // Review text field; onClick reads it when the review is submitted.
    view = finder.findRequiredView(source, R.id.zuche_weipingjia_content, "field 'zuche_weipingjia_content'");
    target.zuche_weipingjia_content = finder.castView(view, R.id.zuche_weipingjia_content, "field 'zuche_weipingjia_content'");
    // Four grade buttons: onClick maps grade1 to 5 stars, grade2 to 4, grade3 to 3 and grade4 to
    // 2, and highlights only the one tapped.
    view = finder.findRequiredView(source, R.id.grade1, "field 'grade1' and method 'onClick'");
    target.grade1 = finder.castView(view, R.id.grade1, "field 'grade1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grade2, "field 'grade2' and method 'onClick'");
    target.grade2 = finder.castView(view, R.id.grade2, "field 'grade2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grade3, "field 'grade3' and method 'onClick'");
    target.grade3 = finder.castView(view, R.id.grade3, "field 'grade3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grade4, "field 'grade4' and method 'onClick'");
    target.grade4 = finder.castView(view, R.id.grade4, "field 'grade4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 43 fields that bind set, in the same order, so the activity no longer holds
   * the views; the views keep their click listeners, which still reference target.
   */
  @Override public void unbind(T target) {
    target.zucheDetailedListview = null;
    target.zucheDetailedStartAppoinment = null;
    target.zucheDetailedStartTime = null;
    target.zucheDetailedStartTimeW = null;
    target.chooseCarStartTimeLl = null;
    target.zucheDetailedNumdays = null;
    target.zucheDetailedEndAppoinment = null;
    target.zucheDetailedEndTime = null;
    target.zucheDetailedEndTimeW = null;
    target.chooseCarEndTimeLl = null;
    target.orderStstus = null;
    target.zucheDetailsPrice = null;
    target.zucheDetailedText = null;
    target.zucheDetailedJinxinzhong = null;
    target.zucheDetailedListviewDriver = null;
    target.zucheYipingjiaTotalityRatb = null;
    target.zucheYipingjiaContent = null;
    target.zucheWeipingjiaCommit = null;
    target.zuche_weipingjia_pingjia = null;
    target.zuche_detailed_weipingjia = null;
    target.zucheDetailedWeizhifuCommit = null;
    target.zucheDetailedJinxinzhongLl = null;
    target.tttt = null;
    target.ll_ksjssj = null;
    target.rl_sjlc = null;
    target.tv_yxs = null;
    target.yzfje = null;
    target.rl_xzje = null;
    target.tv_zje = null;
    target.tv_ydd = null;
    target.fujiafei = null;
    target.tv_lcs = null;
    target.lichengshu = null;
    target.chaolicheng_ = null;
    target.chaolicheng = null;
    target.chaoshi_ = null;
    target.chaoshi = null;
    target.tv_timer = null;
    target.zuche_weipingjia_content = null;
    target.grade1 = null;
    target.grade2 = null;
    target.grade3 = null;
    target.grade4 = null;
  }
}
