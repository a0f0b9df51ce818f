package com.torvodor.yoop.zdb.business.mg.mghome;

import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AdvResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AnnounceResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGDetailResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 功能描述:市场增值服务首页
 */
public interface MGHomeService {

    /**
     * 市场详情
     */
    @FormUrlEncoded
    @POST("mall/bd/detail")
    Call<MGDetailResponse> queryMGDetail(@Field("mgid") int mgid);

    /**
     * 公告
     */
    @FormUrlEncoded
    @POST("mgmgr/remodel/announce/list")
    Call<AnnounceResponse> queryAnnounceList(@Field("mgid") int mgid);

    /**
     * 轮播图
     */
    @FormUrlEncoded
    @POST("mgmgr/remodel/query/adv")
    Call<AdvResponse> queryAdv(@Field("mgid") int mgid, @Field("page") String page, @Field("area") String area, @Field("qtype") int qtype);

}
