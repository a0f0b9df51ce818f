/*
 * Full-screen intro screen that pages through three images, with a row of dots that marks the
 * current page. On each create it compares the installed versionName with the one stored in the
 * "appversion" preferences. When they differ, it clears the first-screen flag, so an upgraded app
 * shows the pages again. If the flag is already set it goes straight to NewLoginActivity.
 * Otherwise it sets the flag and shows the pager. The user can also leave by swiping left on the
 * last page or through onClick.
 */
package com.torvodor.yoop.zdb.business.showcase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.util.CodeUtil;

/**
 * 启动画面
 */
public class ShowCaseActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.act_sc_viewpager)
    android.support.v4.view.ViewPager mViewPager;
    @BindView(R.id.showcase_linlayout_dot)
    LinearLayout linlayout_dot;

    private int lastX;

    /**
     * 滑动页面对应的大图资源id
     */
    private final int[] resIds = new int[]{R.drawable.start_one, R.drawable.start_two,
            R.drawable.start_three};

    /**
     * 滑动页面底部滑动小点
     */
    private ImageView[] arrDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_showcase);
        ButterKnife.bind(this);
        // If the package lookup fails, nversion keeps its initial value and that value is what
        // gets compared and stored.
        String nversion = "";
        try {
            nversion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.dBug(TAG, e.toString());
        }

        // The "appversion" file keeps the last seen versionName under the key "version".
        SharedPreferences sharedPreferences = getSharedPreferences("appversion", Context.MODE_PRIVATE);
        String oversion = sharedPreferences.getString("version", "");
        // 版本不相同时重置首次启动标记并保存当前版本
        if (!oversion.equalsIgnoreCase(nversion)) {
            // Clearing the flag makes the check below take its first-launch branch for this run.
            CodeUtil.setFirstScreenAdFlag(this, false);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("version", nversion);
            // commit writes synchronously, so the new version is on disk before the flag check
            // runs.
            editor.commit();
        }

        // 判断是否首次启动
        if (!CodeUtil.getFirstScreenAdFlag(this)) {
            // Setting the flag now means the next launch with the same version skips the pages.
            CodeUtil.setFirstScreenAdFlag(this, true);
        } else {
            // toHome starts the login screen and calls finish, but onCreate still goes on to set
            // up the pager and dots below.
            toHome();
        }

        mViewPager.setAdapter(new ShowCaseAdapter(this, resIds));
        // onTouch always returns false, so the pager still receives the events and swipes
        // normally.
        mViewPager.setOnTouchListener(this);
        initDot();
        // The pager opens on page 0, so the first dot is highlighted before any page change.
        setDot(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot in step with each page the user settles on.
                setDot(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any view that uses this activity as its click listener leaves the intro straight away.
        toHome();
    }

    public void toHome() {
        startActivity(new Intent(this, NewLoginActivity.class));
        finish();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records where the finger went down, so each MOVE can measure how far it has
                // travelled left.
                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 在最后一页向左滑动超过100像素时进入登录页
                if (lastX - event.getX() > 100.0F
                        && mViewPager.getCurrentItem() == resIds.length - 1 && !isFinishing()) {
                    // MOVE events keep arriving after the first call, and the isFinishing check
                    // stops repeat starts. For example, starting at x=400 and moving to x=290
                    // gives 110 > 100, so on page 2 (the last of 3) this call runs once and later
                    // moves are ignored.
                    toHome();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed so paging still works.
        return false;
    }

    /**
     * 初始化滑动页面底部滑动小点
     */
    private void initDot() {
        // One dot per image, so dot count and page count always match.
        arrDot = new ImageView[resIds.length];
        // Clears any earlier dots so a second call does not add duplicates.
        linlayout_dot.removeAllViews();
        for (int i = 0; i < arrDot.length; i++) {
            // Inflated without a parent; the layout params are supplied at addView instead.
            View view = LayoutInflater.from(this).inflate(R.layout.start_view_dot, null);
            arrDot[i] = (ImageView) view.findViewById(R.id.start_view_dot);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so dots are spaced 6px on each side whatever the screen
            // density.
            dotParams.setMargins(6, 0, 6, 0);
            linlayout_dot.addView(view, dotParams);
        }
    }

    /**
     * 滑动底部小点状态改变
     */
    private void setDot(int selectedPosition) {
        // Skips the work if initDot has not yet built the dots.
        if (arrDot != null) {
            for (int i = 0; i < arrDot.length; i++) {
                // Every dot is reset first so that only one is ever shown as selected.
                arrDot[i].setBackgroundResource(R.drawable.start_page);
            }
            // A position beyond the dot array is ignored and leaves all dots unselected.
            if (arrDot.length > selectedPosition) {
                arrDot[selectedPosition].setBackgroundResource(R.drawable.start_page_selected);
            }
        }
    }

}
