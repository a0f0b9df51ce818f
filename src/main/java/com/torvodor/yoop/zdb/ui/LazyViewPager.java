/*
 * Keeps mItems as the pages the adapter has made, keyed by position; populate brings it to the
 * window around mCurItem. Inside one startUpdate/finishUpdate pair it destroys pages outside the
 * window and instantiates missing ones, then sets every child's visibility. setAdapter,
 * setOffscreenPageLimit and setCurrentItem all end in populate. addView sets the visibility of
 * views that arrive later, so only the current page's views show.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Page container that builds pages lazily: only the current page, and offscreenPageLimit pages on
 * each side of it, are made by the adapter; a limit below 1 (the home tabs pass -1) makes only the
 * current page. Pages change through setCurrentItem; the current page is shown, the others are
 * kept hidden.
 */
public class LazyViewPager extends FrameLayout {
    private PagerAdapter mAdapter;
    /**
     * Page objects from instantiateItem, by position; after populate it holds exactly the window's
     * positions.
     */
    private final SparseArray<Object> mItems = new SparseArray<Object>();
    private int mCurItem;
    /**
     * 0 until set, which makes only the current page.
     */
    private int mOffscreenPageLimit;
    private OnPageChangeListener mOnPageChangeListener;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old adapter destroys all its pages first; the new one starts at page 0 without
        // telling the listener.
        if (mAdapter != null) {
            mAdapter.startUpdate(this);
            for (int i = 0; i < mItems.size(); i++) {
                mAdapter.destroyItem(this, mItems.keyAt(i), mItems.valueAt(i));
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        populate();
    }

    public void setOffscreenPageLimit(int limit) {
        // Negative limits become 0, so -1 gives a window of the current page alone.
        mOffscreenPageLimit = Math.max(limit, 0);
        populate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    /**
     * Shows page item (clamped to the adapter's pages); the listener hears of a new page.
     */
    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        // With 4 pages, 7 becomes 3 and -2 becomes 0.
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        // Called after populate, so the new page exists; choosing the current page again populates
        // but calls nothing.
        if (changed && mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(item);
        }
    }

    private void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        // Current 2, limit 1 and 4 pages give 1 to 3, and current 0 gives 0 to 1; with no pages
        // last is -1 and nothing is made.
        int first = Math.max(0, mCurItem - mOffscreenPageLimit);
        int last = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        // Walked from the end because removeAt shifts the entries after it.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            int position = mItems.keyAt(i);
            if (position < first || position > last) {
                mAdapter.destroyItem(this, position, mItems.valueAt(i));
                mItems.removeAt(i);
            }
        }
        for (int position = first; position <= last; position++) {
            // Pages already made are kept, not made again.
            if (mItems.get(position) == null) {
                mItems.put(position, mAdapter.instantiateItem(this, position));
            }
        }
        // Skipped with no pages, as there is no current object then.
        if (count > 0) {
            mAdapter.setPrimaryItem(this, mCurItem, mItems.get(mCurItem));
        }
        mAdapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            updateVisibility(getChildAt(i));
        }
    }

    private void updateVisibility(View child) {
        Object current = mItems.get(mCurItem);
        // A child shows only if the adapter matches it to the current page's object; with no
        // current object every child is hidden.
        child.setVisibility(current != null && mAdapter.isViewFromObject(child, current) ? VISIBLE : GONE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A fragment page's view comes in later, when its fragment is created.
        super.addView(child, index, params);
        // Before an adapter is set, added views keep their own visibility.
        if (mAdapter != null) {
            updateVisibility(child);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
