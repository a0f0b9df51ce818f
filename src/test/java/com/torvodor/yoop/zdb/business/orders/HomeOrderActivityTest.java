/*
 * Tests the purchase-order list. openOrders starts HomeOrderActivity with orderType 0, and the
 * screen asks the store order list for page 1 with status -2 and payflag -1. Rows show vendor,
 * amount, status and the buttons the status allows. A row click starts OrderDetailActivity with
 * the order, and a confirmed payment posts the order number and hides the row's button. The filter
 * dialog's picked status goes into the next request. A failed next page is asked for again with
 * the same page number, and the screen asks for nothing without orderType. The sent, data and MG
 * helpers come from OrderScreens, and listIn finds the list inside a layout.
 */
package com.torvodor.yoop.zdb.business.orders;

import static com.torvodor.yoop.zdb.business.orders.OrderScreens.MG;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.data;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.drag;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.common.OrderDetailsValue;
import com.torvodor.yoop.zdb.start.StandIn;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/**
 * 采购订单 as the store tab opens it: the shop's purchase orders, a row opening the order's details,
 * a row's payment confirmed; opened without the tab's extras it asks for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeOrderActivityTest {

    /**
     * Stubs are keyed by the full path MG + LIST, while sent and the request count below match
     * requests on LIST alone.
     */
    private static final String LIST = "mall/bd/shop/query/store/order/list";

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Searches depth-first, children in order, and returns the first ListView found or null. This
     * works whether the given view is itself a ListView or only wraps one, as the pull-to-refresh
     * view does.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * The orderType extra is what makes the screen query; the last test opens it without the extra
     * and expects no request.
     */
    private HomeOrderActivity openOrders() throws Exception {
        Intent intent = StandIn.intent(HomeOrderActivity.class);
        intent.putExtra("orderType", 0);
        return open(HomeOrderActivity.class, intent);
    }

    @Test
    public void thePurchaseOrdersAreListedAndARowOpensItsDetails() throws Exception {
        HomeOrderActivity orders = openOrders();
        Map<String, String> asked = sent(server, LIST);
        // Before any filter is picked, the first page goes out with status -2 and payflag -1.
        assertEquals("-2", asked.get("status"));
        assertEquals("-1", asked.get("payflag"));
        assertEquals("1", asked.get("pageNum"));

        ListView list = listIn(orders.findViewById(R.id.frm_order_layout_bg));
        assertEquals(2, list.getAdapter().getCount());
        // The row is built straight from the adapter with no convertView, so it reflects the
        // adapter's data and not a laid-out child.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("城东饮料批发部", text(first, R.id.item_order_text_vender));
        assertEquals("¥120.00", text(first, R.id.item_order_text_payValue));
        assertEquals("已审核", text(first, R.id.item_order_text_status));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_order_text_confirmPay).getVisibility());

        list.performItemClick(first, 0, 0);
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), details.getComponent().getClassName());
        // The detail screen gets the clicked row's order, number 660001, as an OrderDetailsValue
        // under key_orderdetails.
        assertEquals(660001L, ((OrderDetailsValue) details.getSerializableExtra("key_orderdetails")).getOrderno());
    }

    @Test
    public void aRowsPaymentIsConfirmed() throws Exception {
        ListView list = listIn(openOrders().findViewById(R.id.frm_order_layout_bg));
        View first = list.getAdapter().getView(0, null, list);
        // Confirming takes two clicks: the row's confirm-pay button opens a dialog, and its OK
        // sends the request.
        StandIn.click(first.findViewById(R.id.item_order_text_confirmPay));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_confirm_pay_ok));
        StandIn.settle();

        // The order goes inside a JSON string in the param field, so only the sheetId fragment is
        // checked.
        assertTrue(server.last("yoop/jsonsrv?cmd=yijipaypayconfirm").form.get("param").contains("\"sheetId\":660001"));
        assertEquals("确认付款成功!", ShadowToast.getTextOfLatestToast());
        // A fresh getView of row 0 shows the button gone, so the change is in the adapter's data
        // and not only in the old row view.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.item_order_text_confirmPay).getVisibility());
    }

    @Test
    public void aRowShowsItsPayLabelAndTheButtonsItsStatusAllows() throws Exception {
        ListView list = listIn(openOrders().findViewById(R.id.frm_order_layout_bg));
        View approved = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, approved.findViewById(R.id.item_order_image_payFlag).getVisibility());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.item_order_text_retOrder).getVisibility());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.item_order_text_goPay).getVisibility());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.item_order_text_opOrder).getVisibility());
        // Row 0's view is passed back as convertView, so these GONE checks also prove the adapter
        // hides buttons it had shown for row 0 when rebinding.
        View receivedAndPaid = list.getAdapter().getView(1, approved, list);
        assertEquals(View.GONE, receivedAndPaid.findViewById(R.id.item_order_text_goPay).getVisibility());
        assertEquals(View.GONE, receivedAndPaid.findViewById(R.id.item_order_text_opOrder).getVisibility());
    }

    @Test
    public void theStatusPickedInTheFilterDialogIsSearchedFor() throws Exception {
        HomeOrderActivity orders = openOrders();
        StandIn.click(orders.findViewById(R.id.search_bar_right_txt));
        Dialog filter = ShadowDialog.getLatestDialog();
        // This opens a second dialog listing the states, so that dialog is fetched as the latest
        // one while the filter dialog stays open.
        StandIn.click(filter.findViewById(R.id.dlg_filter_gb5_1));
        LinearLayout states = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_choose_state_layout);
        StandIn.click(states.getChildAt(3).findViewById(R.id.dlg_base_lv_item_lyt));
        // The choice is applied with the filter dialog's finish button; picking child 3 is
        // expected to send status 5.
        StandIn.click(filter.findViewById(R.id.search_header_txt_finish));
        StandIn.settle();
        assertEquals("5", sent(server, LIST).get("status"));
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        HomeOrderActivity orders = openOrders();
        PullToRefreshListView pull = (PullToRefreshListView) orders.findViewById(R.id.frm_order_listview);
        // the first drag scrolls to the end of the list, the second pulls up for the next page
        drag(pull, 50, 260, 50, 20, 10);
        // The failure is stubbed only after the first drag, so that page 1 stays loaded and only
        // the next page fails.
        server.put(MG + LIST, StandInServer.FAILURE);
        drag(pull, 50, 260, 50, 20, 10);
        StandIn.settle();
        // The failed request asked for page 2.
        assertEquals("2", sent(server, LIST).get("pageNum"));

        server.put(MG + LIST, data(LIST));
        drag(pull, 50, 260, 50, 20, 10);
        StandIn.settle();
        // Three list requests are expected: page 1, the failed page 2 and the retried page 2.
        // pageNum staying at 2 shows a failure does not move the page on.
        assertEquals(3, server.requests().stream().filter(r -> r.path.endsWith(LIST)).count());
        assertEquals("2", sent(server, LIST).get("pageNum"));
        // Four rows are expected: two from page 1 plus two from the retried page, which gets the
        // same canned data.
        assertEquals(4, listIn(pull).getAdapter().getCount());
    }

    @Test
    public void openedWithoutTheTabsExtrasItAsksForNothing() throws Exception {
        // The intent has no orderType extra, so sent is expected to find no list request at all.
        open(HomeOrderActivity.class, StandIn.intent(HomeOrderActivity.class));
        assertNull(sent(server, LIST));
    }
}
