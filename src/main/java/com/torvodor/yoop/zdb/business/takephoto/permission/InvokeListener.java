/*
 * Callback that receives an InvokeParam and returns the permission type chosen for that
 * invocation.
 */
package com.torvodor.yoop.zdb.business.takephoto.permission;

import com.torvodor.yoop.zdb.business.takephoto.model.InvokeParam;

public interface InvokeListener {
    /**
     * 获取代理方式
     */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
