/*
 * Sends login-center requests for account or phone login and exchanges the returned login token
 * for an access token, passing results to a caller-supplied HttpDataInterface. Both login methods
 * RSA-encrypt the password with the same embedded key string and fill a LoginRequest from the
 * arguments plus the device and location values in Constant. They flatten that request into a map
 * and enqueue it on the login-center Retrofit instance. getAccessToken runs asynchronously against
 * another instance, while getSyncAccessToken blocks on a third. Each call is kept in a field so
 * that cancel() can abort the most recent call of each kind.
 */
package com.torvodor.yoop.zdb.business.login.model;

import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.business.login.AccessTokenService;
import com.torvodor.yoop.zdb.business.login.LoginCenterService;
import com.torvodor.yoop.zdb.business.login.bean.AccessTokenResponse;
import com.torvodor.yoop.zdb.business.login.bean.LoginRequest;
import com.torvodor.yoop.zdb.business.login.bean.TokenResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.MapUtil;
import com.torvodor.yoop.zdb.util.business.RSAUtil;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录中心相关接口 Model
 */
public class LoginModel implements BaseModel {
    /**
     * Every accountLogin or phoneLogin call overwrites this field, so only the latest login
     * request can be cancelled.
     */
    private Call<TokenResponse> tokenResponseCall;
    /**
     * getAccessToken and getSyncAccessToken both write this field, and cancel() reaches whichever
     * of them ran last.
     */
    private Call<AccessTokenResponse> accessTokenResponseCall;

