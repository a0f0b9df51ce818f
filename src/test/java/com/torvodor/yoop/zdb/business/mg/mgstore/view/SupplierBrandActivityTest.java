/*
 * Opens SupplierBrandActivity the way the app does: start the mall home, switch to its goods tab,
 * tap the brand filter, then start the intent that tap produced. The tests check that the brand
 * list is asked for with the mall's id. They also check that a tapped brand ends the screen with
 * that brand's id, and that a search finding nothing shows the empty page.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The brand filter, as the goods list's "品牌" button opens it: the mall's brands, the tapped one
 * handed back as the goods list's brand filter, and a search that finds no brand.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierBrandActivityTest {

    private static final String BRANDS = "bdmall-mobile/mall/common/brand/list/search";
    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Going through the home screen gives this screen exactly the extras the goods tab puts in its
     * intent. settle runs after the tab click and before the filter is tapped.
     */
    private static SupplierBrandActivity brands() throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        MGHomeActivity home = Mall.start(MGHomeActivity.class, extras);
        home.findViewById(R.id.mgbotton_text_goods).performClick();
        StandIn.settle();
        home.findViewById(R.id.comprehensive_filter_three).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Mall.start(SupplierBrandActivity.class, intent);
    }

    @Test
    public void theTappedBrandIsHandedBack() throws Exception {
        SupplierBrandActivity activity = brands();

        assertEquals("301", server.last(BRANDS).form.get("mgid"));
        Mall.findText(activity.findViewById(R.id.brandsearch_brand), "农夫山泉").performClick();

        // The brand comes back through the result, with RESULT_OK, and the screen finishes. "11"
        // is the id the default brand list gives "农夫山泉".
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SearchGoodsParamBean chosen = (SearchGoodsParamBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra("kek_searchgoods");
        assertEquals("11", chosen.getBrandIds());
    }

    @Test
    public void aSearchThatFindsNoBrandShowsTheEmptyPage() throws Exception {
        SupplierBrandActivity activity = brands();
        // The empty reply is put after opening, so the first brand list loads normally and only
        // the search's request finds nothing.
        server.put(BRANDS, "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":[]}");

        StandIn.search(activity, R.id.brandsearch_searchscanbar, "无此品牌");
        StandIn.settle();

        // The text typed into the search bar is sent as searchword on the same path the opening
        // list used.
        assertEquals("无此品牌", server.last(BRANDS).form.get("searchword"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brandsearch_null_layout_info).getVisibility());
    }
}
