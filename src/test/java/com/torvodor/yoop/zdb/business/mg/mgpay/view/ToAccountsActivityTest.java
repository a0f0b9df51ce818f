/*
 * Opens the settle screen with the extras an order hands it and checks both ways out. Paying
 * online reads the typed sum into an OrderMessageBean and starts OrderPayPrepareActivity without
 * sending a request of its own. An empty sum is refused with a toast and no intent. Paying on
 * delivery is chosen by clicking its row, which hides the sum field. The button then posts a
 * status change and finishes the screen, so settle must run before the request and the finishing
 * are checked.
 */
package com.torvodor.yoop.zdb.business.mg.mgpay.view;

import static com.torvodor.yoop.zdb.business.orders.OrderScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.pay.OrderPayPrepareActivity;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/**
 * 去结算 as an order's details open it: a part of the due sum paid through the pay screen, and no
 * sum given, which is refused; as a submitted order opens it: paid on delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class ToAccountsActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /** The extras of OrderDetailActivity's 去支付. */
    private ToAccountsActivity openFromOrder() throws Exception {
        Intent intent = StandIn.intent(ToAccountsActivity.class);
        intent.putExtra("mgId", 0);
        intent.putExtra("mgName", "");
        intent.putExtra("sheetId", 660001L);
        intent.putExtra("venderId", 9001);
        intent.putExtra("venderName", "城东饮料批发部");
        // payValue 100.0 appears in the sum field formatted to two places, so the field starts
        // filled with the whole due sum.
        intent.putExtra("payValue", 100.0);
        intent.putExtra("status", 1);
        // With these extras the pay-on-delivery row is expected to be GONE. The delivery test,
        // with status -1 and fId 1, can click it.
        intent.putExtra("fId", 2);
        intent.putExtra("payType", 2);
        return open(ToAccountsActivity.class, intent);
    }

    @Test
    public void aPartOfTheDueSumIsPaidOnline() throws Exception {
        ToAccountsActivity pay = openFromOrder();
        assertEquals("城东饮料批发部", text(pay, R.id.act_tobalance_text_venderName));
        assertEquals("660001", text(pay, R.id.act_tobalance_text_sheetId));
        assertEquals("100.00", text(pay, R.id.act_tobalance_edit_realPay));
        assertEquals(View.GONE, pay.findViewById(R.id.act_tobalance_rellayout_payDelivery).getVisibility());

        ((TextView) pay.findViewById(R.id.act_tobalance_edit_realPay)).setText("60");
        pay.findViewById(R.id.act_tobalance_button).performClick();
        // No settle: the pay screen is started straight from the click.
        Intent prepare = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderPayPrepareActivity.class.getName(), prepare.getComponent().getClassName());
        OrderMessageBean params = (OrderMessageBean) prepare.getSerializableExtra("payParams");
        assertEquals(60.0, params.getPayValue(), 0.001);
        assertEquals(660001L, params.getSheetId());
        assertEquals(9001L, params.getVenderId());
    }

    @Test
    public void noSumIsRefused() throws Exception {
        ToAccountsActivity pay = openFromOrder();
        ((TextView) pay.findViewById(R.id.act_tobalance_edit_realPay)).setText("");
        pay.findViewById(R.id.act_tobalance_button).performClick();
        assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aSubmittedOrderIsPaidOnDelivery() throws Exception {
        Intent intent = StandIn.intent(ToAccountsActivity.class);
        intent.putExtra("mgId", 301);
        intent.putExtra("mgName", "城东商贸圈");
        intent.putExtra("sheetId", 2026120001L);
        intent.putExtra("venderId", 9001L);
        intent.putExtra("fId", 1);
        intent.putExtra("venderName", "城东饮料批发部");
        // status -1 is the submitted order's state. After choosing delivery, the change request is
        // expected to send status "0".
        intent.putExtra("status", -1);
        intent.putExtra("payValue", 72.0);
        ToAccountsActivity pay = open(ToAccountsActivity.class, intent);

        // Choosing delivery hides the sum row, so no sum has to be typed before the button is
        // pressed.
        pay.findViewById(R.id.act_tobalance_rellayout_payDelivery).performClick();
        assertEquals(View.GONE, pay.findViewById(R.id.act_tobalance_rellayout_realPay).getVisibility());
        pay.findViewById(R.id.act_tobalance_button).performClick();
        settle();
        // sent returns the form of the last request to that path as a map of strings.
        Map<String, String> changed = sent(server, "mall/pay/order/status/change");
        assertEquals("2026120001", changed.get("orderno"));
        assertEquals("0", changed.get("status"));
        assertEquals("301", changed.get("mgid"));
        assertTrue(pay.isFinishing());
    }
}