    /**
     * 登录中心  账号登录接口
     */
    public void accountLogin(int eid, String account, String password, String appType, final HttpDataInterface<TokenResponse> listener) {
        long validtime = 604800000;//7 * 24 * 60 * 60 * 1000;
        String RSA_PIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClTSvO20HpROCnffbzqx5gOmAx6zBLe8s0vfjT\n" +
                "nZF1UU0GUO1+CRuFaLoBGY9jnPYBqRoNXZo3O37bfQOgjZ9AjPcn1fpljSJpE7J+LbaCtcC0GGPw\n" +
                "X+Dr8HfD3AYHKz+KMzdNClr28zoaNzJr6kDQ7wGXgblOYljGfJLY/Glx8wIDAQAB\n";

        try {
            password = RSAUtil.encrypt(password, RSA_PIC_KEY, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Account login sends empty strings for the mobile number and mobile token; phoneLogin
        // fills those two from its arguments and otherwise builds the same request.
        LoginRequest request = new LoginRequest();
        request.setEid(eid);
        request.setAccount(account);
        request.setMobileNo("");
        request.setPassword(password);
        request.setMobileToken("");
        request.setAppType(appType);
        request.setValidtime(validtime);
        request.setLoginaddr(Constant.CUR_BAIDUADDRESS);
        request.setLatitude(Constant.CUR_LATITUDE);
        request.setLongitude(Constant.CUR_LONGITUDE);
        request.setSystemtype("android");
        request.setSystemvers(Constant.DEV_OSVERSION);
        request.setDevbrand(Constant.DEV_BRAND);
        request.setDevmobileno(Constant.DEV_MOBILENNO);
        request.setDevtype(Constant.DEV_MODEL);

        // LoginCenterService.login receives the map that MapUtil.objectToMap produces, not the
        // request bean itself.
        Map<String, Object> mapParam = MapUtil.objectToMap(request);
        tokenResponseCall = Engine.getRetrofitLoginCenterInstance().create(LoginCenterService.class).login(mapParam);
        // enqueue returns at once. The HttpCallback adapter later passes the response to
        // listener.onSeccess or the message to listener.onFail, and nothing else is done with it
        // here.
        tokenResponseCall.enqueue(new HttpCallback<TokenResponse>() {
            @Override
            public void onSuccess(TokenResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * 登录中心  手机号登录接口
     */
    public void phoneLogin(int eid, String account, String mobileNo, String mobileToken, String password, String appType, final HttpDataInterface<TokenResponse> listener) {
        // Uses the same 7-day validtime and key as accountLogin; the two methods differ only in
        // the mobile number and mobile token fields.
        long validtime = 604800000;//7 * 24 * 60 * 60 * 1000;
        String RSA_PIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClTSvO20HpROCnffbzqx5gOmAx6zBLe8s0vfjT\n" +
                "nZF1UU0GUO1+CRuFaLoBGY9jnPYBqRoNXZo3O37bfQOgjZ9AjPcn1fpljSJpE7J+LbaCtcC0GGPw\n" +
                "X+Dr8HfD3AYHKz+KMzdNClr28zoaNzJr6kDQ7wGXgblOYljGfJLY/Glx8wIDAQAB\n";

        try {
            password = RSAUtil.encrypt(password, RSA_PIC_KEY, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        LoginRequest request = new LoginRequest();
        request.setEid(eid);
        request.setAccount(account);
        request.setMobileNo(mobileNo);
        request.setPassword(password);
        request.setMobileToken(mobileToken);
        request.setAppType(appType);
        request.setValidtime(validtime);
        request.setLoginaddr(Constant.CUR_BAIDUADDRESS);
        request.setLatitude(Constant.CUR_LATITUDE);
        request.setLongitude(Constant.CUR_LONGITUDE);
        request.setSystemtype("android");
        request.setSystemvers(Constant.DEV_OSVERSION);
        request.setDevbrand(Constant.DEV_BRAND);
        request.setDevmobileno(Constant.DEV_MOBILENNO);
        request.setDevtype(Constant.DEV_MODEL);

        Map<String, Object> mapParam = MapUtil.objectToMap(request);
        tokenResponseCall = Engine.getRetrofitLoginCenterInstance().create(LoginCenterService.class).login(mapParam);
        tokenResponseCall.enqueue(new HttpCallback<TokenResponse>() {
            @Override
            public void onSuccess(TokenResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * 拿到 LoginToken 去获取 AccessToken
     *
     * @param token    用户登录中心分配的用户Token
     * @param listener 回调接口类
     */
    public void getAccessToken(String token, final HttpDataInterface<AccessTokenResponse> listener) {
        // 691200000 equals 8 × 24 × 60 × 60 × 1000, one day longer than the 604800000 used by the
        // login requests; it is sent alongside the token.
        long validtime = 691200000;
        accessTokenResponseCall = Engine.getRetrofitMGInstance().create(AccessTokenService.class).getAccountToken(token, validtime);
        accessTokenResponseCall.enqueue(new HttpCallback<AccessTokenResponse>() {
            @Override
            public void onSuccess(AccessTokenResponse response) {
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    //返回AccessToken的同步获取方法
    public AccessTokenResponse getSyncAccessToken(String token) {
        AccessTokenResponse accessTokenResponse = null;
        long validtime = 691200000;
        // Uses a separate Retrofit instance from getAccessToken and runs the call with execute(),
        // which blocks the calling thread until a response or an IOException arrives.
        accessTokenResponseCall = Engine.getRetrofitMGSyncAccessTokenInstance().create(AccessTokenService.class).getAccountToken(token, validtime);
        try {
            Response<AccessTokenResponse> httpResponse = accessTokenResponseCall.execute();
            // Only a 2xx response yields a body. Any other status, or the IOException caught
            // below, leaves the result null, so callers must treat null as failure.
            if (httpResponse.isSuccessful()) {
                accessTokenResponse = httpResponse.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return accessTokenResponse;
    }

    @Override
    public void cancel() {
        // Either field stays null until its first request, so calling cancel() before any request
        // does nothing.
        if (tokenResponseCall != null) {
            tokenResponseCall.cancel();
        }
        if (accessTokenResponseCall != null) {
            accessTokenResponseCall.cancel();
        }
    }
}
