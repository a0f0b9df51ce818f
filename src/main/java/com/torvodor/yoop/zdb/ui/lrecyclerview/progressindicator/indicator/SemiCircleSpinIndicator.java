/*
 * Draws a 120-degree arc inside the indicator's bounds and spins it with a single rotation
 * animator. The animator is created, started and returned in one call.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController
{

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float circleSpinAngle = 120;
        RectF arcRect = new RectF(0, 0,getWidth(), getHeight());
        // Start angle -60 with sweep 120 covers -60° to +60°, centred on the 3 o'clock point,
        // since Android measures 0° there and turns clockwise. The oval fills the whole width and
        // height, so a non-square view gives an elliptical arc.
        canvas.drawArc(arcRect, -circleSpinAngle/2, circleSpinAngle, false, paint);
    }

    @Override
    public List<Animator> createAnimation()
    {
        List<Animator> animators = new ArrayList<>();
        // The rotation angles: 0, then 180, then 360 degrees.
        int[] angles = new int[]{ 0, 180, 360};
        {

            // One turn of 0 to 360 degrees every 600 ms, repeated forever.
            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(getTarget(), "rotation", angles[0], angles[1],angles[2]);
            rotationAnim.setDuration(600);
            rotationAnim.setRepeatCount(ValueAnimator.INFINITE);

            // The animator starts here, before the list is returned, so it runs as soon as
            // createAnimation is called.
            rotationAnim.start();

            // The returned list holds this one animator, so a caller can stop or cancel the spin
            // through it.
            animators.add(rotationAnim);
        }

        return animators;
    }
}
