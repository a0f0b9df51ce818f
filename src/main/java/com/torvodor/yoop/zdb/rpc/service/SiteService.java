package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.result.AreaResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 站点服务所需网络请求方法定义接口
 */
public interface SiteService {

    /**
     * 获取运营站点支持地区范围
     *
     * @param cmdName
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<AreaResult> queryAreaDataOnSiteServer(@Query("cmd") String cmdName, @Field("param") String param);

    /**
     * 上传异常日志信息
     *
     * @param cmdName
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<BaseResponse> uploadExpLog(@Query("cmd") String cmdName, @Field("param") String param);
}
