/*
 * Drives the bill check: the bill list queries this month's bills by status, a bill row queries
 * its supplier's settle orders and opens the check screen, and that screen submits the chosen
 * orders or refuses an empty choice. Most tests reach the check screen through settleOrders, which
 * replays the list click and passes the started intent through StandIn.parcelled. The shared
 * server records every request, so a test can read a command's last body or count requests, and
 * its answers can be swapped mid-test to make a later page fail or come back empty.
 */
package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.StandInServer;

/**
 * 对账 as the home tab opens it: the suppliers' bills of this month, a supplier's settle orders
 * and the check of those chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatCheckBillActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    private WechatCheckBillActivity open() throws Exception {
        return StandIn.open(WechatCheckBillActivity.class, StandIn.intent(WechatCheckBillActivity.class));
    }

    /**
     * Opens a fresh bill list, clicks its first row and returns the intent that click started, so
     * every caller begins at the first supplier's settle orders.
     */
    private Intent settleOrders() throws Exception {
        WechatCheckBillActivity bill = open();
        ((ListView) bill.findViewById(R.id.bill_listView)).performItemClick(null, 0, 0);
        return StandIn.started(bill);
    }

    @Test
    public void theMonthsBillsOpenASuppliersSettleOrders() throws Exception {
        WechatCheckBillActivity bill = open();
        JsonObject asked = WscScreens.sent(server, "querymicbill");
        assertEquals(1, asked.get("status").getAsInt());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The start date is the first day of the current month, formatted with slashes; the key is
        // spelled as the request carries it.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(first.getTime()), asked.get("starDate").getAsString());
        assertEquals("¥420.00", StandIn.text(bill, R.id.wsc_check_bill_total_money));

        ((ListView) bill.findViewById(R.id.bill_listView)).performItemClick(null, 0, 0);
        Intent check = StandIn.started(bill);
        assertEquals(3001, WscScreens.sent(server, "querymicsettleorder").get("venderId").getAsInt());
        assertEquals(WscAccountcheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("康师傅饮品", check.getStringExtra("vendername"));
    }

    @Test
    public void noCheckedBillsShowTheEmptyPage() throws Exception {
        WechatCheckBillActivity bill = open();
        // Swapped after open, so the first load still gets the default bills and only the request
        // from the checked tab gets no rows.
        server.put("micromall/jsonsrv?cmd=querymicbill", "{\"retCode\":0,\"rows\":[]}");
        bill.findViewById(R.id.wsc_checkbill_tag_checked_tv).performClick();
        StandIn.settle();

        assertEquals(2, WscScreens.sent(server, "querymicbill").get("status").getAsInt());
        assertEquals(View.VISIBLE, bill.findViewById(R.id.empty_layout).getVisibility());
        // An empty answer sets the total to zero rather than keeping the previous tab's sum.
        assertEquals("¥0.00", StandIn.text(bill, R.id.wsc_check_bill_total_money));
    }

    @Test
    public void theChosenSettleOrdersAreChecked() throws Exception {
        WscAccountcheckActivity check = StandIn.open(WscAccountcheckActivity.class, StandIn.parcelled(settleOrders()));
        assertEquals("康师傅饮品", StandIn.text(check, R.id.accountcheck_text_vendername));
        ExpandableListView list = check.getExpandableListView();
        // getGroupView builds the row for group 1; unchecking its box drops the second settle
        // order from the choice and from the footer total.
        CheckBox second = (CheckBox) list.getExpandableListAdapter().getGroupView(1, false, null, list)
                .findViewById(R.id.group_accountcheck_checkbox);
        second.setChecked(false);
        assertEquals("结算金额:¥120.5", StandIn.text(check, R.id.accountcheck_footer_text_totalValue));

        check.findViewById(R.id.accountcheck_footer_btn_up).performClick();
        Intent back = StandIn.started(check);
        JsonArray dates = WscScreens.sent(server, "createdeliverysettle").getAsJsonArray("items");
        assertEquals(1, dates.size());
        // Only the one order left checked is sent, identified by its date and supplier.
        assertEquals("2024-05-18", dates.get(0).getAsJsonObject().get("date").getAsString());
        assertEquals(3001, dates.get(0).getAsJsonObject().get("venderId").getAsInt());
        assertEquals(WechatCheckBillActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    /**
     * Counts every recorded request whose cmd query parameter is querymicsettleorder, the one
     * settleOrders caused included, so tests compare against a count taken before the drag.
     */
    private int settleOrderRequests() {
        int n = 0;
        for (StandInServer.Request r : server.requests()) {
            if ("querymicsettleorder".equals(r.query.get("cmd"))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aFailedPageIsAskedAgainOnTheNextPull() throws Exception {
        WscAccountcheckActivity check = StandIn.open(WscAccountcheckActivity.class, StandIn.parcelled(settleOrders()));
        View list = check.findViewById(R.id.accountcheck_expandablelistview);
        int asked = settleOrderRequests();
        server.put("micromall/jsonsrv?cmd=querymicsettleorder", "{\"retCode\":1,\"message\":\"系统繁忙\"}");
        // Drags from y 20 to y 300 at x 50 in 10 steps, a pull that asks for one more page.
        StandIn.drag(list, 50, 20, 50, 300, 10);
        StandIn.settle();
        assertEquals(asked + 1, settleOrderRequests());
        // The failed request asked for page 2, and the server's message is shown as a toast.
        assertEquals(2, WscScreens.sent(server, "querymicsettleorder").get("pageNo").getAsInt());
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());

        server.put("micromall/jsonsrv?cmd=querymicsettleorder", "{\"retCode\":0,\"rows\":[]}");
        StandIn.drag(list, 50, 20, 50, 300, 10);
        StandIn.settle();
        assertEquals(asked + 2, settleOrderRequests());
        // Still page 2 after the failure, so the failed page is asked again rather than skipped.
        assertEquals(2, WscScreens.sent(server, "querymicsettleorder").get("pageNo").getAsInt());
    }

    @Test
    public void aSettledListsTotalCountsTheNextPage() throws Exception {
        Intent settled = StandIn.parcelled(settleOrders());
        // Status 2 is put on the parcelled intent so the check screen opens as a settled list.
        settled.putExtra("status", 2);
        WscAccountcheckActivity check = StandIn.open(WscAccountcheckActivity.class, settled);
        assertEquals("¥320.50", StandIn.text(check, R.id.accountcheck_head_text_totalValue));

        server.put("micromall/jsonsrv?cmd=querymicsettleorder", "{\"retCode\":0,\"rows\":[{\"status\":2,"
                + "\"payDate\":\"2024-05-20\",\"payValue\":100.0,\"items\":[]}]}");
        StandIn.drag(check.findViewById(R.id.accountcheck_expandablelistview), 50, 20, 50, 300, 10);
        StandIn.settle();
        // The next page's payValue 100.0 is added to the first load's total: 320.50 + 100.00 =
        // 420.50.
        assertEquals("¥420.50", StandIn.text(check, R.id.accountcheck_head_text_totalValue));
    }

    @Test
    public void nothingChosenIsNotChecked() throws Exception {
        WscAccountcheckActivity check = StandIn.open(WscAccountcheckActivity.class, StandIn.parcelled(settleOrders()));
        CheckBox all = (CheckBox) check.findViewById(R.id.accountcheck_footer_cb_chooseAll);
        // A touch-down is dispatched before setChecked, as a user's tap on the box would come
        // first; the event's times, coordinates and meta state are all 0.
        all.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        all.setChecked(false);

        check.findViewById(R.id.accountcheck_footer_btn_up).performClick();
        assertEquals("您没选择对账信息,不能进行对账!", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("micromall/jsonsrv?cmd=createdeliverysettle"));
        // The check is refused before any request is sent or screen started.
        assertEquals(null, shadowOf(check).getNextStartedActivity());
    }
}
