package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.CheckVersionResponse;
import com.torvodor.yoop.zdb.business.analysis.response.ShareResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 新版本相关api
 */
public interface AppUpdateService {

    //请求易普增发版本信息
    @FormUrlEncoded
    @POST("appupdate/jsonsrv")
    Call<CheckVersionResponse> checkAppVersion(
            @Query("cmd") String cmd,
            @Field("param") String param
    );


    //请求易普增下载接口
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    //请求分享参数
    @FormUrlEncoded
    @POST("appupdate/jsonsrv")
    Call<ShareResponse> reqSharedParams(
            @Query("cmd") String cmd,
            @Field("param") String param
    );
}
