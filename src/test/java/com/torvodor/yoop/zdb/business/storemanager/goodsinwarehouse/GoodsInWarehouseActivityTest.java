/*
 * Walks the goods-in flow as a logged-in user. A click on a goods row starts
 * ModifyInputNumActivity for a result; the test opens that screen itself from the same intent and
 * types quantity and price. It then hands the result intent back with receiveResult, because
 * Robolectric does not pass results between activities by itself. The entered goods pass on to
 * GoodsInWarehouseConfirmActivity, whose confirm button sends them to save/goods/instore and
 * starts HomeActivity. The @After step keeps one test's entries from reaching the next.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsinwarehouse;

import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.row;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.click;
import static com.torvodor.yoop.zdb.start.StandIn.intent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.search;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static com.torvodor.yoop.zdb.start.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.storemanager.GoodsListGoodsBean;
import com.torvodor.yoop.zdb.business.storemanager.ModifyInputNumActivity;
import com.torvodor.yoop.zdb.business.storemanager.StoreScreens;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * 商品入库 as the store tab opens it: a goods row gets its quantity and price on the input screen
 * (which wants a price), the entered goods go on to the confirmation (nothing entered goes
 * nowhere), and the confirmation sends them; a search after an entry from the results shows the
 * new results.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsInWarehouseActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        // loggedIn returns the server whose recorded requests the tests read back.
        server = StandIn.loggedIn();
    }

    /** The entries saved for the next start are dropped, as the screen's 否 on that start does. */
    @After
    public void dropSavedEntries() {
        // Only GoodsListGoodsBean rows with type "1" are deleted. Without this, a later test could
        // open the screen with entries left over from an earlier one.
        DataSupport.deleteAll(GoodsListGoodsBean.class, "type = ?", "1");
    }

    @Test
    public void anEnteredGoodsItemIsConfirmedAndSent() throws Exception {
        GoodsInWarehouseActivity goods = open(GoodsInWarehouseActivity.class, intent(GoodsInWarehouseActivity.class));
        click(goods.findViewById(R.id.goods_in_warehouse_next));
        // With nothing entered, next is refused with a toast saying no goods were chosen.
        assertEquals("未选择商品，不能进行下一步操作", ShadowToast.getTextOfLatestToast());

        click(row(goods, R.id.goods_in_warehouse_goods_list, 0));
        ShadowActivity.IntentForResult toInput = shadowOf(goods).getNextStartedActivityForResult();
        assertEquals(ModifyInputNumActivity.class.getName(), toInput.intent.getComponent().getClassName());
        // The input screen is started with key_goods_from set to 1. The -1 fallback makes a
        // missing extra fail the check.
        assertEquals(1, toInput.intent.getIntExtra("key_goods_from", -1));

        ModifyInputNumActivity input = open(ModifyInputNumActivity.class, toInput.intent);
        assertEquals("可口可乐 330ml", text(input, R.id.modify_input_goods_name));
        // The price field starts at 2.2, so it is cleared to reach the empty price refusal, and
        // the input screen must stay open after it.
        assertEquals("2.2", text(input, R.id.modify_input_goods_unitprice));
        type(input, R.id.modify_input_goods_unitprice, "");
        click(input.findViewById(R.id.modify_input_goods_confirm));
        assertEquals("单价不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        type(input, R.id.modify_input_goods_unitprice, "2.5");
        // modify_input_goods_pic takes the pack quantity. The 2 typed here is sent below as
        // packqty 2, together with cost 2.5 from the price.
        type(input, R.id.modify_input_goods_pic, "2");
        click(input.findViewById(R.id.modify_input_goods_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());

        // receiveResult gives the goods screen the input screen's own result intent, as a return
        // from it would. The kind count then reads 1.
        shadowOf(goods).receiveResult(toInput.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        assertEquals("种类数: 1", text(goods, R.id.goods_in_warehouse_species_count));
        click(goods.findViewById(R.id.goods_in_warehouse_next));
        Intent toConfirm = shadowOf(goods).getNextStartedActivity();

        GoodsInWarehouseConfirmActivity confirm = open(GoodsInWarehouseConfirmActivity.class, toConfirm);
        assertEquals("种类数: 1", text(confirm, R.id.in_warehouse_confirm_species_count));
        // Opening the confirmation sends nothing; only its confirm button does.
        assertNull(server.last(StoreScreens.SHOP + "save/goods/instore"));
        click(confirm.findViewById(R.id.in_warehouse_confirm_confirm));
        // settle lets the request and its reply run before the sent body and the started screen
        // are checked.
        settle();

        JsonObject sent = sent(server, "save/goods/instore");
        JsonObject item = sent.getAsJsonArray("goodslist").get(0).getAsJsonObject();
        assertEquals(5001, item.get("goodsid").getAsInt());
        assertEquals(2, item.get("packqty").getAsDouble(), 0);
        assertEquals(2.5, item.get("cost").getAsDouble(), 0);
        Intent home = shadowOf(confirm).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // HomeActivity is started with "index" 1. The -1 fallback makes a missing extra fail the
        // check.
        assertEquals(1, home.getIntExtra("index", -1));
    }

    @Test
    public void aSearchAfterAnEntryFromTheResultsShowsTheNewResults() throws Exception {
        GoodsInWarehouseActivity goods = open(GoodsInWarehouseActivity.class, intent(GoodsInWarehouseActivity.class));
        // The search sends its text as querystr to query/mygoods/list. settle lets the results
        // fill the list before row 0 is clicked.
        search(goods, R.id.goods_in_warehouse_search, "可乐");
        settle();
        click(row(goods, R.id.goods_in_warehouse_goods_list, 0));
        ShadowActivity.IntentForResult toInput = shadowOf(goods).getNextStartedActivityForResult();
        ModifyInputNumActivity input = open(ModifyInputNumActivity.class, toInput.intent);
        type(input, R.id.modify_input_goods_pic, "2");
        click(input.findViewById(R.id.modify_input_goods_confirm));
        shadowOf(goods).receiveResult(toInput.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        // Row 0 of the searched list shows the 2 entered packs with no loose units as "2箱0罐", so
        // the entry reached the search results.
        assertEquals("2箱0罐", text(row(goods, R.id.goods_in_warehouse_goods_list, 0), R.id.products_list_product_in));

        search(goods, R.id.goods_in_warehouse_search, "雪碧");
        settle();
        // The second search is sent with its own querystr, and row 0 is then read again from the
        // list that search produced.
        assertEquals("雪碧", server.last(StoreScreens.SHOP + "query/mygoods/list").form.get("querystr"));
        assertEquals("可口可乐 330ml", text(row(goods, R.id.goods_in_warehouse_goods_list, 0), R.id.products_list_product_name));
    }

    @Test
    public void aGoodsItemDeletedOnTheConfirmationStaysOffAfterAnotherIsEdited() throws Exception {
        GoodsInWarehouseActivity goods = open(GoodsInWarehouseActivity.class, intent(GoodsInWarehouseActivity.class));
        // Enters rows 0 and 1 with a quantity of 2 each, so the confirmation starts with two
        // kinds.
        for (int i = 0; i < 2; i++) {
            click(row(goods, R.id.goods_in_warehouse_goods_list, i));
            ShadowActivity.IntentForResult toInput = shadowOf(goods).getNextStartedActivityForResult();
            ModifyInputNumActivity input = open(ModifyInputNumActivity.class, toInput.intent);
            type(input, R.id.modify_input_goods_pic, "2");
            click(input.findViewById(R.id.modify_input_goods_confirm));
            shadowOf(goods).receiveResult(toInput.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        }
        click(goods.findViewById(R.id.goods_in_warehouse_next));
        GoodsInWarehouseConfirmActivity confirm = open(GoodsInWarehouseConfirmActivity.class, shadowOf(goods).getNextStartedActivity());
        assertEquals("种类数: 2", text(confirm, R.id.in_warehouse_confirm_species_count));

        // Deleting the first confirmation row moves the item entered from row 1 up to row 0, and
        // the next line edits that item.
        click(row(confirm, R.id.in_warehouse_confirm_list, 0).findViewById(R.id.item_modify_warehouse_goods_del));
        click(row(confirm, R.id.in_warehouse_confirm_list, 0).findViewById(R.id.item_modify_warehouse_goods_edit));
        ShadowActivity.IntentForResult toInput = shadowOf(confirm).getNextStartedActivityForResult();
        ModifyInputNumActivity input = open(ModifyInputNumActivity.class, toInput.intent);
        // Typing 1 for an item already holding 2 packs leads the test to expect packqty 3 in the
        // sent list, so this edit adds to the entered quantity.
        type(input, R.id.modify_input_goods_pic, "1");
        click(input.findViewById(R.id.modify_input_goods_confirm));
        shadowOf(confirm).receiveResult(toInput.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        // The count stays at 1 after the edit, so the deleted item must not come back when the
        // edit's result is applied.
        assertEquals("种类数: 1", text(confirm, R.id.in_warehouse_confirm_species_count));
        click(confirm.findViewById(R.id.in_warehouse_confirm_confirm));
        settle();

        JsonArray sentGoods = sent(server, "save/goods/instore").getAsJsonArray("goodslist");
        assertEquals(1, sentGoods.size());
        // Only goods 5002 is sent. Goods 5001, deleted on the confirmation, stays out even though
        // the edit came after the delete.
        assertEquals(5002, sentGoods.get(0).getAsJsonObject().get("goodsid").getAsInt());
        assertEquals(3, sentGoods.get(0).getAsJsonObject().get("packqty").getAsDouble(), 0);
    }
}
