/*
 * Adds a tap-to-clear icon as the right compound drawable of an EditText. The widget listens to
 * its own text changes and to its focus changes, and both paths call setClearIconVisible, so the
 * icon shows only while the field is focused and holds text. A touch released over the icon's
 * column sets the text to empty, and that text change then hides the icon again.
 */
package net.galtenex.gongwucang.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import net.galtenex.gongwucang.R;

/**
 * An EditText with a clear icon on the right, shown while it has focus and text; a tap on the icon
 * empties the field.
 */
public class ClearEditText extends EditText implements TextWatcher {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Bounds are set here because setCompoundDrawables draws with the bounds the drawable
        // already has, unlike the variant that applies intrinsic bounds.
        clearDrawable = getResources().getDrawable(R.mipmap.icon_delete);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the strip between the plain right padding and the start of the drawable.
        // With width 300, padding 10 and a 40 px icon, x from about 250 to 290 clears. Index 2 is
        // the right drawable, which is null while the icon is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // This method also overrides TextView's own onTextChanged, which the superclass
        // constructor can reach before clearDrawable is assigned.
        if (clearDrawable != null) {
            setClearIconVisible(hasFocus() && s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
