/*
 * Shows one horizontal wheel of hour durations, 2 to 24, and passes the chosen label to a
 * listener. init inflates the wheel item, builds the label list, gives the wheel an adapter over
 * that list plus a change listener, then adds the item to this layout. A wheel change runs through
 * onHoursChangedListener into change(). change() reads the wheel's current index from the same
 * list the adapter shows, so wheel positions and labels line up.
 */
package net.galtenex.gongwucang.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.galtenex.gongwucang.R;

import java.util.ArrayList;

/** the picker of a number of hours, 2小时 to 24小时 */
public class DatePicker2 extends LinearLayout {

    /** the wheel of hours */
    private WheelView hoursWheel;

    /** the margin of the views */
    private final int MARGIN_RIGHT = 2;


    private OnChangeListener onChangeListener;

    public DatePicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePicker2(Context context) {
        super(context);
        init(context);
    }

    /**
     * oldValue and newValue are ignored because change() reads the position from the wheel itself.
     */
    private OnWheelChangedListener onHoursChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            change();
        }
    };

    private ArrayList<String> hoursList;

    /** init the layout */
    private void init(final Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);

        View wheelItem = View.inflate(context, R.layout.layout_wheel_item, null);

        // The adapter keeps this same list: the durations 2 to 24 hours, "2小时" first.
        hoursList = new ArrayList<String>();
        // This gives 23 entries, where index i holds (i + 2) + "小时". For example, index 0 is "2小时"
        // and index 22 is "24小时".
        for (int hours = 2; hours <= 24; hours++) {
            hoursList.add(hours + "小时");
        }
        hoursWheel = (WheelView) wheelItem.findViewById(R.id.day);
        // The length 0 passed here is what getMaximumLength returns; it is not the -1 that
        // WheelAdapter describes as meaning the default width.
        hoursWheel.setAdapter(new StringWheelAdapter1(hoursList, 0));
        hoursWheel.addChangingListener(onHoursChangedListener);

        // Wrap-content size with weight 1, plus a right margin of MARGIN_RIGHT pixels.
        LayoutParams params = new LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(0, 0, MARGIN_RIGHT, 0);
        wheelItem.findViewById(R.id.lin_contain).setLayoutParams(params);

        this.addView(wheelItem);

        this.setPadding(0,0,0,0);
    }

    /** set the listener notified when the chosen number of hours changes */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        // Passing null stops notifications, because change() checks for a listener first.
        this.onChangeListener = onChangeListener;
    }

    /**
     * Same shape as StringWheelAdapter, but over plain strings. It returns null for any index
     * outside the list.
     */
    class StringWheelAdapter1 implements WheelAdapter {

        /** The default length of text */
        public static final int DEFAULT_LENGTH = -1;

        /** the list to iterate */
        private ArrayList<String> list;

        /** the length of text being displayed */
        private int length;

        public StringWheelAdapter1(ArrayList<String> list, int length) {
            this.list = list;
            this.length = length;
        }

        @Override
        public String getItem(int index) {
            if (index >= 0 && index < list.size()) {
                return list.get(index);
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public int getMaximumLength() {
            return length;
        }

    }

    public interface OnChangeListener {
        void onChange(String msg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int wheelWidth = MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT,
                MeasureSpec.EXACTLY);
        // Sets the wheel to full width while keeping its current height. This needs the wheel to
        // already have layout params, and init sets up the wheel in both constructors.
        hoursWheel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                hoursWheel.getLayoutParams().height));
        // Measures the wheel before LinearLayout's own measuring pass runs.
        hoursWheel.measure(wheelWidth, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void change() {
        if (onChangeListener != null) {
            // The wheel position indexes hoursList directly, so position 5 reports "7小时".
            onChangeListener.onChange(hoursList.get(hoursWheel.getCurrentItem()));
        }

    }
}
