package com.torvodor.yoop.zdb.business.mg.common;

/**
 * Description:
 * <Pre>
 *      通用model
 * </Pre>
 */

public class CommonModel {

    /**
     * Empty body: calling this has no effect and returns nothing.
     */
    public void queryBlotterRecord() {
    }
}
