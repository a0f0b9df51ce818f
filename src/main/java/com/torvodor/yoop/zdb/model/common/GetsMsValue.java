/*
 * Request bean for fetching an SMS verification code, holding a phone number, an enterprise id and
 * a request type, with getUrl giving its fixed path.
 */
package com.torvodor.yoop.zdb.model.common;

import com.torvodor.yoop.zdb.business.analysis.request.BaseBean;

public class GetsMsValue extends BaseBean {

    /** 手机号 */
    private String mobilePhone;
    /** 企业编号 */
    private int eid;
    /** 请求类型 */
    private int reqtype;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public int getReqtype() {
        return reqtype;
    }

    public void setReqtype(int reqtype) {
        this.reqtype = reqtype;
    }

    public String getUrl() {
        return "getsmscode";
    }
}
