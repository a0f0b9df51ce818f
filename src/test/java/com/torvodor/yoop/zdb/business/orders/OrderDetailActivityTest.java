/*
 * Opens OrderDetailActivity with order 660001, as the order list passes it, and checks the detail
 * request and what the screen draws from its reply. One reply serves all tests by default. A test
 * changes it with server.put on MG + DETAIL before opening, either by editing the stored data's
 * text or by giving a refusal. Actions on the summary page open the pay and payments screens with
 * the order's ids and sums, cancel the order, or confirm a payment, after which the order is asked
 * for again.
 */
package com.torvodor.yoop.zdb.business.orders;

import static com.torvodor.yoop.zdb.business.orders.OrderScreens.MG;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.data;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.click;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mgpay.view.ToAccountsActivity;
import com.torvodor.yoop.zdb.model.common.OrderDetailsValue;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * A purchase order's details as the order list opens them: the summary page (sums paid, due and
 * waiting to be confirmed), the goods page grouped by promotion, the way to pay what is due and to
 * the order's payments, a confirmed payment reloading the order, cancelling it; and the server's
 * refusal, shown and leaving the pages empty.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private static final String DETAIL = "mall/bd/shop/query/store/order/detail";

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * The order number given here is what the detail request sends as sheetid, and what every
     * later screen and request is expected to carry.
     */
    private OrderDetailActivity openOrder() throws Exception {
        Intent intent = StandIn.intent(OrderDetailActivity.class);
        intent.putExtra("key_orderdetails", new OrderDetailsValue(660001L, "{\"items\":null}"));
        return open(OrderDetailActivity.class, intent);
    }

    @Test
    public void theOrderIsShownAndItsDueSumIsPaid() throws Exception {
        OrderDetailActivity order = openOrder();
        assertEquals("660001", sent(server, DETAIL).get("sheetid"));
        assertEquals("订单号:  660001", text(order, R.id.tv_order_brief_order_no));
        assertEquals("城东饮料批发部", text(order, R.id.tv_order_brief_supplier));
        // The due, waiting and discount sums come from the default reply, shown with ¥ and two
        // decimals.
        assertEquals("¥100.00", text(order, R.id.tv_order_brief_need_pay));
        assertEquals("¥50.00", text(order, R.id.tv_order_brief_tobeconfirmed_pay));
        assertEquals("¥6.00", text(order, R.id.tv_order_brief_pay_discount));
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_order_brief_confirm_pay).getVisibility());
        ExpandableListView goods = (ExpandableListView) order.findViewById(R.id.elv_order_goods_detail);
        assertEquals(2, goods.getExpandableListAdapter().getGroupCount());
        // Of the two goods groups, group 1 is the one whose promotion type reads "特价".
        assertEquals("特价", text(goods.getExpandableListAdapter().getGroupView(1, true, null, goods),
                R.id.tv_order_detail_goods_prom_type));

        order.findViewById(R.id.tv_order_brief_goto_pay).performClick();
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(ToAccountsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(660001L, pay.getLongExtra("sheetId", 0));
        assertEquals(9001, pay.getIntExtra("venderId", 0));
        // The pay screen gets the due sum of 100.0, the same as the need-pay field, not the 50.00
        // still waiting to be confirmed. The supplier goes in as venderId 9001.
        assertEquals(100.0, pay.getDoubleExtra("payValue", 0), 0.001);

        order.findViewById(R.id.tv_order_brief_pay_detail).performClick();
        Intent payments = shadowOf(order).getNextStartedActivity();
        assertEquals(PayDetailActivity.class.getName(), payments.getComponent().getClassName());
        assertEquals(660001L, payments.getLongExtra("sheetId", 0));
    }

    @Test
    public void aPaidOrderOffersNoPayment() throws Exception {
        // String.replace is literal, so these edits take effect only if the stored data holds
        // exactly "\"status\": 1," and "\"payflag\": 1," with that spacing. Otherwise the reply
        // stays unchanged and the pay button stays visible.
        server.put(MG + DETAIL, data(DETAIL).replace("\"status\": 1,", "\"status\": 5,")
                .replace("\"payflag\": 1,", "\"payflag\": 2,"));
        OrderDetailActivity order = openOrder();
        assertEquals("订单号:  660001", text(order, R.id.tv_order_brief_order_no));
        assertEquals(View.GONE, order.findViewById(R.id.tv_order_brief_goto_pay).getVisibility());
    }

    @Test
    public void theOrderIsCancelled() throws Exception {
        OrderDetailActivity order = openOrder();
        StandIn.click(order.findViewById(R.id.tv_order_brief_cancel_order));
        StandIn.settle();

        // The cancel request names the order by sheetid, as the detail request does.
        assertEquals("660001", sent(server, "mall/bd/shop/cancel/store/order").get("sheetid"));
        // with payflag 1 and status 1 the shop is told to ask the supplier for its refund
        assertEquals("取消订单成功，请直接联系供应商进行退款！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConfirmedPaymentReloadsTheOrder() throws Exception {
        OrderDetailActivity order = openOrder();
        click(order.findViewById(R.id.tv_order_brief_confirm_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_pay_ok));
        settle();
        // Two detail requests: one as the screen opened and one after the payment was confirmed.
        // The order number is still drawn after the reload.
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith(DETAIL)).count());
        assertEquals("订单号:  660001", text(order, R.id.tv_order_brief_order_no));
    }

    @Test
    public void aRefusedOrderIsToldAndNoPagesAreShown() throws Exception {
        // Put before openOrder(), since the detail is asked for at start. Its retMsg becomes the
        // toast.
        server.put(MG + DETAIL, "{\"success\":false,\"retCode\":\"NOT_FOUND\",\"retMsg\":\"单据不存在\"}");
        OrderDetailActivity order = openOrder();
        assertEquals("单据不存在", ShadowToast.getTextOfLatestToast());
        // When the reply is refused the pager never gets an adapter, so no pages are built.
        assertNull(((ViewPager) order.findViewById(R.id.vp_order_detail_data_area)).getAdapter());
    }
}
