/*
 * Checks the announcements reached from the mall home screen's "更多" link. With the default
 * replies, the home screen lists announcements, and the link starts NewAnnounceActivity, which
 * lists two. When the announce list comes back empty, the home screen hides its announcement row
 * and the link starts nothing.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.StandInServer;

/**
 * The mall's announcements: "更多" on the home tab lists them all; a mall without announcements
 * hides the row and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAnnounceActivityTest {

    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Opens the home screen with the mall 301 bundle. Any server.put must be made before this call
     * to shape its replies.
     */
    private static MGHomeActivity home() throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        return Mall.start(MGHomeActivity.class, extras);
    }

    @Test
    public void moreListsTheMallsAnnouncements() throws Exception {
        MGHomeActivity home = home();
        home.findViewById(R.id.mghome_text_more).performClick();

        // Mall.next returns the NewAnnounceActivity that the click started, as a running activity
        // whose views can be read.
        NewAnnounceActivity announces = Mall.next(home, NewAnnounceActivity.class);

        RecyclerView list = (RecyclerView) announces.findViewById(R.id.newannounce_recyclerview);
        // The count comes from getItemCount because this list's adapter is not cast to
        // BaseQuickAdapter.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = Mall.row(announces, list, 0);
        assertEquals("春季订货会3月20日开幕", StandIn.text(first, R.id.item_newannounce_text_antitel));
    }

    @Test
    public void withoutAnnouncementsTheRowIsHidden() throws Exception {
        // An empty announce list must hide the announcement row. The more click after that must
        // start no activity.
        server.put("bdmall-mobile/mgmgr/remodel/announce/list", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":[]}");
        MGHomeActivity home = home();

        assertEquals(View.GONE, home.findViewById(R.id.mghome_rellayout_announce).getVisibility());
        home.findViewById(R.id.mghome_text_more).performClick();
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }
}
