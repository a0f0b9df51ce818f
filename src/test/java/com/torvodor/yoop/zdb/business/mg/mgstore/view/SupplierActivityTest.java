/*
 * Drives SupplierActivity under Robolectric against a StandInServer and checks two things: the
 * form fields the screen sent, and what it drew from the replies. Every test opens the store
 * through store(), which hands the screen one fixed shop with eid 9001 and mall 301. So each
 * request that names the seller is expected to carry "9001". A test that wants another reply calls
 * server.put for that path. Whether it does so before or after store() decides if the opening
 * requests, or only later ones, get that reply.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchGoodsResultActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * A supplier's store, as the mall's shop list opens it: its details name it, the goods tab counts
 * and lists the shop's goods, the promotions, brands and categories tabs ask for the shop's own,
 * and a brand or category opens the goods search; a shop the server does not know opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierActivityTest {

    /**
     * Set before each test from StandIn.loggedIn(). Every read of a sent request and every changed
     * reply goes through it.
     */
    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Builds the shop the mall's list would pass and starts the screen with it under
     * "key_supplierinfo". The eid set here is what later assertions expect as sellereid,
     * sellereids and eid. The requests the screen sends while starting are already recorded when
     * this returns, as the first test's reads show.
     */
    private static SupplierActivity store() throws Exception {
        SupplierInfoBean shop = new SupplierInfoBean();
        shop.setEid(9001);
        shop.setMgid(301);
        shop.setMgName("城东商贸圈");
        shop.setEname("城东饮料批发部");
        Bundle extras = new Bundle();
        extras.putSerializable("key_supplierinfo", shop);
        return Mall.start(SupplierActivity.class, extras);
    }

    @Test
    public void theGoodsTabCountsAndListsTheShopsGoods() throws Exception {
        SupplierActivity activity = store();
        View root = activity.getWindow().getDecorView();

        // The detail request goes out as the screen opens, and its reply gives the title. The
        // goods tab then asks for the shop's goods by the same id and shows the two rows the
        // default reply holds.
        assertEquals("9001", server.last("bdmall-mobile/mall/bd/mystore/detail").form.get("sellereid"));
        assertEquals("城东饮料批发部", Mall.title(activity));
        assertEquals("(1)", StandIn.text(root, R.id.suppliergoods_text_promgoodscount));
        assertEquals("9001", server.last("bdmall-mobile/mall/bd/goods/search").form.get("sellereids"));
        RecyclerView goods = (RecyclerView) activity.findViewById(R.id.supplierallgoods_recyclerview);
        assertEquals(2, ((BaseQuickAdapter) goods.getAdapter()).getData().size());

        activity.findViewById(R.id.suppliergoods_rellayout_promgoods).performClick();
        // settle runs between each click and the read of server.last, so each assertion looks at
        // the request that click sent rather than an earlier one.
        StandIn.settle();
        assertEquals("9001", server.last("bdmall-mobile/mall/bd/promotion/goods/search").form.get("eid"));
        activity.findViewById(R.id.suppliergoods_rellayout_newgoods).performClick();
        StandIn.settle();
        // New and hot goods use the same search path as the full list and differ only in
        // searchtype. Each read therefore takes the latest request to that path after its own
        // click.
        assertEquals("1", server.last("bdmall-mobile/mall/bd/goods/search").form.get("searchtype"));
        activity.findViewById(R.id.suppliergoods_rellayout_hotgoods).performClick();
        StandIn.settle();
        assertEquals("2", server.last("bdmall-mobile/mall/bd/goods/search").form.get("searchtype"));
        assertEquals("9001", server.last("bdmall-mobile/mall/bd/goods/search").form.get("sellereids"));

        activity.findViewById(R.id.suppliergoods_rellayout_history).performClick();
        StandIn.settle();
        assertEquals("9001", server.last("bdmall-mobile/mall/bd/order/history/query").form.get("sellereid"));
        // layout runs before getChildAt so that the expandable list has a first row to read the
        // date and sum from.
        Mall.layout(activity);
        ExpandableListView orders = (ExpandableListView) activity.findViewById(R.id.pregoods_expandableListView_order);
        assertEquals("2026-03-02", StandIn.text(orders.getChildAt(0), R.id.text_orderDate));
        assertEquals("¥360", StandIn.text(orders.getChildAt(0), R.id.text_payValue));
    }

    @Test
    public void aSortThatFindsNoGoodsEmptiesTheShopsList() throws Exception {
        SupplierActivity activity = store();
        // The empty reply is set after store(), so the opening list still loads the default two
        // rows. Only the price sort's request comes back empty, and the list must then drop its
        // earlier rows.
        server.put("bdmall-mobile/mall/bd/goods/search", "{\"success\":true,\"retCode\":\"SUCCESS\",\"totalRecord\":0,\"result\":[]}");

        activity.findViewById(R.id.supplierallgoods_linlayout_price).performClick();
        StandIn.settle();

        assertEquals("4", server.last("bdmall-mobile/mall/bd/goods/search").form.get("sorttype"));
        RecyclerView goods = (RecyclerView) activity.findViewById(R.id.supplierallgoods_recyclerview);
        assertEquals(0, ((BaseQuickAdapter) goods.getAdapter()).getData().size());
    }

    @Test
    public void theOtherTabsShowTheShopsPromotionsBrandsAndCategories() throws Exception {
        SupplierActivity activity = store();

        // Each bottom tab sends its own request naming the shop as eid. The checks follow the
        // click order, since server.last gives only the latest request to a path.
        activity.findViewById(R.id.supplierbottom_text_prom).performClick();
        StandIn.settle();
        assertEquals("9001", server.last("bdmall-mobile/mall/bd/prefer/search").form.get("eid"));
        RecyclerView proms = (RecyclerView) activity.findViewById(R.id.supplierprom_recyclerview);
        assertEquals(2, ((BaseQuickAdapter) proms.getAdapter()).getData().size());

        activity.findViewById(R.id.supplierbottom_text_brand).performClick();
        StandIn.settle();
        assertEquals("9001", server.last("bdmall-mobile/mall/common/brand/list/search").form.get("eid"));
        Mall.layout(activity);
        // Tapping a brand here opens the goods search instead of handing the brand back. The
        // search carries both the brand's id "12" and this shop's id.
        Mall.findText(activity.findViewById(R.id.brandsearch_brand), "蓝月亮").performClick();
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchGoodsResultActivity.class.getName(), brand.getComponent().getClassName());
        SearchGoodsParamBean byBrand = (SearchGoodsParamBean) brand.getSerializableExtra("kek_searchgoods");
        assertEquals("12", byBrand.getBrandIds());
        assertEquals("9001", byBrand.getSellereIds());

        activity.findViewById(R.id.supplierbottom_text_category).performClick();
        StandIn.settle();
        assertEquals("9001", server.last("bdmall-mobile/mall/common/category/list/search").form.get("eid"));
        RecyclerView middle = (RecyclerView) activity.findViewById(R.id.categorysearch_rcv);
        // row fetches the first middle category row from the recycler view, and its name comes
        // from the categories reply.
        assertEquals("矿泉水", StandIn.text(Mall.row(activity, middle, 0), R.id.tv_midcate_name));
    }

    @Test
    public void aShopTheServerDoesNotKnowOpensNoTabs() throws Exception {
        // The failure reply must be put before store(), since the detail request goes out while
        // the screen starts. Its retMsg is the text the toast shows.
        server.put("bdmall-mobile/mall/bd/mystore/detail", "{\"success\":false,\"retCode\":\"FAIL\",\"retMsg\":\"店铺不存在\"}");
        SupplierActivity activity = store();

        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.supplier_viewpager));
        // The outer pager exists but the goods tab's pager is never there, which is how the test
        // sees that no tab opened.
        assertNull(activity.findViewById(R.id.suppliergoods_viewpager));
    }
}
