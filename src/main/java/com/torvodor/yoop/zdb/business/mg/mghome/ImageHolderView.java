/*
 * createView builds one ImageView per holder and keeps it in a field, and UpdateUI then fills that
 * same view, so UpdateUI must follow createView. Integer data is taken as a drawable id. Anything
 * else is turned into a string and loaded through DisplayImageUtils with a default picture.
 */
package com.torvodor.yoop.zdb.business.mg.mghome;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;

/**
 * One page of a banner: shows a picture given as its image address (the mall home's adverts) or as
 * a drawable id (a shop's red-packet adverts), stretched over the page unless a subclass asks for
 * another scale type.
 */
public class ImageHolderView<T> implements Holder<T> {

    /**
     * Fixed at construction; the public constructor picks FIT_XY.
     */
    private final ImageView.ScaleType scaleType;
    private ImageView imageView;

    public ImageHolderView() {
        this(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Protected, so only subclasses and the package choose another scale type.
     */
    protected ImageHolderView(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, T data) {
        // An Integer drawable id is set directly; any other value goes to the loader as text, and
        // a null value becomes the string "null".
        if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
        } else {
            DisplayImageUtils.display(String.valueOf(data), imageView, R.drawable.img_default_bg_1080x1080);
        }
    }
}
