/*
 * Caches one Retrofit per base address, each with 30-second connect and read timeouts, a Gson
 * converter and main-thread callbacks; the pay classes create MGPayService from it. Addresses that
 * differ only by a trailing slash share one entry.
 */
package com.torvodor.yoop.zdb.pay.entity;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The pay screen's access to the trade mall's pay calls (MGPayService), at the address that the
 * order's caller gives (OrderMessageBean.getBaseUrl()).
 */
public class Engine {

    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * Replies are handed to the callbacks on the main thread, where the pay screen touches its
     * views.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * Synchronized, so two threads asking for the same new address build only one instance.
     */
    public static synchronized Retrofit getRetrofitMGInstance(String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
