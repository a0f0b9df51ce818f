/*
 * Adds nothing to HomeViewPagerAdapter. The page order is the order of the fragment list that the
 * caller passes in.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.torvodor.yoop.zdb.business.home.adapter.HomeViewPagerAdapter;

import java.util.List;

/**
 * The pages of an order's details (its summary and its goods), one fragment a page in the order
 * of the list.
 */
public class FragmentAdapter extends HomeViewPagerAdapter {

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
