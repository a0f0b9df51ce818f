/*
 * Contract for requesting one page of promotion goods details.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.presenter;

public interface MGPromsPresenter {
    void reqPromsDetils(int mgid, int sellereid, long promid, short firstsearch, int pageSize,int pageNum,long totalRecord);
}
