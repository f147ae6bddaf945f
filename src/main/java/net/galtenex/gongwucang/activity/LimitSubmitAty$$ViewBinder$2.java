package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

/**
 * Built like the first listener, for the commit view: doClick behind a debouncing base class, with
 * fixHelper.fixfunc run when the class loads.
 */
class LimitSubmitAty$$ViewBinder$2 extends DebouncingOnClickListener {
    final LimitSubmitAty$$ViewBinder this$0;
    final LimitSubmitAty val$target;

    static {
        fixHelper.fixfunc(new int[]{5432, 1});
    }

    LimitSubmitAty$$ViewBinder$2(LimitSubmitAty$$ViewBinder this$0, LimitSubmitAty target) {
        this.this$0 = this$0;
        this.val$target = target;
    }

    @Override
    public void doClick(View view) {
        val$target.onClick(view);
    }
}
