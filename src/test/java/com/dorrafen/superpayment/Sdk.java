/*
 * Helpers for driving the SDK's screens under Robolectric against StandInServer. A test gets a
 * resumed Caller from caller() and calls a SuperPaymentPlugin entry. opened() then turns the
 * intent the caller started into a live screen. click() and type() find views by their shown text
 * or hint, and each ends with settle() so posted UI work lands before the next check. Gateway
 * replies arrive off the main thread, so idleUntil() and call() poll: they pump the main looper,
 * sleep briefly between checks, and fail the test after a bounded number of rounds. Requests are
 * told apart by their "service" form field.
 */
package com.dorrafen.superpayment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The SDK's screen tests: the stand-in gateway (StandIn.start sets the SDK up pointed at it), the
 * app's screen that starts a flow, and the user's taps and typing.
 */
public final class Sdk {

    /**
     * Path of the gateway on the server. It is the key that server.put and server.last take, and
     * the name of the JSON file that gateway() reads.
     */
    public static final String GATEWAY = "openapi/gateway";
    /** The partner key that StandIn.start sets the SDK up with, which signs and encrypts what it sends. */
    public static final String PARTNER_KEY = "KEY-0001";

    private Sdk() {
    }

    /** The app's screen that starts a flow; it keeps the result that the flow hands back. */
    public static class Caller extends Activity {
        /**
         * Set by onActivityResult. Tests poll data != null to know a flow has handed back its
         * result, and set it back to null before starting another flow on the same caller.
         */
        public int requestCode;
        public Intent data;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }
    }

    /** The stand-in gateway's answers as its dataset holds them, for a test to change. */
    public static String gateway() throws Exception {
        // Read from disk on every call, relative to the working directory, so a test's
        // String.replace edits start from the file's own text. A replace target must match the
        // file's spacing exactly; the tests' targets have one space after each colon. A target
        // that matches nothing leaves the answers unchanged without failing.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/" + GATEWAY + ".json")), StandardCharsets.UTF_8);
    }

    public static Caller caller() {
        // setup() takes the activity through create, start and resume, so it can start the SDK's
        // screens and receive their results.
        return Robolectric.buildActivity(Caller.class).setup().get();
    }

    /** The screen that the flow starts from the caller, started in turn. */
    public static <A extends Activity> A opened(Activity caller, Class<A> type) {
        // A one-element array, since the lambda can't assign a local variable.
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            // getNextStartedActivity removes the intent it returns. Intents without a component
            // are dropped, and polling goes on until an explicit one appears.
            Intent next = shadowOf(caller).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // Robolectric records started activities without launching them. If a screen of another
        // class was started, the test fails here with the intent in the message.
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0]);
        }
        // Built from the started intent so the screen gets the extras the flow put on it.
        A screen = Robolectric.buildActivity(type, started[0]).setup().get();
        settle();
        return screen;
    }

    /** Lets the main looper and the gateway's replies run until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // Up to 300 rounds, each advancing the main looper's clock by 20 ms and sleeping 10 ms of
        // real time. That gives about 6 s of looper time and at least 3 s of wall time before
        // giving up.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            sleep();
        }
        // Checked once more because the last round's idling may have made it true.
        if (!condition.getAsBoolean()) {
            fail("timed out");
        }
    }

    /** Lets the main looper run a little, for the pages that a transaction adds. */
    public static void settle() {
        // Five rounds of idling plus 10 ms sleeps, about 50 ms of wall time. It waits for no
        // condition, so a step that needs a gateway reply uses idleUntil.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Rethrown unchecked so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The number of gateway calls made with the service. */
    public static int calls(StandInServer server, String service) {
        // Counts over all requests recorded so far, without waiting. A result of 0 shows nothing
        // of that service has been sent up to now.
        int count = 0;
        for (StandInServer.Request request : server.requests()) {
            if (service.equals(request.form.get("service"))) {
                count++;
            }
        }
        return count;
    }

    /** The last gateway call of the service, once it has been made. */
    public static StandInServer.Request call(StandInServer server, String service) {
        // The loop keeps the last match, so with several calls of the service the latest one is
        // returned. It returns as soon as one match exists, so waiting for a second call needs
        // calls() instead.
        StandInServer.Request[] found = new StandInServer.Request[1];
        idleUntil(() -> {
            for (StandInServer.Request request : server.requests()) {
                if (service.equals(request.form.get("service"))) {
                    found[0] = request;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static String toast() {
        // The latest toast of the test, which may be one shown by an earlier step.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog on screen. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so it must also be showing.
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog");
        }
        return dialog;
    }

    public static View root(Activity activity) {
        // The decor view holds the whole window, so searches from it see every view of the screen.
        return activity.getWindow().getDecorView();
    }

    public static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Taps the view with the text (a button, a row's text, a list's row). */
    public static void click(View root, String text) {
        // The first shown TextView, in depth-first order, whose text is exactly the given text.
        View view = withText(root, text);
        // Labels and row texts are often not clickable themselves, so this climbs to the nearest
        // clickable ancestor. On reaching a list, the row is clicked through performItemClick so
        // the list's item listener gets it.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        // If no clickable ancestor exists, performClick goes to the topmost view reached.
        view.performClick();
        settle();
    }

    public static View withText(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            // isShown requires the view and all its ancestors to be visible, so texts on hidden
            // pages don't match. contentEquals also accepts styled text.
            if (view.isShown() && text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text + "; shown: " + texts(root));
    }

    /** Types the text into the field with the hint. */
    public static void type(View root, String hint, String text) {
        for (EditText field : all(root, EditText.class)) {
            // Fields without a hint are skipped, and the hint must match exactly.
            if (field.isShown() && field.getHint() != null && hint.contentEquals(field.getHint())) {
                // setText fires the field's text watchers, so typing can itself send a request, as
                // the card-number field does.
                field.setText(text);
                settle();
                return;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /** The texts on screen, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            // Empty texts and editable fields are left out, so typed input does not appear in the
            // list.
            if (view.isShown() && view.getText().length() > 0 && !(view instanceof EditText)) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Pre-order, depth first, including the view itself. This order decides which view withText
     * finds first when two show the same text.
     */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
