/*
 * Drives MessageActivity against the StandInServer after StandIn.loggedIn(). Before each test an
 * app token and one user's message settings are seeded. A refresh posts a pull to PULL, the
 * reply's messages are stored through MessageService, and the BaseQuickAdapter of the list shows
 * them. Tapping a row starts the screen that the message names and marks the message read. The
 * refresh helper waits for the reply, so every assertion after it sees the reply applied. The
 * second test turns receiving off and checks that no pull goes out.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualenor.msg_client.message.bean.MessageInfo;
import com.qualenor.msg_client.message.bean.MsgSettingInfo;
import com.qualenor.msg_client.message.sqlite.MessageService;
import com.qualenor.msg_client.message.sqlite.MsgSettingService;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.message.mscm.view.MessageActivity;
import com.torvodor.yoop.zdb.business.orders.OrderDetailActivity;
import com.torvodor.yoop.zdb.model.common.OrderDetailsValue;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

/**
 * The message centre: a refresh pulls the user's new messages from the message center (stand-in
 * server's sample messages), they are listed newest first, and a tapped message is marked read and
 * opens the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * This is the relative path the pull is posted to. server.last(PULL) gives the latest request
     * on it, or null when none was made.
     */
    private static final String PULL = "bdmall-mobile/mall/bd/message/reminderslist";

    private Application app;
    private StandInServer server;
    private MsgSettingInfo settings;

    @Before
    public void loggedInAndRegistered() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandIn.loggedIn();
        // The token kept in the messageseting preferences is what the pull sends as appToken, and
        // the test checks AT-1 in the request body below.
        app.getSharedPreferences("messageseting", Context.MODE_PRIVATE).edit().putString("appToken", "AT-1").commit();
        // The settings are keyed by muser 8001@1001, with all four receive switches at 1 and start
        // and end times of 22 and 8.
        settings = new MsgSettingInfo();
        settings.setMuser("8001@1001");
        settings.setRecmsg(1);
        settings.setRecnotice(1);
        settings.setRecsystem(1);
        settings.setRecbussiness(1);
        settings.setStartime(22);
        settings.setEndtime(8);
        new MsgSettingService(app).addMsgSettingRecord(settings);
    }

    /**
     * onRefresh only starts the request, and StandIn.settle() lets the reply arrive and be handled
     * before the caller asserts.
     */
    private MessageActivity refresh(MessageActivity activity) throws Exception {
        activity.onRefresh();
        StandIn.settle();
        return activity;
    }

    @Test
    public void pulledMessagesAreListedAndATappedOneOpensItsOrder() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, new Intent(app, MessageActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.message_recyclerview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The list starts empty, and nothing is shown until a refresh.
        assertTrue(adapter.getData().isEmpty());

        refresh(activity);

        JsonObject sent = new JsonParser().parse(server.last(PULL).body).getAsJsonObject();
        // consumerId reverses the two parts of the muser, so 8001@1001 is sent as zdb:1001@8001.
        assertEquals("zdb:1001@8001", sent.get("consumerId").getAsString());
        assertEquals("AT-1", sent.get("appToken").getAsString());
        // maxMsgId 0 asks for everything, because nothing is stored yet.
        assertEquals("0", sent.get("maxMsgId").getAsString());
        // With every receive switch on, the pull lists 11 topicIds.
        assertEquals(11, sent.getAsJsonArray("topicIds").size());
        List<MessageInfo> shown = adapter.getData();
        // Three messages come back and are listed newest first, so index 0 is the latest one.
        assertEquals(3, shown.size());
        assertEquals("您已成功加入幸福商圈", shown.get(0).getTitle());
        assertEquals("您的采购订单30001已发货", shown.get(1).getTitle());

        // A RecyclerView binds row views only once it has been measured and laid out, and without
        // this step findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("业务消息", ((TextView) row.findViewById(R.id.tv_subTypeName)).getText().toString());
        // The warn dot shows that the row is still unread before the tap.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_warn_dot).getVisibility());
        row.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Order number 30001 from the message's data reaches the detail screen inside the
        // OrderDetailsValue extra.
        assertEquals(30001L, ((OrderDetailsValue) opened.getSerializableExtra("key_orderdetails")).getOrderno());
        // Marking the tapped message read leaves 2 of the 3 unread for this user.
        assertEquals(2, new MessageService(app).getUnreadMessageInfoCount("8001@1001"));

        // The next pull asks only for what came after, and stores nothing twice.
        refresh(activity);
        sent = new JsonParser().parse(server.last(PULL).body).getAsJsonObject();
        // The second pull sends maxMsgId 3, the highest stored id, and the list still holds 3
        // rows, so no message is stored twice.
        assertEquals("3", sent.get("maxMsgId").getAsString());
        assertEquals(3, adapter.getData().size());
    }

    @Test
    public void withReceivingSwitchedOffARefreshAsksNothing() throws Exception {
        // With recmsg 0 stored for the user, a refresh only shows a toast and sends no request, so
        // last(PULL) stays null.
        settings.setRecmsg(0);
        new MsgSettingService(app).upgradeMsgSetting(settings);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, new Intent(app, MessageActivity.class)).setup().get();

        refresh(activity);

        assertEquals("暂无最新的消息", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(PULL));
    }
}
