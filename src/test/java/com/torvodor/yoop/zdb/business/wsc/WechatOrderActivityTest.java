/*
 * Opens the order list and checks what its rows show and which details screen a row opens. A row
 * click first queries the order's details, and the answer picks the target: a picked-up order
 * opens its sale details, one not yet picked up opens the pick-up screen with showType 2. Tests
 * that need another answer put it on the server before opening the list.
 */
package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;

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
 * 微信订单 as the home tab opens it: the orders, and a row opening the order's details: the sale of
 * an order handed over, the pick-up of one that is not.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatOrderActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    private WechatOrderActivity open() throws Exception {
        return StandIn.open(WechatOrderActivity.class, StandIn.intent(WechatOrderActivity.class));
    }

    /**
     * The list is the android.R.id.list view inside the frm_order_listview container, not the
     * container itself.
     */
    private static ListView orders(WechatOrderActivity screen) {
        return (ListView) screen.findViewById(R.id.frm_order_listview).findViewById(android.R.id.list);
    }

    @Test
    public void aHandedOverOrderOpensItsSale() throws Exception {
        WechatOrderActivity screen = open();
        ListView list = orders(screen);
        assertEquals(2, list.getAdapter().getCount());
        View own = list.getAdapter().getView(0, null, list);
        assertEquals("自营", StandIn.text(own, R.id.item_wecharorder_text_saletype));
        assertEquals("未提货", StandIn.text(own, R.id.item_wecharorder_text_state));
        View maker = list.getAdapter().getView(1, null, list);
        assertEquals("厂家", StandIn.text(maker, R.id.item_wecharorder_text_saletype));
        // The amount is followed by the freight in parentheses, both with two decimals.
        assertEquals("¥60.00(运费:¥5.00)", StandIn.text(maker, R.id.item_wecharorder_text_payValue));

        list.performItemClick(null, 1, 1);
        Intent sale = StandIn.started(screen);
        JsonObject sent = WscScreens.sent(server, "querymicorderdetails");
        // The details query carries the sheet id of the clicked second order.
        assertEquals(900102, sent.get("sheetId").getAsLong());
        assertEquals(WscWeChatSalesDetails.class.getName(), sale.getComponent().getClassName());

        WscWeChatSalesDetails details = StandIn.open(WscWeChatSalesDetails.class, StandIn.parcelled(sale));
        assertEquals("已提货", StandIn.text(details, R.id.wechatsalesdetails_text_status));
        assertEquals("送货上门", StandIn.text(details, R.id.wechatsalesdetails_text_sendType));
        // Name and phone share the first line, and the address follows after a newline.
        assertEquals("李女士 13787654321\n幸福路8号3栋", StandIn.text(details, R.id.wechatsalesdetails_text_address));
        // A manufacturer's order shows its rebate.
        assertEquals("返利¥3.60", StandIn.text(details, R.id.wechatsalesdetails_text_rebateValue));
        ListView goods = (ListView) details.findViewById(R.id.wechatsalesdetails_listview);
        assertEquals("冰红茶 500ml", StandIn.text(goods.getAdapter().getView(0, null, goods),
                R.id.item_wechatsalesdetails_text_goodsName));
    }

    @Test
    public void anOrderNotPickedUpOpensThePickUp() throws Exception {
        server.put("micromall/jsonsrv?cmd=querymicorderdetails", "{\"retCode\":0,\"order\":{\"sheetId\":900101,"
                + "\"status\":1,\"payStatus\":1,\"venderId\":8001,\"venderName\":\"幸福便利店\",\"sendType\":0,"
                + "\"mobilePhone\":\"13912345678\",\"items\":[{\"goodsId\":50001,\"goodsName\":\"农夫山泉 550ml\","
                + "\"payValue\":9.0,\"bulkQty\":6,\"bulkUnit\":\"瓶\"}]}}");
        WechatOrderActivity screen = open();
        orders(screen).performItemClick(null, 0, 0);
        Intent pickUp = StandIn.started(screen);
        // The extra reads 0 when absent, so 2 shows the row set it; the phone search opens the
        // same screen with 1.
        assertEquals(2, pickUp.getIntExtra("showType", 0));

        WechatPackGoodsActivity pack = StandIn.open(WechatPackGoodsActivity.class, StandIn.parcelled(pickUp));
        assertEquals("提货", StandIn.text(pack, R.id.wechatpackgoods_footer_btn_up));
        // Paid in full: handed over whole, with no choice of goods.
        assertEquals(View.GONE, pack.findViewById(R.id.wechatpackgoods_footer_cb_chooseAll).getVisibility());
        assertEquals("商品金额:¥0.00", StandIn.text(pack, R.id.wechatpackgoods_footer_text_totalValue));
        // Opened from an order rather than a search, the pack screen hides its search bar.
        assertEquals(View.GONE, pack.findViewById(R.id.wechatpackgoods_include_search_bar).getVisibility());
    }

    @Test
    public void aRefusedQueryShowsTheServersWord() throws Exception {
        server.put("micromall/jsonsrv?cmd=querymicorderlist", "{\"retCode\":-1,\"message\":\"微店未开通\"}");
        open();
        // A negative retCode's message is shown as a toast once the list's first query is
        // answered.
        assertEquals("微店未开通", ShadowToast.getTextOfLatestToast());
    }
}
