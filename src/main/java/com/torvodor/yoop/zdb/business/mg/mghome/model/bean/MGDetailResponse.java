/*
 * Carries the market detail result: one MGDetailBean holding an MgInfo under operattr and a list
 * of MgCatlistBean under catlist, delivered by MGHomeModel.queryMGDetail.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgCatlistBean;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;

import java.io.Serializable;
import java.util.List;

public class MGDetailResponse extends BaseNewResponse implements Serializable{

    private MGDetailBean result;

    public MGDetailBean getResult() {
        return result;
    }

    public void setResult(MGDetailBean result) {
        this.result = result;
    }

    /**
     * Static, so it holds no reference to an enclosing response and can be created and serialized
     * on its own.
     */
    public static class MGDetailBean implements Serializable{
        private MgInfo operattr;
        private List<MgCatlistBean> catlist;

        public MgInfo getOperattr() {
            return operattr;
        }

        public void setOperattr(MgInfo operattr) {
            this.operattr = operattr;
        }

        public List<MgCatlistBean> getCatlist() {
            return catlist;
        }

        public void setCatlist(List<MgCatlistBean> catlist) {
            this.catlist = catlist;
        }
    }
}
