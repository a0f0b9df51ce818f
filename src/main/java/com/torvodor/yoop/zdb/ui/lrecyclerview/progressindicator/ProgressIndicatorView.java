/*
 * Passes drawing and the animation's running state to a BaseIndicatorController: onDraw lets it
 * draw with a 3 dp grey stroke, and the visibility and detach hooks start or stop its animators.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.torvodor.yoop.zdb.ui.lrecyclerview.progressindicator.indicator.BaseIndicatorController;

/**
 * Shows a loading indicator; it animates while the view is visible and stops when hidden.
 */
public class ProgressIndicatorView extends View {
    private final BaseIndicatorController mController;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressIndicatorView(Context context, BaseIndicatorController controller) {
        super(context);
        mController = controller;
        // Set first, so the controller's getWidth and getHeight read this view.
        mController.setTarget(this);
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        // 3 dp in pixels.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mController.draw(canvas, mPaint);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            mController.startAnimation();
        } else {
            mController.stopAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here means animators do not keep running once the view leaves its window.
        mController.stopAnimation();
    }
}
