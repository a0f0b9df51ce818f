/*
 * Opens OrderCompleteActivity as the cart does, with a mall id, a mall name and the submitted
 * orders as one JSON string, then checks the rows, the total and where each row leads. The orders
 * are the "result" of the stored submit reply, wrapped with comeFrom, so the screen reads the same
 * order records the submit step returned. An order paid online offers a pay button that opens
 * OrderPayPrepareActivity, while one paid after review hides that button.
 */
package com.torvodor.yoop.zdb.business.orders;

import static com.torvodor.yoop.zdb.business.orders.OrderScreens.data;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mgorder.view.TradeAreaOrderDetilsActivity;
import com.torvodor.yoop.zdb.pay.OrderPayPrepareActivity;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The orders just submitted, as the cart opens this screen: each order with its sum and way of
 * payment, the total, the pay screen for an order paid online, a row opening the order's details;
 * and an unreadable list of orders, which leaves the screen empty.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCompleteActivityTest {

    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
    }

    /**
     * The mall id put here comes back in the pay screen's parameters as getMgId, which the first
     * test checks.
     */
    private OrderCompleteActivity openWith(String orders) throws Exception {
        Intent intent = StandIn.intent(OrderCompleteActivity.class);
        intent.putExtra("mgId", 301);
        intent.putExtra("mgName", "城东商贸圈");
        intent.putExtra("key_ordercompelete", orders);
        return open(OrderCompleteActivity.class, intent);
    }

    @Test
    public void theSubmittedOrdersAreShownAndAnOnlineOneIsPaid() throws Exception {
        // Parses the stored submit reply with Gson and keeps only its "result" array, turned back
        // into text so it can sit inside the string the screen reads.
        String submitted = JsonParser.parseString(data("mall/bd/order/submit")).getAsJsonObject().get("result").toString();
        OrderCompleteActivity done = openWith("{\"comeFrom\":\"ShopCart\",\"orders\":" + submitted + "}");
        ListView list = (ListView) done.findViewById(R.id.lv_orders);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("222.00", text(done, R.id.tv_totalOrderValue));
        View online = list.getAdapter().getView(0, null, list);
        assertEquals("2026120001", text(online, R.id.tv_entryId));
        View later = list.getAdapter().getView(1, null, list);
        assertEquals("审核后支付", text(later, R.id.tv_billing_type));
        // The billing type "审核后支付" goes with a hidden pay button, so only the first order can be
        // paid from here.
        assertEquals(View.GONE, later.findViewById(R.id.orderdetails_icon_gopay).getVisibility());

        online.findViewById(R.id.orderdetails_icon_gopay).performClick();
        Intent pay = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderPayPrepareActivity.class.getName(), pay.getComponent().getClassName());
        OrderMessageBean params = (OrderMessageBean) pay.getSerializableExtra("payParams");
        assertEquals(2026120001L, params.getSheetId());
        // The pay parameters carry this order's sheet id and its own sum of 72.0, not the 222.00
        // total. The pay type URL is checked only by its ending.
        assertEquals(72.0, params.getPayValue(), 0.001);
        assertEquals(301, params.getMgId());
        assertTrue(params.getReqPayTypeUrl().endsWith("bdmall-mobile/mall/pay/query/paytype"));

        // Clicking a row, here the second order, opens the trade area details with that order's
        // sheetId as a long extra.
        list.performItemClick(later, 1, 1);
        Intent details = shadowOf(done).getNextStartedActivity();
        assertEquals(TradeAreaOrderDetilsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2026120002L, details.getLongExtra("sheetId", 0));
    }

    @Test
    public void anUnreadableListOfOrdersLeavesTheScreenEmpty() throws Exception {
        OrderCompleteActivity done = openWith("orders");
        // The string is not JSON, yet the screen still opens and simply shows no rows.
        assertEquals(0, ((ListView) done.findViewById(R.id.lv_orders)).getCount());
    }
}
