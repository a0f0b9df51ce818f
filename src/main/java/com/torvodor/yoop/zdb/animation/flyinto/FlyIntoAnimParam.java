/*
 * Carries the inputs for a fly-into animation: the drawable to show, the start and end points as
 * {x, y} arrays, a size array, and the listener attached to the animation set. Objects and arrays
 * are stored and returned by reference, so later changes by whoever holds them show through.
 * FlyIntoAnimation fills the drawable, start point and listener, and reads them back in setAnim.
 */
package com.torvodor.yoop.zdb.animation.flyinto;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

public class FlyIntoAnimParam {
    private Animation.AnimationListener animListener;
    private Drawable animDrawable;
    private int[] start_location;
    private int[] end_location;
    private int[] animSize;


    public Animation.AnimationListener getAnimListener() {
        return animListener;
    }

    public void setAnimListener(Animation.AnimationListener animListener) {
        this.animListener = animListener;
    }

    public Drawable getAnimDrawable() {
        return animDrawable;
    }

    public void setAnimDrawable(Drawable animDrawable) {
        this.animDrawable = animDrawable;
    }

    public int[] getStart_location() {
        return start_location;
    }

    public void setStart_location(int[] start_location) {
        this.start_location = start_location;
    }

    public int[] getEnd_location() {
        return end_location;
    }

    public void setEnd_location(int[] end_location) {
        this.end_location = end_location;
    }

    public int[] getAnimSize() {
        return animSize;
    }

    public void setAnimSize(int[] animSize) {
        this.animSize = animSize;
    }
}
