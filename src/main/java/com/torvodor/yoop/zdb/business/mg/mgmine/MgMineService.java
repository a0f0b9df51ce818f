/*
 * Declares the Retrofit endpoints of the store owner's own area: password and phone changes,
 * logout, profile read and update, SMS codes, account balance, binding info, withdrawals, balance
 * history and an external customer id lookup. Form-encoded POSTs send each @Field as one body
 * field, while the two @GET methods and the parameterless POSTs send no fields. Every method
 * returns an unstarted Call that the caller must enqueue or execute.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.BrandPhoneBean;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgAccountBalance;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgAccountBindInfo;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgAccountConfig;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgBeeResponse;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgPersonInfoResponse;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MyAccountFlowResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Non-string values are sent as their string form, so a short pwdtype of 1 goes out as "1" and a
 * double amount of 100 as "100.0". For QueryBeeCustid each map entry becomes one form field, and
 * Retrofit rejects a null key or value.
 */
public interface MgMineService {
    /**
     * 修改登陆密码
     *
     * @param pwdtype
     * @param mobile
     * @param password
     * @param newpwd
     */
    @FormUrlEncoded
    @POST("mall/bd/mystore/password/change")
    Call<BaseNewResponse> changePassword(@Field("pwdtype") short pwdtype, @Field("mobile") String mobile, @Field("password") String password, @Field("newpwd") String newpwd);

    /**
     * 退出登陆
     *
     * @param token
     */
    @FormUrlEncoded
    @POST("common/login/out")
    Call<BaseNewResponse> loginOut(@Field("token") String token);


    /**
     * 个人信息查询
     *
     * @return MgPersonInfoResponse
     */
    @GET("mall/bd/mystore/info/detail")
    Call<MgPersonInfoResponse> querryPersonInfo();

    @FormUrlEncoded
    @POST("mall/bd/mystore/info/update")
    Call<BaseNewResponse> changePersonInfo(@Field("storemame") String storemame, @Field("address") String address, @Field("contact") String contact, @Field("contacttele") String contacttele, @Field("email") String email, @Field("picurl") String picurl, @Field("areaId") int areaId, @Field("manager") String manager, @Field("contactmobile") String contactmobile, @Field("Qq") String qq, @Field("latitude") double latitude, @Field("longitude") double longitude, @Field("baiduaddr") String baiduaddr, @Field("managermobile") String managermobile);


    /**
     * General SMS code send, separate from the withdrawal code that accountSMsQuery sends.
     */
    @FormUrlEncoded
    @POST("common/sms/send")
    Call<BaseNewResponse> sendSms(@Field("mobile") String mobile);

    /**
     * 我的账户--账户余额查询
     *
     * @return MgAccountBalance
     */
    @GET("mall/bd/account/balance/query")
    Call<MgAccountBalance> banlanceQuery();

    /**
     * 我的帐户--账户绑定信息查询
     *
     * @return MgAccountBindInfo
     */
    @POST("mall/bd/account/bindinfo/get")
    Call<MgAccountBindInfo> bindInfoQuery();

    /**
     * 我的帐户--提现验证码发送
     *
     * @param mobile
     */
    @FormUrlEncoded
    @POST("mall/bd/account/withdraw/msgcode/send")
    Call<BaseNewResponse> accountSMsQuery(@Field("mobile") String mobile);

    /**
     * 我的帐户--提现申请
     *
     * @param amount
     * @param msgcode
     * @param mobile
     */
    @FormUrlEncoded
    @POST("mall/bd/account/withdraw/apply")
    Call<BaseNewResponse> applyCrash(@Field("amount") double amount, @Field("msgcode") String msgcode, @Field("mobile") String mobile);

    /**
     * 帐户流水查询
     *
     * @param pageSize    每页显示多少条记录
     * @param pageNum     要查询的当前是第几页
     * @param totalRecord 总记录数
     * @return MyAccountFlowResponse
     */
    @FormUrlEncoded
    @POST("mall/bd/account/balance/change/detail/query")
    Call<MyAccountFlowResponse> QueryAccountFlow(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("totalRecord") long totalRecord);

    /**
     * 我的信息--提现配置信息查询
     */
    @POST("mall/bd/account/withdraw/cfg/query")
    Call<MgAccountConfig> cfgapplyQuery();

    /**
     * Unlike the other form calls, this returns BrandPhoneBean rather than the plain envelope, and
     * handleType is a short sent as text.
     */
    @FormUrlEncoded
    @POST("mall/bd/mystore/mobile/bind")
    Call<BrandPhoneBean> bindPhone(@Field("handleType") short handleType, @Field("mobile") String mobile, @Field("smscode") String smscode, @Field("password") String password);

    /**
     * 查询custid
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("jointhird/linklogis/custid/get")
    Call<MgBeeResponse> QueryBeeCustid(@FieldMap Map<String, Object> map);
}
