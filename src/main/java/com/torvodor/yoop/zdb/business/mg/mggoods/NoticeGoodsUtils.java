/*
 * Sends an arrival-reminder request for one vender's goods as soon as it is constructed, and
 * relays the asynchronous outcome to the caller's HttpDataInterface.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

/**
 * 到货提醒工具
 */

public class NoticeGoodsUtils {

    private int venderid;
    private long goodsId;

    /**
     * Construction is the request: the fields are assigned first because reqNoticeGoods reads
     * them, and nothing else in the class starts another call.
     */
    public NoticeGoodsUtils(int venderid, long goodsId, final HttpDataInterface<BaseNewResponse> httpDataInterface) {
        this.venderid = venderid;
        this.goodsId = goodsId;
        reqNoticeGoods(httpDataInterface);
    }

    private void reqNoticeGoods(final HttpDataInterface<BaseNewResponse> httpDataInterface) {

        // The eid and user id come from the session user at request time, so a user must already
        // be set in Session.
        int eid = Session.getInstance().getUser().getEid();
        int uesrId = Session.getInstance().getUser().getUserId();
        Call<BaseNewResponse> arrivalNoticeCall = Engine.getRetrofitMGInstance().create(MGGoodsService.class).noticeGoods(eid, uesrId, venderid, goodsId);
        // enqueue runs asynchronously; the response or failure message is forwarded unchanged to
        // the supplied interface.
        arrivalNoticeCall.enqueue(new HttpCallback<BaseNewResponse>() {

            @Override
            public void onSuccess(BaseNewResponse response) {
                httpDataInterface.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                httpDataInterface.onFail(message);
            }
        });
    }

}
