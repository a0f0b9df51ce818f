/*
 * Presenter that copies arguments from a screen into request beans and hands each bean to a
 * TradeAreaOrderModel together with an HttpDataInterface callback. The callback then sends the
 * success or failure back to a view. Each constructor creates its own model and stores exactly one
 * of the three views, leaving the other two null. An instance therefore serves only the methods
 * that report to the view it was built with. Nothing is kept between calls except the model and
 * that view.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.presenter;

import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.TradeAreaOrderModel;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderbyCountsRequest;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderbyCountsResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderCancleRequest;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderDetilsRequest;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderRequest;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.view.TradeAreaOrderDetilsView;
import com.torvodor.yoop.zdb.business.mg.mgorder.view.TradeAreaOrderView;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierHistoryOrderView;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.util.Constant;

public class TradeAreaOrderPresenterImpl implements TradeAreaOrderPresenter {

    /**
     * Created in every constructor; every request in this class goes through it.
     */
    private TradeAreaOrderModel orderModel;
    private TradeAreaOrderView orderView;
    private TradeAreaOrderDetilsView orderDetilsView;
    private SupplierHistoryOrderView supplierHistoryOrderView;

    /**
     * Order list screen variant: searchOrderList reports here, as does cancleOrder when type is
     * Constant.ORDER_LIST.
     */
    public TradeAreaOrderPresenterImpl(TradeAreaOrderView areaOrderView) {
        orderModel = new TradeAreaOrderModel();
        orderView = areaOrderView;
    }

    /**
     * Order details screen variant: searchOrderDetils reports here, as does cancleOrder when type
     * is Constant.ORDER_DETIALS.
     */
    public TradeAreaOrderPresenterImpl(TradeAreaOrderDetilsView detilsView) {
        orderModel = new TradeAreaOrderModel();
        orderDetilsView = detilsView;
    }

    /**
     * Supplier history screen variant, used by queryHistoryOrder and queryHistoryOrderbyCount.
     */
    public TradeAreaOrderPresenterImpl(SupplierHistoryOrderView supplierHistoryOrderView) {
        orderModel = new TradeAreaOrderModel();
        this.supplierHistoryOrderView = supplierHistoryOrderView;
    }


    @Override
    public void searchOrderList(int mgId, String searchword, int providereid, short status, short paystatus,
                                long orderno, short datetype, String begindate, String enddate, int pageSize, int pageNum, long totalRecord) {
        TradeAreaOrderRequest request = new TradeAreaOrderRequest();
        request.setMgId(mgId);
        request.setSearchword(searchword);
        request.setProvidereid(providereid);
        request.setStatus(status);
        request.setPaystatus(paystatus);
        request.setOrderno(orderno);
        request.setDatetype(datetype);
        request.setBegindate(begindate);
        request.setEnddate(enddate);
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
        request.setTotalRecord(0L);
        orderModel.reqOrderList(request, new HttpDataInterface<TradeAreaOrderResponse>() {
            @Override
            public void onSeccess(TradeAreaOrderResponse response) {
                orderView.showOrderList(response);
            }

            @Override
            public void onFail(String message) {
                // A failed search swaps the list for an empty-state layout that carries the
                // message.
                orderView.showNoDataLayout(message);
            }
        });
    }


    @Override
    public void cancleOrder(int mgId, long sheetId, final int type) {
        TradeAreaOrderCancleRequest request = new TradeAreaOrderCancleRequest();
        request.setMgid(mgId);
        request.setOrderno(sheetId);
        LogUtils.dBug("商圈", request.toString());
        orderModel.cancelOrder(request, new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse response) {
                // A reply can reach onSeccess and still report failure in its body, so the refresh
                // or exit only happens when isSuccess() is true.
                if (response.isSuccess()) {
                    // The list screen re-queries so the cancelled order shows its new state. The
                    // details screen closes instead. Any other type value changes nothing.
                    if (type == Constant.ORDER_LIST) {
                        orderView.reQuerryList();
                    }

                    if (type == Constant.ORDER_DETIALS) {
                        orderDetilsView.exit();
                    }
                }
            }

            @Override
            public void onFail(String message) {
            }
        });

    }


    @Override
    public void searchOrderDetils(int mgId, long orderno) {
        TradeAreaOrderDetilsRequest request = new TradeAreaOrderDetilsRequest();
        request.setMgid(mgId);
        request.setOrderno(orderno);
        orderModel.querryOrderDetils(request, new HttpDataInterface<TradeAreaOrderDetilsResponse>() {
            @Override
            public void onSeccess(TradeAreaOrderDetilsResponse response) {
                // A null body is ignored and leaves the details screen as it was.
                if (response != null) {
                    orderDetilsView.getGoodsDetils(response);
                }
            }

            @Override
            public void onFail(String message) {
                orderDetilsView.showNoData(message);
            }
        });

    }


    /**
     * 供应商历史订单列表
     *
     * @param mgid
     * @param sellereid
     */
    @Override
    public void queryHistoryOrder(int mgid, int sellereid) {
        // Both branches check the view for null, so on an instance built without a history view
        // the reply is dropped quietly.
        HttpDataInterface<HistoryOrderResponse> listener = new HttpDataInterface<HistoryOrderResponse>() {
            @Override
            public void onSeccess(HistoryOrderResponse response) {
                if (supplierHistoryOrderView != null) {
                    supplierHistoryOrderView.showHistoryOrderList(response);
                }
            }

            @Override
            public void onFail(String message) {
                if (supplierHistoryOrderView != null) {
                    // The second argument 1 marks this failure as coming from the list query; the
                    // count query passes 2.
                    supplierHistoryOrderView.showMessage(message, 1);
                }
            }
        };
        orderModel.queryHistoryOrder(mgid, sellereid,
                listener);
    }

    /**
     * 供应商历史订单统计
     */
    @Override
    public void queryHistoryOrderbyCount(HistoryOrderbyCountsRequest requestBean) {

        // The caller's bean is passed to the model unchanged, so the caller fills in every filter.
        orderModel.queryHistoryOrderbyCount(requestBean,
                new HttpDataInterface<HistoryOrderbyCountsResponse>() {

                    @Override
                    public void onSeccess(HistoryOrderbyCountsResponse response) {
                        supplierHistoryOrderView.showHistoryOrderListbyCount(response);
                    }

                    @Override
                    public void onFail(String message) {
                        supplierHistoryOrderView.showMessage(message, 2);
                    }
                });
    }

}
