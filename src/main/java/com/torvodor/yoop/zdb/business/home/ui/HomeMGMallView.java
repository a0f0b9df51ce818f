/*
 * Declares the callbacks a home goods-mall screen implements to show loaded goods data and to show
 * a text message.
 */
package com.torvodor.yoop.zdb.business.home.ui;

import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.SearchMGResponse;

public interface HomeMGMallView {
    /** 展示商品信息
     * @param searchMGResponse
     */
    void  showMGDataList(SearchMGResponse searchMGResponse);

    /**
     * 显示提示信息
     *
     * @param message
     */
    void showMessage(String message);

}
