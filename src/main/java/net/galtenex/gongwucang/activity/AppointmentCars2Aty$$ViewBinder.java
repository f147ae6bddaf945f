package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import com.ali.fixHelper;

/**
 * ButterKnife binder for the activity; bind and unbind are native methods.
 */
public class AppointmentCars2Aty$$ViewBinder<T extends AppointmentCars2Aty> implements ButterKnife.ViewBinder<T> {
    static {
        fixHelper.fixfunc(new int[]{6241, 6242, 6243, 6244});
    }

    public native void bind(ButterKnife.Finder finder, T target, Object source);

    public native void unbind(T target);
}
