/*
 * Answer of the querygoodsinfo command. BaseNewResponse supplies the success flag and codes, and
 * result holds one page as a list of GoodsInfoBean. Each item has its pack and bulk prices and
 * units, vendor, minimum order, promotion marks and whether it is already in the shop.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import java.util.List;

/**
 * Answer of the mall server's query of the goods that can be imported into the shop.
 */
public class QueryGoodsInfoResponse extends BaseNewResponse {
    /**
     * Stays null unless the answer fills it, so callers check isSuccess before reading it.
     */
    private QueryGoodsInfoBean result;

    public QueryGoodsInfoBean getResult() {
        return result;
    }

    /**
     * One page of goods.
     */
    public static class QueryGoodsInfoBean {
        private List<GoodsInfoBean> goodsList;

        public List<GoodsInfoBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One goods item. salePack 2 sells by the pack only; isImport 0 is not yet in the shop;
         * proId above 0 or isprom marks a promotion.
         */
        public static class GoodsInfoBean {
            private int goodsId;
            private String goodsName;
            private String spec;
            private String picUrl;
            private String venderName;
            private int minOrderQty;
            private int salePack;
            private double packPrice;
            private String packUnit;
            private double bulkPrice;
            private String bulkUnit;
            private int proId;
            private int isImport;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSpec() {
                return spec;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getVenderName() {
                return venderName;
            }

            public int getMinOrderQty() {
                return minOrderQty;
            }

            public int getSalePack() {
                return salePack;
            }

            public double getPackPrice() {
                return packPrice;
            }

            public String getPackUnit() {
                return packUnit;
            }

            public double getBulkPrice() {
                return bulkPrice;
            }

            public String getBulkUnit() {
                return bulkUnit;
            }

            public int getProId() {
                return proId;
            }

            public int getIsImport() {
                return isImport;
            }

            /**
             * isImport is the only field with a setter, so it is the one value callers can change
             * after the answer is read; 0 means the item is not yet in the shop.
             */
            public void setIsImport(int isImport) {
                this.isImport = isImport;
            }

            /**
             * isprom is separate from proId and either one marks a promotion, so both are checked:
             * proId 5 with isprom false is still a promotion.
             */
            private boolean isprom;

            public boolean isprom() {
                return isprom;
            }
        }
    }
}
