/*
 * Gson fills result from the reply. isPaid needs the envelope's success, a result, and a status of
 * exactly "SUCCESS".
 */
package com.torvodor.yoop.zdb.pay.response;

/**
 * 查询支付结果返回对象: the trade's status at the pay server; "SUCCESS" once it is paid.
 */
public class QueryPayStatusResponse extends BaseResponse {

    private PayStatusBean result;

    public boolean isPaid() {
        return isSuccess() && result != null && "SUCCESS".equals(result.tradeStatus);
    }

    public static class PayStatusBean {
        private String tradeStatus;
    }
}
