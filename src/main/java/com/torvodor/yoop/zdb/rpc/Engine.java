/*
 * Builds and caches Retrofit instances, keyed by the current base address and by whether the
 * user's token is attached. It also sends calls with shared handling of the progress dialog and of
 * errors. Each instance getter reads the stored address when called, so after a server switch a
 * new key yields a new instance while the old one stays cached. Token clients get two interceptors
 * in order: session parameters first, then token renewal. request shows errors through Base, while
 * requestLogin hands every outcome to its listener.
 */
package com.torvodor.yoop.zdb.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.ServerUrlManager;
import com.torvodor.yoop.zdb.model.User;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.Constant;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP access: one Retrofit per server, each built on the address that is stored for it
 * now ({@link ServerUrlManager} for the central servers, the site storage behind
 * {@link ShopRemoteService} for the enterprise's own server and the switcher), so a changed setting
 * takes effect with the next call. Trade mall calls carry the logged-in user's access token and are
 * repeated with a fresh one when it has expired ({@link TokenInterceptor}).
 */
public class Engine {

    /**
     * Passed to Base.onErrorResponse to label errors raised here.
     */
    private static final String TAG = Engine.class.getName();

    /**
     * Keyed by "true " or "false " plus the address, so one server gets separate clients with and
     * without the token interceptors.
     */
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * Replies of enqueued calls are handed to their callbacks on the main thread, where the
     * screens may touch their views.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * Trade mall server, with the user's token.
     */
    public static Retrofit getRetrofitMGInstance() {
        return getRetrofit(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG), true);
    }

    /**
     * Trade mall server without the user's token, for calls made before a login (SMS codes,
     * password reset).
     */
    public static Retrofit getRetrofitCutsMGInstance() {
        return getRetrofit(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_MG), false);
    }

    /**
     * Trade mall server without token refresh, for fetching a new access token itself.
     */
    public static Retrofit getRetrofitMGSyncAccessTokenInstance() {
        // Returns the same cached instance as getRetrofitCutsMGInstance, so its requests pass
        // through neither interceptor.
        return getRetrofitCutsMGInstance();
    }

    /**
     * The login, micro-shop, register, file and update servers all get clients without
     * interceptors; only the trade mall address has a token variant.
     */
    public static Retrofit getRetrofitLoginCenterInstance() {
        return getRetrofit(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_LOGIN), false);
    }

    public static Retrofit getRetrofitMicroInstance() {
        return getRetrofit(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_WSC), false);
    }

    public static Retrofit getRetrofitRegisteInstance() {
        return getRetrofit(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_REGISTER), false);
    }

    public static Retrofit getRetrofitFileInstance() {
        return getRetrofit(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_FILE), false);
    }

    public static Retrofit getRetrofitUpdateInstance() {
        return getRetrofit(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_UPDATE), false);
    }

    /**
     * The enterprise's own application server found through the switcher.
     */
    public static Retrofit getRetrofitInstance() {
        return getRetrofit(ShopRemoteService.instance().getSiteServiceUrl(), false);
    }

    /**
     * The switcher, which tells an enterprise's servers by enterprise id.
     */
    public static Retrofit getRetrofitEidInstance() {
        return getRetrofit(ShopRemoteService.instance().getQuerySiteByEidServiceUrl(), false);
    }

    /**
     * The switcher, which tells an enterprise's servers by mobile number.
     */
    public static Retrofit getRetrofitMobileInstance() {
        return getRetrofit(ShopRemoteService.instance().getQuerySiteByMobilenoServiceUrl(), false);
    }

    /**
     * One Retrofit per address and token use, built when first asked for.
     */
    private static synchronized Retrofit getRetrofit(String baseUrl, boolean withToken) {
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        String key = withToken + " " + baseUrl;
        Retrofit retrofit = retrofits.get(key);
        if (retrofit == null) {
            // Each instance gets its own OkHttpClient, so connection pools are not shared between
            // servers.
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            if (withToken) {
                // Application interceptors run in the order added, so the token interceptor sees
                // the request with these query parameters already set.
                client.addInterceptor(new SessionParamsInterceptor());
                client.addInterceptor(new TokenInterceptor());
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(key, retrofit);
        }
        return retrofit;
    }

    /**
     * Adds the logged-in user's access token, the device id and the session id to each request.
     */
    static class SessionParamsInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Without a logged-in user the request goes out unchanged, with no token, device id or
            // session id.
            User user = Session.getInstance().getUser();
            if (user == null) {
                return chain.proceed(request);
            }
            // setQueryParameter replaces an existing value of the same name instead of adding a
            // second one. A null token or session id is sent empty, as "accessToken=".
            HttpUrl url = request.url().newBuilder()
                    .setQueryParameter("accessToken", user.getAccessToken() == null ? "" : user.getAccessToken())
                    .setQueryParameter("devid", Constant.IMEI)
                    .setQueryParameter("sessionId", user.getSessionId() == null ? "" : user.getSessionId())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }

    /**
     * Sends the call with the shared progress dialog shown; see
     * {@link #request(Context, Call, HttpInterface, boolean)}.
     */
    public static <T> void request(Context context, Call<T> call, HttpInterface httpInterface) {
        request(context, call, httpInterface, true);
    }

    /**
     * Sends the call. A reply with a body goes to the listener; a failed call or an HTTP error is
     * shown to the user as a toast. The progress dialog, when asked for, stays up until the reply.
     */
    public static <T> void request(final Context context, Call<T> call, final HttpInterface httpInterface, final boolean showProgress) {
        // With showProgress false, this call neither opens nor closes the shared dialog.
        if (showProgress) {
            Base.getInstance().showProgressDialog(context);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Closed before the listener runs on every outcome, so nothing the listener does
                // leaves the dialog up.
                if (showProgress) {
                    Base.getInstance().closeProgressDialog();
                }
                // A successful status with no body, such as a 204, counts as an error and never
                // reaches onSeccess.
                if (response.isSuccessful() && response.body() != null) {
                    httpInterface.onSeccess(response);
                } else {
                    // The HTTP status goes into the message, so a 500 reply shows "请求失败(500)".
                    Base.getInstance().onErrorResponse(TAG, new IOException("请求失败(" + response.code() + ")"));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (showProgress) {
                    Base.getInstance().closeProgressDialog();
                }
                // A cancelled call still closes the dialog but shows no error.
                if (!call.isCanceled()) {
                    Base.getInstance().onErrorResponse(TAG, t);
                }
            }
        });
    }

    /**
     * Sends a call made around the login screen: the reply goes to onSuccess when it has a body,
     * anything else to onFail with a message.
     */
    public static <T> void requestLogin(Context context, Call<T> call, final HttpLoginInterFace listener) {
        // Unlike request, nothing is shown here, neither a dialog nor a toast; the caller decides
        // how to present failures.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response);
                } else {
                    listener.onFail("请求失败(" + response.code() + ")");
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A cancelled call also reaches onFail here, and Throwable.getMessage may be null,
                // so listeners must accept a null message.
                listener.onFail(t.getMessage());
            }
        });
    }
}
