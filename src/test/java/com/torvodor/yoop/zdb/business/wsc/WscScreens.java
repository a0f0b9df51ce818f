package com.torvodor.yoop.zdb.business.wsc;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.Await;
import com.torvodor.yoop.zdb.business.login.SampleShop;
import com.torvodor.yoop.zdb.start.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The micro shop screens' tests: the stand-in server with the sample shop logged in, a screen
 * started by its caller's intent and left to get its replies, and what it shows and sends to the
 * micro mall (micromall/jsonsrv, the command in "cmd", the request in the form field "param").
 */
public final class WscScreens {

    private WscScreens() {
    }

    public static StandInServer login() throws Exception {
        StandInServer server = StandIn.start();
        SampleShop.login(1);
        return server;
    }

    /** Leaves the session without a user, as the next test expects to find it. */
    public static void logout() {
        Session.getInstance().setUser(null);
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The screen started with this intent, once the requests it sent have been answered. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The intent as another screen gets it: through a parcel, so its Serializable extras are
     * copies, as between two activities on a device.
     */
    public static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static void settle() throws Exception {
        for (int i = 0; i < 12; i++) {
            Await.until(() -> true);
            Thread.sleep(25);
        }
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id), id);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The request sent last to the micro mall's command, or null. */
    public static JsonObject sent(StandInServer server, String cmd) {
        return param(server.last("micromall/jsonsrv?cmd=" + cmd));
    }

    public static JsonObject param(StandInServer.Request request) {
        return request == null ? null : JsonParser.parseString(request.form.get("param")).getAsJsonObject();
    }
}
