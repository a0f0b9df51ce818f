/*
 * Holds a list of category entries, each with an id, a name and a list of GoodsListGoodsBean
 * items. QueryMidCatResponse extends BaseNewResponse and carries the list in result. CatListInfo
 * is static, and its goods list starts out as an empty ArrayList.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.storemanager.GoodsListGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class QueryMidCatResponse extends BaseNewResponse {

    /**
     * Null until setResult is called.
     */
    private List<CatListInfo> result;

    public List<CatListInfo> getResult() {
        return result;
    }

    public void setResult(List<CatListInfo> result) {
        this.result = result;
    }

    public static class CatListInfo {
        /**
         * The field is all lower-case while its accessors are getCatId and setCatId, so
         * field-based binding sees catid and JavaBeans property binding sees catId; the same
         * applies to catname.
         */
        private int catid;

        private String catname;

        public int getCatId() {
            return catid;
        }

        public void setCatId(int catId) {
            this.catid = catId;
        }

        public String getCatName() {
            return catname;
        }

        public void setCatName(String catName) {
            this.catname = catName;
        }

        public List<GoodsListGoodsBean> getGoodsBeanList() {
            return goodsbeanlist;
        }

        public void setGoodsBeanList(List<GoodsListGoodsBean> goodsBeanList) {
            this.goodsbeanlist = goodsBeanList;
        }

        /**
         * Package-private and preset to an empty ArrayList, so a new CatListInfo returns an empty
         * list rather than null. setGoodsBeanList replaces the reference, null included.
         */
        List<GoodsListGoodsBean> goodsbeanlist = new ArrayList<>();


    }
}
