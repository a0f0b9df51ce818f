/*
 * Starts SuperPaymentPlugin's entries from a Caller and checks three things: the gateway services
 * the server recorded, in order; the form fields they carried; and what came back to the caller.
 * Single-flag payments are followed until the caller's onActivityResult fills caller.data. The
 * multi-flag case reads the intent the plugin started without opening it. The refused user query
 * is followed until the SDK's dialog shows. server.reset() between flows in one test keeps each
 * flow's request list separate.
 */
package com.dorrafen.superpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrafen.superpayment.ui.activities.spmt.SPaymentActivity;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * SuperPaymentPlugin's entries as the app starts them, against the stand-in gateway: the channel
 * that the payment-type flags pick, and a refusal reaching the screen (the payment screens:
 * ui.activities.pmt.PaymentActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SuperPaymentPluginTest {

    /**
     * Request code passed to every entry. caller.requestCode is compared with it to show the
     * result came back for this request.
     */
    private static final int REQUEST = 7;

    private StandInServer server;
    private Sdk.Caller caller;

    @Before
    public void pointSdkAtStandIn() throws Exception {
        // A new server per test, so its recorded requests start empty.
        server = StandIn.start();
        caller = Sdk.caller();
    }

    @Test
    public void eachSingleFlagTakesItsOwnChannel() throws Exception {
        // WeChat: the partner's config, then a WeChat order; without the WeChat plug-in the
        // payment ends as cancelled.
        SuperPaymentPlugin.startPayment(caller, SuperPaymentPlugin.PAYMENT_TYPE_WECHAT, "T0001",
                SuperPaymentPlugin.MEMBER_TYPE_CARD, null, "wx0000000000000000", REQUEST);
        // The WeChat branch opens no SDK screen, so the test waits for the result itself.
        Sdk.idleUntil(() -> caller.data != null);
        // An exact ordered list, so an extra, missing or reordered call fails.
        assertEquals(services("queryPartnerConfig", "fastPaySDKPay"), sentServices());
        // server.last gives the latest request to the gateway path, here fastPaySDKPay.
        assertEquals("WEIXIN", server.last(Sdk.GATEWAY).form.get("payChannel"));
        assertEquals("wx0000000000000000", server.last(Sdk.GATEWAY).form.get("wxAppid"));
        assertEquals(REQUEST, caller.requestCode);
        assertEquals("CANCEL", caller.data.getStringExtra(TradeStatusUtil.EXTRA_TRADE_STATUS));

        // Online banking for a partner without it: config and trades, then "unsupported".
        server.reset();
        // Cleared so the wait below is for the new flow's result and is not passed by the previous
        // one.
        caller.data = null;
        // Every occurrence of "netBank" in the dataset text becomes "none", which takes online
        // banking out of the partner's config.
        server.put(Sdk.GATEWAY, Sdk.gateway().replace("netBank", "none"));
        SuperPaymentPlugin.startPayment(caller, SuperPaymentPlugin.PAYMENT_TYPE_UNION_WAP, "T0001",
                SuperPaymentPlugin.MEMBER_TYPE_CARD, null, null, REQUEST);
        Sdk.idleUntil(() -> caller.data != null);
        assertEquals(services("queryPartnerConfig", "multipleTradeMergeQuery"), sentServices());
        assertEquals("PARTNER_UNSUPPORTED", caller.data.getStringExtra(TradeStatusUtil.EXTRA_TRADE_STATUS));

        // Balance for a member: config, trades, the user and the cards, then the pay screen.
        server.reset();
        // A YIJI member with user "shop01", opening the pay screen.
        startMemberPayment(SuperPaymentPlugin.PAYMENT_TYPE_YJ);
        assertEquals(services("queryPartnerConfig", "multipleTradeMergeQuery", "queryMpayUserInfo",
                "queryMpayUserBindCardList"), sentServices());
        // The user id sent is "U0001", not the "shop01" given to startPayment.
        assertEquals("U0001", server.last(Sdk.GATEWAY).form.get("userId"));
    }

    @Test
    public void severalFlagsOpenTheCashier() throws Exception {
        // Two bits are set. More than one pay way sends the flow to the cashier screen instead of
        // a single channel.
        int flags = SuperPaymentPlugin.PAYMENT_TYPE_YJ | SuperPaymentPlugin.PAYMENT_TYPE_UPMP;
        SuperPaymentPlugin.startPayment(caller, flags, "T0001", SuperPaymentPlugin.MEMBER_TYPE_PATERN,
                "shop01", null, REQUEST);
        Intent started = nextStarted();
        assertEquals(SPaymentActivity.class.getName(), started.getComponent().getClassName());
        // The flags reach the cashier unchanged. A value of 0 would mean the extra is missing.
        assertEquals(flags, started.getIntExtra("PAYMENT_TYPE", 0));
        assertEquals("T0001", started.getStringExtra("TRADE_NO"));

        // Any flags with the WeChat bit need the WeChat app id.
        try {
            // The WeChat bit with a null app id must make startPayment throw
            // IllegalArgumentException.
            SuperPaymentPlugin.startPayment(caller, flags | SuperPaymentPlugin.PAYMENT_TYPE_WECHAT, "T0001",
                    SuperPaymentPlugin.MEMBER_TYPE_PATERN, "shop01", null, REQUEST);
            fail("WeChat without an app id was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void aRefusedUserQueryOffersToBindACard() throws Exception {
        // Every gateway call now gets this refusal.
        server.put(Sdk.GATEWAY, "{\"success\":false,\"resultCode\":\"USER_QUERY_FAIL\",\"resultMessage\":\"用户不存在\"}");
        SuperPaymentPlugin.startWithdraw(caller, "shop01", SuperPaymentPlugin.MEMBER_TYPE_PATERN, REQUEST);
        // A count of exactly one shows the user query was the only call made before the dialog.
        Sdk.idleUntil(() -> server.requests().size() == 1 && dialogText() != null);
        assertEquals("queryMpayUserInfo", server.last(Sdk.GATEWAY).form.get("service"));
        assertEquals("您还未开通支付账户，绑定银行卡即可开通", dialogText());
        // The refusal opens no screen; the dialog takes its place.
        assertNull(shadowOf(caller).getNextStartedActivity());
    }

    private Intent startMemberPayment(int flags) throws Exception {
        SuperPaymentPlugin.startPayment(caller, flags, "T0001", SuperPaymentPlugin.MEMBER_TYPE_YIJI, "shop01", null, REQUEST);
        return nextStarted();
    }

    /** The next screen that the flow starts (the permission requests that it makes first aside). */
    private Intent nextStarted() throws Exception {
        // Up to 500 rounds. An intent without a component, such as a permission request, is
        // dropped and the next round starts at once; an empty queue sleeps 10 ms first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(caller).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
            if (started == null) {
                Thread.sleep(10);
            }
        }
        // The services sent so far show how far the flow got.
        throw new AssertionError("no screen started; requests: " + sentServices());
    }

    private List<String> sentServices() {
        List<String> names = new ArrayList<>();
        for (StandInServer.Request request : server.requests()) {
            // A request without a service field adds null, which keeps positions aligned.
            names.add(request.form.get("service"));
        }
        return names;
    }

    private static List<String> services(String... names) {
        // An ArrayList, so it compares with sentServices() by List.equals, element by element in
        // order.
        List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(name);
        }
        return list;
    }

    /** The message of the SDK's dialog on screen, or null. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null rather than failing, so it can serve as a polling condition.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Looked up by the SDK dialog's message id. A dialog with another layout gives null.
        TextView message = (TextView) dialog.findViewById(R.id.sp_customdialog_message_tv);
        return message == null ? null : message.getText().toString();
    }
}
