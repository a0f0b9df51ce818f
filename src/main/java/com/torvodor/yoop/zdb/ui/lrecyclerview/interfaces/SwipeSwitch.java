/*
 * Combines opening and closing of swipe menus into one type.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces;

public interface SwipeSwitch extends Openable, Closeable
{

}
