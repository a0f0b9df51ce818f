/*
 * Animated opening of left or right swipe menus, optionally with a duration, plus queries for
 * whether any menu or one side is open.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces;

public interface Openable
{
    void smoothOpenLeftMenu();

    void smoothOpenLeftMenu(int duration);

    void smoothOpenRightMenu();

    void smoothOpenRightMenu(int duration);

    void smoothOpenMenu();

    boolean isMenuOpen();

    boolean isMenuOpenNotEqual();

    boolean isLeftMenuOpen();

    boolean isRightMenuOpen();

    boolean isLeftMenuOpenNotEqual();

    boolean isRightMenuOpenNotEqual();
}
