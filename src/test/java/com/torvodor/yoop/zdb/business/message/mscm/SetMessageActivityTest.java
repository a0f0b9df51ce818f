/*
 * Tests SetMessageActivity by opening it the way a user does, through the header button of
 * MessageActivity. Before each test it seeds one user's settings and one unread order message.
 * Each test reads or changes widgets and then checks both the screen and what MsgSettingService or
 * MessageService now hold. Dialogs are reached by idling the main looper and taking the latest
 * dialog. The picture screen is reached by building its activity from the next started intent.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualenor.msg_client.message.bean.MessageInfo;
import com.qualenor.msg_client.message.bean.MsgSettingInfo;
import com.qualenor.msg_client.message.sqlite.MessageService;
import com.qualenor.msg_client.message.sqlite.MsgSettingService;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.message.mscm.view.MessageActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The message settings, opened from the message centre's header: the stored switches and quiet
 * hours, the master switch, clearing all messages, and the public account's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SetMessageActivityTest {

    private static final String USER = "8001@1001";
    private Application app;

    @Before
    public void loggedInWithSettings() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandIn.loggedIn();
        MsgSettingInfo info = new MsgSettingInfo();
        info.setMuser(USER);
        info.setRecmsg(1);
        // recnotice is 0 while the other switches are 1, so the event-notice checkbox can be told
        // apart from the bill checkbox below.
        info.setRecnotice(0);
        info.setRecsystem(1);
        info.setRecbussiness(1);
        // Start time 22 and end time 8 must show as 22:00 and 8:00, with no leading zero.
        info.setStartime(22);
        info.setEndtime(8);
        new MsgSettingService(app).addMsgSettingRecord(info);
        MessageInfo message = new MessageInfo();
        message.setmUser(USER);
        message.setTitle("您的采购订单30001已发货");
        message.setTopic_id("sl.zdb.work.order.send");
        // This stored message is unread, and the clear test deletes it.
        new MessageService(app).insertMessageInfo(message);
    }

    /** Opens the settings as the message centre's header button does. */
    private SetMessageActivity open() {
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, new Intent(app, MessageActivity.class)).setup().get();
        // The settings screen is opened by the right text view of the centre's header. The started
        // intent is only recorded, so it is then built into an activity by hand.
        centre.findViewById(R.id.message_header).findViewById(R.id.header_tv_right).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        return Robolectric.buildActivity(SetMessageActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheStoredSettingsAndTheMasterSwitchTurnsAllOff() {
        SetMessageActivity activity = open();
        assertTrue(((CheckBox) activity.findViewById(R.id.setmsg_bill_icon)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.setmsg_event_notice_icon)).isChecked());
        assertEquals("22:00", ((TextView) activity.findViewById(R.id.act_setmsg_start_time)).getText().toString());
        assertEquals("8:00", ((TextView) activity.findViewById(R.id.act_setmsg_end_time)).getText().toString());

        // The master switch stores recmsg 0 and hides the per-kind rows, and it leaves
        // recbussiness at 1.
        activity.findViewById(R.id.setmsg_acpmsg_icon).performClick();

        assertEquals(View.GONE, activity.findViewById(R.id.act_setmsg_bill_state).getVisibility());
        MsgSettingInfo stored = new MsgSettingService(app).findMsgSettingByUser(USER);
        assertEquals(0, stored.getRecmsg());
        assertEquals(1, stored.getRecbussiness());
    }

    @Test
    public void withoutStoredSettingsASwitchIsTurnedWithoutAWrite() {
        // Another user of the shop, for whom no message center registration has seeded settings.
        Session.getInstance().getUser().setUserId(1002);
        SetMessageActivity activity = open();
        CheckBox bill = (CheckBox) activity.findViewById(R.id.setmsg_bill_icon);
        boolean checked = bill.isChecked();

        // The box flips, but no settings record is created for this user.
        bill.performClick();

        assertEquals(!checked, bill.isChecked());
        assertNull(new MsgSettingService(app).findMsgSettingByUser("8001@1002"));
    }

    @Test
    public void clearingAllMessagesAsksFirst() {
        SetMessageActivity activity = open();
        MessageService messages = new MessageService(app);

        activity.findViewById(R.id.btn_setmsg_clear_msg).performClick();
        // Idling the main looper lets posted work run before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's second button declines, so the message is still there and still unread.
        ask.findViewById(R.id.dlg_choose_bt2).performClick();
        assertEquals(1, messages.getUnreadMessageInfoCount(USER));

        activity.findViewById(R.id.btn_setmsg_clear_msg).performClick();
        ShadowLooper.idleMainLooper();
        // The first button confirms, so every message of the user is deleted and a toast reports
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_choose_bt1).performClick();
        assertEquals(0, messages.getPageMessageInfo(0, 10, -1, -1, USER).size());
        assertEquals("删除所有消息成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePublicAccountRowShowsItsPictureWhichATapCloses() {
        SetMessageActivity settings = open();
        settings.findViewById(R.id.act_public_number_rl).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the public-account row starts the picture screen, which is then built from that
        // intent.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        PublicNumberPicActivity picture = Robolectric.buildActivity(PublicNumberPicActivity.class, intent).setup().get();

        ImageView image = (ImageView) picture.findViewById(R.id.public_number_pic);
        // The picture is checked by the drawable resource it was made from, img_public_num.
        assertEquals(R.drawable.img_public_num, shadowOf(image.getDrawable()).getCreatedFromResId());
        picture.findViewById(R.id.public_num_ll).performClick();
        ShadowLooper.idleMainLooper();
        // A tap on public_num_ll closes the picture screen.
        assertTrue(picture.isFinishing());
    }
}
