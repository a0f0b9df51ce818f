package com.dorrafen.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A node of a JSON reply: the reply itself, one of its fields or an item of a list.
 */
public class ApiResponse {

    private final Object node;

    /**
     * An empty object: every field is missing.
     */
    public ApiResponse() {
        this(new JSONObject());
    }

    private ApiResponse(Object node) {
        this.node = node;
    }

    public static ApiResponse from(Object node) {
        return new ApiResponse(node);
    }

    public static ApiResponse parse(String json) throws JSONException {
        return new ApiResponse(new JSONObject(json));
    }

    /**
     * The field as text, or null when it is missing or JSON null.
     */
    public String getString(String key) {
        if (!(node instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) node;
        return object.isNull(key) ? null : String.valueOf(object.opt(key));
    }

    public ApiResponse getNode(String key) {
        return new ApiResponse(node instanceof JSONObject ? ((JSONObject) node).opt(key) : null);
    }

    public JSONArray asJsonArray() {
        return (JSONArray) node;
    }
}
