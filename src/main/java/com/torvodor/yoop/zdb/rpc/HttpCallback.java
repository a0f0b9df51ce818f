/*
 * Base Retrofit callback that routes every outcome to two abstract hooks. onSuccess gets the body
 * when the HTTP status is 200 and the body reports success. onFail gets the body's retMsg on a
 * reported failure. A non-200 status is wrapped in a RuntimeException and sent through onFailure,
 * which maps the exception to a readable message before calling onFail.
 */
package com.torvodor.yoop.zdb.rpc;

import com.google.gson.JsonSyntaxException;
import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpCallback<T extends BaseNewResponse> implements Callback<T> {

    public abstract void onSuccess(T data);
    public abstract void onFail(String errorMsg);
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Only exactly 200 counts as success here; any other status, including other 2xx codes,
        // takes the failure path.
        if (response.raw().code() == 200) {
            if (response.body().isSuccess()) {
                onSuccess(response.body());
            }else {
                onFail(response.body().getRetMsg());
            }
        }else{
            // RuntimeException matches none of the mapped types, so onFail receives this "response
            // error,detail = " text followed by the raw response.
            onFailure(call, new RuntimeException("response error,detail = "
                    + response.raw().toString()));
        }
    }
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String message = getHttpExceptionMessage(t);
        onFail(message);
    }

    /**
     * Order matters here: ConnectException is a subclass of SocketException, so it must be tested
     * first to get its own message.
     */
    private String getHttpExceptionMessage(Throwable t) {
        String message;
        if (t instanceof ConnectException) {
            message = "网络连接失败，请检查您的网络！";
        } else if (t instanceof ConnectTimeoutException) {
            message = "网络连接超时，请检查您的网络！";
        } else if (t instanceof UnknownHostException) {
            message = "无法连接服务器!";
        } else if (t instanceof SocketTimeoutException) {
            message = "连接到服务器超时，请检查您的网络！";
        } else if (t instanceof NumberFormatException){
            message = "数据包解析异常！";
        } else if (t instanceof JsonSyntaxException){
            message = "Json数据解析异常！";
        } else if (t instanceof SocketException){
            message = "连接服务器失败！";
        } else {
            // Unmapped exceptions pass their own message through, and that message can be null.
            message = t.getMessage();
        }
        return message;
    }
}
