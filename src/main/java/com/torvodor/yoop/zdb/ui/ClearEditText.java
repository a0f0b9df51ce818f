/*
 * Makes the right compound drawable a clear button. init takes or supplies the drawable and hides
 * it, and the focus and text listeners show it only while the box is focused and holds text.
 * onTouchEvent clears the box when a touch lifts over the strip where the button is drawn. The
 * shared hasFocus field tells text changes whether to react.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Input box with a clear button at its right end. The button shows while the box has focus and
 * holds text; a tap on it empties the box. The layout's drawableRight is the button, or a plain
 * cross when none is given.
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Kept apart from the compound drawables, because setClearIconVisible removes it from them
     * while it is hidden.
     */
    private Drawable mClearDrawable;
    /**
     * Mirrors the last onFocusChange, so text set while unfocused, such as by setText from code,
     * leaves the button hidden.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable in the order left, top, right, bottom.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The button is as high as the text, whatever size the picture has.
        int size = (int) getTextSize();
        // setCompoundDrawables draws with these bounds as they are, so a 14 px text size gives a
        // 14 by 14 button.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A lift inside the button's strip clears the text; a disabled box keeps it.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && getCompoundDrawables()[2] != null) {
            // getTotalPaddingRight includes the drawable and its padding, so the strip covers
            // exactly the drawn button.
            boolean onButton = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (onButton) {
                // setText fires onTextChanged with empty text, which hides the button again.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
