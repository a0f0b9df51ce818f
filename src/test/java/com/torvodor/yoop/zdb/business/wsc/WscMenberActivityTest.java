/*
 * Opens the member list screen as a logged-in user and checks it against the StandInServer's
 * answers: the follower count and the first account come from the first load, and each tap on the
 * order-value header sends a new querywscmemberlist request whose sort direction flips.
 */
package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.wsc.menber.WscMenberActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * 会员管理 as the home tab opens it: the followers and their number, sorted by order value, first
 * falling and then, tapped again, rising.
 */
@RunWith(RobolectricTestRunner.class)
public class WscMenberActivityTest {

    @Test
    public void theMembersAreListedAndSortedByOrderValue() throws Exception {
        // The server is kept so the list requests the screen sends can be read back after each
        // click.
        StandInServer server = StandIn.loggedIn();
        WscMenberActivity members = StandIn.open(WscMenberActivity.class, StandIn.intent(WscMenberActivity.class));
        assertEquals("126", StandIn.text(members, R.id.follow_number));
        ListView list = (ListView) members.findViewById(R.id.wsc_menber_goods_list).findViewById(android.R.id.list);
        assertEquals("xiaowang88", StandIn.text(list.getAdapter().getView(0, null, list), R.id.wsc_account));

        // The first tap asks for orderBy 0 in descending order; settle lets the request and its
        // answer finish before the request is read back.
        members.findViewById(R.id.wsc_order_value).performClick();
        StandIn.settle();
        JsonObject sent = WscScreens.sent(server, "querywscmemberlist");
        assertEquals(0, sent.get("orderBy").getAsInt());
        assertEquals("desc", sent.get("sortType").getAsString());

        // A second tap on the same header flips sortType to asc, and the reloaded list still holds
        // the server's two members.
        members.findViewById(R.id.wsc_order_value).performClick();
        StandIn.settle();
        assertEquals("asc", WscScreens.sent(server, "querywscmemberlist").get("sortType").getAsString());
        assertEquals(2, list.getAdapter().getCount());
    }
}
