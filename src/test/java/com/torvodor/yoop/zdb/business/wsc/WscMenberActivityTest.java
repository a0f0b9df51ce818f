package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.wsc.menber.WscMenberActivity;

import org.junit.After;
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

    @After
    public void logout() {
        WscScreens.logout();
    }

    @Test
    public void theMembersAreListedAndSortedByOrderValue() throws Exception {
        StandInServer server = WscScreens.login();
        WscMenberActivity members = WscScreens.open(WscMenberActivity.class, WscScreens.intent(WscMenberActivity.class));
        assertEquals("126", WscScreens.text(members, R.id.follow_number));
        ListView list = (ListView) members.findViewById(R.id.wsc_menber_goods_list).findViewById(android.R.id.list);
        assertEquals("xiaowang88", WscScreens.text(list.getAdapter().getView(0, null, list), R.id.wsc_account));

        members.findViewById(R.id.wsc_order_value).performClick();
        WscScreens.settle();
        JsonObject sent = WscScreens.sent(server, "querywscmemberlist");
        assertEquals(0, sent.get("orderBy").getAsInt());
        assertEquals("desc", sent.get("sortType").getAsString());

        members.findViewById(R.id.wsc_order_value).performClick();
        WscScreens.settle();
        assertEquals("asc", WscScreens.sent(server, "querywscmemberlist").get("sortType").getAsString());
        assertEquals(2, list.getAdapter().getCount());
    }
}
