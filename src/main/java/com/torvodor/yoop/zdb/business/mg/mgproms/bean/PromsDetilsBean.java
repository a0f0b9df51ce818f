/*
 * Groups the data of one promotion detail: header info, limit rule, goods list and gift list, each
 * set and read as a whole. No field is initialised, so any part left unset reads as null.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.bean;

import java.util.List;

/**
 * 促销详情(促销规则，商品列表)
 */
public class PromsDetilsBean {
    private ProminfoBean prominfo;

    private LimitInfoBean limitInfo;

    private List<PromsGoodBean> goodsList;

    /**
     * The elements are of the type MGPromsDetilsGiftAdapter renders, so this list can be passed
     * straight to that adapter.
     */
    private List<PromsGiftGoodBean> giftgoodeslist;

    public ProminfoBean getProminfo() {
        return prominfo;
    }

    public void setProminfo(ProminfoBean prominfo) {
        this.prominfo = prominfo;
    }

    public LimitInfoBean getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(LimitInfoBean limitInfo) {
        this.limitInfo = limitInfo;
    }

    public List<PromsGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<PromsGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<PromsGiftGoodBean> getGiftgoodeslist() {
        return giftgoodeslist;
    }

    public void setGiftgoodeslist(List<PromsGiftGoodBean> giftgoodeslist) {
        this.giftgoodeslist = giftgoodeslist;
    }
}
