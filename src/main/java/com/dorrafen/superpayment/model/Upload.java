/*
 * Carries the path of an uploaded picture, written through its setter.
 */
package com.dorrafen.superpayment.model;

/**
 * 上传图片的结果。
 */
public class Upload {
    private String picPath;

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
