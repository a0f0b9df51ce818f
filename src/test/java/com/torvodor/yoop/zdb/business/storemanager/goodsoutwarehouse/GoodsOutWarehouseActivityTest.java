/*
 * Steps through the goods-out flow: a goods row opens the quantity input for a result, the result
 * comes back into the list, and the confirmation screen sends the outstore record with the typed
 * party. The test hands the input's result back itself with receiveResult, because each screen is
 * opened alone. A second test fails the category request first and checks that a search still asks
 * for goods and lists them.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsoutwarehouse;

import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.row;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.SHOP;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.click;
import static com.torvodor.yoop.zdb.start.StandIn.intent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.search;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static com.torvodor.yoop.zdb.start.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.storemanager.ModifyInputNumActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/**
 * 商品出库 as the store tab opens it: a goods row gets its quantity at the sale price, and the
 * confirmation sends it with the other party typed in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsOutWarehouseActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    @Test
    public void anEnteredGoodsItemIsConfirmedAndSent() throws Exception {
        GoodsOutWarehouseActivity goods = open(GoodsOutWarehouseActivity.class, intent(GoodsOutWarehouseActivity.class));
        click(row(goods, R.id.goods_out_warehouse_goods_list, 1));
        // The row starts the input screen for a result, so the request must be read with
        // getNextStartedActivityForResult and not getNextStartedActivity.
        ShadowActivity.IntentForResult toInput = shadowOf(goods).getNextStartedActivityForResult();
        // The key_goods_from extra must be 2 for a goods row opened from this screen.
        assertEquals(2, toInput.intent.getIntExtra("key_goods_from", -1));

        ModifyInputNumActivity input = open(ModifyInputNumActivity.class, toInput.intent);
        // The input screen shows the price it was handed, 6.5, before anything is typed.
        assertEquals("6.5", text(input, R.id.modify_input_goods_unitprice));
        type(input, R.id.modify_input_goods_dis, "3");
        click(input.findViewById(R.id.modify_input_goods_confirm));
        // The input screen's result intent is passed back to the list by hand; without it the next
        // step would have no goods to confirm.
        shadowOf(goods).receiveResult(toInput.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        click(goods.findViewById(R.id.goods_out_warehouse_next));
        // The next button starts the confirmation screen, and its intent carries the entered
        // goods.
        Intent toConfirm = shadowOf(goods).getNextStartedActivity();

        GoodsOutWarehouseConfirmActivity confirm = open(GoodsOutWarehouseConfirmActivity.class, toConfirm);
        type(confirm, R.id.out_warehouse_confirm_from_company, "街口便利店");
        click(confirm.findViewById(R.id.out_warehouse_confirm_confirm));
        settle();

        JsonObject sent = sent(server, "save/goods/outstore");
        assertEquals("街口便利店", sent.get("coename").getAsString());
        JsonObject item = sent.getAsJsonArray("goodslist").get(0).getAsJsonObject();
        assertEquals(5002, item.get("goodsid").getAsInt());
        // Three units typed in the dis field arrive as bulkqty 3 for goods 5002, the second row
        // tapped earlier.
        assertEquals(3, item.get("bulkqty").getAsDouble(), 0);
    }

    @Test
    public void aSearchAfterTheCategoriesFailedListsItsHits() throws Exception {
        // The category reply is set to a failure before the screen opens, so the list starts with
        // no categories.
        server.put(SHOP + "simple/mid/category", "{\"success\":false,\"retCode\":\"FAIL\",\"retMsg\":\"分类查询失败\"}");
        GoodsOutWarehouseActivity goods = open(GoodsOutWarehouseActivity.class, intent(GoodsOutWarehouseActivity.class));

        search(goods, R.id.goods_out_warehouse_search, "可乐");
        settle();
        // The search goes out as querystr even though the categories failed to load.
        assertEquals("可乐", server.last(SHOP + "query/mygoods/list").form.get("querystr"));
        assertEquals("可口可乐 330ml", text(row(goods, R.id.goods_out_warehouse_goods_list, 0), R.id.products_list_product_name));
    }
}
