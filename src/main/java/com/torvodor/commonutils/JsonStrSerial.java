/*
 * Parses the JSON text once in the constructor and keeps the object, so later getList calls read
 * keys without parsing again. Text that is not a JSON object makes the constructor throw.
 */
package com.torvodor.commonutils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads parts of one JSON object text, e.g. the list under "orders" in {"orders":[...]}.
 */
public class JsonStrSerial {

    private final JsonObject json;

    public JsonStrSerial(String jsonStr) {
        this.json = JsonParser.parseString(jsonStr).getAsJsonObject();
    }

    /**
     * The array under the key as objects of the class, or null when the key holds no array.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        JsonElement element = json.get(key);
        if (element == null || !element.isJsonArray()) {
            return null;
        }
        // A plain Gson maps each array item onto the class by field name; an item whose values do
        // not match the field types throws JsonSyntaxException.
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        for (JsonElement item : (JsonArray) element) {
            list.add(gson.fromJson(item, clazz));
        }
        return list;
    }
}
