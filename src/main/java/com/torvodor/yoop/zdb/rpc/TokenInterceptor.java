/*
 * OkHttp interceptor that sends each request, then reads the response body without consuming it to
 * check for an expired token. When the body parses to a BaseNewResponse that reports expiry and
 * the Session singleton has a user, it first fetches a new session id through a blocking
 * LoginPresenter call. It then re-sends the same request with its accessToken, devid and sessionId
 * query parameters replaced. The retried response is returned unchecked, so each call refreshes at
 * most once. Any body that fails to parse counts as not expired and passes through untouched.
 */
package com.torvodor.yoop.zdb.rpc;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.presenter.LoginPresenter;
import com.torvodor.yoop.zdb.util.Constant;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 当Token过期后，进行AccessToken的刷新
 */
public class TokenInterceptor implements Interceptor {

    private final String TAG = TokenInterceptor.class.getName();
    /**
     * Fallback charset for decoding the body when the response declares no content type or no
     * charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        //创建原始Rquest
        Request request = chain.request();
        //原始Response
        Response response = chain.proceed(request);
        //判断是否过期（isTokenExpired 过期时返回 false）
        if (!isTokenExpired(response) && Session.getInstance().getUser() != null) {
            //根据现有的同步请求的方式来获取 新的SessionId 并进行原始请求参数的更新
            String newSessionId = getNewSessionId();
            Log.d("TokenInterceptorNew", "SessionId:" + newSessionId);
            //使用新的SessionId来配置原始的请求参数
            String devid = Constant.IMEI;
            // Falls back to an empty value when no token is held. It is read after getNewSessionId
            // returns, so it reflects whatever the session holds at that point.
            String accessToken = "";
            if (Session.getInstance().getUser() != null && Session.getInstance().getUser().getAccessToken() != null) {
                accessToken = Session.getInstance().getUser().getAccessToken();
            }
            // setQueryParameter replaces any existing values of the same name instead of
            // appending. Path and the other parameters are kept as they were.
            HttpUrl.Builder authorizedUrlBuilder = request.url()
                    .newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host())
                    .setQueryParameter("accessToken", accessToken)
                    .setQueryParameter("devid", devid)
                    .setQueryParameter("sessionId", newSessionId)
                    ;
            // This time stamp is used only in the log line below.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String curTime = sDateFormat.format(new Date());

            // Reached only with a logged-in user (checked above), so the user is read safely.
            LogUtils.dBug(TAG, "LoginName:" + Session.getInstance().getUser().getLoginName() + "UserId:" + Session.getInstance().getUser().getUserId()
                    + "========拦截器重新发送参数请求===" + curTime);

            //重新构造请求
            Request newRequest = request.newBuilder()
                    .header("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .method(request.method(), request.body())
                    .url(authorizedUrlBuilder.build()).build();

            // OkHttp needs the earlier response closed before the chain proceeds again, or that
            // connection is not released.
            response.body().close();
            // This second response is not inspected again, which keeps a server that keeps
            // reporting expiry from looping.
            response = chain.proceed(newRequest);
        }
        return response;
    }

    //获取新的SessionId
    private String getNewSessionId() {
        // Blocks the interceptor's thread until LoginPresenter returns the new id. It passes the
        // user's token, the experience flag, and the session's person and org.
        LoginPresenter loginPresenter = new LoginPresenter();
        String sessionId = loginPresenter.getSyncAccessToken(
                Session.getInstance().getUser().getToken(), Session.getInstance().getUser().isExperience(),
                Session.getInstance().getPerson(), Session.getInstance().getOrg());
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curTime = sDateFormat.format(new Date());
        // The user is checked again here only to guard the log line; the returned id does not
        // depend on this check.
        if (Session.getInstance().getUser() != null) {
            LogUtils.dBug(TAG, "LoginName:" + Session.getInstance().getUser().getLoginName() + "UserId:" + Session.getInstance().getUser().getUserId()
                    + "======AccessToken过期,刷新AccessToken过期===" + curTime);
        }

        return sessionId;
    }

    //判断本地的Token是否过期：过期返回 false，未过期或解析失败返回 true
    private boolean isTokenExpired(Response response) throws IOException {
        //读取服务器返回的结果
        //通过source获取Content
        ResponseBody responseBody = response.body();
        // Requesting Long.MAX_VALUE makes the source buffer the whole body before it is read.
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        // Reading from a clone below leaves these buffered bytes in place, so the caller still
        // receives the full body.
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Returns the charset the content type declares, or UTF8 when it declares none.
            charset = contentType.charset(UTF8);
        }
        //从Buffer中读取Body的数据
        String body = buffer.clone().readString(charset);
        Log.d("TokenInterceptor", "body---------->" + body);
        //转换为BaseNewResponse
        try {
            // An anonymous TypeToken supplies the target type. A body that is not JSON throws and
            // lands in the catch, and an empty body yields null; both cases end up treated as not
            // expired.
            BaseNewResponse newResponse = new Gson().fromJson(body, new TypeToken<BaseNewResponse>() {
            }.getType());
            if (newResponse != null && newResponse.isTokenExpired()) {
                LogUtils.dBug(TAG, "body---------->" + body);
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String curTime = sDateFormat.format(new Date());
                if (Session.getInstance().getUser() != null) {
                    LogUtils.dBug(TAG, "LoginName:" + Session.getInstance().getUser().getLoginName() + "UserId:" + Session.getInstance().getUser().getUserId()
                            + "======AccessToken过期===" + curTime);
                }
                // false signals expiry, which is what makes intercept take the refresh branch.
                return false;
            } else {
                //Token没有过期
                Log.d("TokenInterceptor", "没过期");
                return true;
            }
        } catch (Exception e) {
            // Parse errors are only printed, then execution falls through to the final true, so a
            // malformed body never triggers a refresh.
            e.printStackTrace();
        }
        return true;
    }

}
