/*
 * Subclasses draw the indicator and create its animators; this class tracks the target view and
 * starts or stops those animators. setTarget must come before getWidth or getHeight.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Drawing and animation of one loading indicator, on the view it is set into (the target).
 */
public abstract class BaseIndicatorController {
    private View mTarget;
    /**
     * Null until the first startAnimation.
     */
    private List<Animator> mAnimators;

    public void setTarget(View target) {
        mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * Makes the indicator's animators, already started.
     */
    public abstract List<Animator> createAnimation();

    public void startAnimation() {
        // The first call only creates the animators, which subclasses return already started.
        if (mAnimators == null) {
            mAnimators = createAnimation();
            return;
        }
        for (Animator animator : mAnimators) {
            if (!animator.isStarted()) {
                // After stopAnimation has cancelled them isStarted is false, so later calls start
                // them again.
                animator.start();
            }
        }
    }

    public void stopAnimation() {
        if (mAnimators != null) {
            for (Animator animator : mAnimators) {
                // Before the first startAnimation there is nothing to stop.
                animator.cancel();
            }
        }
    }
}
