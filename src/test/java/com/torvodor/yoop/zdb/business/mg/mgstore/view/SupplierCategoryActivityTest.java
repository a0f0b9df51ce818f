/*
 * Opens SupplierCategoryActivity through the home screen's goods tab and its category filter, the
 * same path the app takes. It then reads what the screen shows from the categories reply. The
 * first test walks the whole choice: the top list, one top category's middle ones, and the tapped
 * middle one returned to the caller as cateIds. The second shows that an empty reply hides the
 * main layout and shows the empty page instead.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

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
 * The category filter, as the goods list's "分类" button opens it: the mall's categories, a top
 * category showing its middle ones, the tapped middle one handed back as the goods list's filter,
 * and a mall without categories.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierCategoryActivityTest {

    private static final String CATEGORIES = "bdmall-mobile/mall/common/category/list/search";
    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * The intent the category filter starts is passed on unchanged, so the screen sees the mall id
     * 301 the home screen was opened with.
     */
    private static SupplierCategoryActivity categories() throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        MGHomeActivity home = Mall.start(MGHomeActivity.class, extras);
        home.findViewById(R.id.mgbotton_text_goods).performClick();
        StandIn.settle();
        home.findViewById(R.id.comprehensive_filter_four).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Mall.start(SupplierCategoryActivity.class, intent);
    }

    @Test
    public void theTappedCategoryIsHandedBack() throws Exception {
        SupplierCategoryActivity activity = categories();

        assertEquals("301", server.last(CATEGORIES).form.get("mgid"));
        ListView top = (ListView) activity.findViewById(R.id.categorysearch_listview);
        // Two top rows and an all-goods label with count 1 both come from the default categories
        // reply.
        assertEquals(2, top.getAdapter().getCount());
        assertEquals("全部商品(1)", StandIn.text(activity.getWindow().getDecorView(), R.id.categorysearch_text_allGoods));
        // Clicks top row 1, giving position and id 1. layout then runs so the recycler view has
        // rows before row 0 is read.
        top.performItemClick(top.getChildAt(1), 1, 1);
        Mall.layout(activity);
        RecyclerView middle = (RecyclerView) activity.findViewById(R.id.categorysearch_rcv);
        View washing = Mall.row(activity, middle, 0);
        assertEquals("洗衣液", StandIn.text(washing, R.id.tv_midcate_name));

        // Tapping a middle category ends the screen, and its result carries that category's id
        // "201" as cateIds.
        washing.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SearchGoodsParamBean chosen = (SearchGoodsParamBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra("kek_searchgoods");
        assertEquals("201", chosen.getCateIds());
    }

    @Test
    public void aMallWithoutCategoriesShowsTheEmptyPage() throws Exception {
        // The empty reply is put before categories(), because the list is asked for as the screen
        // starts. Put after, the first reply would already have filled the page.
        server.put(CATEGORIES, "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":[]}");
        SupplierCategoryActivity activity = categories();

        assertEquals(View.GONE, activity.findViewById(R.id.categorysearch_rellayout_main).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.categorysearch_null_layout_info).getVisibility());
    }
}
