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

    private void showTab() throws Exception {
        home.findViewById(R.id.mgbotton_text_coupons).performClick();
        StandIn.settle();
    }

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
        assertEquals("1", sent.form.get("sorttype"));
        RecyclerView list = (RecyclerView) home.findViewById(R.id.mgcoupons_rv_promlist);
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("城东饮料批发部", StandIn.text(Mall.row(home, list, 0), R.id.coupons_tv_vedername));

        Mall.row(home, list, 1).performClick();
        Intent details = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MgPromsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7002L, details.getLongExtra("promId", 0));
        assertEquals(9002, details.getIntExtra("sellereId", 0));
        assertEquals(301, details.getIntExtra("mgId", 0));

        home.findViewById(R.id.mgcoupons_rl_three).performClick();
        StandIn.settle();
        assertEquals(day(2), server.last(SEARCH).form.get("searchdate"));
    }

    @Test
    public void aRefusalOfTheServerIsShown() throws Exception {
        server.put(SEARCH, "{\"success\":false,\"retCode\":\"FAIL\",\"retMsg\":\"商圈未开放促销\"}");
        showTab();

        assertEquals("商圈未开放促销", ShadowToast.getTextOfLatestToast());
    }
}
