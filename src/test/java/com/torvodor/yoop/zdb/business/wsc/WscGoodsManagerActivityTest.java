/*
 * Covers the goods management screen and the details and release screens it leads to. The
 * management screen holds a shop panel and a supplier panel, each with its own list inside,
 * reached through the list helper; a shop row opens the details screen with the promotion's sheet
 * id and the shop fragment's source tag. The details screen loads the good from those extras and
 * offers a change only for the shop's own goods, which opens the release screen in modify mode;
 * the release screen checks prices and sends an add or a modify request.
 */
package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.wsc.goodsmanagement.ShopPromFragment;
import com.torvodor.yoop.zdb.business.wsc.goodsmanagement.VenderPromFragment;
import com.torvodor.yoop.zdb.business.wsc.goodsmanagement.WscGoodsManagerActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * 商品管理 as the home tab opens it: the shop's and the suppliers' promotion goods, a good's
 * details, and the shop's own good released or changed.
 */
@RunWith(RobolectricTestRunner.class)
public class WscGoodsManagerActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * The panel holds a container with the given id, and the ListView is android.R.id.list inside
     * it.
     */
    private static ListView list(View panel, int id) {
        return (ListView) panel.findViewById(id).findViewById(android.R.id.list);
    }

    /**
     * Builds a fresh row view for the position and reads one text view from it.
     */
    private static String row(ListView list, int position, int id) {
        return StandIn.text(list.getAdapter().getView(position, null, list), id);
    }

    @Test
    public void bothTabsListTheirGoodsAndARowOpensItsDetails() throws Exception {
        WscGoodsManagerActivity goods = StandIn.open(WscGoodsManagerActivity.class,
                StandIn.intent(WscGoodsManagerActivity.class));
        View shop = goods.findViewById(R.id.wsc_shopprom_fam_ll);
        ListView shopList = list(shop, R.id.ptlistView);
        assertEquals(2, shopList.getAdapter().getCount());
        assertEquals("农夫山泉 550ml", row(shopList, 0, R.id.item_shopprom_text_goodsName));
        // The shop panel's first load asks for status 1.
        assertEquals(1, WscScreens.sent(server, "querystorepromgoodslist").get("status").getAsInt());

        // The supplier panel and its list are read only after the tab click shows them.
        goods.findViewById(R.id.tabbar_factory_rl).performClick();
        View vender = goods.findViewById(R.id.wsc_venderprom_fam_ll);
        assertEquals(View.VISIBLE, vender.getVisibility());
        ListView venderList = list(vender, R.id.wsc_vender_goods_list);
        assertEquals(1, venderList.getAdapter().getCount());
        assertEquals("返利:¥0.30", row(venderList, 0, R.id.item_venderprom_text_rebateValue));

        shopList.performItemClick(null, 0, 0);
        Intent details = shadowOf(goods).getNextStartedActivity();
        assertEquals(WscStoreGoodDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(700001, details.getLongExtra("sheetId", 0));
        // The "from" extra carries the shop fragment's constant, the same value the details test
        // below puts in by hand.
        assertEquals(ShopPromFragment.STORE_PROMGOOD_DETAILS, details.getStringExtra("from"));
    }

    @Test
    public void theShopsOwnGoodIsChangedFromItsDetails() throws Exception {
        Intent intent = StandIn.intent(WscStoreGoodDetailsActivity.class);
        intent.putExtra("goodId", 50001);
        // The sheet id must be put as a long, since getLongExtra finds no long under an int extra
        // and returns its default.
        intent.putExtra("sheetId", 700001L);
        intent.putExtra("from", ShopPromFragment.STORE_PROMGOOD_DETAILS);
        WscStoreGoodDetailsActivity details = StandIn.open(WscStoreGoodDetailsActivity.class, intent);
        assertEquals("¥1.50", StandIn.text(details, R.id.storegood_text_promPrice));
        // The promotion price is shown bare and the original price with a prefix, both with two
        // decimals.
        assertEquals("原价:¥2.00", StandIn.text(details, R.id.storegood_text_price));

        details.findViewById(R.id.storegood_btn_modify).performClick();
        Intent change = shadowOf(details).getNextStartedActivity();
        assertEquals("modify", change.getStringExtra("modify"));
        ReleaseGoodsActivity release = StandIn.open(ReleaseGoodsActivity.class, change);
        TextView name = (TextView) release.findViewById(R.id.wsc_release_good_name_et);
        assertEquals("农夫山泉 550ml", name.getText().toString());
        // A running promotion (status 1) only has its time changed.
        assertFalse(name.isEnabled());
        // The period is shown as its start and end joined by a hyphen.
        assertEquals("2024/06/01-2024/06/30", StandIn.text(release, R.id.wsc_release_good_prom_time_et));

        release.findViewById(R.id.wsc_release_good_btn).performClick();
        StandIn.settle();
        JsonObject sent = WscScreens.sent(server, "modifystorepromgoods");
        assertEquals(700001, sent.get("sheetId").getAsLong());
        // The modify request carries the period's end as a field of its own.
        assertEquals("2024/06/30", sent.get("endDate").getAsString());
    }

    @Test
    public void aLoadedNameOverTheLimitIsCutToFit() throws Exception {
        // The loaded name has 27 characters, 54 units, so the cut keeps the first 24, exactly 48
        // units, and drops the last three.
        server.put("micromall/jsonsrv?cmd=loadstorepromgoods", "{\"retCode\":0,\"goods\":{\"goodsId\":50001,"
                + "\"sheetId\":700001,\"goodsName\":\"农夫山泉天然饮用水整箱装五百五十毫升二十四瓶夏日特惠装\","
                + "\"bulkPrice\":2.0,\"promPrice\":1.5,\"starDate\":\"2024-06-01\",\"endDate\":\"2024-06-30\"}}");
        Intent change = StandIn.intent(ReleaseGoodsActivity.class);
        change.putExtra("goodId", 50001);
        change.putExtra("sheetId", 700001L);
        change.putExtra("modify", "modify");
        change.putExtra("status", 2);
        ReleaseGoodsActivity release = StandIn.open(ReleaseGoodsActivity.class, change);

        // 48 units, a Chinese character counting two.
        assertEquals("农夫山泉天然饮用水整箱装五百五十毫升二十四瓶夏日", StandIn.text(release, R.id.wsc_release_good_name_et));
    }

    @Test
    public void aSuppliersGoodShowsTheRebateAndCannotBeChanged() throws Exception {
        Intent intent = StandIn.intent(WscStoreGoodDetailsActivity.class);
        intent.putExtra("goodId", 60001);
        intent.putExtra("venderId", 3001);
        intent.putExtra("sheetId", 800001L);
        intent.putExtra("from", VenderPromFragment.VENDER_PROMGOOD_DETAILS);
        WscStoreGoodDetailsActivity details = StandIn.open(WscStoreGoodDetailsActivity.class, intent);

        // A supplier's good is loaded with its own query, which carries the supplier id from the
        // extras.
        assertEquals(3001, WscScreens.sent(server, "querymicvendergoodsdetails").get("venderId").getAsInt());
        // Where a shop's good shows its original price, a supplier's good shows its rebate.
        assertEquals("返利:¥0.30", StandIn.text(details, R.id.storegood_text_price));
        assertEquals(View.GONE, details.findViewById(R.id.storegood_btn_modify).getVisibility());
    }

    @Test
    public void aNewPromotionGoodIsReleasedButNotAboveItsPrice() throws Exception {
        // Opened without extras, the screen releases a new good rather than changing one.
        ReleaseGoodsActivity release = StandIn.open(ReleaseGoodsActivity.class, StandIn.intent(ReleaseGoodsActivity.class));
        StandIn.type(release, R.id.wsc_release_good_name_et, "可口可乐 330ml");
        StandIn.type(release, R.id.wsc_release_good_original_price_et, "3");
        StandIn.type(release, R.id.wsc_release_good_prom_price_et, "3.5");
        StandIn.type(release, R.id.wsc_release_good_prom_title__et, "周末特价");
        StandIn.type(release, R.id.wsc_release_good_prom_time_et, "2024/06/01-2024/06/02");

        release.findViewById(R.id.wsc_release_good_btn).performClick();
        // A promotion price of 3.5 above the original 3 is refused with a toast, and nothing is
        // sent.
        assertEquals("商品促销价必须小于原价", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("micromall/jsonsrv?cmd=addstorepromgoods"));

        StandIn.type(release, R.id.wsc_release_good_prom_price_et, "2.5");
        StandIn.type(release, R.id.wsc_release_good_prom_buy_limit__et, "2");
        release.findViewById(R.id.wsc_release_good_btn).performClick();
        StandIn.settle();
        JsonObject sent = WscScreens.sent(server, "addstorepromgoods");
        assertEquals("可口可乐 330ml", sent.get("goodsName").getAsString());
        // A delta of 0 compares exactly, which holds because 2.5 is exact in a double.
        assertEquals(2.5, sent.get("promPrice").getAsDouble(), 0);
        // The start date is the part of the period before the hyphen.
        assertEquals("2024/06/01", sent.get("starDate").getAsString());
        // The sale limit, left blank, is sent as -1, while the typed buy limit goes as typed.
        assertEquals(-1, sent.get("saleLimitQty").getAsInt());
        assertEquals(2, sent.get("buyLimitQty").getAsInt());
    }
}
