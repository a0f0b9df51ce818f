/*
 * Shared helpers for the mall screen tests. start builds an activity up to resumed, lays it out at
 * a fixed 480 by 800 and lets StandIn deliver the first replies. The other start overload and next
 * feed it intents made from extras or taken from the last started activity. row, tapRow and
 * findText work on that laid-out view tree, so they rely on layout having run at the same size.
 */
package com.torvodor.yoop.zdb.business.mg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.start.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The trade mall screens' tests: the sample mall, screens started from the intents their callers
 * make and laid out, rows laid out and tapped.
 */
public final class Mall {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private Mall() {
    }

    /** The sample mall 301 as the mall list hands it on (its search entry's operattr). */
    public static MgInfo mall() {
        // mgid 301 is the mall that the detail tests also pass as mgid.
        MgInfo mgInfo = new MgInfo();
        mgInfo.setMgid(301);
        mgInfo.setAliasname("城东商贸圈");
        mgInfo.setContact("李经理");
        mgInfo.setContactmobile("13900139001");
        mgInfo.setContacttele("0571-86001234");
        return mgInfo;
    }

    /** Starts the activity of the intent up to resumed, laid out, and lets its first replies come. */
    public static <A extends Activity> A start(Class<A> type, Intent intent) throws Exception {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        layout(activity);
        StandIn.settle();
        // The activity is laid out again after settle, so that views filled by the replies get
        // sizes and list rows get bound.
        layout(activity);
        return activity;
    }

    public static <A extends Activity> A start(Class<A> type, Bundle extras) throws Exception {
        // StandIn.intent makes the intent for the type, and null extras leave that intent as it
        // is.
        Intent intent = StandIn.intent(type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return start(type, intent);
    }

    /** The activity that the screen started last, started in turn. */
    public static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Fails with the intent in the message when nothing was started or a different activity
        // was. getNextStartedActivity also takes the intent off the recorded queue.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measuring at an exact 480 by 800 makes row positions, and so the tap points, the same on
        // every run.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** A finger tap on the row at the position of the list, as its item touch listeners see it. */
    public static void tapRow(Activity activity, RecyclerView list, int position) {
        View row = row(activity, list, position);
        // Taps the middle of the row in list coordinates, so a row with top 100 and height 80 is
        // tapped at y 140.
        StandIn.tap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        // Advances the main looper by 300 ms so that handlers posted with a delay after the touch
        // have run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** The row view at the position of the list. */
    public static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and then
        // this line throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown text view under root whose text is the given one, or null. */
    public static TextView findText(View root, String text) {
        // This is a depth-first search in child order, and the first view whose text matches wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The title of the screen's header. */
    public static String title(Activity activity) {
        // Reads the text of header_tv_title through StandIn.text.
        return StandIn.text(activity, R.id.header_tv_title);
    }
}
