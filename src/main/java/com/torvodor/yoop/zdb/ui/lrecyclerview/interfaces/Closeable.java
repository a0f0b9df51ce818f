/*
 * Animated closing of swipe menus: both, left, right, or timed.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces;

public interface Closeable
{
    void smoothCloseMenu();

    void smoothCloseLeftMenu();

    void smoothCloseRightMenu();

    void smoothCloseMenu(int duration);
}
