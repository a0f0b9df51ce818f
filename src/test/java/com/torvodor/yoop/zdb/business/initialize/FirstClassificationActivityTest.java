/*
 * With a logged-in shop, FirstClassificationActivity loads on its own after setup. The test waits
 * for the category grid's adapter, then checks the area line, the eid sent to the custom init
 * query and the three categories of the reply.
 */
package com.torvodor.yoop.zdb.business.initialize;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.InitCategoryResponse;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Recommended cooperation: the shop's area, then the categories with their suppliers' counts.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstClassificationActivityTest {

    @Test
    public void areaAndCategoriesAreShown() throws Exception {
        StandInServer server = StandIn.loggedIn();
        final FirstClassificationActivity activity = Robolectric.buildActivity(FirstClassificationActivity.class).setup().get();
        final GridView grid = (GridView) activity.findViewById(R.id.grid_calssification);
        // The grid has no adapter until the reply is handled, so a null adapter means the load has
        // not finished.
        StandIn.until(() -> grid.getAdapter() != null);

        assertEquals("浙江省-杭州市-江干区", ((TextView) activity.findViewById(R.id.tv_sitelocation_value)).getText().toString());
        // 8001 is the logged-in shop's eid; it goes out as a form field, so it is read back as
        // text.
        assertEquals("8001", server.last("bdmall-mobile/mall/bd/init/query/custom").form.get("eid"));
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("酒水饮料", ((InitCategoryResponse.Categoryinfo) grid.getAdapter().getItem(0)).getCatName());
    }
}
