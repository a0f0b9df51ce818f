/*
 * Splits its height into equal cells, one per label, and draws each label centred in its cell, the
 * chosen one in red. onTouchEvent maps the finger's y to a cell and reports a label only when the
 * finger enters a cell other than mChoose. Lifting or cancelling clears the choice, and setData
 * resets it.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Index bar: a column of short labels (letters, counts) spread evenly over its height. Touching or
 * dragging over it reports the label under the finger, each label once as the finger enters it.
 */
public class MySideBar extends View {
    private String[] mData = new String[0];
    /**
     * Index of the label under the finger, or -1 when none is touched.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;

    public MySideBar(Context context) {
        this(context, null);
    }

    public MySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels, so labels follow the user's font scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The labels to show, top to bottom; null shows none.
     */
    public void setData(String[] data) {
        // The array is kept as given, not copied.
        mData = data == null ? new String[0] : data;
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.length == 0) {
            return;
        }
        // A height of 260 with 26 labels gives cells of 10 px.
        float cell = (float) getHeight() / mData.length;
        for (int i = 0; i < mData.length; i++) {
            mPaint.setColor(i == mChoose ? Color.RED : Color.DKGRAY);
            // The baseline sits a third of the text size below the cell centre, which roughly
            // centres the glyphs vertically.
            canvas.drawText(mData[i], getWidth() / 2f, cell * i + cell / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no labels or no height, touches are not taken, which also avoids a division by zero
        // below.
        if (mData.length == 0 || getHeight() == 0) {
            return false;
        }
        // y 95, height 260 and 26 labels give 9.5, so index 9.
        int index = (int) (event.getY() / getHeight() * mData.length);
        // Clamped because a drag may go above or below the view.
        index = Math.max(0, Math.min(index, mData.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The next touch reports its label again, even the same one.
                mChoose = -1;
                break;
            default:
                // Moves within the same cell report nothing.
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(mData[index]);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
