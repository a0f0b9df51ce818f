/*
 * Opens the out-of-stock warning screen and checks the first short item, its stock and its advised
 * order. It then empties the server's next warning reply and searches, checking that the words go
 * out as querykey and that the empty reply shows the no-goods view.
 */
package com.torvodor.yoop.zdb.business.storemanager.outofstockwarning;

import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.row;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.SHOP;
import static com.torvodor.yoop.zdb.start.StandIn.intent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.search;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * 缺货预警 as the store tab opens it: the goods running short with the advised order, a search
 * asking again with its words, and a search without hits showing the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class OutofStockWarningActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    @Test
    public void theShortGoodsAreListedAndSearched() throws Exception {
        OutofStockWarningActivity warning = open(OutofStockWarningActivity.class, intent(OutofStockWarningActivity.class));
        // Row 0 is the first item in the warning reply; tv_outofstock_replenishment holds the
        // advised order.
        View chips = row(warning, R.id.outofstock_goods_list, 0);
        assertEquals("乐事薯片 70g", text(chips, R.id.tv_outofstock_goodsname));
        assertEquals("12袋", text(chips, R.id.tv_outofstock_stock));
        assertEquals("30袋", text(chips, R.id.tv_outofstock_replenishment));

        // The reply is changed after the screen opened, so only the search's request gets the
        // empty result.
        server.put(SHOP + "query/warn/store", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":[]}");
        search(warning, R.id.outofstock_goods_search, "可乐");
        settle();
        assertEquals("可乐", server.last(SHOP + "query/warn/store").form.get("querykey"));
        // The no-goods view follows the search's empty reply, not the first load.
        assertEquals(View.VISIBLE, warning.findViewById(R.id.outofstock_goods_nogoods).getVisibility());
    }
}
