/*
 * Empty base type with only a public no-argument constructor; several deprecated payload beans
 * extend it.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class BaseBean {

    public BaseBean() {
    }
}
