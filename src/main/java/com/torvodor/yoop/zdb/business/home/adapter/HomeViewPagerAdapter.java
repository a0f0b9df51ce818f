/*
 * Serves the given fragments as pager pages by position, taking the list as given and holding it
 * without copying.
 */
package com.torvodor.yoop.zdb.business.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页切换的适配器: one page for each fragment of the list, in its order.
 */
public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public HomeViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages. getItem has no such guard, but it is asked for a page
        // only when getCount exceeds 0.
        return fragments == null ? 0 : fragments.size();
    }
}
