/*
 * Opens the trade mall order list with mgId 0 and checks the list request, the rows and where
 * their clicks lead. Rows are read only after row() gives the RecyclerView a fixed size and
 * layout, since nothing is laid out otherwise under Robolectric. Responses are replaced through
 * server.put under MG + LIST before the screen opens. For paging, the second page is put between
 * opening and scrolling. That way the first request gets page one and the scroll's request gets
 * page two.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import static com.torvodor.yoop.zdb.business.orders.OrderScreens.MG;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.pay.OrderPayPrepareActivity;
import com.torvodor.yoop.zdb.pay.entity.OrderMessageBean;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * 订单管理 as the trade mall tab opens it: the orders, an unpaid one paid through the pay screen, a
 * row opening the order's details; and the notice when no order matches.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAreaOrderActivityTest {

    /**
     * Path that sent() takes as it is, while server.put needs it with the MG prefix in front.
     */
    private static final String LIST = "mall/bd/platorder/list/query";

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    private TradeAreaOrderActivity openOrders() throws Exception {
        Intent intent = StandIn.intent(TradeAreaOrderActivity.class);
        // mgId 0 is sent as the mgid form field "0". The rows still carry their own mgid, which
        // the details intent uses.
        intent.putExtra("mgId", 0);
        return open(TradeAreaOrderActivity.class, intent);
    }

    /**
     * Measures and lays out the list at 480 by 1600 pixels so its layout manager binds views.
     * findViewByPosition gives null for any position that does not fit in that height.
     */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void theOrdersAreListedAndAnUnpaidOneIsPaid() throws Exception {
        TradeAreaOrderActivity orders = openOrders();
        assertEquals("0", sent(server, LIST).get("mgid"));
        assertEquals("1", sent(server, LIST).get("pageNum"));
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.order_rv_orderlist);
        View unpaid = row(list, 0);
        assertEquals("城东饮料批发部", text(unpaid, R.id.orderitem_tv_vender));
        assertEquals("¥72.00", text(unpaid, R.id.orderitem_tv_payValue));
        assertEquals("已提交", text(unpaid, R.id.orderitem_tv_status));
        // The second row of the default data is expected to have its pay button GONE, unlike the
        // unpaid first row.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.orderitem_tv_goPay).getVisibility());

        unpaid.findViewById(R.id.orderitem_tv_goPay).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPayPrepareActivity.class.getName(), pay.getComponent().getClassName());
        OrderMessageBean params = (OrderMessageBean) pay.getSerializableExtra("payParams");
        // The pay screen gets an OrderMessageBean built from the unpaid row: its order number as
        // sheetId, the due 72.00 as payValue and the provider id as venderId.
        assertEquals(2026120001L, params.getSheetId());
        assertEquals(72.0, params.getPayValue(), 0.001);
        assertEquals(9001, params.getVenderId());

        // Clicking the row itself, not its pay button, opens the details. They get the row's order
        // number and the row's own mgid 301, not the 0 the list was opened with.
        row(list, 1).performClick();
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(TradeAreaOrderDetilsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2026110007L, details.getLongExtra("sheetId", 0));
        assertEquals(301, details.getIntExtra("mgId", 0));
    }

    /** A page of unpaid orders numbered first to last, out of total. */
    private static String page(int first, int last, int total) {
        StringBuilder rows = new StringBuilder();
        for (int n = first; n <= last; n++) {
            // Every row is unpaid: paysum 10.0 with paidsum 0 and status 0. A comma goes before
            // each row but the first, so page(11, 12, 12) yields rows 11 and 12 only.
            rows.append(n == first ? "" : ",").append("{\"orderno\":").append(n)
                    .append(",\"paysum\":10.0,\"paidsum\":0,\"paystatus\":0,\"status\":0,")
                    .append("\"providername\":\"城东饮料批发部\",\"providereid\":9001,\"mgid\":301}");
        }
        // totalRecord carries total. With 12 total and a first page of 10, the test expects
        // exactly one more page.
        return "{\"success\":true,\"retCode\":\"SUCCESS\",\"retMsg\":\"\",\"totalRecord\":" + total
                + ",\"result\":[" + rows + "]}";
    }

    @Test
    public void theSecondPageIsAddedOnce() throws Exception {
        // First page: orders 1 to 10 of 12.
        server.put(MG + LIST, page(1, 10, 12));
        TradeAreaOrderActivity orders = openOrders();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.order_rv_orderlist);
        // Put after opening, so only the load-more request sees orders 11 and 12.
        server.put(MG + LIST, page(11, 12, 12));
        // Position 10 is just past the ten loaded orders. Laying out there is what starts the
        // next-page request, and settle lets it finish.
        list.scrollToPosition(10);
        row(list, 10);
        StandIn.settle();
        assertEquals("2", sent(server, LIST).get("pageNum"));
        // 12 and not more: the second page is appended once and is not asked for again after its
        // rows arrive.
        assertEquals(12, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void noMatchingOrderShowsTheNotice() throws Exception {
        // totalRecord 0 with an empty result. The notice is then read from the first laid-out row,
        // which is the list's empty view.
        server.put(MG + LIST, "{\"success\":true,\"retCode\":\"SUCCESS\",\"retMsg\":\"\",\"pageNum\":1,\"totalRecord\":0,\"result\":[]}");
        TradeAreaOrderActivity orders = openOrders();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.order_rv_orderlist);
        assertEquals("没有找到符合条件的订单", text(row(list, 0), R.id.emptyview_tv_norecord));
    }
}
