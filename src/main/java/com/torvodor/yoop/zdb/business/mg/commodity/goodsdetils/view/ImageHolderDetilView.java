/*
 * Sets ImageHolderView's scale type to FIT_CENTER, which scales each picture to fit inside the
 * view and keeps its proportions, so no part of it is cropped.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view;

import android.widget.ImageView;

import com.torvodor.yoop.zdb.business.mg.mghome.ImageHolderView;

/**
 * One goods picture of the goods detail's banner and of the picture viewer, shown whole.
 */
public class ImageHolderDetilView extends ImageHolderView<String> {

    public ImageHolderDetilView() {
        super(ImageView.ScaleType.FIT_CENTER);
    }
}
