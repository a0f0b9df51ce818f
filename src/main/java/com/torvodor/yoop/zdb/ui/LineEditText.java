/*
 * An EditText that draws a hairline along its bottom edge, switching the line color between two
 * colors as the field gains or loses focus.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class LineEditText extends EditText {

    private Paint mPaint;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPaint.setColor(Color.RED);
                } else {
                    mPaint.setColor(Color.GRAY);
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs from x=0 to width-1 at y=height-1, so it stays inside the view bounds.
        // Drawn after super.onDraw, it sits on top of the text.
        canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, mPaint);
    }

}
