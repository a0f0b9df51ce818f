/*
 * A map from string keys to any object, reached through one lazily created instance. Every put,
 * get and clear locks that instance, so threads can share it. Readers cast each value to the type
 * its writer stored.
 */
package com.dorrafen.store;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's process-wide data of the flow under way (trade, partner config, user, cards ...),
 * by key. Created by init; each entry point of SuperPaymentPlugin clears it.
 */
public class GlobalDataStore {

    private static GlobalDataStore instance;

    private final Map<String, Object> data = new HashMap<>();

    /**
     * Later calls keep the first instance and its data; the context is not used.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new GlobalDataStore();
        }
    }

    /**
     * Throws until init has run.
     */
    public static synchronized GlobalDataStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("you must init first");
        }
        return instance;
    }

    public synchronized void put(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object get(String key) {
        // Returns null for a key never put or already cleared.
        return data.get(key);
    }

    public synchronized void clear() {
        data.clear();
    }
}
