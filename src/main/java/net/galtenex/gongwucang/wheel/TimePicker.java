/*
 * Builds two cyclic wheels of DateObject items, one item per hour and one per minute, so an item's
 * index equals its value. Both wheels share one change listener. It reads the current item of each
 * wheel, so the callback gets the full time, not only the wheel that moved. init turns the wheels
 * to the current time before it attaches that listener.
 */
package net.galtenex.gongwucang.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * An hour wheel (0 to 23) and a minute wheel (0 to 59), starting at the current time; it tells
 * the chosen hour and minute whenever either wheel turns.
 */
public class TimePicker extends LinearLayout {

    private WheelView hours;
    private WheelView minutes;
    private OnChangeListener onChangeListener;

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimePicker(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // Hours 0 to 23 show as "0时" and so on, minutes 0 to 59 as "00分" and so on; hours are
        // added first, so they sit on the left.
        hours = wheel(context, 24, true);
        minutes = wheel(context, 60, false);
        Calendar now = Calendar.getInstance();
        // Runs before the listeners are attached, so the starting position is not reported.
        setScrollUnits(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        OnWheelChangedListener changed = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // No callback is made until setOnChangeListener has been called.
                if (onChangeListener != null) {
                    onChangeListener.onChange(hours.getCurrentItem(), minutes.getCurrentItem());
                }
            }
        };
        hours.addChangingListener(changed);
        minutes.addChangingListener(changed);
    }

    private WheelView wheel(Context context, int count, boolean isHour) {
        ArrayList<DateObject> items = new ArrayList<DateObject>();
        for (int i = 0; i < count; i++) {
            items.add(new DateObject(i, isHour));
        }
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(new StringWheelAdapter(items, StringWheelAdapter.DEFAULT_LENGTH));
        // Cyclic, so turning past 23 continues at 0, and past 59 at 00.
        wheel.setCyclic(true);
        // Weight 1 on each wheel gives the two wheels equal shares of the width.
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /** Turns the wheels to hour and minute. */
    public void setScrollUnits(int hour, int minute) {
        // The index equals the value because the items start at 0: hour 14 selects "14时".
        hours.setCurrentItem(hour);
        minutes.setCurrentItem(minute);
    }

    public interface OnChangeListener {
        void onChange(int hour, int minute);
    }
}
