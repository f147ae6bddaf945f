package com.handmark.pulltorefresh.library.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the swipe-menu part of the app's PullToRefresh fork (no registry serves it): the
 * items a row shows when swiped to the left.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
