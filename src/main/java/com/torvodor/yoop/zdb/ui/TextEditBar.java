/*
 * Builds its children in code from the layout's text and hint attributes: a top line, a horizontal
 * row with the title and a box that takes the remaining width, then a bottom line. The setters
 * change the title, the box, the lines or the row's height directly, and getTextValue reads what
 * was typed.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row: a title on the left and an input box, between two thin divider lines. The layout
 * gives the title as android:text and the box's hint as android:hint.
 */
public class TextEditBar extends LinearLayout {
    private final TextView mTitle;
    private final EditText mValue;
    private final LinearLayout mRow;
    private final View mTopLine;
    private final View mBottomLine;

    public TextEditBar(Context context) {
        this(context, null);
    }

    public TextEditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        // Attribute ids must be in ascending order here: text comes before hint.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        // Either attribute may be missing, which leaves the title blank or the box without a hint.
        CharSequence title = typedArray.getText(0);
        CharSequence hint = typedArray.getText(1);
        // Recycled as soon as both values are read.
        typedArray.recycle();

        // 10 dp in pixels, e.g. 30 at density 3, used for the row's side padding and the gap after
        // the title.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mTopLine = newLine(context);
        mRow = new LinearLayout(context);
        mRow.setGravity(Gravity.CENTER_VERTICAL);
        mRow.setPadding(pad, 0, pad, 0);
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setPadding(0, 0, pad, 0);
        mValue = new EditText(context);
        mValue.setHint(hint);
        mValue.setSingleLine(true);
        // Dropping the EditText's own background removes its underline, so only the divider lines
        // mark the row.
        mValue.setBackgroundDrawable(null);
        mRow.addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the box all the width the title leaves.
        mRow.addView(mValue, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBottomLine = newLine(context);
        addView(mTopLine);
        addView(mRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mBottomLine);
    }

    private View newLine(Context context) {
        View line = new View(context);
        line.setBackgroundColor(0xffd9d9d9);
        // One pixel high whatever the density.
        line.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    /**
     * true takes away the bar's white background.
     */
    public void setBgNull(boolean bgNull) {
        if (bgNull) {
            setBackgroundDrawable(null);
        } else {
            setBackgroundColor(0xffffffff);
        }
    }

    public void showDeviderLines(boolean show) {
        mTopLine.setVisibility(show ? VISIBLE : GONE);
        mBottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Height of the row in pixels, the divider lines aside.
     */
    public void setHeight(int height) {
        // These are the LayoutParams passed when mRow was added, so the cast holds; the height is
        // in pixels.
        LayoutParams lp = (LayoutParams) mRow.getLayoutParams();
        lp.height = height;
        mRow.setLayoutParams(lp);
    }

    public void setTitleTextSzie(int sp) {
        // The size is taken in sp, so it follows the user's font scale.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void SetTitleTextColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setValueTextSzie(int sp) {
        mValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void SetValueTextColor(int color) {
        mValue.setTextColor(color);
    }

    public void setHintTextColor(int color) {
        mValue.setHintTextColor(color);
    }

    public void setValue(String value) {
        mValue.setText(value);
    }

    public String getTextValue() {
        // An empty box gives an empty string.
        return mValue.getText().toString();
    }
}
