/*
 * Carries a long coeid, its name, a verify type, a related sheet id and a list of PurGoodsInfoBean
 * lines, and returns "savepurinputorder" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import com.torvodor.yoop.zdb.business.storemanager.model.PurGoodsInfoBean;

import java.util.List;

/**
 * 保存进货单接口请求参数
 *
 */

public class SavePurInputOrderRequest extends BaseRequest {

    private long coeid; //零售商eid
    private String coename; //零售商名称，在零售主数据中更新用
    /**
     * verifytype is an int that defaults to 0. The values it accepts are not defined here.
     */
    private int verifytype;
    /**
     * A primitive long, so when no related sheet is set it reads as 0 rather than null.
     */
    private long refsheetid; //关联单号, 当前使用第三方直推使用
    private List<PurGoodsInfoBean> goodslist;

    public long getCoeid() {
        return coeid;
    }

    public void setCoeid(long coeid) {
        this.coeid = coeid;
    }

    public String getCoeName() {
        return coename;
    }

    public void setCoeName(String coeName) {
        this.coename = coeName;
    }

    public int getVerifyType() {
        return verifytype;
    }

    public void setVerifyType(int verifyType) {
        this.verifytype = verifyType;
    }

    public long getRefSheetId() {
        return refsheetid;
    }

    public void setRefSheetId(long refSheetId) {
        this.refsheetid = refSheetId;
    }

    public List<PurGoodsInfoBean> getGoodsList() {
        return goodslist;
    }

    /**
     * Keeps the caller's list reference, and a null list is stored as it is.
     */
    public void setGoodsList(List<PurGoodsInfoBean> goodsList) {
        this.goodslist = goodsList;
    }

    @Override
    public String getUrl() {
        return "savepurinputorder";
    }
}
