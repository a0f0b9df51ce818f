package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.os.SystemClock;

import com.dorrafen.log.AppLogger;

/**
 * The SDK's event points (埋点): each event id is logged with the time since start.
 */
public final class EventTracker {

    private static EventTracker instance;

    private long startTime;

    private EventTracker() {
    }

    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void onEvent(String eventId) {
        AppLogger.log("EventTracker", "event " + eventId + " at +" + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }
}
