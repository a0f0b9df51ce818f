/*
 * Checks ChoosePlatCategoryActivity against a logged-in StandInServer. start hands the activity a
 * SearchBean holding the last chosen category id. The activity loads the big categories, then the
 * mid categories of the first one, and a tap on a small category finishes it with the chosen
 * SearchBean under the same extra key. A second test swaps the big-category reply for a refusal
 * and expects its retMsg as a toast and no list.
 */
package com.torvodor.yoop.zdb.business.goodssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.goodssearch.bean.SearchBean;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Choosing a platform category for a goods search: big categories on the left from the trade
 * mall, the first one's mid and small categories on the right; a small category is handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePlatCategoryActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * The last chosen catId goes in under key_searchcategory, the same key the chosen SearchBean
     * comes back under.
     */
    private ChoosePlatCategoryActivity start(int lastCatId) throws Exception {
        SearchBean last = new SearchBean();
        last.setCatId(lastCatId);
        Intent intent = StandIn.intent(ChoosePlatCategoryActivity.class);
        intent.putExtra("key_searchcategory", last);
        return StandIn.open(ChoosePlatCategoryActivity.class, intent);
    }

    @Test
    public void aChosenSmallCategoryIsHandedBackWithItsFullName() throws Exception {
        ChoosePlatCategoryActivity activity = start(10202);

        ListView big = (ListView) activity.findViewById(R.id.chooseplatcategory_listview);
        assertEquals(2, big.getAdapter().getCount());
        // The mid-category query goes out as a form post, so catid is read back as text; "1" shows
        // the mid categories were fetched without any tap on the big list.
        assertEquals("1", server.last("bdmall-mobile/mall/bd/shop/query/plat/mid/category").form.get("catid"));
        ExpandableListView mid = (ExpandableListView) activity.findViewById(R.id.chooseplatcategory_expandablelistview);
        assertEquals(2, mid.getExpandableListAdapter().getGroupCount());
        // Group 1 opens expanded without a tap; it holds the last chosen 10202 at grid position 1
        // and 10201 at position 0.
        assertTrue(mid.isGroupExpanded(1));

        // The child view is built straight from the adapter with no convertView, and its grid
        // holds the small categories of group 1.
        View child = mid.getExpandableListAdapter().getChildView(1, 0, true, null, mid);
        GridView small = (GridView) child.findViewById(R.id.item_vendermidcat_child_gridview);
        // The category chosen last time is marked.
        View tea = small.getAdapter().getView(1, null, small);
        assertEquals("茶饮料", ((TextView) tea.findViewById(R.id.item_vendersmallcat_text_name)).getText().toString());
        assertEquals(View.VISIBLE, tea.findViewById(R.id.item_vendersmallcat_view).getVisibility());

        // Position 0 is 10201, next to the marked 10202, so the id handed back shows that the
        // click decides the result, not the earlier choice.
        small.performItemClick(null, 0, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SearchBean chosen = (SearchBean) shadowOf(activity).getResultIntent().getSerializableExtra("key_searchcategory");
        assertEquals(10201, chosen.getCatId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedCategoryQueryIsShown() throws Exception {
        server.put("bdmall-mobile/mall/bd/shop/query/plat/big/category",
                "{\"success\":false,\"retCode\":\"ERROR\",\"retMsg\":\"分类服务维护中\"}");
        ChoosePlatCategoryActivity activity = start(-1);
        assertEquals("分类服务维护中", ShadowToast.getTextOfLatestToast());
        // A refused query leaves the big list with no adapter at all, not with an empty one.
        assertEquals(null, ((ListView) activity.findViewById(R.id.chooseplatcategory_listview)).getAdapter());
    }
}
