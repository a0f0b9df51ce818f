package com.torvodor.yoop.zdb.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * The README's start command (mvn test -Dtest=AppStart): runs the app as a device would. Robolectric
 * creates the application that the manifest names; the stand-in server (stubs/server) comes up and
 * the app's server settings are pointed at it (StandIn); then the manifest's launcher activity is
 * started and resumed. A first start shows the guide pages, which the user swipes past; each screen
 * that the app then starts is started in turn. The texts of each screen are printed, the last screen
 * is written to target/start.png, and the requests that the server got are listed. Until the
 * application or the launcher is in the build, it says so and stops.
 */
public class AppStart {

    @Test
    public void start() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        String pkg = find(manifest, "package=\"([^\"]+)\"");
        String application = pkg + find(manifest, "<application[^>]*android:name=\"([^\"]+)\"");
        String launcher = pkg + find(manifest, "<activity[^>]*android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"");
        for (String name : new String[] {application, launcher}) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println(name + " is not in the build yet: stopping here.");
                return;
            }
        }
        Result result = JUnitCore.runClasses(Device.class);
        if (!result.wasSuccessful()) {
            throw new AssertionError(result.getFailures().get(0).getTrace());
        }
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) {
            throw new IllegalStateException("manifest lacks " + regex);
        }
        return m.group(1);
    }

    /** The app on a Robolectric device: the application created, the server up, the launcher started. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {

        @Test
        public void start() throws Exception {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            StandInServer server = StandIn.start();
            System.out.println("Stand-in server: " + server.url());
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Activity activity = show(launch);
            ViewPager guide = find(activity.getWindow().getDecorView(), ViewPager.class);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null && guide != null && guide.getAdapter() != null) {
                // The guide: on its last page a drag to the left goes on.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                long t = SystemClock.uptimeMillis();
                guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 400, 0));
                guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
                guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            for (int i = 0; i < 3 && next != null && next.getComponent() != null; i++) {
                activity = show(next);
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen picture: " + png.getAbsolutePath());
            System.out.println("Requests the stand-in server got:");
            for (StandInServer.Request request : server.requests()) {
                System.out.println("  " + request);
            }
        }

        /** Starts the intent's activity up to resumed, lets its first replies come, prints its texts. */
        private static Activity show(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
            return activity;
        }

        private static <V extends View> V find(View view, Class<V> type) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    V found = find(((ViewGroup) view).getChildAt(i), type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) {
                    System.out.println("  text: " + text);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}

