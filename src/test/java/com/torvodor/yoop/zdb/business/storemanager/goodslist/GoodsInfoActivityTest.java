/*
 * Covers GoodsInfoActivity in the two modes its intent selects. With "goodsId", it loads the item
 * from get/goods/detail and saves changes through modify/goods. With only "barCode", it starts
 * empty with its button row hidden and adds the item through add/goods. The category comes back
 * from ChoosePlatCategoryActivity as a SearchBean result. The warehouse buttons pass the item on
 * to InWarehouseActivity, to the screen behind product_info_running_water, and to the status path.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.click;
import static com.torvodor.yoop.zdb.start.StandIn.intent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static com.torvodor.yoop.zdb.start.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsDetailResponse;
import com.torvodor.yoop.zdb.business.goodssearch.ChoosePlatCategoryActivity;
import com.torvodor.yoop.zdb.business.goodssearch.bean.SearchBean;
import com.torvodor.yoop.zdb.business.storemanager.StoreScreens;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * 商品信息 as the goods list opens it (a goods id) and as a scan that matched nothing opens it (a
 * barcode): the item's fields from the server, a change saved, a new item added, the category
 * chosen on the platform's category screen, and a nameless item refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsInfoActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Opens the info screen for goods id 5001, with upSale passed as a short value of 1.
     */
    private GoodsInfoActivity cola() throws Exception {
        Intent intent = intent(GoodsInfoActivity.class);
        intent.putExtra("goodsId", 5001);
        intent.putExtra("upSale", (short) 1);
        return open(GoodsInfoActivity.class, intent);
    }

    @Test
    public void theItemIsShownAndAChangeIsSaved() throws Exception {
        GoodsInfoActivity info = cola();
        // The detail request is made as the screen opens, before any click, with goodsid 5001 as a
        // form field.
        assertEquals("5001", server.last(StoreScreens.SHOP + "get/goods/detail").form.get("goodsid"));
        assertEquals("可口可乐 330ml", text(info, R.id.product_info_product_name));
        assertEquals("6901234567890", text(info, R.id.product_info_product_code));
        assertEquals("食品饮料-饮料-碳酸饮料", text(info, R.id.product_info_product_classify));
        assertEquals("48", text(info, R.id.product_info_num));
        // The stock count 48 is shown but disabled, so it cannot be changed from this screen.
        assertFalse(info.findViewById(R.id.product_info_num).isEnabled());

        type(info, R.id.product_info_sale_price, "3.5");
        click(info.findViewById(R.id.product_info_save));
        settle();

        JsonObject sent = sent(server, "modify/goods");
        assertEquals(5001, sent.get("goodsid").getAsInt());
        assertEquals(3.5, sent.get("saleprice").getAsDouble(), 0);
        // brandid 31 was never typed, so the save sends fields from the loaded detail along with
        // the changed price.
        assertEquals(31, sent.get("brandid").getAsInt());
        assertEquals("商品修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change toasts 商品修改成功 and closes the screen.
        assertTrue(info.isFinishing());
    }

    @Test
    public void theWarehouseButtonsHandOnTheItem() throws Exception {
        GoodsInfoActivity info = cola();

        click(info.findViewById(R.id.product_info_in_warehouse));
        Intent in = shadowOf(info).getNextStartedActivity();
        assertEquals(InWarehouseActivity.class.getName(), in.getComponent().getClassName());
        // InWarehouseActivity receives the whole BaseGoods object under "BaseGoods", not just the
        // id.
        assertEquals(5001, ((QueryGoodsDetailResponse.BaseGoods) in.getSerializableExtra("BaseGoods")).getGoodsId());

        click(info.findViewById(R.id.product_info_running_water));
        // The running_water button passes only the id, as "goodsId".
        assertEquals(5001, shadowOf(info).getNextStartedActivity().getIntExtra("goodsId", -1));

        click(info.findViewById(R.id.product_info_upsale));
        settle();
        // For an item opened with upSale 1, the click sends status "2", and after the reply the
        // button reads 上架.
        assertEquals("2", server.last(StoreScreens.SHOP + "modify/goods/status").form.get("status"));
        assertEquals("上架", text(info, R.id.product_info_upsale));
    }

    @Test
    public void aScannedUnknownBarcodeIsAddedWithTheChosenCategoryButNotWithoutAName() throws Exception {
        Intent intent = intent(GoodsInfoActivity.class);
        intent.putExtra("barCode", "6900000000001");
        GoodsInfoActivity info = open(GoodsInfoActivity.class, intent);
        // Opened with only a barcode, the screen hides its button row (GONE), because there is no
        // loaded item.
        assertEquals(View.GONE, info.findViewById(R.id.product_info_ll_button).getVisibility());

        click(info.findViewById(R.id.product_info_rl_product_classify));
        Intent choose = shadowOf(info).getNextStartedActivity();
        assertEquals(ChoosePlatCategoryActivity.class.getName(), choose.getComponent().getClassName());
        SearchBean chosen = new SearchBean();
        chosen.setCatId(10202);
        chosen.setCatStr("食品饮料-零食-薯片");
        // The picker answers with a SearchBean under "key_searchcategory". Its catStr is shown,
        // and its catId 10202 is later sent as catid.
        shadowOf(info).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("key_searchcategory", chosen));
        assertEquals("食品饮料-零食-薯片", text(info, R.id.product_info_product_classify));

        type(info, R.id.product_info_sale_price, "5");
        click(info.findViewById(R.id.product_info_save));
        // A price and a category are not enough: an empty name is refused before any add/goods
        // request.
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(StoreScreens.SHOP + "add/goods"));

        type(info, R.id.product_info_product_name, "新品饼干");
        click(info.findViewById(R.id.product_info_save));
        settle();
        JsonObject sent = sent(server, "add/goods");
        assertEquals("新品饼干", sent.get("goodsname").getAsString());
        // The barcode from the intent is sent unchanged, together with the typed name and the
        // chosen category.
        assertEquals("6900000000001", sent.get("barcode").getAsString());
        assertEquals(10202, sent.get("catid").getAsInt());
        assertEquals("商品新增成功", ShadowToast.getTextOfLatestToast());
    }
}
