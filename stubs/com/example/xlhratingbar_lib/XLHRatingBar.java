package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the XLHRatingBar widget library (com.example.xlhratingbar_lib), which no registry
 * serves: a row of five stars that draws them (selected ones filled), keeps the selected count,
 * reports a tap on a star to the listener with the new count, and takes counts set by the code.
 * Only the members the app calls.
 */
public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener onRatingChangeListener;
    private int countSelected;
    private boolean canTouch = true;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            Star star = new Star(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canTouch) {
                        return;
                    }
                    setCountSelected(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(countSelected);
                    }
                }
            });
            addView(star, new LayoutParams(size, size));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    /** Selects the first count stars; a count above the number of stars is ignored. */
    public void setCountSelected(int countSelected) {
        if (countSelected > STAR_COUNT) {
            return;
        }
        this.countSelected = Math.max(0, countSelected);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i < this.countSelected);
        }
    }

    /** false turns user input off: the stars only show the count. */
    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(canTouch);
        }
    }

    /** One star: filled orange when selected, grey outline when not. */
    private static class Star extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Star(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            float outer = Math.min(cx, cy) * 0.9f, inner = outer * 0.4f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                double a = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            if (isSelected()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0xff, 0x7f, 0x03));
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(Color.rgb(0x99, 0x99, 0x99));
            }
            canvas.drawPath(path, paint);
        }
    }
}
