/*
 * Hands a URL to Glide, using the view's context, and Glide places the loaded picture into this
 * view.
 */
package com.dorrafen.superpayment.common.webimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * An image view that shows a picture from the web, such as a bank's icon.
 */
public class WebImageView extends ImageView {

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
