package com.torvodor.yoop.zdb.business.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Lets the main looper and the stand-in server's replies run until a condition holds, and clicks
 * as a user does.
 */
public final class Await {

    private Await() {
    }

    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets replies that are on their way arrive, where nothing on the screen tells of them. */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * The next screen that the activity starts (an intent with a component; the permission
     * requests of the screen are passed over), waiting for the replies it needs first.
     */
    public static Intent started(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        until(() -> {
            Intent intent;
            while ((intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /**
     * Clicks the view. ButterKnife's click listeners ignore clicks until the main looper turns
     * once after the last one (and, for a view that the click detaches, until it is attached
     * again); a test's end drops that turn, so the flag is set as the next turn would set it.
     */
    public static void click(View view) throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
        enabled.setBoolean(null, true);
    }
}
