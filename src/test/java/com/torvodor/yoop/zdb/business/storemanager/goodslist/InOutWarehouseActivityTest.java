/*
 * Takes item 5001 from its info screen into the in and out screens, types quantities and checks
 * the shown amount and the saved record. The info screen is opened first so the in and out screens
 * get exactly the intent its buttons build. Saving without a quantity shows a toast and sends
 * nothing. A saved record carries goodsid, the quantities, the unit cost and opertype. A bulk
 * quantity of only "." counts as zero.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.popup;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.row;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.click;
import static com.torvodor.yoop.zdb.start.StandIn.intent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static com.torvodor.yoop.zdb.start.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.storemanager.StoreScreens;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * One goods item taken into or out of the warehouse from its info screen: the item handed on, the
 * amount worked out as the quantities are typed, the record sent, and a record without a
 * quantity refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InOutWarehouseActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /** The screen as the cola's info screen opens it with the button. */
    private Intent fromInfo(int button) throws Exception {
        Intent intent = intent(GoodsInfoActivity.class);
        intent.putExtra("goodsId", 5001);
        GoodsInfoActivity info = open(GoodsInfoActivity.class, intent);
        click(info.findViewById(button));
        // The intent is taken from the info screen's click and not built by hand, so the item
        // details reach the in or out screen the way the app passes them.
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void packsTakenInAreSentWithTheCost() throws Exception {
        InWarehouseActivity in = open(InWarehouseActivity.class, fromInfo(R.id.product_info_in_warehouse));
        assertEquals("可口可乐 330ml", text(in, R.id.in_warehouse_product_name));
        assertEquals("箱", text(in, R.id.in_warehouse_packunit));

        click(in.findViewById(R.id.in_warehouse_save));
        assertEquals("入库数量不能为空", ShadowToast.getTextOfLatestToast());
        // last() returns null when nothing was sent to that path, so this proves the empty save
        // stopped before any request.
        assertNull(server.last(StoreScreens.SHOP + "save/goods/instore"));

        type(in, R.id.in_warehouse_num, "2");
        // Two packs give 105.60, which is 2 × 52.80 per pack; 52.80 is 24 times the unit cost of
        // 2.2 sent below.
        assertEquals("105.60", text(in, R.id.in_warehouse_amount));
        click(in.findViewById(R.id.in_warehouse_save));
        // settle() runs before the server is read, so the save request has been recorded when
        // sent() looks for it.
        settle();

        JsonObject sent = sent(server, "save/goods/instore");
        JsonObject goods = sent.getAsJsonArray("goodslist").get(0).getAsJsonObject();
        assertEquals(5001, goods.get("goodsid").getAsInt());
        // packqty and cost are read as doubles and compared with zero tolerance, so 2 and 2.2 must
        // arrive exactly.
        assertEquals(2, goods.get("packqty").getAsDouble(), 0);
        assertEquals(2.2, goods.get("cost").getAsDouble(), 0);
        assertEquals("no reason chosen: the last one, 其他", 4, sent.get("opertype").getAsInt());
        // A successful save closes the screen.
        assertTrue(in.isFinishing());
    }

    @Test
    public void unitsTakenOutAreSentWithTheChosenReason() throws Exception {
        OutWarehouseActivity out = open(OutWarehouseActivity.class, fromInfo(R.id.product_info_out_warehouse));

        // The unit price field is emptied first, so the save that follows checks the
        // empty-quantity rule with no price in the field.
        type(out, R.id.out_warehouse_singleprice, "");
        click(out.findViewById(R.id.out_warehouse_save));
        assertEquals("出库数量不能为空", ShadowToast.getTextOfLatestToast());

        type(out, R.id.out_warehouse_singleprice, "3");
        type(out, R.id.out_warehouse_numpackqty, "5");
        // Three as the unit price times five loose units gives 15.00.
        assertEquals("15.00", text(out, R.id.out_warehouse_amount));
        click(out.findViewById(R.id.out_warehouse_select_cause));
        // The reason list opens in a popup, and its row 1 is the reason whose name is checked next
        // and whose opertype 2 is sent.
        click(row(popup(), R.id.select_company_or_cause_list, 1));
        assertEquals("报损出库", text(out, R.id.out_warehouse_select_cause_specific));
        click(out.findViewById(R.id.out_warehouse_save));
        settle();

        JsonObject sent = sent(server, "save/goods/outstore");
        assertEquals(2, sent.get("opertype").getAsInt());
        JsonObject goods = sent.getAsJsonArray("goodslist").get(0).getAsJsonObject();
        // Units typed in the numpackqty field arrive as bulkqty, not packqty.
        assertEquals(5, goods.get("bulkqty").getAsDouble(), 0);
        assertEquals(3, goods.get("cost").getAsDouble(), 0);
    }

    @Test
    public void aLoneDotInTheLooseQuantityCountsAsNone() throws Exception {
        InWarehouseActivity in = open(InWarehouseActivity.class, fromInfo(R.id.product_info_in_warehouse));
        type(in, R.id.in_warehouse_num, "2");
        type(in, R.id.in_warehouse_numbulkqty, ".");
        // A lone "." in the bulk field leaves the amount at the two-pack 105.60, so it must count
        // as zero and not break the sum.
        assertEquals("105.60", text(in, R.id.in_warehouse_amount));
        click(in.findViewById(R.id.in_warehouse_save));
        settle();

        JsonObject goods = sent(server, "save/goods/instore").getAsJsonArray("goodslist").get(0).getAsJsonObject();
        assertEquals(2, goods.get("packqty").getAsDouble(), 0);
        // The saved record also carries bulkqty 0 for the dot.
        assertEquals(0, goods.get("bulkqty").getAsDouble(), 0);
    }
}
