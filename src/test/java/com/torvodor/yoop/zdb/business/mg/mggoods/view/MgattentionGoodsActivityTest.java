/*
 * Checks the followed-goods screen against a StandInServer. On start the screen posts the
 * logged-in user's eid and userid to the concern query and shows the answer in an expandable list
 * grouped by mall. An unfollow goes through a confirmation dialog, posts flag 2 with the goods and
 * mall ids, and then queries the list again. A query answered with an empty result shows the empty
 * text and hides the list.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The followed goods, as the store management tab's "关注商品" opens them: the user's goods grouped
 * by mall, an unfollow confirmed and the list asked for again, and no followed goods at all.
 */
@RunWith(RobolectricTestRunner.class)
public class MgattentionGoodsActivityTest {

    private static final String QUERY = "bdmall-mobile/mall/bd/concern/query";
    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    @Test
    public void theFollowedGoodsAreListedByMallAndCanBeUnfollowed() throws Exception {
        // No extras are passed: the eid and userid the screen sends come from the login.
        MgattentionGoodsActivity activity = Mall.start(MgattentionGoodsActivity.class, (Bundle) null);

        assertEquals("8001", server.last(QUERY).form.get("eid"));
        assertEquals("1001", server.last(QUERY).form.get("userid"));
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.mgattention_listview);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        // Child 0 is the mall's group header and child 1 its first goods row; this holds only
        // while the one group is shown expanded.
        View group = list.getChildAt(0);
        assertEquals("城东商贸圈", StandIn.text(group, R.id.item_ordergoods_text_month));
        View goods = list.getChildAt(1);
        assertEquals("农夫山泉饮用天然水 550ml", StandIn.text(goods, R.id.prom_goods_name));
        assertEquals("仅剩: 5箱", StandIn.text(goods, R.id.prom_goods_stock));

        // Clearing the recorded requests here makes the later QUERY check see the repeat query
        // sent after the unfollow, not the one from opening.
        server.reset();
        goods.findViewById(R.id.prom_goods_cancel_attention).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // dlg_choose_bt2 is the confirming button; the unfollow is sent only after it is pressed.
        confirm.findViewById(R.id.dlg_choose_bt2).performClick();
        StandIn.settle();

        StandInServer.Request unfollow = server.last("bdmall-mobile/mall/bd/concern/modify");
        assertEquals("5001", unfollow.form.get("goodsid"));
        assertEquals("301", unfollow.form.get("mgid"));
        assertEquals("2", unfollow.form.get("flag"));
        assertEquals("8001", server.last(QUERY).form.get("eid"));
    }

    @Test
    public void withoutFollowedGoodsTheEmptyTextShows() throws Exception {
        // An empty result array stands for a user who follows no goods.
        server.put(QUERY, "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":[]}");
        MgattentionGoodsActivity activity = Mall.start(MgattentionGoodsActivity.class, (Bundle) null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.mgattention_text_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mgattention_listview).getVisibility());
    }
}
