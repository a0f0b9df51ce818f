/*
 * Draws a numeric wheel from a NumericWheelAdapter and turns it by touch. mCurrentItem is the
 * centred item, and mOffset is the part of a drag not yet turned into whole items. onTouchEvent
 * moves both, and onDraw paints seven rows around the current one, shifted by mOffset. Without an
 * adapter, or with zero items, the wheel draws nothing and ignores touches.
 */
package com.torvodor.yoop.zdb.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: five items are visible, the one in the middle is the current item. Dragging up
 * or down turns the wheel one item per item height; on release it settles on the middle item. A
 * cyclic wheel goes round from the last item to the first.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter mAdapter;
    private boolean mCyclic;
    private int mCurrentItem;
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private float mLastY;
    private float mOffset;
    private boolean mScrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        // The row height is 40 dp; at density 2.0 it is 80 pixels, which is also the drag distance
        // for one item.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        mAdapter = adapter;
        // A new adapter always starts at its first item; call setCurrentItem afterwards to pick
        // another.
        mCurrentItem = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Out of range, a cyclic wheel wraps round (24 on a 24-item wheel is item 0); another wheel
     * stops at its first or last item.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (mCyclic) {
            // The double modulo keeps negative indexes in range: -1 on 24 items gives ((-1 % 24) +
            // 24) % 24 = 23.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        mCurrentItem = index;
        invalidate();
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wide enough for four digits at the current text size, and tall enough for five rows.
        int width = resolveSize((int) mPaint.measureText("0000") + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        mPaint.setColor(Color.LTGRAY);
        // Two lines one row height apart mark the middle row.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
        // Runs i from -3 to 3, one row more on each side than the five visible, so a row sliding
        // in during a drag is already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Adding a third of the text size lowers the baseline so the digits sit roughly
            // centred on their row.
            float y = centerY + i * mItemHeight + mOffset + mPaint.getTextSize() / 3;
            canvas.drawText(mAdapter.getItem(index), x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps parents such as a scrolling page from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScrolling) {
                    mScrolling = true;
                    for (OnWheelScrollListener l : mScrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Each full item height dragged turns the wheel by one item; dragging down brings
                // up the earlier items.
                while (Math.abs(mOffset) >= mItemHeight) {
                    // With 80-pixel rows, a drag of 100 pixels down steps to the previous item and
                    // leaves mOffset at 20.
                    int step = mOffset > 0 ? -1 : 1;
                    int before = mCurrentItem;
                    setCurrentItem(mCurrentItem + step);
                    mOffset += step * mItemHeight;
                    // A non-cyclic wheel at its first or last item cannot step, and clearing the
                    // offset stops it being drawn pulled past the end.
                    if (before == mCurrentItem) {
                        mOffset = 0;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release rounds to the nearest item: a leftover of more than half a row (40 of 80
                // pixels) steps once more, while 20 pixels snaps back.
                if (Math.abs(mOffset) > mItemHeight / 2f) {
                    setCurrentItem(mCurrentItem + (mOffset > 0 ? -1 : 1));
                }
                mOffset = 0;
                invalidate();
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener l : mScrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }
}
