/*
 * Opens the stock movement screen for item 5001 and checks the turnover request, the rows it shows
 * and the direction filter. The first request asks for directflag -1. Picking the third choice in
 * the popup list asks again with directflag 2 and relabels the filter. An empty result shows the
 * no-record view.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.popup;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.row;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.SHOP;
import static com.torvodor.yoop.zdb.start.StandIn.click;
import static com.torvodor.yoop.zdb.start.StandIn.intent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * 库存流水 as the goods info opens it: the item's stock movements, and the type filter chosen
 * from the drop-down, which asks again for that direction only; no movements show the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class StockRunningWaterActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Every test opens the screen for the same goodsId, so the requests and rows below belong to
     * item 5001.
     */
    private StockRunningWaterActivity open5001() throws Exception {
        Intent intent = intent(StockRunningWaterActivity.class);
        intent.putExtra("goodsId", 5001);
        return open(StockRunningWaterActivity.class, intent);
    }

    @Test
    public void theMovementsAreShownAndTheTypeFilterAsksAgain() throws Exception {
        StockRunningWaterActivity water = open5001();
        StandInServer.Request asked = server.last(SHOP + "query/goods/turnover");
        assertEquals("5001", asked.form.get("goodsid"));
        // With no filter chosen, the first request carries directflag -1.
        assertEquals("-1", asked.form.get("directflag"));
        View in = row(water, R.id.stock_running_water_list, 0);
        assertEquals("入库", text(in, R.id.item_stock_runningwater_type));
        // Stock-in quantities show as ":48", while the second row's outgoing quantity shows as ":
        // - 12", with a minus and spaces.
        assertEquals(":48", text(in, R.id.item_stock_runningwater_num));
        assertEquals("结余: 60", text(in, R.id.item_stock_runningwater_balance));
        assertEquals("2026-12-10 09:35:12", text(in, R.id.item_stock_runningwater_time));
        assertEquals(": - 12", text(row(water, R.id.stock_running_water_list, 1), R.id.item_stock_runningwater_num));

        click(water.findViewById(R.id.stock_running_water_type));
        // The filter choices show in a popup whose list is read by id; it holds three choices.
        ListView choices = (ListView) popup().findViewById(R.id.redpacket_select_date_list);
        assertEquals(3, choices.getAdapter().getCount());
        // performItemClick takes a null view, position 2 and id 2, so the third choice drives the
        // new request.
        choices.performItemClick(null, 2, 2);
        settle();
        // Only the directflag of the latest turnover request is checked, after settle() has let it
        // go out.
        assertEquals("2", server.last(SHOP + "query/goods/turnover").form.get("directflag"));
        assertEquals("出库", text(water, R.id.stock_running_water_type));
    }

    @Test
    public void noMovementsShowTheEmptyView() throws Exception {
        // The empty reply is set before the screen opens, so the first turnover request already
        // returns no rows.
        server.put(SHOP + "query/goods/turnover", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":[]}");
        StockRunningWaterActivity water = open5001();
        assertEquals(View.VISIBLE, water.findViewById(R.id.stock_running_water_no_record).getVisibility());
    }
}
