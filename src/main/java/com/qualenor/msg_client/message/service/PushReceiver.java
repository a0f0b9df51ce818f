/*
 * Forwards everything it receives: the extras are copied as a whole, so PushService sees the same
 * keys the broadcast carried.
 */
package com.qualenor.msg_client.message.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the app's "com.qualenor.msg_client.message.service.PUSH" broadcast, sent after the
 * device registered with the message center, and starts PushService with its extras (the broker
 * parameters and the topic ids).
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, PushService.class);
        // A broadcast without extras still starts the service, with a bare Intent.
        if (intent.getExtras() != null) {
            service.putExtras(intent.getExtras());
        }
        context.startService(service);
    }
}
