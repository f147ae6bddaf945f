package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ali.fixHelper;

/**
 * ButterKnife debouncing click listener holding its binder and target; doClick passes the click
 * to the target's onClick. fixHelper runs at class load.
 */
class AppointmentCars2Aty$$ViewBinder$4 extends DebouncingOnClickListener {
    final AppointmentCars2Aty$$ViewBinder this$0;
    final AppointmentCars2Aty val$target;

    static {
        fixHelper.fixfunc(new int[]{1009, 1});
    }

    AppointmentCars2Aty$$ViewBinder$4(AppointmentCars2Aty$$ViewBinder binder, AppointmentCars2Aty appointmentCars2Aty) {
        this.this$0 = binder;
        this.val$target = appointmentCars2Aty;
    }

    public void doClick(View view) {
        val$target.onClick(view);
    }
}
