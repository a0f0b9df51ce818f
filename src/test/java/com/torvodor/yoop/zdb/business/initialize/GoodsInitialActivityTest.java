/*
 * Each test opens GoodsInitialActivity for a logged-in shop and waits until both the recommended
 * category grid and the supplier list have adapters. Checking a category and pressing the go
 * button, or tapping a supplier row, starts GoodsInitActivity with a GoodsInitPara under
 * key_init_goods. Its from field tells the two paths apart: 1 for categories, 2 for a supplier.
 * Pressing go with nothing checked only shows a toast.
 */
package com.torvodor.yoop.zdb.business.initialize;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.initialize.model.GoodsInitPara;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Bringing goods in: recommended categories and suppliers lead to the goods to import.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsInitialActivityTest {

    /**
     * Set afresh by start before every test, so no checked state carries over from one test to the
     * next.
     */
    private GoodsInitialActivity activity;
    private GridView categories;
    private ListView venders;

    @Before
    public void start() throws Exception {
        StandIn.loggedIn();
        activity = Robolectric.buildActivity(GoodsInitialActivity.class).setup().get();
        categories = (GridView) activity.findViewById(R.id.grid_calssification);
        venders = (ListView) activity.findViewById(R.id.list_recmmend_vender);
        StandIn.until(() -> categories.getAdapter() != null && venders.getAdapter() != null);
    }

    @Test
    public void checkedCategoryOpensItsGoods() throws Exception {
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals(2, venders.getAdapter().getCount());
        // Clicks the check box of category row 1 on a view built straight from the adapter; the
        // para below shows this is enough for the go button to see the row as checked.
        StandIn.click(categories.getAdapter().getView(1, null, categories).findViewById(R.id.item_init_category_cb));
        StandIn.click(activity.findViewById(R.id.tv_go_recmment));

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsInitActivity.class.getName(), next.getComponent().getClassName());
        GoodsInitPara para = (GoodsInitPara) next.getSerializableExtra("key_init_goods");
        // Only row 1 was checked, so catIds holds just its id, as the string "12".
        assertEquals(Collections.singletonList("12"), para.getCatIds());
        assertEquals(1, para.getFrom());
    }

    @Test
    public void supplierOpensItsGoods() throws Exception {
        // Row 1 of the two suppliers; its id 702 and its name come back in the para.
        venders.performItemClick(null, 1, 1);

        GoodsInitPara para = (GoodsInitPara) Shadows.shadowOf(activity).getNextStartedActivity().getSerializableExtra("key_init_goods");
        assertEquals(702, para.getVenderId());
        assertEquals("粮满仓", para.getVenderName());
        assertEquals(2, para.getFrom());
    }

    @Test
    public void noCheckedCategoryIsRefused() throws Exception {
        // No category is checked, so go is refused and only the toast text is checked.
        StandIn.click(activity.findViewById(R.id.tv_go_recmment));

        assertEquals("请选择一个推荐分类", ShadowToast.getTextOfLatestToast());
    }
}
