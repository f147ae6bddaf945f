package com.handmark.pulltorefresh.library.swipemenu;

/**
 * Stand-in for the swipe-menu part of the app's PullToRefresh fork (no registry serves it): fills
 * the menu of each row of a {@link SwipeMenuListView}.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
