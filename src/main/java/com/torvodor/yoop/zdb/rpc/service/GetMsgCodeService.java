/*
 * Declares two Retrofit calls for SMS verification codes. One requests a code through the
 * form-encoded cmd/param endpoint. The other posts the mobile number and the entered code as two
 * separate form fields for checking.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.persional.CheackMsgCodeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetMsgCodeService {

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> getMessageCode(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("common/sms/code/query")
    Call<CheackMsgCodeResponse> checkMessageCode(
            @Field("mobile") String mobile,
            @Field("smscode") String smscode
    );
}
