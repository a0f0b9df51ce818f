/*
 * Shows a list of pictures one per page, with a row of dots below that marks the current page; a
 * tap on any picture closes the screen. The dots are built once from the list, then kept in step
 * by the page change listener and by an explicit call for the starting page.
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：左右翻页，底部圆点标出当前页；点击图片返回
 * extras: "Img_List" 图片地址列表, "index" 起始页
 */
public class PicBroserActivity extends BaseActivity {

    @BindView(R.id.photobrowse_viewpager)
    ViewPager photobrowseViewpager;
    @BindView(R.id.photobrowse_linlayout_dot)
    LinearLayout photobrowseLinlayoutDot;

    /**
     * The empty default keeps getCount and initDots working when the Intent has no extras or no
     * list; they then give zero pages and zero dots.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pic_broser);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        int index = 0;
        if (bundle != null) {
            if (bundle.getStringArrayList("Img_List") != null) {
                picList = bundle.getStringArrayList("Img_List");
            }
            // A missing "index" reads as 0, the first page.
            index = bundle.getInt("index");
        }
        // The dots must exist before selectDot runs, because it only recolours children that are
        // already in the row.
        initDots();
        photobrowseViewpager.setAdapter(new PicAdapter());
        photobrowseViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        // Setting the page the pager already shows, such as index 0, fires no onPageSelected, so
        // the dot for the starting page is set directly on the next line.
        photobrowseViewpager.setCurrentItem(index);
        selectDot(index);
    }

    private void initDots() {
        photobrowseLinlayoutDot.removeAllViews();
        for (int i = 0; i < picList.size(); i++) {
            ImageView dot = new ImageView(this);
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(R.drawable.dot_blur);
            photobrowseLinlayoutDot.addView(dot);
        }
    }

    /**
     * Exactly one dot gets the focus image. With three pictures and position 1, the dots read
     * blur, focus, blur; a position beyond the dots highlights none.
     */
    private void selectDot(int position) {
        for (int i = 0; i < photobrowseLinlayoutDot.getChildCount(); i++) {
            ((ImageView) photobrowseLinlayoutDot.getChildAt(i))
                    .setImageResource(i == position ? R.drawable.dot_focus : R.drawable.dot_blur);
        }
    }

    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page's key, so identity is the
            // right test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PicBroserActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A page whose image has not loaded shows the default picture given here.
            DisplayImageUtils.display(FileServiceUtil.getImgUrl(picList.get(position), null, 0), imageView,
                    R.drawable.img_default_bg_1080x1080);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the ImageView added in instantiateItem, so removing it undoes exactly
            // that add.
            container.removeView((View) object);
        }
    }
}
