/*
 * Drives the mall home screen's goods tab under Robolectric. It checks two things: what the tab
 * asks the server for, and what it then lists. The setup opens MGHomeActivity with Mall.mall()
 * under "mgInfo", clicks the goods tab's bottom button and settles, so every test starts with the
 * first goods search already sent and its reply listed. Checks read server.last for a path, so
 * each one sees only the newest request after a tab switch, a category result or a typed word.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierCategoryActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The mall's goods tab: all goods of the mall, a row opening its goods, the category filter's
 * choice narrowing the list, and the promotion, new and hot tabs each with its own search, which
 * the search box's word reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsFragmentsTest {

    /**
     * The all, new and hot tabs share this path and differ only in searchtype: 0, 1 and 2 in these
     * tests. The promotion tab uses its own path, PROM_GOODS.
     */
    private static final String GOODS = "bdmall-mobile/mall/bd/goods/search";
    private static final String PROM_GOODS = "bdmall-mobile/mall/bd/promotion/goods/search";
    private StandInServer server;
    private MGHomeActivity home;

    @Before
    public void openTheGoodsTab() throws Exception {
        server = StandIn.loggedIn();
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        home = Mall.start(MGHomeActivity.class, extras);
        // The tab is chosen by clicking its bottom button, as a user would. The settle after it
        // lets the first search reply reach the list before any test body runs.
        home.findViewById(R.id.mgbotton_text_goods).performClick();
        StandIn.settle();
    }

    @Test
    public void allGoodsAreListedAndTheCategoryChoiceNarrowsThem() throws Exception {
        StandInServer.Request sent = server.last(GOODS);
        // "301" is the mall id carried by Mall.mall(), so the mall passed in the extras reaches
        // the request. A fresh tab asks for page 1 of searchtype 0.
        assertEquals("301", sent.form.get("mgid"));
        assertEquals("0", sent.form.get("searchtype"));
        assertEquals("1", sent.form.get("pageNum"));
        RecyclerView list = (RecyclerView) home.findViewById(R.id.allgoods_recyclerview);
        // Two rows come from the server's default reply for GOODS, since this class never puts its
        // own.
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        View first = Mall.row(home, list, 0);
        assertEquals("农夫山泉饮用天然水 550ml", StandIn.text(first, R.id.item_suppliergoods_text_goodsname));
        assertEquals("满赠", StandIn.text(first, R.id.item_suppliergoods_text_promtype));
        // The label is checked on the second row only, so the adapter must set it per row from
        // that row's data.
        assertEquals(View.VISIBLE, Mall.row(home, list, 1).findViewById(R.id.item_suppliergoods_image_saleofflable).getVisibility());

        // The row click starts the goods details. goodsid is read as a long and sellereid as an
        // int; a getter of the wrong type would return the default 0 and fail the check.
        Mall.row(home, list, 0).performClick();
        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(TradeAreaGoodsDetilsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(5001L, goods.getLongExtra("goodsid", 0));
        assertEquals(9001, goods.getIntExtra("sellereid", 0));

        // The filter button only starts SupplierCategoryActivity. The test never runs that screen
        // and hands its result back itself.
        home.findViewById(R.id.comprehensive_filter_four).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(SupplierCategoryActivity.class.getName(), category.getComponent().getClassName());
        SearchGoodsParamBean chosen = new SearchGoodsParamBean();
        chosen.setCateIds("101");
        // The result carries a SearchGoodsParamBean under "kek_searchgoods" with cate ids "101",
        // as if the category screen had finished with RESULT_OK.
        shadowOf(home).receiveResult(category, Activity.RESULT_OK, new Intent().putExtra("kek_searchgoods", chosen));
        StandIn.settle();
        // The returned ids go out as the cateids field of a new goods search.
        assertEquals("101", server.last(GOODS).form.get("cateids"));
    }

    @Test
    public void eachTabHasItsOwnSearchAndTheSearchWordReachesIt() throws Exception {
        // The promotion tab sends to PROM_GOODS and fills its own list,
        // supplierspecialgoods_recyclerview, with the one default row.
        home.findViewById(R.id.fragment_mggoods_rellayout_promgoods).performClick();
        StandIn.settle();
        assertEquals("301", server.last(PROM_GOODS).form.get("mgid"));
        RecyclerView promList = (RecyclerView) home.findViewById(R.id.supplierspecialgoods_recyclerview);
        assertEquals(1, ((BaseQuickAdapter) promList.getAdapter()).getData().size());

        home.findViewById(R.id.fragment_mggoods_rellayout_newgoods).performClick();
        StandIn.settle();
        // Switching to the new tab repeats the GOODS search with searchtype 1.
        assertEquals("1", server.last(GOODS).form.get("searchtype"));

        home.findViewById(R.id.fragment_mggoods_rellayout_hotgoods).performClick();
        StandIn.settle();
        assertEquals("2", server.last(GOODS).form.get("searchtype"));

        // The word is typed while the hot tab is current.
        StandIn.search(home, R.id.fragment_mggoods_searchscanbar, "农夫");
        StandIn.settle();
        assertEquals("农夫", server.last(GOODS).form.get("searchword"));
        // searchtype is still 2 after the word is sent, so searching keeps the chosen tab rather
        // than going back to all goods.
        assertEquals("2", server.last(GOODS).form.get("searchtype"));
    }
}
