/*
 * Feeds vertical drags to the RefreshHeaderView while the list is at its top and, on release, asks
 * the header whether to start a refresh. onScrolled passes scrolling to the LScrollListener and
 * starts a page load at the bottom. The flags mRefreshing, mLoadingMore and mNoMore keep a refresh
 * or page load from starting while one runs or after the last page. Settings made before
 * setAdapter are carried over to the adapter.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView with pull-to-refresh and paging, for an LRecyclerViewAdapter. Pulling the list down
 * from its top further than the header's height and letting go calls onRefresh; scrolling down to
 * the last row calls onBottom, once per page. The screen ends either with refreshComplete, and
 * tells the list with setNoMore(true) that the last page is in.
 */
public class LRecyclerView extends RecyclerView {
    /** The finger moves this many times further than the header grows. */
    private static final float DRAG_RATE = 2;

    private LScrollListener mLScrollListener;
    private LRecyclerViewAdapter mWrapAdapter;
    /**
     * Taken from the adapter in setAdapter and null until then; every use is guarded by a null
     * check or isOnTop.
     */
    private RefreshHeaderView mRefreshHeader;
    private boolean mPullRefreshEnabled = true;
    /**
     * -1 means no style chosen, so the header keeps its own.
     */
    private int mRefreshProgressStyle = -1;
    /**
     * True from a released pull until refreshComplete, and blocks onBottom meanwhile.
     */
    private boolean mRefreshing;
    /**
     * True from onBottom until refreshComplete or setNoMore, so scrolling on at the bottom asks
     * for a page only once.
     */
    private boolean mLoadingMore;
    private boolean mNoMore;
    /**
     * Raw y of the previous touch event, or -1 when no gesture is tracked.
     */
    private float mLastY = -1;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Takes an LRecyclerViewAdapter, whose first row is the refresh header.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter type throws ClassCastException here.
        mWrapAdapter = (LRecyclerViewAdapter) adapter;
        mRefreshHeader = mWrapAdapter.getRefreshHeader();
        if (mRefreshProgressStyle != -1) {
            mRefreshHeader.setProgressStyle(mRefreshProgressStyle);
        }
        // Set before the adapter is attached, so calls made before setAdapter still count.
        mWrapAdapter.setNoMore(mNoMore);
        super.setAdapter(adapter);
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /**
     * The indicator shown while refreshing; 22 is a spinning half circle.
     */
    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
        if (mRefreshHeader != null) {
            mRefreshHeader.setProgressStyle(style);
        }
    }

    /**
     * true when the last page is in: the list stops asking for more and says so at its end.
     */
    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        // Also ends a page load, as refreshComplete does.
        mLoadingMore = false;
        if (mWrapAdapter != null) {
            mWrapAdapter.setNoMore(noMore);
        }
    }

    /**
     * Ends a refresh or a page load: the header closes and the next page may be asked for.
     */
    public void refreshComplete() {
        if (mRefreshHeader != null) {
            mRefreshHeader.refreshComplete();
        }
        mRefreshing = false;
        mLoadingMore = false;
    }

    /**
     * The list is at its top while the refresh header, row 0, is laid out at the top edge.
     */
    private boolean isOnTop() {
        // False with no adapter, or while the header row is scrolled off and detached; a negative
        // top means it is partly scrolled away.
        return mRefreshHeader != null && mRefreshHeader.getParent() != null && mRefreshHeader.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the ACTION_DOWN went elsewhere, the first event seen sets the start point, so no
        // distance is measured from a stale position.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen y stays right while the list itself moves; a positive delta means the
                // finger moved down.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mPullRefreshEnabled && isOnTop()) {
                    // A 100 px pull grows the header by 50 px; an upward move gives a negative
                    // value.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is pulled open the list itself does not move.
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.getState() < RefreshHeaderView.STATE_REFRESHING) {
                        // The event does not reach RecyclerView, so it moves only the header.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture sets a fresh start point.
                mLastY = -1;
                // Only when releaseAction returns true does a refresh start and the listener hear
                // of it.
                if (mPullRefreshEnabled && isOnTop() && mRefreshHeader.releaseAction()) {
                    mRefreshing = true;
                    // A new first page may have more pages after it.
                    setNoMore(false);
                    if (mLScrollListener != null) {
                        mLScrollListener.onRefresh();
                    }
                }
                break;
        }
        // Every event except the moves returned above also reaches RecyclerView.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLScrollListener == null) {
            return;
        }
        // Called on every scroll, whether or not a load is running.
        mLScrollListener.onScrolled(dx, dy);
        // A positive dy means the content moved toward its end.
        if (dy > 0) {
            mLScrollListener.onScrollUp();
        } else if (dy < 0) {
            mLScrollListener.onScrollDown();
        }
        // The last item (the row above the footer) came into view while scrolling down.
        View last = getChildAt(getChildCount() - 1);
        // With the header and the footer, the last item sits at count - 2: a wrap count of 12
        // makes position 10 or 11 the bottom.
        boolean onBottom = last != null && getChildAdapterPosition(last) >= mWrapAdapter.getItemCount() - 2;
        // Only a scroll toward the end starts a page load, and none while a refresh or another
        // load runs or after the last page.
        if (dy > 0 && onBottom && !mRefreshing && !mLoadingMore && !mNoMore) {
            mLoadingMore = true;
            mLScrollListener.onBottom();
        }
    }

    public interface LScrollListener {
        void onRefresh();

        void onScrollUp();

        void onScrollDown();

        void onBottom();

        void onScrolled(int distanceX, int distanceY);
    }
}
