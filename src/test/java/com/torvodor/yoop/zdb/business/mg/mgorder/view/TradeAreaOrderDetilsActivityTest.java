/*
 * Opens a trade mall order's details with mgId, mgName and sheetId extras. It checks the detail
 * request, the summary fields and the goods list, then the two actions. Ordering again posts to
 * the again path and then starts the cart for the same mall. Paying starts the pay screen with the
 * due sum. Opened without a sheetId, the screen is expected to show its no-data view and hide the
 * data pager.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import static com.torvodor.yoop.zdb.business.orders.OrderScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.pay.OrderPayPrepareActivity;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * A trade mall order's details as the order list opens them: the summary and goods pages, the
 * order put into the cart again, the pay screen for what is due; and the notice when the screen
 * is opened without an order.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAreaOrderDetilsActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    @Test
    public void theOrderIsShownOrderedAgainAndPaid() throws Exception {
        Intent intent = StandIn.intent(TradeAreaOrderDetilsActivity.class);
        intent.putExtra("mgId", 301);
        intent.putExtra("mgName", "城东商贸圈");
        // sheetId is a long extra. The detail request is expected to send it as the orderno
        // string, and the summary shows it after the order-number label.
        intent.putExtra("sheetId", 2026120001L);
        TradeAreaOrderDetilsActivity order = open(TradeAreaOrderDetilsActivity.class, intent);
        assertEquals("2026120001", sent(server, "mall/bd/platorder/detail").get("orderno"));
        assertEquals("订单号:2026120001", text(order, R.id.orderdetils_tv_orderno));
        assertEquals("城东饮料批发部", text(order, R.id.orderdetils_tv_supplier));
        assertEquals("未支付", text(order, R.id.orderdetils_tv_paystatus));
        ExpandableListView goods = (ExpandableListView) order.findViewById(R.id.elv_goodList);
        // Group 0 of the goods list holds one goods line from the default detail data.
        assertEquals(1, goods.getExpandableListAdapter().getChildrenCount(0));

        // Ordering again goes through the server first, so settle is needed before either the
        // again request or the cart intent exists.
        order.findViewById(R.id.orderdetils_tv_reorder).performClick();
        settle();
        // The mgid comes from the mgId extra. The cart receives a MgInfo under key_mginfo carrying
        // the same id.
        assertEquals("301", sent(server, "mall/bd/order/again").get("mgid"));
        Intent cart = shadowOf(order).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(301, ((MgInfo) cart.getSerializableExtra("key_mginfo")).getMgid());

        order.findViewById(R.id.torderdetils_tv_gotopay).performClick();
        // No settle here: the pay screen starts straight from the click, carrying the order's due
        // 72.0.
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderPayPrepareActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(72.0, ((OrderMessageBean) pay.getSerializableExtra("payParams")).getPayValue(), 0.001);
    }

    @Test
    public void openedWithoutAnOrderItShowsTheNotice() throws Exception {
        // Only the bare intent from StandIn.intent with no extras, so no sheetId reaches the
        // screen.
        TradeAreaOrderDetilsActivity order = open(TradeAreaOrderDetilsActivity.class,
                StandIn.intent(TradeAreaOrderDetilsActivity.class));
        assertEquals(View.VISIBLE, order.findViewById(R.id.vorderdetils_ic_nodata).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.vorderdetils_vp_dataarea).getVisibility());
    }
}
