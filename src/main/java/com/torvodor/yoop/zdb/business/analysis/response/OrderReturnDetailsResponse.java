package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * One purchase return order (RetOrderResponse's "retorder"). No member is read by the app.
 */
public class OrderReturnDetailsResponse {
}
