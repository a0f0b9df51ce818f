/*
 * A Volley request that sends the given map as form fields and the session as a JSESSIONID cookie
 * when one is given. It decodes the reply body as UTF-8, whatever charset the server names.
 */
package com.torvodor.yoop.zdb.pay.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A pay request with form fields, sent in the user's session (its cookie); the reply is read as
 * UTF-8 text.
 */
public class ZdbPayStringRequest extends StringRequest {

    private final String sessionId;
    private final Map<String, String> params;

    public ZdbPayStringRequest(int method, String url, String sessionId, Map<String, String> params,
                               Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.sessionId = sessionId;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley encodes this map into the body for POST and PUT; a null map sends no body.
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (sessionId != null && sessionId.length() > 0) {
            headers.put("Cookie", "JSESSIONID=" + sessionId);
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The cache headers are still parsed, so Volley's cache follows the server's caching
        // rules.
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
