/*
 * Stacks a header label, the list in a frame, and a footer label vertically, then uses negative
 * padding so only the list shows. onInterceptTouchEvent takes a gesture from the list once a pull
 * toward an open end begins. onTouchEvent then scrolls this view to reveal the header or footer,
 * and on release either starts a refresh through the listeners or scrolls back. mPull holds the
 * direction of the current gesture, and mRefreshing blocks new pulls until onRefreshComplete.
 * Subclasses only supply the list through createRefreshableView.
 */
package com.torvodor.yoop.zdb.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list that refreshes when pulled: pulled down at its top it asks for a refresh, pulled up at its
 * end for the next page. A pull is taken once it goes further than the header's height; the list
 * then stays open on "正在刷新..." until the screen calls onRefreshComplete. The list gets the
 * id android.R.id.list. In place of the list the screen may show an empty-record view
 * (emptyRecord), and the list again with displayGrid.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {
    /** The finger moves this many times further than the list. */
    private static final float FRICTION = 2.0f;
    /**
     * The direction of the gesture under way: none yet, down at the start of the list, or up at
     * its end.
     */
    private static final int PULL_NONE = 0, PULL_START = 1, PULL_END = 2;

    private final T mRefreshableView;
    private final FrameLayout mContentWrapper;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private View mEmptyView;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private float mInitialY;
    private int mPull = PULL_NONE;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header and footer height is 60 dp, which is also how far a pull must scroll to start
        // a refresh; at density 2.0 it is 120 pixels.
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeaderView = newLabel(context);
        mFooterView = newLabel(context);
        mContentWrapper = new FrameLayout(context);
        // Called from this constructor, so a subclass's own fields are not yet set when
        // createRefreshableView runs.
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(android.R.id.list);
        mContentWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        // Weight 1 lets the list frame take all the height left over after the two labels.
        addView(mContentWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        // Header and footer sit just outside the view; scrolling the view reveals them.
        setPadding(0, -mHeaderHeight, 0, -mHeaderHeight);
        resetLabels();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected T getRefreshableView() {
        return mRefreshableView;
    }

    private TextView newLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    private void resetLabels() {
        mHeaderView.setText("下拉刷新");
        mFooterView.setText("上拉加载更多");
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /**
     * Closes the header or footer after the screen has its data.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        scrollTo(0, 0);
        resetLabels();
    }

    /**
     * Shows view (a "no record" page) where the list was.
     */
    public void emptyRecord(View view) {
        // Only one empty-record view is kept; a second call replaces the first.
        if (mEmptyView != null) {
            mContentWrapper.removeView(mEmptyView);
        }
        mEmptyView = view;
        mContentWrapper.addView(view, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The list is only hidden, so isReadyForPullStart still lets a pull down refresh the empty
        // page.
        mRefreshableView.setVisibility(GONE);
    }

    /**
     * Shows the list again in place of an empty-record view.
     */
    public void displayGrid() {
        if (mEmptyView != null) {
            mContentWrapper.removeView(mEmptyView);
            mEmptyView = null;
        }
        mRefreshableView.setVisibility(VISIBLE);
    }

    private boolean isReadyForPullStart() {
        // A hidden or empty list counts as being at its top, so the page can be refreshed with
        // nothing in it.
        if (mRefreshableView.getVisibility() != VISIBLE || mRefreshableView.getCount() == 0) {
            return true;
        }
        View first = mRefreshableView.getChildAt(0);
        // The first row must be item 0 and lie fully below the top padding, not merely be partly
        // visible.
        return mRefreshableView.getFirstVisiblePosition() == 0 && first != null
                && first.getTop() >= mRefreshableView.getPaddingTop();
    }

    private boolean isReadyForPullEnd() {
        int count = mRefreshableView.getCount();
        // Loading more needs a visible list with rows whose last item is shown with its bottom
        // inside the padding.
        if (mRefreshableView.getVisibility() != VISIBLE || count == 0) {
            return false;
        }
        View last = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        return mRefreshableView.getLastVisiblePosition() == count - 1 && last != null
                && last.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
    }

    /**
     * Starts a pull once the finger has gone past the touch slop towards an open end.
     */
    private boolean startPull(float y) {
        // No pull starts while a refresh runs or when nobody listens for one.
        if (mRefreshing || (mOnRefreshListener == null && mOnRefreshListener2 == null)) {
            return false;
        }
        float dy = y - mInitialY;
        // A drag down (positive dy) opens the header and a drag up opens the footer; within the
        // slop, nothing starts.
        if (dy > mTouchSlop && isReadyForPullStart()) {
            mPull = PULL_START;
        } else if (dy < -mTouchSlop && isReadyForPullEnd()) {
            mPull = PULL_END;
        }
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                // Each new touch starts with no pull, and mInitialY is where the pull distance is
                // measured from.
                mPull = PULL_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the list and sends it to
                // onTouchEvent.
                return mPull != PULL_NONE || startPull(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mPull = PULL_NONE;
                // Returning true on down keeps the events coming when no child took the touch,
                // such as over an empty-record view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_NONE && !startPull(ev.getY())) {
                    return false;
                }
                // With the 120-pixel header, a finger 300 pixels below mInitialY gives round(-300
                // / 2) = -150, which shows the header fully, and 150 >= 120 counts as far enough.
                int scroll = Math.round((mInitialY - ev.getY()) / FRICTION);
                // Clamped to the pull's side, so a finger moving back past its start closes the
                // header rather than opening the footer.
                scroll = mPull == PULL_START ? Math.min(scroll, 0) : Math.max(scroll, 0);
                scrollTo(0, scroll);
                boolean farEnough = Math.abs(scroll) >= mHeaderHeight;
                if (mPull == PULL_START) {
                    mHeaderView.setText(farEnough ? "释放立即刷新" : "下拉刷新");
                } else {
                    mFooterView.setText(farEnough ? "松开加载更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull == PULL_NONE) {
                    return false;
                }
                // Saved before mPull is cleared so that startRefresh knows which end was pulled.
                int pull = mPull;
                mPull = PULL_NONE;
                if (Math.abs(getScrollY()) >= mHeaderHeight) {
                    startRefresh(pull);
                } else {
                    scrollTo(0, 0);
                }
                return true;
            default:
                return false;
        }
    }

    private void startRefresh(int pull) {
        mRefreshing = true;
        if (pull == PULL_START) {
            // Scrolls to exactly the header height so the label stays in view while the screen
            // loads.
            scrollTo(0, -mHeaderHeight);
            mHeaderView.setText("正在刷新...");
            if (mOnRefreshListener2 != null) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        } else {
            scrollTo(0, mHeaderHeight);
            mFooterView.setText("正在加载...");
            if (mOnRefreshListener2 != null) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
        // The one-method listener is told after OnRefreshListener2, for pulls at either end.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    /**
     * Told of a pull at either end.
     */
    public interface OnRefreshListener<V extends AbsListView> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Told of a pull down at the top (refresh) and a pull up at the end (next page).
     */
    public interface OnRefreshListener2<V extends AbsListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
