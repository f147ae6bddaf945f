/*
 * Lays the adapter's view across the row's full width and places the menu buttons, built from each
 * SwipeMenuItem, just past its right edge, both shifted left by offset. startSwipe records the
 * offset a drag begins from. swipe clamps the new offset between minus the menu's measured width
 * and 0. finishSwipe snaps the row open past half that width and closes it otherwise. A tap on a
 * button closes the row before it reports the position, menu and index.
 */
package com.handmark.pulltorefresh.library.swipemenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for the swipe-menu part of the app's PullToRefresh fork (no registry serves it): a list
 * row, the adapter's view with the menu laid out to its right; swiping shifts both to the left.
 */
class SwipeMenuLayout extends ViewGroup {

    private final SwipeMenuListView listView;
    private final SwipeMenu menu;
    private final LinearLayout menuView;
    private View contentView;
    int position;
    private int offset;
    private int startOffset;

    SwipeMenuLayout(SwipeMenuListView listView, SwipeMenu menu) {
        super(listView.getContext());
        this.listView = listView;
        this.menu = menu;
        Context context = listView.getContext();
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            LinearLayout button = new LinearLayout(context);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT);
            params.setMargins(item.marginLeft, item.marginTop, item.marginRight, item.marginBottom);
            button.setLayoutParams(params);
            if (item.icon != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(item.icon);
                button.addView(icon);
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    SwipeMenuListView.OnMenuItemClickListener listener = SwipeMenuLayout.this.listView.getOnMenuItemClickListener();
                    if (listener != null) {
                        listener.onMenuItemClick(position, SwipeMenuLayout.this.menu, index);
                    }
                }
            });
            menuView.addView(button);
        }
        addView(menuView);
    }

    View getContentView() {
        return contentView;
    }

    void setContentView(View view) {
        if (contentView != view) {
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            addView(view, 0);
        }
    }

    void startSwipe() {
        startOffset = offset;
    }

    /** Moves the row by dx from where the swipe started, between closed and fully open. */
    void swipe(int dx) {
        offset = Math.max(-menuView.getMeasuredWidth(), Math.min(0, startOffset + dx));
        requestLayout();
    }

    /** Opens when swiped past half the menu, else closes. */
    void finishSwipe() {
        if (offset < -menuView.getMeasuredWidth() / 2) {
            offset = -menuView.getMeasuredWidth();
            requestLayout();
        } else {
            close();
        }
    }

    boolean isOpen() {
        return offset != 0;
    }

    void close() {
        offset = 0;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the adapter's view spans the row; the menu waits beyond its right edge
        contentView.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, contentView.getLayoutParams().height));
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(contentView.getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        contentView.layout(offset, 0, offset + width, contentView.getMeasuredHeight());
        menuView.layout(width + offset, 0, width + offset + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
    }
}
