/*
 * Opens the micro shop settings with shopType 0 as a logged-in user and checks three things: the
 * values loaded from the micro mall, the modifymircoshop request the save button builds, and each
 * chooser row. choose clicks a row, asserts which activity was started for a result and opens it
 * from that intent. answer then delivers the chooser's own result code and intent through
 * receiveResult, the way onActivityResult would get them. A save whose end hour falls before its
 * start hour is refused.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.wsc.WscScreens;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

/**
 * The micro shop's settings as the home tab opens them (with the shop type), the values loaded
 * from the micro mall and saved back, and the choosers they open, each answering back to the
 * settings as the app hands results on.
 */
@RunWith(RobolectricTestRunner.class)
public class WscSettingActivityTest {

    private StandInServer server;
    private WscSettingActivity settings;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
        Intent intent = StandIn.intent(WscSettingActivity.class);
        intent.putExtra("shopType", 0);
        settings = StandIn.open(WscSettingActivity.class, intent);
    }

    /** Clicks a settings row and starts the chooser it asks for. */
    private <T extends Activity> T choose(int row, Class<T> chooser) throws Exception {
        settings.findViewById(row).performClick();
        // getNextStartedActivityForResult takes the oldest pending start off the queue, so each
        // choose call uses the activity its own click started.
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        // Comparing class names makes a row wired to the wrong chooser fail here rather than later
        // as a cast error.
        assertEquals(chooser.getName(), started.intent.getComponent().getClassName());
        return StandIn.open(chooser, StandIn.parcelled(started.intent));
    }

    /** Hands the chooser's result back to the settings. */
    private void answer(Activity chooser) {
        ShadowActivity shadow = shadowOf(chooser);
        // The chooser's starting intent is passed as the request intent so Robolectric can match
        // it to the pending startActivityForResult call and its request code.
        shadowOf(settings).receiveResult(chooser.getIntent(), shadow.getResultCode(), StandIn.parcelled(shadow.getResultIntent()));
    }

    @Test
    public void theLoadedSettingsAreShownAndSavedBack() throws Exception {
        assertEquals("幸福便利店微店", StandIn.text(settings, R.id.wsc_name));
        assertEquals("社区店", StandIn.text(settings, R.id.wsc_type));
        assertEquals("食品/饮料", StandIn.text(settings, R.id.wsc_label));
        // The range shows as a float of metres with an m suffix, so a loaded 1000 reads 1000.0m.
        assertEquals("1000.0m", StandIn.text(settings, R.id.wsc_send_range));
        assertEquals("22:00", StandIn.text(settings, R.id.wsc_bussiness_hours_end));

        ((EditText) settings.findViewById(R.id.wsc_send_cost)).setText("6.5");
        settings.findViewById(R.id.wsc_set_button_save).performClick();
        StandIn.settle();

        JsonObject sent = WscScreens.sent(server, "modifymircoshop");
        assertEquals(6.5, sent.get("sendMoney").getAsDouble(), 0);
        assertEquals(20, sent.get("sendValue").getAsDouble(), 0);
        assertEquals(88, sent.get("freeValue").getAsDouble(), 0);
        assertEquals("08:00", sent.get("workBdate").getAsString());
        // items carries the chosen labels in order; the second one's catId is 10005.
        assertEquals(10005, sent.getAsJsonArray("items").get(1).getAsJsonObject().get("catId").getAsInt());
        // A save that goes through closes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void hoursEndingBeforeTheyStartAreNotSaved() throws Exception {
        WscSetBusinessHoursActivity hours = choose(R.id.wsc_bussiness_hours_rl, WscSetBusinessHoursActivity.class);
        assertEquals("08:00", StandIn.text(hours, R.id.bussiness_start_time));
        // The result is built by hand, with workFlag 1 and an end hour before the start, and
        // delivered with result code 0.
        Intent swapped = new Intent();
        swapped.putExtra("workFlag", 1);
        swapped.putExtra("start_time", "22:00");
        swapped.putExtra("end_time", "08:00");
        shadowOf(settings).receiveResult(hours.getIntent(), 0, swapped);

        // The hours are only compared at save time, so the bad pair is accepted when it arrives
        // and refused here.
        settings.findViewById(R.id.wsc_set_button_save).performClick();
        StandIn.settle();

        // The refusal is just a toast; no modifymircoshop request is ever sent.
        assertEquals("营业结束时间不能小于开始时间！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("micromall/jsonsrv?cmd=modifymircoshop"));
    }

    @Test
    public void openAllDayComesBackFromTheHoursScreen() throws Exception {
        WscSetBusinessHoursActivity hours = choose(R.id.wsc_bussiness_hours_rl, WscSetBusinessHoursActivity.class);
        CheckBox wholeDay = (CheckBox) hours.findViewById(R.id.bussniss_whole_day_switch);
        // The loaded hours are not all-day, so the switch starts unchecked.
        assertEquals(false, wholeDay.isChecked());

        wholeDay.performClick();
        // The back key is what makes the hours screen set its result; answer then hands that
        // result to the settings.
        hours.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answer(hours);

        assertEquals("24小时营业", StandIn.text(settings, R.id.wsc_bussiness_hours_start));
        // All-day shows one 24小时营业 label in the start field and hides the end field with
        // INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.wsc_bussiness_hours_end).getVisibility());
    }

    @Test
    public void theRangeAndTheTypeChosenComeBack() throws Exception {
        WscChooseSendRangeActivity range = choose(R.id.wsc_send_range_rl, WscChooseSendRangeActivity.class);
        range.findViewById(R.id.wsc_range_three_km).performClick();
        // Choosing 3 km finishes the range chooser with result code 100, and the settings then
        // show 3000.0m.
        assertEquals(100, shadowOf(range).getResultCode());
        answer(range);
        assertEquals("3000.0m", StandIn.text(settings, R.id.wsc_send_range));

        WscChooseShopTypeActivity type = choose(R.id.wsc_shop_type_rl, WscChooseShopTypeActivity.class);
        type.findViewById(R.id.wsc_type_admiral).performClick();
        answer(type);
        assertEquals("旗舰店", StandIn.text(settings, R.id.wsc_type));
        // Choosing the flagship type also shows the flagship notice row.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.qijian_notice_rl).getVisibility());
    }

    @Test
    public void atMostThreeLabelsAreChosen() throws Exception {
        WscChooseLabelActivity labels = choose(R.id.wsc_shop_label_rl, WscChooseLabelActivity.class);
        ListView list = (ListView) labels.findViewById(R.id.wsc_label_list);
        assertEquals(4, list.getAdapter().getCount());
        // The loaded settings already hold two labels (食品/饮料), so ticking a third reaches the
        // limit and a fourth is refused with a toast and stays unchecked.
        assertTrue(label(list, 0).isChecked());

        tap(label(list, 2));
        CheckBox fourth = label(list, 3);
        tap(fourth);
        assertEquals("最多只能选择三个标签", ShadowToast.getTextOfLatestToast());
        assertEquals(false, fourth.isChecked());

        // The right header button confirms the choice, putting the chosen labels as a serializable
        // list under shopLabels.
        labels.findViewById(R.id.header_tv_right).performClick();
        @SuppressWarnings("unchecked")
        List<WscShopLabelDto> chosen = (List<WscShopLabelDto>) shadowOf(labels).getResultIntent().getSerializableExtra("shopLabels");
        assertEquals(3, chosen.size());
        answer(labels);
        // The settings join the chosen label names with slashes.
        assertEquals("食品/饮料/日用品", StandIn.text(settings, R.id.wsc_label));
    }

    private static CheckBox label(ListView list, int position) {
        // Passing null as convertView asks the adapter for a new row, so the box shows the
        // adapter's state at that moment.
        return (CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.wsc_label_cb);
    }

    private static void tap(View view) {
        // The box is driven by a bare touch-down event at 0,0 rather than performClick, and the
        // test relies on the label list reacting to that touch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }
}
