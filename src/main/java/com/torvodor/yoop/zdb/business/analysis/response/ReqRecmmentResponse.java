/*
 * Carries a list of VenderListInfo entries under venders, on top of BaseResponse; each entry has a
 * vendor id, name, logo URL and two counts, and every method is a plain getter or setter.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class ReqRecmmentResponse extends BaseResponse {

    private List<VenderListInfo> venders;

    public List<VenderListInfo> getVenders() {
        return venders;
    }

    public void setVenders(List<VenderListInfo> venders) {
        this.venders = venders;
    }

    /**
     * Static nested and not declared Serializable; it can be built without a response instance.
     */
    public static class VenderListInfo{
        private int venderId;//供应商ID
        private String venderName;//供应商名称
        private String picUrl;//供应商logo
        /**
         * Both counts are strings rather than ints, so callers must parse them before arithmetic
         * and deal with empty or non-numeric text.
         */
        private String brandCount;//供应商品牌数
        private String goodsCount;//供应商商品数

        public int getVenderId() {
            return venderId;
        }

        public void setVenderId(int venderId) {
            this.venderId = venderId;
        }

        public String getVenderName() {
            return venderName;
        }

        public void setVenderName(String venderName) {
            this.venderName = venderName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getBrandCount() {
            return brandCount;
        }

        public void setBrandCount(String brandCount) {
            this.brandCount = brandCount;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }
    }
}
