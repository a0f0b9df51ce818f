/*
 * Carries a promotion list query for one goods item: two numeric ids plus the goods id.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean;

import java.io.Serializable;

public class SearchGoodsPromListRequest implements Serializable{
    private int mgid;
    private int serllereid;
    /**
     * goodsid is a long, so CartGoodsInfoBean's int goodsId widens into it without loss.
     */
    private long goodsid;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public int getSerllereid() {
        return serllereid;
    }

    public void setSerllereid(int serllereid) {
        this.serllereid = serllereid;
    }

    public long getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(long goodsid) {
        this.goodsid = goodsid;
    }
}
