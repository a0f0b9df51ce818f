/*
 * Checks the mall home screen's promotions tab. The setup only opens the home screen; showTab then
 * clicks the tab and settles, so a test can put its own reply first. Requests are checked through
 * server.last, and rows through the adapter and Mall.row. One test covers the day's list, a row
 * opening its details and another day's search. Another covers paging, where a second page must be
 * added exactly once. A third shows a refusal from the server as a toast.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.business.mg.mgproms.view.MgPromsDetailsActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.StandInServer;

/**
 * The mall's promotions tab: the day's promotions of the mall, a tapped one opening its details,
 * another day asked for, and a refusal of the server shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MGCouponsFragmentTest {

    private static final String SEARCH = "bdmall-mobile/mall/bd/prefer/search";
    private StandInServer server;
    private MGHomeActivity home;

    @Before
    public void openThePromotionsTab() throws Exception {
        server = StandIn.loggedIn();
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        home = Mall.start(MGHomeActivity.class, extras);
    }

    /**
     * The tab is opened separately from setup, so any server.put in a test body comes before the
     * first search.
     */
    private void showTab() throws Exception {
        home.findViewById(R.id.mgbotton_text_coupons).performClick();
        StandIn.settle();
    }

    /**
     * Returns today plus offset days as yyyy-MM-dd, in the default time zone and locale. For
     * example, day(2) is the date two days ahead, which the third date button asks for.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    @Test
    public void theDaysPromotionsAreListedAndOpenTheirDetails() throws Exception {
        showTab();
        StandInServer.Request sent = server.last(SEARCH);
        assertEquals("301", sent.form.get("mgid"));
        assertEquals(day(0), sent.form.get("searchdate"));
        // A fresh tab asks for today's promotions with sorttype 1.
        assertEquals("1", sent.form.get("sorttype"));
        RecyclerView list = (RecyclerView) home.findViewById(R.id.mgcoupons_rv_promlist);
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("城东饮料批发部", StandIn.text(Mall.row(home, list, 0), R.id.coupons_tv_vedername));

        Mall.row(home, list, 1).performClick();
        Intent details = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MgPromsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets promId as a long and sellereId and mgId as ints.
        assertEquals(7002L, details.getLongExtra("promId", 0));
        assertEquals(9002, details.getIntExtra("sellereId", 0));
        assertEquals(301, details.getIntExtra("mgId", 0));

        // The third date button sends a new search with searchdate two days ahead, day(2).
        home.findViewById(R.id.mgcoupons_rl_three).performClick();
        StandIn.settle();
        assertEquals(day(2), server.last(SEARCH).form.get("searchdate"));
    }

    /**
     * Builds a reply of count rows with ids firstId to firstId+count-1, with a comma before every
     * row but the first, and total as totalRecord. For example, page(8001, 10, 12) gives rows 8001
     * to 8010 of 12, so one more page is due. page(8011, 2, 12) then gives 8011 and 8012.
     */
    private static String page(int firstId, int count, int total) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"proId\":").append(firstId + i)
                    .append(",\"title\":\"促销").append(firstId + i).append("\",\"promType\":3,\"periodType\":1,")
                    .append("\"eid\":9001,\"ename\":\"城东饮料批发部\",")
                    .append("\"bDate\":\"2026-01-01 00:00:00\",\"eDate\":\"2026-12-31 23:59:59\"}");
        }
        return "{\"success\":true,\"retCode\":\"SUCCESS\",\"servertime\":1780243200000,\"totalRecord\":" + total
                + ",\"result\":[" + rows + "]}";
    }

    @Test
    public void theNextPageIsAddedOnce() throws Exception {
        // Ten of twelve rows means a full first page with more left on the server.
        server.put(SEARCH, page(8001, 10, 12));
        showTab();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.mgcoupons_rv_promlist);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals(10, adapter.getData().size());

        // The second page reply is put before scrolling, so the load-more request is answered with
        // it.
        server.put(SEARCH, page(8011, 2, 12));
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last item is followed by a layout pass. The settle after it lets the
        // load-more reply arrive.
        Mall.layout(home);
        StandIn.settle();

        assertEquals("2", server.last(SEARCH).form.get("pageNum"));
        // 10 + 2 = 12 rows. Loading the second page twice would give 14.
        assertEquals(12, adapter.getData().size());
        list.scrollToPosition(11);
        // Row 11 is scrolled to before it is fetched. Its click must carry id 8012, the last row
        // of page 2.
        Mall.row(home, list, 11).performClick();
        assertEquals(8012L, Shadows.shadowOf(home).getNextStartedActivity().getLongExtra("promId", 0));
    }

    @Test
    public void aRefusalOfTheServerIsShown() throws Exception {
        // The reply has success false, and its retMsg is shown to the user as a toast.
        server.put(SEARCH, "{\"success\":false,\"retCode\":\"FAIL\",\"retMsg\":\"商圈未开放促销\"}");
        showTab();

        assertEquals("商圈未开放促销", ShadowToast.getTextOfLatestToast());
    }
}
