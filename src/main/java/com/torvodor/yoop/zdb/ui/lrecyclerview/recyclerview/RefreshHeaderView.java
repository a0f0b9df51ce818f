/*
 * Draws and drives the pull-to-refresh header row. LRecyclerView feeds finger movement to onMove,
 * calls releaseAction on release, and calls refreshComplete when loading ends. The visible height
 * is the view's own layout height, changed in place. The state chosen from that height sets the
 * status text and whether the indicator shows. setProgressStyle can swap the indicator at any time
 * while keeping the current state.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.BaseRefreshHeader;
import com.torvodor.yoop.zdb.ui.lrecyclerview.progressindicator.ProgressIndicatorView;
import com.torvodor.yoop.zdb.ui.lrecyclerview.progressindicator.indicator.SemiCircleSpinIndicator;

/**
 * The pull-to-refresh row at the top of an LRecyclerView. It is 0 high until pulled; pulled
 * further than its full height it offers to refresh, and while refreshing it stays at that height
 * with a spinning indicator.
 */
class RefreshHeaderView extends LinearLayout implements BaseRefreshHeader {
    /** The progress style of setRefreshProgressStyle that spins a half circle. */
    static final int STYLE_SEMI_CIRCLE_SPIN = 22;

    private final int mFullHeight;
    private final int mIndicatorSize;
    private final TextView mStatus;
    private View mProgress;
    private int mState = STATE_NORMAL;

    RefreshHeaderView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // The full height is 50 dp; at density 2.0 that is 100 pixels, the pull beyond which a
        // release starts a refresh.
        mFullHeight = (int) (50 * density);
        mIndicatorSize = (int) (24 * density);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(mIndicatorSize, mIndicatorSize));
        mStatus = new TextView(context);
        // Half an indicator's width of left padding keeps the text off the indicator.
        mStatus.setPadding(mIndicatorSize / 2, 0, 0, 0);
        addView(mStatus);
        setState(STATE_NORMAL);
    }

    void setProgressStyle(int style) {
        removeView(mProgress);
        mProgress = style == STYLE_SEMI_CIRCLE_SPIN
                ? new ProgressIndicatorView(getContext(), new SemiCircleSpinIndicator())
                : new ProgressBar(getContext());
        // Index 0 puts the new indicator back before the status text; setState then gives it the
        // visibility of the current state.
        addView(mProgress, 0, new LayoutParams(mIndicatorSize, mIndicatorSize));
        setState(mState);
    }

    int getState() {
        return mState;
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Never below 0, so a long upward drag just closes the header.
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    private void setState(int state) {
        mState = state;
        mProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mStatus.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mStatus.setText("正在刷新...");
                break;
            case STATE_DONE:
                mStatus.setText("刷新完成");
                break;
            default:
                mStatus.setText("下拉刷新");
                break;
        }
    }

    @Override
    public void onMove(float delta) {
        // A closed header opens only on a downward move; once open, it follows moves either way.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            // Only the pull states follow the height, so a drag during a refresh changes the
            // height but not the state. With a full height of 100 pixels, a height of 90 plus a
            // delta of 20 gives 110 and switches to release-to-refresh.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mFullHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * True when this release starts a refresh.
     */
    @Override
    public boolean releaseAction() {
        boolean startsRefresh = false;
        if (getVisibleHeight() > mFullHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            startsRefresh = true;
        }
        // A refresh in progress, whether new or earlier, keeps the header open at full height;
        // otherwise it closes.
        setVisibleHeight(mState == STATE_REFRESHING ? mFullHeight : 0);
        return startsRefresh;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}
