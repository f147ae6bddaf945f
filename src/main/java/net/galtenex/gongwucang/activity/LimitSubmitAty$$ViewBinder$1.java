package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

/**
 * Click listener the ButterKnife binder attaches to a bound view; doClick is native and the
 * debouncing base class drops repeated taps.
 */
class LimitSubmitAty$$ViewBinder$1 extends DebouncingOnClickListener {
    final /* synthetic */ LimitSubmitAty$$ViewBinder this$0;
    final /* synthetic */ LimitSubmitAty val$target;

    static {
        fixHelper.fixfunc(new int[]{5532, 1});
    }

    LimitSubmitAty$$ViewBinder$1(LimitSubmitAty$$ViewBinder this$0, LimitSubmitAty target) {
        this.this$0 = this$0;
        this.val$target = target;
    }

    @Override
    native public void doClick(View view);
}
