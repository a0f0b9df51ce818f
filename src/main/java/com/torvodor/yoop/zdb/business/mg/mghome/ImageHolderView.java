package com.torvodor.yoop.zdb.business.mg.mghome;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;

/**
 * One page of a banner: shows a picture given as its image address (the mall home's adverts) or as
 * a drawable id (a shop's red-packet adverts).
 */
public class ImageHolderView<T> implements Holder<T> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, T data) {
        if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
        } else {
            DisplayImageUtils.display(String.valueOf(data), imageView, R.drawable.img_default_bg_1080x1080);
        }
    }
}
