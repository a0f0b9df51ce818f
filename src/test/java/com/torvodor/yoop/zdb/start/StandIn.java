/*
 * Test helpers shared by the start run and the screen tests, all driving Robolectric's main looper
 * and one StandInServer held in a static field for the whole JVM. The driving methods build on
 * each other: open and started end in settle, started waits through until, click reopens
 * ButterKnife's debounce around the tap, and drag and tap send their events through touch. settle
 * reads the static server, so until start has run once it waits on looper turns alone.
 */
package com.torvodor.yoop.zdb.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.ServerAddrBean;
import com.torvodor.yoop.zdb.business.login.ServerUrlManagerUtils;
import com.torvodor.yoop.zdb.business.login.bean.OrgInfo;
import com.torvodor.yoop.zdb.business.login.bean.PersonInfo;
import com.torvodor.yoop.zdb.model.User;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.SearchScanBar;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/**
 * The stand-in server (stubs/server) for the start and the tests, and the app's screens driven as
 * a user drives them.
 *
 * start() brings the server up once in the test's sandbox, forgets the last test's own answers
 * and requests, and stores its address as every server address of the app, through the app's own
 * settings: the central servers as the login settings screen stores them (ServerUrlManagerUtils),
 * the site storage's servers as the server dialog stores them (ShopServerStorage), and the payment
 * SDK's gateway (OpenApiConfig). It also leaves
 * what is static and outlives a test as a fresh start of the app finds it: nobody logged in, and
 * ButterKnife's clicks open. loggedIn() then logs the sample shop in. Call either once the
 * application is created and before the first screen starts.
 *
 * settle() lets the main looper run until the stand-in server has answered what the app sent and
 * the replies are handled, so that no reply of a test lands in the next one.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    public static StandInServer start() throws Exception {
        // Built only on the first call, so later tests in the same JVM reuse the same server and
        // the same URL; reset() clears what the last test left.
        if (server == null) {
            server = new StandInServer(0);
        }
        server.reset();
        openClicks();
        // The Session singleton outlives each test's application, so a user left by loggedIn() in
        // an earlier test would otherwise make this start look logged in.
        Session.getInstance().setUser(null);
        String url = server.url();
        Context app = RuntimeEnvironment.getApplication();

        // Every central address is the one URL, so requests can be told apart only by their path,
        // as AppStart does with appupdate/jsonsrv?cmd=checkversion.
        ServerAddrBean addresses = new ServerAddrBean();
        addresses.setLoginServer(url);
        addresses.setWscServer(url);
        addresses.setRegisterServer(url);
        addresses.setFileServer(url);
        addresses.setMgServer(url);
        addresses.setUpdateServer(url);
        ServerUrlManagerUtils.setServerAddr(app, addresses, ServerAddrBean.RELESE);

        ShopServerStorage storage = ShopServerStorage.instance();
        storage.initialize();
        storage.setSwitcherServer(url);
        storage.setMicromallServer(url);
        storage.setUpdateServer(url);
        storage.setRegisterServer(url);
        storage.setTempAppServer(url);
        storage.setMGServer(url);
        storage.setLoginCenterServer(url);
        storage.setFileServer(url);
        storage.setPayServer(url);

        // The bundled payment SDK's gateway (OpenApiConfig, which the asset
        // openapi_env_release.properties sets to 127.0.0.1:8080). The SDK keeps its first setup, so
        // it is set up as the pay screen sets it up, with the pay server's partner (the dataset's
        // bdmall-mobile/mall/pay/create/pay/url credential), and pointed at the stand-in.
        SuperPaymentPlugin.init(RuntimeEnvironment.getApplication(), SuperPaymentPlugin.ENV_RELEASE,
                "20160000000000000001", "KEY-0001");
        // The paths are joined to url with no separator added between them.
        OpenApiConfig.getInstance().setUrl(url + "openapi/gateway");
        OpenApiConfig.getInstance().setImgUrl(url + "openapi/upload");
        return server;
    }

    /**
     * start(), then the session as a login of the stand-in server's sample shop
     * (stubs/server/accounts.json) leaves it, for screens that are opened after the login.
     */
    public static StandInServer loggedIn() throws Exception {
        // start() has just cleared the session, so the user set here is the only one.
        StandInServer started = start();
        User user = new User();
        user.setEid(8001);
        user.setUserId(1001);
        user.setLoginName("shop01");
        user.setMobilePhone("13800138000");
        user.setUserType(1);
        user.setToken("LT1");
        // The eid 8001 and login shop01 are the ones AppStart types into the login form, so
        // screens opened after this see the same shop as the start run.
        Session.getInstance().setUser(user);
        Session.getInstance().setPerson(new PersonInfo());
        Session.getInstance().setOrg(new OrgInfo());
        return started;
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The screen started with this intent, once the requests it sent have been answered. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup() runs create, start, postCreate, resume and visible, so the screen is resumed
        // before settle lets its first requests be answered.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Lets replies that are on their way arrive, where nothing on the screen tells of them: the
     * main looper runs, 100 ms a turn, for a second and on until the stand-in server has answered
     * all that it got and nothing new has come for four turns.
     */
    public static void settle() throws Exception {
        // seen starts at -1, so the first turn is never quiet.
        int seen = -1;
        // The loop runs at least 10 turns and stops once 4 turns in a row were quiet; requests
        // arriving at turns 0 to 2 and then none give quiet 4 at turn 6, but the loop still runs
        // through turn 9.
        for (int turn = 0, quiet = 0; turn < 10 || quiet < 4; turn++) {
            if (turn == 100) {
                throw new AssertionError("the app's requests did not end: " + server.requests());
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // idleMainLooper moves Robolectric's clock, not real time, so this real sleep is what
            // gives work on other threads time to go on between turns.
            Thread.sleep(25);
            int count = server == null ? 0 : server.requests().size();
            // A turn counts as quiet only when no new request came and, with a server, nothing is
            // unanswered; any change resets the streak to 0.
            quiet = count == seen && (server == null || server.open() == 0) ? quiet + 1 : 0;
            seen = count;
        }
    }

    /** Lets the main looper and the stand-in server's replies run until the condition holds. */
    public static void until(Callable<Boolean> done) throws Exception {
        // At most 100 turns of 100 ms looper time and 50 ms real sleep, about five seconds of real
        // time before it fails; the condition is checked only after a looper turn, so one that
        // already holds still costs one turn.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /**
     * The next screen that the activity starts (an intent with a component; the permission
     * requests of the screen are passed over), waiting for the replies it needs first; the
     * requests sent on the way (a login's message center registration) are answered too.
     */
    public static Intent started(final Activity activity) throws Exception {
        // A one-element array, because the lambda can only assign through an effectively final
        // reference.
        final Intent[] next = new Intent[1];
        until(() -> {
            Intent intent;
            // getNextStartedActivity removes each intent it returns, so intents with no component
            // are dropped while looking and the screen found is taken off the queue.
            while ((intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        settle();
        return next[0];
    }

    /** Clicks the view as a user taps it, and lets the main looper run what the tap posted. */
    public static void click(View view) {
        // Opened before the tap so an earlier click does not swallow this one, and again after so
        // that the next click works even if the reopening turn has not run.
        openClicks();
        view.performClick();
        // The no-argument idle runs only what is due now without moving the clock, so a delayed
        // post of the click stays queued.
        ShadowLooper.idleMainLooper();
        openClicks();
    }

    /**
     * ButterKnife's click listeners ignore clicks until the main looper turns once after the last
     * one (and, for a view that the click detaches, until it is attached again); a test's end
     * drops that turn, so the flag is set as the next turn would set it.
     */
    private static void openClicks() {
        try {
            // If ButterKnife's listener has no private static field named enabled, this ends in an
            // IllegalStateException.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the text directly, without key events; an id that is missing throws a
     * NullPointerException and one of a view that is not a TextView throws a ClassCastException.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types the words into a search bar and presses Enter, as a user searches. */
    public static void search(Activity activity, int barId, String words) {
        EditText edit = ((SearchScanBar) activity.findViewById(barId)).getEditTextView();
        edit.setText(words);
        // Only the ACTION_DOWN of Enter is sent, with no ACTION_UP, so only a bar that reacts to
        // the key going down will search.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** A finger drag in 100 ms: down at the start, the moves in even steps, up at the end. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY, int moves) {
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 1; i <= moves; i++) {
            // Move i comes at i*100/moves ms and at fraction i/moves of the way; with 10 moves
            // from y 10 to 400, each step goes 39 pixels, 10 ms apart, and with 3 moves the
            // truncating division gives 33, 66 and 100 ms.
            touch(view, t + i * 100 / moves, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / moves, fromY + (toY - fromY) * i / moves);
        }
        // The up comes 20 ms after the last move; with moves of 0 the loop sends nothing, and only
        // the down and the up are sent.
        touch(view, t + 120, MotionEvent.ACTION_UP, toX, toY);
    }

    /** A finger tap at the point. */
    public static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, x, y);
        // Down and up are 50 ms apart, well under Android's long-press timeout, so the two read as
        // a tap.
        touch(view, t + 50, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch, so a view must not keep it.
        event.recycle();
    }

    /**
     * An id that is not found throws a NullPointerException, and one of a view that is not a
     * TextView throws a ClassCastException.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The intent as another screen gets it: through a parcel, so its Serializable extras are
     * copies, as between two activities on a device.
     */
    public static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds after writing; without it the read would start at the end of the data.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
