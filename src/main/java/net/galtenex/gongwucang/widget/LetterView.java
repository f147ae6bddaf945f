/*
 * Draws a fixed column of 28 labels in equal cells and maps a touch's vertical position to a cell
 * index. The selected index, held in choose, makes that label bold in onDraw. It also means the
 * listener hears only when the finger enters a new cell, and lifting or cancelling clears the
 * selection.
 */
package net.galtenex.gongwucang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the city list: "定位", "#" and A to Z from top to bottom. Touching or
 * sliding over it reports the letter under the finger, each time it changes.
 */
public class LetterView extends View {

    public static final String[] LETTERS = {"定位", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String s);
    }

    private OnTouchLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.rgb(0x66, 0x66, 0x66));
    }

    public void setOnTouchingLetterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal share of the height. With height 560, cell is 20, the text size
        // is at most 16, and label 0 sits on baseline 16.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.45f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Truncation toward zero maps y 100 of a 560 px view to index 5, which is "D". A slightly
        // negative y also truncates to 0, while larger overruns are dropped by the range check
        // below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Resetting means touching the same letter in the next gesture reports it again.
            choose = -1;
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.touchLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Consuming every event keeps the rest of the gesture's move events coming here.
        return true;
    }
}
