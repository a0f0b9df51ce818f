/*
 * Declares a Retrofit endpoint set for common mall requests: three form-encoded POST calls
 * returning a goods response, a blotter-record response and a message-registration response. Each
 * @Field name becomes a form key exactly as written. A caller gets an implementation from a
 * Retrofit instance and must then execute or enqueue the returned Call, since no request is sent
 * before that.
 */
package com.torvodor.yoop.zdb.business.mg.common;

import com.torvodor.yoop.zdb.business.analysis.response.MessageCenterRegisterResponse;
import com.torvodor.yoop.zdb.business.analysis.response.RedPacketRecordResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.GoodsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonService {

    /**
     * Form-posts the same ten search fields a goods search uses to the "common/test" path and
     * parses the reply as a GoodsResponse; here the paging keys are sent camel-cased as pageSize
     * and pageNum.
     */
    @FormUrlEncoded
    @POST("common/test")
    Call<GoodsResponse> getExperienceAccount(@Field("mgid") int mgid,
                                   @Field("searchword") String searchword,
                                   @Field("searchtype") int searchtype,
                                   @Field("sorttype") int sorttype,
                                   @Field("sortrule") int sortrule,
                                   @Field("cateids") String cateids,
                                   @Field("brandids") String brandids,
                                   @Field("sellereids") String sellereids,
                                   @Field("pageSize") int pageSize,
                                   @Field("pageNum") int pageNum);


    /**
     * Queries blotter records for an eid between begindate and enddate, narrowed by optype,
     * refsheetid and ename; unlike the call above, the paging keys are lowercase pagenum and
     * pagesize, so the two cannot share one parameter map.
     */
    @FormUrlEncoded
    @POST("mall/bd/blotter/query")
    Call<RedPacketRecordResponse> queryBlotterRecord(@Field("eid") int eid,
                                               @Field("begindate") String begindate,
                                               @Field("enddate") String enddate,
                                               @Field("optype") int optype,
                                               @Field("refsheetid") long refsheetid,
                                               @Field("ename") String ename,
                                               @Field("pagenum") int pagenum,
                                               @Field("pagesize") int pagesize);


    /**
     * 消息推送注册
     *
     * @param eid
     * @param userid
     * @param devicetype
     * @param deviceno
     * @return
     */
    @FormUrlEncoded
    @POST("mall/bd/message/register")
    Call<MessageCenterRegisterResponse> sendMessageYoopRPC(
            @Field("eid") int eid,
            @Field("userid") int userid,
            @Field("devicetype") String devicetype,
            @Field("deviceno") String deviceno);
}
