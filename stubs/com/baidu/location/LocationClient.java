// Stand-in for the Baidu location SDK's LocationClient. There is no positioning here: the device's
// position is the one given to the static setLocation (by a test or a setting). A started client
// hands it to its listeners on the main thread when it starts and whenever a new one is set; with
// none given, no fix arrives.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final List<LocationClient> STARTED = new ArrayList<LocationClient>();
    private static BDLocation currentLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the device's position (null: none) and hands it to every started client. */
    public static synchronized void setLocation(BDLocation location) {
        currentLocation = location;
        for (LocationClient client : new ArrayList<LocationClient>(STARTED)) {
            client.deliver();
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        synchronized (LocationClient.class) {
            if (!started) {
                started = true;
                STARTED.add(this);
            }
        }
        deliver();
    }

    public void stop() {
        synchronized (LocationClient.class) {
            started = false;
            STARTED.remove(this);
        }
    }

    public boolean isStarted() {
        return started;
    }

    private void deliver() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = currentLocation;
                if (started && location != null) {
                    for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }
}
