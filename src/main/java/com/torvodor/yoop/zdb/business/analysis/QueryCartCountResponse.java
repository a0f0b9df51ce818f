/*
 * Response that adds a single goodsCount integer to BaseResponse; an unset count reads as 0.
 */
package com.torvodor.yoop.zdb.business.analysis;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;

public class QueryCartCountResponse extends BaseResponse {
    private int  goodsCount;

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
