package com.dorrafen.api;

import com.dorrafen.crypto.CryptoUtil;
import com.dorrafen.log.AppLogger;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A call to the payment gateway. Before it is sent, the settings' extra parameters are added
 * (where the caller set no value of that name) and the request is signed: the parameters with a
 * value, sorted by name, as "name=value" joined by '&', then the partner key, MD5 in lower-case
 * hex, sent as "sign". The gateway answers a JSON object whose "success" says whether it carried
 * the call out; when it did not, "resultCode", "resultMessage" and "resultDetail" say why.
 */
public class OpenApiTask<T> extends ApiTask<T> {

    private static final String TAG = "OpenApiTask";

    private final ResponseHandler<T> handler;
    private final Map<String, String> extras = new HashMap<>();
    private String signKey;
    private boolean debug;

    public OpenApiTask(ResponseHandler<T> handler) {
        this.handler = handler;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras.clear();
        this.extras.putAll(extras);
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void execute() {
        ApiRequest request = getRequest();
        for (Map.Entry<String, String> extra : extras.entrySet()) {
            if (request.getParam(extra.getKey()) == null) {
                request.addParam(extra.getKey(), extra.getValue());
            }
        }
        request.getParams().remove("sign");
        request.addParam("sign", sign(request.getParams(), signKey));
        if (debug) {
            AppLogger.log(TAG, "request " + request.getUrl() + " " + request.getParams());
        }
        super.execute();
    }

    public static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null || entry.getValue().length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return CryptoUtil.md5(sb.append(key).toString());
    }

    @Override
    public T parseRaw(String fullResp) throws ApiError {
        if (debug) {
            AppLogger.log(TAG, "reply " + fullResp);
        }
        ApiResponse response;
        try {
            response = ApiResponse.parse(fullResp);
        } catch (JSONException e) {
            throw new ApiError(ApiError.CODE_PARSE, "数据异常，请稍后重试", e);
        }
        if (!"true".equals(response.getString("success"))) {
            throw new ApiError(ApiError.CODE_SERVICE, response.getString("resultCode"),
                    response.getString("resultMessage"), response.getString("resultDetail"));
        }
        return parse(response);
    }

    @Override
    public T parse(ApiResponse response) {
        return handler.parse(response);
    }

    @Override
    public void onError(ApiError error) {
        handler.onError(error);
    }

    @Override
    public void onSuccess(T t) {
        handler.onSuccess(t);
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
