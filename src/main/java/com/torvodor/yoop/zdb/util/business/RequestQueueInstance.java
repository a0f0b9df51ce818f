/*
 * Lazy singleton that holds one Volley queue built from the application context; every caller
 * shares it.
 */
package com.torvodor.yoop.zdb.util.business;

import android.content.Context;

import framework.utils.volley.RequestQueue;
import framework.utils.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, started on first use.
 */
public class RequestQueueInstance {

    private static RequestQueueInstance instance;

    private final RequestQueue requestQueue;

    private RequestQueueInstance(Context context) {
        // The application context is kept so the queue does not hold on to the activity or service
        // that asked first.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized stops two threads from both seeing null and building two queues. Contexts
     * passed after the first call are ignored.
     */
    public static synchronized RequestQueueInstance getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueInstance(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
