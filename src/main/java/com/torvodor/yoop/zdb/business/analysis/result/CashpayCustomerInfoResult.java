package com.torvodor.yoop.zdb.business.analysis.result;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * Answer of the mall server's customer query for a cash payment ("mall/bd/cus"). No member beyond
 * the envelope is read by the app.
 */
public class CashpayCustomerInfoResult extends BaseNewResponse {
}
