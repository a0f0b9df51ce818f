/*
 * Fills the left and right swipe menus for a given view type.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces;

import com.torvodor.yoop.zdb.ui.lrecyclerview.swipe.SwipeMenu;

public interface SwipeMenuCreator
{
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
