/*
 * Gson fills the private fields from the reply's result object. getResult is null when the reply
 * has none, so callers check it before reading the credential or trade number.
 */
package com.torvodor.yoop.zdb.pay.response;

/**
 * 获取支付参数返回对象: what the chosen pay type needs to pay the order ("credential": a web
 * page for cash and the web pays, the app pay's parameters for WeChat, Alipay and YiJiFu) and the
 * pay server's trade number.
 */
public class ReqPayUrlResponse extends BaseResponse {

    private ReqPayUrlBean result;

    public ReqPayUrlBean getResult() {
        return result;
    }

    public static class ReqPayUrlBean {
        private String credential;
        private String tradeNo;

        public String getCredential() {
            return credential;
        }

        public String getTradeNo() {
            return tradeNo;
        }
    }
}
