package com.handmark.pulltorefresh.library.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the swipe-menu part of the app's PullToRefresh fork (no registry serves it): one
 * button of a row's menu (background, width, margins, icon).
 */
public class SwipeMenuItem {

    Drawable background;
    int width;
    int marginLeft, marginTop, marginRight, marginBottom;
    int icon;

    public SwipeMenuItem(Context context) {
        // the row builds its views with the list's context
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMargin_left(int margin) {
        this.marginLeft = margin;
    }

    public void setMargin_top(int margin) {
        this.marginTop = margin;
    }

    public void setMargin_right(int margin) {
        this.marginRight = margin;
    }

    public void setMargin_bottom(int margin) {
        this.marginBottom = margin;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
