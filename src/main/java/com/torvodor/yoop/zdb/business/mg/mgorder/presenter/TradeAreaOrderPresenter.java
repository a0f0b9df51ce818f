/*
 * Contract for the presenter behind the order screens: each method takes filter values or keys
 * from a screen, starts a request, and reports the outcome to a view through callbacks instead of
 * returning a value.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.presenter;

import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderbyCountsRequest;

public interface TradeAreaOrderPresenter {
    public void searchOrderList(int mgId, String searchword, int providereid, short status, short paystatus,
                                long orderno, short datetype, String begindate, String enddate, int pageSize, int pageNum, long totalRecord);

    public void cancleOrder(int mgId, long sheetId, int type);

    public void searchOrderDetils(int mgId, long orderno);

    public void queryHistoryOrder(int mgid, int sellereid);

    public void queryHistoryOrderbyCount(HistoryOrderbyCountsRequest requestBean);
}
