package net.galtenex.gongwucang.wheel;

import android.content.Context;
import android.util.AttributeSet;

import net.galtenex.gongwucang.Options.OnWheelChangedListener2;
import net.galtenex.gongwucang.Options.WheelView2;

/**
 * The wheel of the date and time pickers: Options.WheelView2 under this package's name, telling
 * its changes to this package's listener type.
 */
public class WheelView extends WheelView2 {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        addChangingListener(new OnWheelChangedListener2() {
            @Override
            public void onChanged(WheelView2 wheel, int oldValue, int newValue) {
                listener.onChanged(WheelView.this, oldValue, newValue);
            }
        });
    }
}
