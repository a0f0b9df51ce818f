/*
 * A serializable picture record. The original path is fixed at construction, while the compressed
 * path stays null until setCompressPath is called.
 */
package com.torvodor.yoop.zdb.business.takephoto.model;

import java.io.Serializable;

/**
 * 一张拍摄或选取的图片：原图路径和压缩后的路径
 */
public class TImage implements Serializable {
    private String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
