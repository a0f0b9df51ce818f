/*
 * The state is split. The broker parameters and topic ids live in MessageConfig's static fields
 * and persist across starts. client marks that a connection exists or is being made.
 * onStartCommand refreshes the statics from each Intent and builds the client once, connecting on
 * a worker thread; onDestroy undoes both.
 */
package com.qualenor.msg_client.message.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.qualenor.msg_client.message.config.MessageConfig;
import com.qualenor.msg_client.message.stomp.MyMessageHandler;
import com.torvodor.stomp.client.StompClient;

import java.io.IOException;

/**
 * 消息推送服务: keeps the connection to the message broker. Started with the registration's broker
 * parameters and the subscribed topic ids (PushReceiver passes on the app's PUSH broadcast); it
 * connects, subscribes to the device's channel and lets MyMessageHandler store and announce what
 * arrives. Stopping it (logout) closes the connection and forgets the parameters, so the next
 * login's start takes its own.
 */
public class PushService extends Service {

    private static final String TAG = "PushService";

    private StompClient client;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The return values are ignored; the parameters are read back from
            // MessageConfig.clientBean below.
            MessageConfig.getTopicList(intent);
            MessageConfig.getClientParamBean(intent);
        }
        // After a sticky restart the Intent is null, so only parameters still held in
        // MessageConfig can reconnect; with none, nothing happens.
        final ClientParamBean bean = MessageConfig.clientBean;
        // Started again while connected (a repeated login broadcast), the connection is kept.
        if (bean != null && client == null) {
            final StompClient stomp = new StompClient(bean.getHost(), bean.getPort());
            // Set before the thread starts, so a start that arrives during the connect does not
            // open a second connection.
            client = stomp;
            // Connecting is network I/O, which Android forbids on the main thread where
            // onStartCommand runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        stomp.connect(bean.getLogin(), bean.getPasscode());
                        stomp.subscribe(bean.getDestination(), new MyMessageHandler(getApplicationContext()));
                    } catch (IOException e) {
                        Log.w(TAG, "message broker " + bean.getHost() + ":" + bean.getPort() + " not reached: " + e);
                        // onDestroy then drops the client and the stored parameters, so only a new
                        // start that brings parameters tries again.
                        stopSelf();
                    }
                }
            }, "push-connect").start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.disconnect();
            client = null;
        }
        MessageConfig.topicIds = null;
        MessageConfig.clientBean = null;
        super.onDestroy();
    }
}
