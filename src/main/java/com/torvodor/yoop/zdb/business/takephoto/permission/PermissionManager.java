/*
 * Nests the three-state permission result: granted, denied or waiting.
 */
package com.torvodor.yoop.zdb.business.takephoto.permission;

/**
 * 拍照需要的权限状态
 */
public class PermissionManager {

    public enum TPermissionType {
        GRANTED, DENIED, WAIT
    }
}
