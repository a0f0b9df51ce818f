/*
 * Opens the statistics screen with a given "type" extra and checks the query it sends, the
 * right-hand column title and the rows its list adapter builds. Reports come from the server's
 * default answers unless a test replaces one with server.put before the screen opens, so the first
 * query already gets the new answer.
 */
package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The micro shop's statistics as the home tab opens them ("type" 1 takings, 2 visits): the
 * periods newest first with their figures.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    /**
     * Returned by StandIn.loggedIn and used both to read what a screen sent and to swap the
     * server's answers.
     */
    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * The report kind goes in as an int extra before opening, so the screen has it from its first
     * start.
     */
    private StatisticsActivity open(int type) throws Exception {
        Intent intent = StandIn.intent(StatisticsActivity.class);
        intent.putExtra("type", type);
        return StandIn.open(StatisticsActivity.class, intent);
    }

    @Test
    public void theTakingsListTheMonthsNewestFirst() throws Exception {
        StatisticsActivity screen = open(1);

        assertNotNull(WscScreens.sent(server, "querydeliveryreport"));
        assertEquals("微信提货金额(￥)", StandIn.text(screen, R.id.wsc_stc_titel_right));
        ListView list = (ListView) screen.findViewById(R.id.wsc_act_stc_listview);
        assertEquals(3, list.getAdapter().getCount());
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("五月", StandIn.text(first, R.id.item_statistics_text_left));
        // The figure is shown with two decimals.
        assertEquals("1080.00", StandIn.text(first, R.id.item_statistics_text_right));
    }

    @Test
    public void theVisitsCountTheDays() throws Exception {
        StatisticsActivity screen = open(2);

        assertNotNull(WscScreens.sent(server, "queryaccessqtyreport"));
        assertEquals("访问量", StandIn.text(screen, R.id.wsc_stc_titel_right));
        ListView list = (ListView) screen.findViewById(R.id.wsc_act_stc_listview);
        android.view.View first = list.getAdapter().getView(0, null, list);
        // Visits are listed per day in month-day form, with a plain count in place of an amount.
        assertEquals("05-20", StandIn.text(first, R.id.item_statistics_text_left));
        assertEquals("18", StandIn.text(first, R.id.item_statistics_text_right));
    }

    @Test
    public void aSingleMonthIsListedAndDrawn() throws Exception {
        server.put("micromall/jsonsrv?cmd=querydeliveryreport",
                "{\"retCode\":0,\"message\":\"\",\"item\":{\"items\":[{\"mouth\":\"五月\",\"subsidy\":1080.0}]}}");
        StatisticsActivity screen = open(1);

        ListView list = (ListView) screen.findViewById(R.id.wsc_act_stc_listview);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View chart = screen.findViewById(R.id.wsc_act_stc_slineview);
        // No assertion follows: drawing a single point into a 480 by 320 ARGB_8888 bitmap only has
        // to finish without throwing.
        chart.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
    }
}
