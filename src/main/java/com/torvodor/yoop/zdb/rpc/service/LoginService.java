package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.MessageCenterRegisterResponse;
import com.torvodor.yoop.zdb.business.analysis.result.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 注册登录相关的API接口
 */
public interface LoginService {

    /**
     * 请求登录信息
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoginResponse> login(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 忘记密码版,无需密码登录.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoginResponse> noPasswordLogin(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 注册消息中心
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<MessageCenterRegisterResponse> registerMessageCenter(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 提交登录设备信息
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> submitLoginMessage(
            @Query("cmd") String cmd,
            @Field("param") String param
    );
}
