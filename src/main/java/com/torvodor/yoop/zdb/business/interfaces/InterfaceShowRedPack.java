package com.torvodor.yoop.zdb.business.interfaces;

/**
 * @description  红包入口显示隐藏的接口
 */

public interface InterfaceShowRedPack {

    /**
     * 显示红包入口
     * @param isShow status
     */
    void showRedPack(boolean isShow);

    /**
     *  显示红包入口
     * @param isShow 是否显示
     * @param during 持续时间
     */
    void showRedPack(boolean isShow,int during);
}
