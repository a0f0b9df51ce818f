/*
 * Failure kinds, each carrying a fixed message that getStringValue returns; compression failure is
 * the only constant.
 */
package com.torvodor.yoop.zdb.business.takephoto.model;

/**
 * 拍照、选图和压缩失败的类型
 */
public enum TExceptionType {
    TYPE_COMPRESS_FAIL("图片压缩失败");

    private final String stringValue;

    TExceptionType(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
