/*
 * Plays a fly-into effect. A copy of a drawable appears at a start point on a transparent overlay
 * above the activity, then shrinks while moving along a two-leg path to the window position of a
 * target view. The constructor stores the drawable and start point in a FlyIntoAnimParam. Through
 * init, it also adds the overlay to the decor view and sets a listener that clears the overlay
 * when the animation ends. Each doFlyIntoAnim call clears the overlay; setAnim then builds the
 * ImageView, reads the target's current position and starts the combined scale and translate set.
 */
package com.torvodor.yoop.zdb.animation.flyinto;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FlyIntoAnimation {
    private Activity context;
    private FrameLayout animation_viewGroup;
    /**
     * Total run time in milliseconds. The scale spans all of it, and each translate leg takes
     * half, so 750 ms each.
     */
    private int AnimationDuration=1500;
    private View animView;
    private FlyIntoAnimParam animParam;
    boolean isClean=true;
    /**
     * Each construction adds one more overlay layer to the activity's decor view.
     */
    public FlyIntoAnimation(Activity context, View animView, Drawable picDrawable , int[] startLocation){
        this.context=context;
        animParam=new FlyIntoAnimParam();
        this.animView=animView;
        animParam.setAnimDrawable(picDrawable);
        animParam.setStart_location(startLocation);
        init();
    }
    private void init(){
        animation_viewGroup = createAnimLayout();
        animParam.setAnimListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation_viewGroup.removeAllViews();
            }
        });
    }
    public void doFlyIntoAnim(){
        try {
            // Clearing first makes a repeated call restart with a single image instead of stacking
            // copies. Any exception is printed and swallowed.
            animation_viewGroup.removeAllViews();
            setAnim(animParam.getAnimDrawable(), animParam.getStart_location());
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            isClean=true;
        }
    }
    private FrameLayout createAnimLayout() {
        // The overlay matches the decor view's size and sits above existing content, so the flying
        // image can cross any part of the window.
        ViewGroup rootView = (ViewGroup) context.getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }
    /**
     * 添加视图到动画层
     *
     * @param vg   动画层
     * @param view View
     * @param location 起始位置
     * @return 添加的视图
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // location becomes the left and top margins inside the overlay, so it is expected in
        // window coordinates, the same space getLocationInWindow uses for the target.
        int x = location[0];
        int y = location[1];
        vg.addView(view);
        // The box is the drawable's intrinsic size in pixels. The 5 px padding on each side then
        // insets the drawn picture within that box.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                animParam.getAnimDrawable().getIntrinsicWidth(), animParam.getAnimDrawable().getIntrinsicHeight());
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Converts dp to pixels, rounding to the nearest value. For example, 3 dp at density 1.5 gives
     * 4.5 + 0.5 = 5.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void setAnim(Drawable drawable ,int[] start_location) {

        // Shrinks to 20% on both axes, pivoting at 10% of the view's own width and height, near
        // its top-left corner. fillAfter keeps the shrunken state until the listener clears the
        // overlay.
        Animation mScaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f , Animation.RELATIVE_TO_SELF,0.1f,Animation.RELATIVE_TO_SELF,0.1f);
        mScaleAnimation.setDuration(AnimationDuration);
        mScaleAnimation.setFillAfter(true);

        ImageView iview=new ImageView(context);
        iview.setImageDrawable(drawable);
        View view=addViewToAnimLayout(animation_viewGroup,iview,start_location);
        view.setAlpha(1.0f);

        int[] end_location = new int[2];// 存储动画结束位置的X，Y坐标
        // The target's position is read when the animation starts, so a target that moved since
        // construction is still hit.
        animView.getLocationInWindow(end_location);// 动画目标视图的位置

        int[] mid_location=getMidPoint(start_location,end_location);

        // The first leg ends 100 px left of the true midpoint and the second leg adds those 100 px
        // back, so the legs sum to exactly end minus start and the path bends left. Example: start
        // (100,800) and end (500,200) give mid (300,500), a first leg of (100,-300), a second of
        // (300,-300), and a total of (400,-600).
        int midX=mid_location[0]-start_location[0]-100;
        int midY=mid_location[1]-start_location[1];
        int endX=end_location[0] - mid_location[0]+100;
        int endY=end_location[1] - mid_location[1];

// 计算位移
        Animation mTranslateAnimationMid = new TranslateAnimation(
                0, midX,
                0, midY);

        Animation mTranslateAnimation = new TranslateAnimation(
                0, endX,                 // X轴位移
                0, endY);// y轴位移

        mTranslateAnimationMid.setDuration(AnimationDuration/2);

        // The second leg waits for the first to finish. Both legs are relative offsets, and the
        // set composes them, so the view ends at the target.
        mTranslateAnimation.setStartOffset(AnimationDuration/2);
        mTranslateAnimation.setDuration(AnimationDuration/2);

// 配置动画
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mTranslateAnimationMid);
        mAnimationSet.addAnimation(mTranslateAnimation);

        // The listener set in init removes the image once the whole set ends.
        mAnimationSet.setAnimationListener(animParam.getAnimListener());
        view.startAnimation(mAnimationSet);
    }
    private int[] getMidPoint(int[] startPoint, int[] endPoint){
        int x=(startPoint[0]+endPoint[0])/2;
        int y=(startPoint[1]+endPoint[1])/2;
        return new int[]{x,y};
    }

}
