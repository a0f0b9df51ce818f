/*
 * Holds the reply to a count query: the inherited base response fields plus a nested result object
 * with three integer counts, which MGSupplierModel.searchGoodsaCount fetches and
 * MGSupplierPresenter passes whole to the goods view.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

public class SearchGoodsaCountResponse extends BaseNewResponse {


    private GoodsCountBean result;

    public GoodsCountBean getResult() {
        return result;
    }

    public void setResult(GoodsCountBean result) {
        this.result = result;
    }

    public static class GoodsCountBean {

        /**
         * The counts are primitive ints, so any count left unset reads as 0 rather than null, and
         * a zero count can't be told apart from a missing one.
         */
        private int promgoodscount;
        private int newgoodscount;
        private int hotsalegoodscount;

        public int getPromgoodscount() {
            return promgoodscount;
        }

        public void setPromgoodscount(int promgoodscount) {
            this.promgoodscount = promgoodscount;
        }

        public int getNewgoodscount() {
            return newgoodscount;
        }

        public void setNewgoodscount(int newgoodscount) {
            this.newgoodscount = newgoodscount;
        }

        public int getHotsalegoodscount() {
            return hotsalegoodscount;
        }

        public void setHotsalegoodscount(int hotsalegoodscount) {
            this.hotsalegoodscount = hotsalegoodscount;
        }
    }



}
