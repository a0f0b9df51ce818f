/*
 * Drives CommonDataActivity through Robolectric against a StandInServer. Each test opens the
 * picker with an action, a parent id and an area text in its intent, waits for the area query's
 * reply to fill the list, then clicks row 0. A province row starts a new picker for that
 * province's cities, carrying its id and name. A district row ends the picker with RESULT_OK, its
 * id and the joined area name. The server kept from start lets tests read the last query sent or
 * replace a reply before the activity opens.
 */
package com.torvodor.yoop.zdb.business.district_select;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.DataActionID;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/**
 * The district picker: province, city and district, each level from the area query.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDataActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
    }

    /**
     * Builds the same intent extras the picker reads and runs the activity through its whole
     * start-up. It returns only once the list has at least one row, so callers may index row 0
     * straight away.
     */
    private CommonDataActivity open(int action, int parentId, String area) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDataActivity.class);
        intent.putExtra(DataActionID.action, action);
        intent.putExtra("parentId", parentId);
        intent.putExtra("area", area);
        final CommonDataActivity activity = Robolectric.buildActivity(CommonDataActivity.class, intent).setup().get();
        // The rows arrive from the area query after setup returns; reading the adapter earlier
        // would see an empty list.
        StandIn.until(() -> list(activity).getAdapter().getCount() > 0);
        return activity;
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.common_data_list);
    }

    @Test
    public void provinceLeadsToItsCities() throws Exception {
        CommonDataActivity provinces = open(DataActionID.action_province, 0, null);
        // Provinces are asked for with parentId 0, which arrives in the query string as the text
        // "0".
        assertEquals("0", server.last("zdbepinit-server/eqinit/area/query").query.get("parentId"));
        assertEquals(3, list(provinces).getAdapter().getCount());

        list(provinces).performItemClick(null, 0, 0);
        Intent cities = Shadows.shadowOf(provinces).getNextStartedActivity();
        assertEquals(DataActionID.action_citis, cities.getIntExtra(DataActionID.action, 0));
        // 33 is the areaId of row 0 in the server's default reply; the city picker gets it as its
        // parentId.
        assertEquals(33, cities.getIntExtra("parentId", 0));
        assertEquals("浙江省", cities.getStringExtra("area"));
    }

    @Test
    public void districtIsReturnedWithTheWholeArea() throws Exception {
        // Replaces the area query reply before open, so the district list holds exactly these two
        // rows.
        server.put("zdbepinit-server/eqinit/area/query", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":["
                + "{\"areaId\":330104,\"areaName\":\"江干区\"},{\"areaId\":330106,\"areaName\":\"西湖区\"}]}");
        CommonDataActivity districts = open(DataActionID.action_district, 3301, "浙江省-杭州市");

        list(districts).performItemClick(null, 0, 0);
        ShadowActivity shadow = Shadows.shadowOf(districts);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(330104, shadow.getResultIntent().getIntExtra("areaid", 0));
        // The result area is the incoming area text, a dash, then the clicked district's name:
        // "浙江省-杭州市" plus "-江干区".
        assertEquals("浙江省-杭州市-江干区", shadow.getResultIntent().getStringExtra("area"));
    }
}
