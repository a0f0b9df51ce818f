/*
 * Follows a push message from registration to storage. Before each test MessageSetUtil posts a
 * register request, and its reply names the channel, the credentials of the StompBroker and the
 * broker's port. The app is made to look in front, and the test then waits for the PushService
 * start intent. Because Robolectric only records a started service, the test builds the service
 * from that intent by hand and waits until it subscribes to CHANNEL. The tests send JSON frames on
 * the channel and poll MessageService for what the handler stored. The service and the broker are
 * stopped after each test.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.qualenor.msg_client.message.bean.MessageInfo;
import com.qualenor.msg_client.message.bean.MsgSettingInfo;
import com.qualenor.msg_client.message.service.PushService;
import com.qualenor.msg_client.message.sqlite.MessageService;
import com.qualenor.msg_client.message.sqlite.MsgSettingService;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.List;

import broker.StompBroker;
import server.StandInServer;

/**
 * Push messages as a login starts them: MessageSetUtil registers the device with the message
 * center (stand-in server), the PUSH broadcast starts PushService with the broker parameters, the
 * service subscribes at the broker (stand-in) and the handler stores what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The register reply hands out this channel id, and the service must subscribe to exactly this
     * name.
     */
    private static final String CHANNEL = "zdb.channel.8001.1001";
    private static final String USER = "8001@1001";

    private Application app;
    private StompBroker broker;
    private ServiceController<PushService> service;

    @Before
    public void registerAndConnect() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInServer server = StandIn.loggedIn();
        // The broker's user and password must match mquser and mqpassword in the register reply,
        // and the reply's port is read back with broker.port().
        broker = new StompBroker(0, "zdbmq", "mq8001");
        server.put("bdmall-mobile/mall/bd/message/register", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":"
                + "{\"apptoken\":\"AT-1\",\"channelid\":\"" + CHANNEL + "\",\"mquser\":\"zdbmq\",\"mqpassword\":\"mq8001\","
                + "\"mqservicehost\":\"127.0.0.1\",\"mqserviceport\":" + broker.port() + "}}");
        // The app is in front, as after a login.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.torvodor.yoop.zdb.business.home.HomeActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // Registration completes later than this call, so the service start is awaited below by
        // polling.
        MessageSetUtil.sendMessageYoopRPCRequest(app, null);
        Intent[] started = new Intent[1];
        // started is a one-slot array so that the lambda can pass the captured intent out, and
        // until keeps polling while no service has been started.
        StandIn.until(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(PushService.class.getName(), started[0].getComponent().getClassName());
        assertEquals("AT-1", app.getSharedPreferences("messageseting", Context.MODE_PRIVATE).getString("appToken", ""));
        // The service is created and then given a start command with flags 0 and start id 1.
        service = Robolectric.buildService(PushService.class, started[0]).create().startCommand(0, 1);
        // The test waits up to 5000 ms for the subscription, because a frame sent before it would
        // reach no one.
        assertTrue(broker.awaitSubscriber(CHANNEL, 5000));
    }

    @After
    public void stop() throws Exception {
        // The teardown runs in reverse of the setup, with the service first and the broker last.
        service.destroy();
        broker.stop();
    }

    @Test
    public void aPushedOrderMessageIsStoredUnread() throws Exception {
        // send returns how many subscribers got the frame, and here that is the single service.
        assertEquals(1, broker.send(CHANNEL, message(11, "sl.zdb.work.order.send", "订单30001已发货")));

        List<MessageInfo> stored = awaitStored(1);
        assertEquals("订单30001已发货", stored.get(0).getTitle());
        assertEquals("2024-05-06 10:20:00", stored.get(0).getCreate_time());
        // ref_id comes from the frame's msgId 11, and create_time comes from optime inside
        // msgData.
        assertEquals(11, stored.get(0).getRef_id());
        assertEquals(1, new MessageService(app).getUnreadMessageInfoCount(USER));
    }

    @Test
    public void aKindSwitchedOffInTheSettingsIsNotStored() throws Exception {
        MsgSettingService settings = new MsgSettingService(app);
        MsgSettingInfo info = settings.findMsgSettingByUser(USER);
        // After recbussiness is turned off for the user, the order frame is dropped and the
        // goods-arrival frame is still stored, as the assertions show.
        info.setRecbussiness(0);
        settings.upgradeMsgSetting(info);

        broker.send(CHANNEL, message(12, "sl.zdb.work.order.send", "订单30002已发货"));
        broker.send(CHANNEL, message(13, "sl.zdb.sys.goods.arrival", "您关注的商品已到货"));

        awaitStored(1);
        // Once the first message is stored, 300 ms more gives a dropped frame time to appear, so a
        // count of 1 shows it was really discarded.
        Thread.sleep(300);
        List<MessageInfo> stored = stored();
        assertEquals(1, stored.size());
        assertEquals("sl.zdb.sys.goods.arrival", stored.get(0).getTopic_id());
    }

    /** A message as the message center pushes it to consumer zdb:userId@eid. */
    private static String message(int id, String topic, String title) {
        // msgData is itself a JSON string inside the frame, which is why its quotes are escaped
        // twice. consumerId zdb:1001@8001 matches muser 8001@1001.
        return "{\"data\":{\"appNo\":\"zdb\",\"msgTitle\":\"" + title + "\",\"msgSource\":\"bdmall\",\"topicId\":\"" + topic
                + "\",\"msgId\":" + id + ",\"consumerId\":\"zdb:1001@8001\","
                + "\"msgData\":\"{\\\"optime\\\":\\\"2024-05-06 10:20:00\\\",\\\"sheet_id\\\":30001}\"}}";
    }

    private List<MessageInfo> awaitStored(int count) throws Exception {
        // Polls until at least count rows are stored, then reads the rows again.
        StandIn.until(() -> stored().size() >= count);
        return stored();
    }

    private List<MessageInfo> stored() {
        // Reads the first page of up to 10 rows for USER, with -1 for both remaining arguments,
        // the same call SetMessageActivityTest makes.
        return new MessageService(app).getPageMessageInfo(0, 10, -1, -1, USER);
    }
}
