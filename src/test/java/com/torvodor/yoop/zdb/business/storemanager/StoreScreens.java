package com.torvodor.yoop.zdb.business.storemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvodor.yoop.zdb.business.login.Await;
import com.torvodor.yoop.zdb.business.login.SampleShop;
import com.torvodor.yoop.zdb.start.StandIn;
import com.torvodor.yoop.zdb.ui.SearchScanBar;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import server.StandInServer;

/**
 * The store screens' tests: the stand-in server with the sample shop logged in, a screen started
 * by its caller's intent and left to get its replies, and the rows and requests it shows and sends.
 */
public final class StoreScreens {

    /** The trade mall's store paths, as the stand-in server's dataset names them. */
    public static final String SHOP = "bdmall-mobile/mall/bd/shop/";

    private StoreScreens() {
    }

    public static StandInServer login() throws Exception {
        // ButterKnife's click handlers take one click until a posted runnable lets the next one
        // through; a test that ended before that runnable ran leaves the clicks of the next test
        // shut, since the looper's queue is dropped between tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        StandInServer server = StandIn.start();
        SampleShop.login(1);
        return server;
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
        for (int i = 0; i < 16; i++) {
            Await.until(() -> true);
            Thread.sleep(25);
        }
    }

    /** Row i of a list that has the refresh header in front of its rows. */
    public static View row(Activity activity, int listId, int i) {
        return row(activity.getWindow().getDecorView(), listId, i);
    }

    public static View row(View root, int listId, int i) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(i + 1);
    }

    /** A tap, and the main looper run, as after a user's tap. */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types the words into a search bar and presses Enter, as a user searches. */
    public static void search(Activity activity, int barId, String words) {
        EditText edit = ((SearchScanBar) activity.findViewById(barId)).getEditTextView();
        edit.setText(words);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The popup window shown last (the choice lists). */
    public static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The JSON body of the last request to the path. */
    public static JsonObject sent(StandInServer server, String path) {
        StandInServer.Request request = server.last(SHOP + path);
        return request == null ? null : JsonParser.parseString(request.body).getAsJsonObject();
    }
}
