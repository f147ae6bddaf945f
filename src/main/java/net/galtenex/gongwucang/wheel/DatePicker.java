package net.galtenex.gongwucang.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import net.galtenex.gongwucang.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A day wheel offering today and the next DAYS - 1 days; it tells the chosen year, month (1 to
 * 12), the month's number of days and the day.
 */
public class DatePicker extends LinearLayout {

    private static final int DAYS = 60;

    private WheelView days;
    private final ArrayList<DateObject> dateList = new ArrayList<DateObject>();
    /** the date the setters last named (month 1 to 12) */
    private int month, day;
    private OnChangeListener onChangeListener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePicker(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        Calendar date = Calendar.getInstance();
        month = date.get(Calendar.MONTH) + 1;
        day = date.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < DAYS; i++) {
            dateList.add(new DateObject(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                    date.get(Calendar.DAY_OF_MONTH), FormatUtils.getWeekOfDate(date.getTime())));
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
        days = new WheelView(context);
        days.setAdapter(new StringWheelAdapter(dateList, StringWheelAdapter.DEFAULT_LENGTH));
        days.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                DateObject item = dateList.get(newValue);
                Calendar picked = Calendar.getInstance();
                picked.set(item.getYear(), item.getMonth() - 1, 1);
                if (onChangeListener != null) {
                    onChangeListener.onChange(item.getYear(), item.getMonth(),
                            picked.getActualMaximum(Calendar.DAY_OF_MONTH), item.getDay());
                }
            }
        });
        addView(days, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setMonth(int month) {
        this.month = month;
        showDay();
    }

    public void setDay(int day) {
        this.day = day;
        showDay();
    }

    /** The wheel shows days only: the hour is the TimePicker's. */
    public void setHour(int hour) {
    }

    /** Turns the wheel to the first offered day with the named month and day, if any. */
    private void showDay() {
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).getMonth() == month && dateList.get(i).getDay() == day) {
                days.setCurrentItem(i);
                return;
            }
        }
    }

    public interface OnChangeListener {
        void onChange(int year, int month, int maxDay, int day);
    }
}
