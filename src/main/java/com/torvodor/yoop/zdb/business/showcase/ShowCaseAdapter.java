/*
 * Pages through a fixed array of drawable ids, one full-size picture per page. instantiateItem
 * builds an ImageView on demand and adds it to the pager, and destroyItem removes it again. Only
 * the picture at the last index gets the activity as its click listener.
 */
package com.torvodor.yoop.zdb.business.showcase;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 启动画面的滑动页: one full-screen picture a page; a tap on the last page goes on (to the
 * activity's onClick).
 */
public class ShowCaseAdapter extends PagerAdapter {

    private final ShowCaseActivity activity;
    private final int[] resIds;

    public ShowCaseAdapter(ShowCaseActivity activity, int[] resIds) {
        this.activity = activity;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is enough
        // here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(resIds[position]);
        // With three ids only position 2 is clickable; an empty array gives no pages and no
        // listener.
        if (position == resIds.length - 1) {
            image.setOnClickListener(activity);
        }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
