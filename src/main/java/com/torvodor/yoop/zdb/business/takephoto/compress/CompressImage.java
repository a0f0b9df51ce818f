/*
 * Contract for compressing images: compress() starts the work, and a CompressListener gets the
 * image list with either success or a failure message.
 */
package com.torvodor.yoop.zdb.business.takephoto.compress;

import com.torvodor.yoop.zdb.business.takephoto.model.TImage;

import java.util.ArrayList;

/**
 * 压缩图片
 */

public interface CompressImage {

    void compress();

    interface CompressListener {
        void onCompressSuccess(ArrayList<TImage> images);

        void onCompressFailed(ArrayList<TImage> images, String msg);
    }

}
