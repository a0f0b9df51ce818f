/*
 * Response for followed goods, extending BaseNewResponse. Its result is a list of
 * AttrntionGoodsBean, and each one groups a mall id and mall name with that mall's
 * AttentionGoodinfoBean items.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

public class MgattentionGoodsResponse extends BaseNewResponse {

    /**
     * This stays null until setResult is called, so an empty answer may show up as null rather
     * than as an empty list.
     */
    private List<AttrntionGoodsBean> result;


    public List<AttrntionGoodsBean> getResult() {
        return result;
    }

    public void setResult(List<AttrntionGoodsBean> result) {
        this.result = result;
    }

    /**
     * This is a non-static inner class, so direct construction needs an enclosing response
     * instance, as in response.new AttrntionGoodsBean().
     */
    public class AttrntionGoodsBean {

        private int mgid;
        private String mallname;
        private List<AttentionGoodinfoBean> items;

        public int getMgid() {
            return mgid;
        }

        public void setMgid(int mgid) {
            this.mgid = mgid;
        }

        public String getMallname() {
            return mallname;
        }

        public void setMallname(String mallname) {
            this.mallname = mallname;
        }

        public List<AttentionGoodinfoBean> getItems() {
            return items;
        }

        public void setItems(List<AttentionGoodinfoBean> items) {
            this.items = items;
        }
    }


}
