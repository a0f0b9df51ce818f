package com.torvodor.yoop.zdb.business.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.Await;
import com.torvodor.yoop.zdb.business.login.SampleShop;
import com.torvodor.yoop.zdb.start.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import server.StandInServer;

/**
 * The cart and order screens' tests: the stand-in server with the sample shop logged in, a screen
 * started by its caller's intent and left to get its replies, and what it shows and sends.
 */
public final class OrderScreens {

    /** The trade mall's paths, as the stand-in server's dataset names them. */
    public static final String MG = "bdmall-mobile/";

    private OrderScreens() {
    }

    public static StandInServer login() throws Exception {
        StandInServer server = StandIn.start();
        SampleShop.login(1);
        return server;
    }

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

    public static void settle() throws Exception {
        for (int i = 0; i < 12; i++) {
            Await.until(() -> true);
            Thread.sleep(25);
        }
    }

    /** The form fields of the last request to the trade mall's path. */
    public static Map<String, String> sent(StandInServer server, String path) {
        StandInServer.Request request = server.last(MG + path);
        return request == null ? null : request.form;
    }

    /** The dataset's answer for the trade mall's path, to be changed by a test. */
    public static String data(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/" + MG + path + ".json")), StandardCharsets.UTF_8);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
