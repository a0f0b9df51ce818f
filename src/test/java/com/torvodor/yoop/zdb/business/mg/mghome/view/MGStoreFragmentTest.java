/*
 * Checks the mall home screen's shop tab. The setup clicks the tab and settles, so the first
 * supplier search is sent and its two default rows are listed before each test. Tests check the
 * paging fields, how each row is drawn, the data a tapped shop hands to its store screen, and the
 * bee money entry. A failed refresh must stop the spinner and leave the list as it was. A search
 * with no matches must show the empty text.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.persional.BeeMoneyActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The mall's shop tab: the mall's suppliers page by page, a tapped shop opening its store, the
 * bee money entry, and a keyword that finds no shop.
 */
@RunWith(RobolectricTestRunner.class)
public class MGStoreFragmentTest {

    private static final String SEARCH = "bdmall-mobile/mall/bd/merchant/search";
    private StandInServer server;
    private MGHomeActivity home;

    @Before
    public void openTheShopTab() throws Exception {
        server = StandIn.loggedIn();
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        home = Mall.start(MGHomeActivity.class, extras);
        home.findViewById(R.id.mgbotton_text_store).performClick();
        StandIn.settle();
    }

    /**
     * The list is looked up on every call instead of being kept in a field.
     */
    private RecyclerView list() {
        return (RecyclerView) home.findViewById(R.id.fragment_mgstore_recyclerview);
    }

    @Test
    public void theShopsAreListedAndATappedOneOpensItsStore() throws Exception {
        StandInServer.Request sent = server.last(SEARCH);
        assertEquals("301", sent.form.get("mgid"));
        assertEquals("1", sent.form.get("pageNum"));
        // The first request is page 1 with 10 shops per page.
        assertEquals("10", sent.form.get("pageSize"));
        assertEquals(2, ((BaseQuickAdapter) list().getAdapter()).getData().size());
        View first = Mall.row(home, list(), 0);
        assertEquals("城东饮料批发部", StandIn.text(first, R.id.item_store_text_ename));
        assertEquals("200", StandIn.text(first, R.id.item_store_text_sendMoney));
        assertEquals("地址: 杭州市江干区城东路1号", StandIn.text(first, R.id.item_store_text_address));
        View second = Mall.row(home, list(), 1);
        // The second shop's send-money row is hidden and a default text fills its empty business
        // scope, so each row is drawn from its own data.
        assertEquals(View.GONE, second.findViewById(R.id.item_store_linlayout_sendMoney).getVisibility());
        assertEquals("卖家比较懒,暂无介绍~", StandIn.text(second, R.id.item_store_text_businessScope));

        // The tap gives the store screen a SupplierInfoBean under "key_supplierinfo" with the
        // shop's eid and the mall's id and name.
        Mall.tapRow(home, list(), 0);

        SupplierInfoBean shop = (SupplierInfoBean) Shadows.shadowOf(home).getNextStartedActivity()
                .getSerializableExtra("key_supplierinfo");
        assertEquals(9001, shop.getEid());
        assertEquals(301, shop.getMgid());
        assertEquals("城东商贸圈", shop.getMgName());
    }

    @Test
    public void theBeeMoneyEntryIsShownAndOpensItsScreen() throws Exception {
        View bee = home.findViewById(R.id.fragment_mgstore_beeimage);
        // isShown is true only if the entry and all its parents are visible.
        assertTrue(bee.isShown());
        bee.performClick();
        assertEquals(BeeMoneyActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        // The refresh gets a failure reply whose retMsg must come back as a toast.
        server.put(SEARCH, "{\"success\":false,\"retCode\":\"FAIL\",\"retMsg\":\"服务器繁忙\"}");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.fragment_mgstore_swiperefreshlayout);
        // What a pull does: the layout shows its spinner and tells the fragment.
        refresh.setRefreshing(true);
        // The fragment is found among the manager's fragments so its onRefresh can be called
        // directly, in place of a pull.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MGStoreFragment) {
                ((MGStoreFragment) fragment).onRefresh();
            }
        }
        StandIn.settle();

        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isRefreshing());
        // The spinner is stopped and the two rows already listed stay, so a failure does not clear
        // the list.
        assertEquals(2, ((BaseQuickAdapter) list().getAdapter()).getData().size());
    }

    @Test
    public void aKeywordThatFindsNoShopShowsTheEmptyList() throws Exception {
        server.put(SEARCH, "{\"success\":true,\"retCode\":\"SUCCESS\",\"totalRecord\":0,\"result\":[]}");
        // The keyword typed in the tab's search bar is sent as searchword, and the reply has no
        // shops.
        StandIn.search(home, R.id.fragment_mgstore_searchscanbar, "文具");
        StandIn.settle();

        assertEquals("文具", server.last(SEARCH).form.get("searchword"));
        assertEquals(0, ((BaseQuickAdapter) list().getAdapter()).getData().size());
        // The list is laid out before its empty text is looked up under it.
        Mall.layout(home);
        assertEquals("没有找到符合条件的供应商", StandIn.text(list(), R.id.emptyview_tv_norecord));
    }
}
