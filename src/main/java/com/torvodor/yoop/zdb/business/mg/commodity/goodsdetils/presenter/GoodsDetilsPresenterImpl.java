/*
 * Connects the goods detail screen to its data. Each request method builds the call parameters and
 * passes them to GoodsDetilsModel with an HttpDataInterface callback, and that callback forwards
 * the outcome to GoodsDetilsView. The detail request hands the response's result to
 * showGoodsDetils, or the failure text to showMessage. The red-packet request turns each returned
 * RedpackactBean into a promotion entry of type 5 and delivers the whole list through
 * showGoodsProms. Both calls share the same model and view, and neither depends on the other
 * having run.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.presenter;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.GoodsDetilsModel;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean.TradeAreaGoodsDetilsBean;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean.TradeAreaGoodsDetilsRequest;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean.TradeAreaGoodsDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.GoodsDetilsView;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactBean;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactResponse;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情业务
 */

public class GoodsDetilsPresenterImpl implements GoodsDetilsPresenter {
    private GoodsDetilsModel goodsDetilsModel;
    private GoodsDetilsView goodsDetilsView;
    /**
     * Creates its own model; the view passed here receives every callback for the presenter's
     * lifetime.
     */
    public GoodsDetilsPresenterImpl(GoodsDetilsView TradeAreaGoodsDetilsView) {
        goodsDetilsModel = new GoodsDetilsModel();
        goodsDetilsView = TradeAreaGoodsDetilsView;
    }

    @Override
    public void reqGoodsDetils(int mid, int sellerId, long goodsId) {
        TradeAreaGoodsDetilsRequest request = new TradeAreaGoodsDetilsRequest();
        request.setMgid(mid);
        request.setSellereid(sellerId);
        request.setGoodsid(goodsId);
        // The three arguments are copied unchanged into the request fields mgid, sellereid and
        // goodsid.
        goodsDetilsModel.querryGoodsDetils(request, new HttpDataInterface<TradeAreaGoodsDetilsResponse>() {
            @Override
            public void onSeccess(TradeAreaGoodsDetilsResponse response) {
                goodsDetilsView.showGoodsDetils(response.getResult());
            }

            @Override
            public void onFail(String message) {
                goodsDetilsView.showMessage(message);
            }
        });
    }
    @Override
    public void reqRedPackacts(int sellereid,long goodsid){
        goodsDetilsModel.queryGoodsRedpackact(sellereid, goodsid, new HttpDataInterface<RedpackactResponse>() {
            @Override
            public void onSeccess(RedpackactResponse response){
                // Starts empty, so a null or empty result still reaches showGoodsProms as an empty
                // list.
                List<TradeAreaGoodsDetilsBean.PromsDto> list_prom =new ArrayList<>();
                if (response.getResult() != null) {
                    for(RedpackactBean bean:response.getResult()){
                        TradeAreaGoodsDetilsBean.PromsDto promsDto =new TradeAreaGoodsDetilsBean.PromsDto();
                        // 5: 商品红包促销
                        promsDto.setPromType((short)5);
                        promsDto.setTitle(bean.getTitle());
                        // Unit 1 gives the 每件 wording and any other value gives 每个; for example,
                        // unit 1 yields 每件享红包¥, then FormatUtil.formatNum of the amount, then 元.
                        promsDto.setRuleDsp((bean.getItemunit()==1?"每件":"每个")+"享红包¥"+ FormatUtil.formatNum(bean.getItemmoney())+"元");
                        list_prom.add(promsDto);
                    }
                }
                goodsDetilsView.showGoodsProms(list_prom);
            }

            // Failures are dropped: the view gets neither a message nor a promotion list.
            @Override
            public void onFail(String message){
            }

        });
    }
}
