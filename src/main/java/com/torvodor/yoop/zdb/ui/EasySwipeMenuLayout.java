/*
 * Builds the row from its first child: that child's height becomes the exact height of every menu
 * child, and the group is as tall as the row. The menu is revealed by scrolling the whole group
 * sideways, with scrollX running from 0 (closed) to menuWidth() (open). onInterceptTouchEvent
 * takes the gesture once it has moved sideways past the touch slop, and onTouchEvent then follows
 * the finger and snaps open or shut on release. Both handlers share mDownX and mLastX.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row with a menu behind it: the first child is the row, the children after it are the
 * menu, laid out to the right of the row. Swiping the row to the left shows the menu; a swipe past
 * half the menu's width leaves it open, a shorter one closes it again.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    /**
     * Distance in pixels a finger may move before the gesture counts as a drag, scaled for the
     * screen density.
     */
    private final int mTouchSlop;
    /**
     * X of the ACTION_DOWN, kept for the slop tests; mLastX is the x of the previous event, so
     * each move scrolls only by the distance since then.
     */
    private float mDownX;
    private float mLastX;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        if (content == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            // Menu children get an unspecified width, so each takes the width it wants;
            // menuWidth() later sums these measured widths.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The height is always the row's, whatever the parent asked; an EXACTLY width spec of 1080
        // gives 1080 whatever the row wanted.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Width 1080 with menu children of 200 and 150 puts the row at 0-1080 and the menu at
            // 1080-1280 and 1280-1430, off screen until scrolled.
            int w = i == 0 ? width : child.getMeasuredWidth();
            child.layout(x, 0, x + w, height);
            x += w;
        }
    }

    /**
     * The largest allowed scrollX: 350 in that example, and 0 when there is only the row.
     */
    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both start at the down point, so the first move measures from there.
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A sideways drag belongs to the row, taps stay with its children.
                return Math.abs(ev.getX() - mDownX) > mTouchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left scrolls further open: scrollX 100, last x 500 and now 460
                // give 140.
                int x = getScrollX() + (int) (mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                mLastX = ev.getX();
                // Past the slop the parent may no longer take the gesture, so a list holding the
                // row does not scroll during the swipe.
                if (getParent() != null && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses integer halves: a menu of 350 gives 175, so scrollX 176 opens fully and 175
                // closes.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                break;
        }
        // Every event is consumed, ACTION_DOWN included, so the rest of the gesture keeps coming
        // here.
        return true;
    }

    /**
     * Closes the menu.
     */
    public void resetStatus() {
        scrollTo(0, 0);
    }
}
