/*
 * Holds a call that is put off: its target object, the reflected Method and the argument array.
 * The getters hand all three back unchanged, so the call can be invoked later.
 */
package com.torvodor.yoop.zdb.business.takephoto.model;

import java.lang.reflect.Method;

/**
 * 一次需要权限的调用：调用对象、方法和参数，权限授予后再执行
 */
public class InvokeParam {
    private Object proxy;
    private Method method;
    private Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
