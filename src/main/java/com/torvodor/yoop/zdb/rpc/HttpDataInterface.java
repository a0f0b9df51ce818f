/*
 * Generic callback with a typed success hook and a string failure hook.
 */
package com.torvodor.yoop.zdb.rpc;

public interface HttpDataInterface<T> {
    void onSeccess(T data);
    void onFail(String tag);
}
