/*
 * Opens GoodsInitActivity with a GoodsInitPara built as the supplier row would build it, and waits
 * until the pull-to-refresh list shows goods. It then checks that the goods query, and after the
 * bottom import-all button the import request, both carry the supplier id in venderIds.
 */
package com.torvodor.yoop.zdb.business.initialize;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.initialize.model.GoodsInitPara;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import server.StandInServer;

/**
 * A supplier's goods to import, and importing all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsInitActivityTest {

    @Test
    public void supplierGoodsAreListedAndImported() throws Exception {
        StandInServer server = StandIn.loggedIn();
        // As the supplier row of GoodsInitialActivity opens it.
        GoodsInitPara para = new GoodsInitPara();
        // An empty catIds with from 2 and a supplier id matches what GoodsInitialActivityTest
        // expects from the supplier row; the category button sends from 1 instead.
        para.setCatIds(new ArrayList<String>());
        para.setFrom(2);
        para.setVenderId(701);
        para.setVenderName("鲜达批发");
        para.setSearchKey("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInitActivity.class);
        intent.putExtra("key_init_goods", para);
        final GoodsInitActivity activity = Robolectric.buildActivity(GoodsInitActivity.class, intent).setup().get();
        // The pull-to-refresh view keeps its list under the framework's list id.
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // The body is JSON, so the supplier id is matched as the literal array text [701], not as
        // a form field.
        assertTrue(server.last("bdmall-mobile/mall/bd/init/query/goods").body.contains("\"venderIds\":[701]"));
        StandIn.click(activity.findViewById(R.id.goodsinit_bottom_linlayout_allIntroduce));
        // The import request goes out after the click, so the test waits until the server has
        // recorded it before reading its body.
        StandIn.until(() -> server.last("bdmall-mobile/mall/bd/init/import/all/goods") != null);
        assertTrue(server.last("bdmall-mobile/mall/bd/init/import/all/goods").body.contains("\"venderIds\":[701]"));
    }
}
