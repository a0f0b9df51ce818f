package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;

/**
 * One goods picture of the goods detail's banner and of the picture viewer, shown whole.
 */
public class ImageHolderDetilView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        DisplayImageUtils.display(data, imageView, R.drawable.img_default_bg_1080x1080);
    }
}
