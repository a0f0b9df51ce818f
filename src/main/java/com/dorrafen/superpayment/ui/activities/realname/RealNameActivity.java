/*
 * Hosts RealNameFragment as its only first page; the fragment reads the "updatetime" extra from
 * this activity's intent.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.support.v4.app.Fragment;

import com.dorrafen.superpayment.ui.activities.FragmentHostActivity;

/**
 * 实名认证界面（RealNameFragment）。"updatetime" 为 true 时为更新实名信息。
 */
public class RealNameActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFirstPage() {
        return RealNameFragment.newInstance();
    }
}
