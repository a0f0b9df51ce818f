/*
 * Drives one run of the app from the launcher screen to the home screen on the JVM. Each next
 * screen is taken from the intent the last one started (StandIn.started) and opened through show,
 * which builds it and waits for its replies. find and printTexts walk the view tree depth first
 * from the window's decor view: the first looks for the guide pager, the second prints what a user
 * could read. StandIn.start comes before the launcher activity is built, so the server settings
 * are in place before any screen exists.
 */
package com.torvodor.yoop.zdb.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The README's start command (mvn test -Dtest=AppStart): runs the app as a device would. Robolectric
 * creates the application that the manifest names; the stand-in server (stubs/server) comes up and
 * the app's server settings are pointed at it (StandIn); then the manifest's launcher activity is
 * started. A first start shows the guide pages, which the user swipes past to the login screen;
 * there the user logs in with the sample shop's account, and the app's requests take it to the
 * home screen. The texts of each screen are printed, the last screen is written to
 * target/start.png, and the requests that the server got are listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        final StandInServer server = StandIn.start();
        System.out.println("Stand-in server: " + server.url());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launcher intent comes from the package manager, as a device's home screen gets it,
        // so the run starts from whatever activity the manifest marks as launcher.
        Activity showCase = show(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        printTexts(showCase);
        // find gives null when the first screen has no ViewPager, and the guard then skips the
        // swipe; a start that is not the first shows no guide.
        ViewPager guide = find(showCase.getWindow().getDecorView(), ViewPager.class);
        if (guide != null && guide.getAdapter() != null) {
            // The guide: on its last page a drag to the left goes on.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            // StandIn.drag sends down at (400,400), one move to (100,400) at 100 ms and up at 120
            // ms: a 300 pixel swipe to the left.
            StandIn.drag(guide, 400, 400, 100, 400, 1);
        }

        // The login activity is whichever one the guide screen started; started waits until an
        // intent with a component appears.
        final Activity login = show(StandIn.started(showCase));
        // The login screen shows its form once the update server has answered its version check.
        StandIn.until(() -> server.last("appupdate/jsonsrv?cmd=checkversion") != null
                && login.findViewById(R.id.login_rellayout_main).getVisibility() == View.VISIBLE);
        // settle after until lets requests still open when the form appeared be answered before
        // the fields are filled.
        StandIn.settle();
        printTexts(login);
        View account = login.findViewById(R.id.frag_account);
        System.out.println("Logging in: enterprise id 8001, account shop01, password 123456");
        ((EditText) account.findViewById(R.id.login_et_eid)).setText("8001");
        ((EditText) account.findViewById(R.id.login_et_account)).setText("shop01");
        ((EditText) account.findViewById(R.id.login_et_password)).setText("123456");
        // StandIn.click reopens ButterKnife's debounced clicks before and after the tap, so the
        // login button takes this click even after earlier clicks of the run.
        StandIn.click(account.findViewById(R.id.login_btn_login));

        // If the login does not lead to another screen, started fails with "timed out waiting"
        // rather than returning a wrong screen.
        Activity home = show(StandIn.started(login));
        printTexts(home);
        View root = home.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 480 by 800 pixels, the bitmap's size,
        // so the drawing fills the picture without cropping or blank margins.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Drawing yields real pixels only because the class runs with GraphicsMode NATIVE.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must exist there;
        // try-with-resources closes the file even when compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: target/start.png");
        System.out.println("Requests the stand-in server got:");
        // The list holds what the server got since StandIn.start reset it, so it covers this run
        // only.
        for (StandInServer.Request request : server.requests()) {
            System.out.println("  " + request);
        }
    }

    /** Starts the intent's activity up to resumed and lets its first replies come. */
    private static Activity show(Intent intent) throws Exception {
        // The component's class name is loaded and checked to be an Activity so Robolectric can
        // build it; an intent with no component throws a NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = StandIn.open(type, intent);
        System.out.println("Screen: " + type.getName());
        return activity;
    }

    /**
     * Depth first, a parent before its children, and the first match wins; null when nothing in
     * the tree is of the type.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printTexts(Activity activity) {
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden parts of a
        // screen print no lines.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts print nothing; EditTexts and Buttons extend TextView, so their texts print
        // too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
