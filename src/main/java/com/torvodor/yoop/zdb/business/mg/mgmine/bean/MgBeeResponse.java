/*
 * Wraps a response whose result is an MgBeeBean holding one string, thirdpartycode; the bean is
 * static nested, so it can be built alone, and the string stays null until set.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

public class MgBeeResponse extends BaseNewResponse {

    private MgBeeBean result;

    public MgBeeBean getResult() {
        return result;
    }

    public void setResult(MgBeeBean result) {
        this.result = result;
    }

    public static class MgBeeBean {

        private String thirdpartycode;

        public String getThirdpartycode() {
            return thirdpartycode;
        }

        public void setThirdpartycode(String thirdpartycode) {
            this.thirdpartycode = thirdpartycode;
        }
    }
}
