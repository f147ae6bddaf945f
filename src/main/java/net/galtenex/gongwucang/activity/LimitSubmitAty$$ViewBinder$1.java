package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

/**
 * Click listener the ButterKnife binder attaches to the area view; doClick passes the click to
 * onClick and the debouncing base class drops repeated taps.
 */
class LimitSubmitAty$$ViewBinder$1 extends DebouncingOnClickListener {
    final LimitSubmitAty$$ViewBinder this$0;
    final LimitSubmitAty val$target;

    static {
        fixHelper.fixfunc(new int[]{5532, 1});
    }

    LimitSubmitAty$$ViewBinder$1(LimitSubmitAty$$ViewBinder this$0, LimitSubmitAty target) {
        this.this$0 = this$0;
        this.val$target = target;
    }

    @Override
    public void doClick(View view) {
        val$target.onClick(view);
    }
}
