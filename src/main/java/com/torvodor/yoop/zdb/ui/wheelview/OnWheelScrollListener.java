/*
 * WheelView calls both methods on each listener in the order the listeners were added, once per
 * drag.
 */
package com.torvodor.yoop.zdb.ui.wheelview;

/**
 * Told when the user starts turning a wheel and when the wheel has settled on an item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
