/*
 * Connects the promotion details screen to MGPromsModel. reqPromsDetils copies its seven arguments
 * into a MgPromsDetilsRequest and hands it to the model. The asynchronous answer is routed back to
 * the view: success goes to showPromsDetils and failure text goes to showMessage.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.presenter;

import com.torvodor.yoop.zdb.business.mg.mgproms.bean.MgPromsDetilsRequest;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.MgPromsDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgproms.model.MGPromsModel;
import com.torvodor.yoop.zdb.business.mg.mgproms.view.MgPromsDetailsView;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

public class MGPromsPresenterImpl implements MGPromsPresenter {

    /**
     * Created along with the presenter, so every request from this presenter shares one model and
     * its single cancellable call slot.
     */
    private MGPromsModel promsModel = new MGPromsModel();

    private MgPromsDetailsView detailsView;

    public MGPromsPresenterImpl(MgPromsDetailsView promsDetailsView) {
        detailsView = promsDetailsView;
    }

    @Override
    public void reqPromsDetils(int mgid, int sellereid, long promid, short firstsearch, int pageSize,int pageNum,long totalRecord) {
        MgPromsDetilsRequest request = new MgPromsDetilsRequest();
        request.setMgid(mgid);
        request.setSellereid(sellereid);
        request.setPromid(promid);
        request.setFirstsearch(firstsearch);
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
        request.setTotalRecord(totalRecord);
        // Returns immediately. The view methods run later, when the call completes.
        promsModel.reqPromsGoodsDetils(request, new HttpDataInterface<MgPromsDetilsResponse>() {
            @Override
            public void onSeccess(MgPromsDetilsResponse goodsResponse) {
                detailsView.showPromsDetils(goodsResponse);
            }

            @Override
            public void onFail(String e) {
                detailsView.showMessage(e);
            }
        });
    }
}
