/*
 * Pull-to-refresh header: takes drag deltas, answers on release, resets on completion; four
 * numbered states.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces;

public interface BaseRefreshHeader
{
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();


}
