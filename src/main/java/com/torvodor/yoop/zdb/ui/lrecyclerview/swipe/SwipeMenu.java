package com.torvodor.yoop.zdb.ui.lrecyclerview.swipe;

/**
 * The left or right menu of a swipeable row, handed to a SwipeMenuCreator to fill. No screen of
 * the app makes swipe menus in lists, so it carries no items.
 */
public class SwipeMenu {
}
