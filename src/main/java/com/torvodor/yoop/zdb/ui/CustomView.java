/*
 * Behaves exactly as ImageView; both constructors only pass their arguments on.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture view of goods and category rows; the image helpers load network pictures into it.
 */
public class CustomView extends ImageView {

    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
