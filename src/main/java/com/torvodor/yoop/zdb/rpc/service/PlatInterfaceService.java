/*
 * Declares the Retrofit calls for phone sign-up and login: sending and checking an SMS code,
 * setting a password, looking up areas, submitting, completing and changing registration, the
 * experience call, and login. Seven calls take a map that Retrofit expands into one form field per
 * entry. queryAreaInfo is a GET whose map becomes query parameters, and getMsgCode sends a single
 * mobile field.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.BaseListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.BaseMapResponse;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult;
import com.torvodor.yoop.zdb.business.register.bean.ExpreienceResponse;
import com.torvodor.yoop.zdb.business.register.result.SubmitInfoResponse;
import com.torvodor.yoop.zdb.business.register.result.ValidMsgCodeResponse;
import com.torvodor.yoop.zdb.model.AreaBean;
import com.torvodor.yoop.zdb.model.LoginBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root and ignores any path
 * on the base URL.
 */
public interface PlatInterfaceService {

    //获取短信验证码
    @FormUrlEncoded
    @POST("/zdbepinit-server//eqinit/code/send")
    Call<BaseMapResponse<String>> getMsgCode(
            @Field("mobile") String phoneNo
    );

    //校验验证码是否正确
    @FormUrlEncoded
    @POST("/zdbepinit-server//eqinit/register/valid")
    Call<ValidMsgCodeResponse> checkMsgCode(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/zdbepinit-server//eqinit/pwd/init")
    Call<BaseMapResponse<String>> confirmPassword(
            @FieldMap Map<String, String> map
    );

    //查询地区列表
    @GET("/zdbepinit-server//eqinit/area/query")
    Call<BaseListResponse<AreaBean>> queryAreaInfo(
            @QueryMap Map<String, String> map
    );

    /**
     * submitRegisterMsg gets its own SubmitInfoResponse. modifyRegisteStatu and confirmPassword
     * return BaseMapResponse<String>, and supplyRegisteInfo returns the same wrapper around a
     * LoginBean.
     */
    @FormUrlEncoded
    @POST("/zdbepinit-server//eqinit/register/submit")
    Call<SubmitInfoResponse> submitRegisterMsg(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("/zdbepinit-server//eqinit/status/eidt")
    Call<BaseMapResponse<String>> modifyRegisteStatu(
            @FieldMap Map<String, String> map
    );

    //体验一下
    @FormUrlEncoded
    @POST("/zdbepinit-server//eqinit/experience")
    Call<ExpreienceResponse> experience(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("/zdbepinit-server//eqinit/eqinfo/replenish")
    Call<BaseMapResponse<LoginBean>> supplyRegisteInfo(
            @FieldMap Map<String, String> map
    );

    //手机登录
    @FormUrlEncoded
    @POST("/zdbepinit-server//eqinit/login")
    Call<PhoneLoginResult> phoneLogin(
            @FieldMap Map<String, String> map
    );
}
