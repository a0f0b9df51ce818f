/*
 * Walks the purchase receipt flow, from the order list to one order's goods and then to the
 * receive-all save. The supplier popup lists 全部 and two suppliers, and picking the third entry
 * asks again with venderid 7002. A tapped order hands sheetId on, and the order screen fetches its
 * goods by pursheetid. Receive-all sends the order's own quantities, and sends them again
 * unchanged after a failed save.
 */
package com.torvodor.yoop.zdb.business.storemanager.purchaseinwarehouse;

import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.popup;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.row;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.sent;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.SHOP;
import static com.torvodor.yoop.zdb.start.StandIn.click;
import static com.torvodor.yoop.zdb.start.StandIn.intent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.search;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * 采购入库 as the store tab opens it: the purchase orders (filtered by supplier from the
 * drop-down), an order's goods, and the whole order received as ordered; an empty search is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseInWarehouseActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    @Test
    public void anOrderIsReceivedWhole() throws Exception {
        FindPurchaseOrdersActivity orders = open(FindPurchaseOrdersActivity.class, intent(FindPurchaseOrdersActivity.class));
        View first = row(orders, R.id.find_purchase_orders_list, 0);
        assertEquals("880001", text(first, R.id.item_find_purchase_orders_sheetid));
        assertEquals("城东饮品批发部", text(first, R.id.item_find_purchase_orders_company));
        // The order total is shown with a ¥ sign and two decimals.
        assertEquals("¥150.00", text(first, R.id.item_find_purchase_orders_acount));

        click(orders.findViewById(R.id.find_purchase_orders_company));
        ListView suppliers = (ListView) popup().findViewById(R.id.redpacket_select_date_list);
        assertEquals("全部 and the two suppliers", 3, suppliers.getAdapter().getCount());
        // The third entry of the popup list is the second supplier, so the new query carries that
        // supplier's id.
        suppliers.performItemClick(null, 2, 2);
        settle();
        assertEquals("7002", server.last(SHOP + "query/order/list").form.get("venderid"));

        // The row is read again after the filtered reply, so the tap uses the list as it stands
        // now.
        first = row(orders, R.id.find_purchase_orders_list, 0);
        click(first);
        Intent toOrder = shadowOf(orders).getNextStartedActivity();
        // sheetId travels as a long extra, so getLongExtra must be used to read it.
        assertEquals(880001L, toOrder.getLongExtra("sheetId", -1));

        PurchaseInWarehouseActivity order = open(PurchaseInWarehouseActivity.class, toOrder);
        assertEquals("880001", server.last(SHOP + "query/order/info").form.get("pursheetid"));
        // An ordered quantity shows as packs and units together, here 2 packs and 0 units.
        assertEquals("2箱0罐", text(row(order, R.id.purchase_in_warehouse_product_list, 0), R.id.products_list_product_in));

        search(order, R.id.purchase_in_warehouse_search, "");
        // An empty search is refused with a toast.
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());

        click(order.findViewById(R.id.purchase_in_warehouse_all));
        settle();
        JsonObject sent = sent(server, "save/order");
        // Receive-all sends verifytype 1, the order's sheet as refsheetid and the supplier as
        // coeid.
        assertEquals(1, sent.get("verifytype").getAsInt());
        assertEquals(880001L, sent.get("refsheetid").getAsLong());
        assertEquals(7001L, sent.get("coeid").getAsLong());
        // Index 1 of goodslist is the second goods line, item 5002, with 1 pack and 5 units
        // ordered.
        JsonObject chips = sent.getAsJsonArray("goodslist").get(1).getAsJsonObject();
        assertEquals(5002, chips.get("goodsid").getAsInt());
        assertEquals(1, chips.get("packqty").getAsInt());
        assertEquals(5, chips.get("bulkqty").getAsDouble(), 0);
    }

    @Test
    public void aRefusedReceiptSentAgainKeepsTheOrderedQuantities() throws Exception {
        Intent toOrder = intent(PurchaseInWarehouseActivity.class);
        toOrder.putExtra("sheetId", 880001L);
        // The intent is built by hand here with the sheet and the supplier's id and name, in place
        // of the order list's tap.
        toOrder.putExtra("coEid", 7001L);
        toOrder.putExtra("coEname", "城东饮品批发部");
        PurchaseInWarehouseActivity order = open(PurchaseInWarehouseActivity.class, toOrder);
        // The failure is set only after the screen opened, so loading the order still succeeds and
        // just the save fails.
        server.put(SHOP + "save/order", "{\"success\":false,\"retCode\":\"FAIL\",\"retMsg\":\"收货失败\"}");

        click(order.findViewById(R.id.purchase_in_warehouse_all));
        settle();
        assertEquals("收货失败", ShadowToast.getTextOfLatestToast());
        // The second tap sends again after the failure toast; the quantities checked below must
        // not have changed in between.
        click(order.findViewById(R.id.purchase_in_warehouse_all));
        settle();

        JsonObject chips = sent(server, "save/order").getAsJsonArray("goodslist").get(1).getAsJsonObject();
        assertEquals(5002, chips.get("goodsid").getAsInt());
        assertEquals(1, chips.get("packqty").getAsInt());
        assertEquals(5, chips.get("bulkqty").getAsDouble(), 0);
    }
}
