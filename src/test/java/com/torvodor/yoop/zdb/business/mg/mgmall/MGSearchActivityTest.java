/*
 * Opens the mall search with a searchKey extra, then checks the search request and the rows built
 * from the server's result. Each row's action button depends on the mall. A joined mall reads as a
 * visit and starts MGHomeActivity; any other reads as an application and starts JoinApplyActivity.
 * Both intents carry the row's MgInfo. The empty-result test replaces the search response before
 * opening, so the list holds no data and shows its empty view.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.StandInServer;

/**
 * The mall search, as the mall list's search box opens it: the malls found, a joined one opened, a
 * strange one applied for, and a word that finds none.
 */
@RunWith(RobolectricTestRunner.class)
public class MGSearchActivityTest {

    /**
     * Path of the search request. It is also the key whose response the empty test overrides.
     */
    private static final String SEARCH = "bdmall-mobile/mall/bd/search";
    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * The key goes out as the searchword form field as soon as the screen opens, with no click
     * needed.
     */
    private static MGSearchActivity search(String key) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("searchKey", key);
        return Mall.start(MGSearchActivity.class, extras);
    }

    @Test
    public void theFoundMallsOfferToVisitOrToApply() throws Exception {
        MGSearchActivity activity = search("商贸");

        assertEquals("商贸", server.last(SEARCH).form.get("searchword"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mgsearch_recyclerview);
        View joined = Mall.row(activity, list, 0);
        assertEquals("城东商贸圈", StandIn.text(joined, R.id.item_searchmg_text_mgname));
        assertEquals("去逛逛", StandIn.text(joined, R.id.item_searchmg_button_action));
        View other = Mall.row(activity, list, 1);
        assertEquals("申请加入", StandIn.text(other, R.id.item_searchmg_button_action));
        // A mall with no intro is expected to show a default intro line rather than a blank one.
        assertEquals("主人比较懒，还没有编辑简介~", StandIn.text(other, R.id.item_searchmg_text_intro));

        joined.findViewById(R.id.item_searchmg_button_action).performClick();
        // getNextStartedActivity takes the intent off the queue, so after the second click the
        // apply intent is read, not the visit intent again.
        Intent visit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MGHomeActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals(301, ((MgInfo) visit.getSerializableExtra("mgInfo")).getMgid());

        other.findViewById(R.id.item_searchmg_button_action).performClick();
        Intent apply = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("全城日化商贸圈", ((MgInfo) apply.getSerializableExtra("mgInfo")).getAliasname());
    }

    @Test
    public void aWordThatFindsNoMallShowsTheEmptyList() throws Exception {
        server.put(SEARCH, "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":[]}");
        MGSearchActivity activity = search("文具");

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mgsearch_recyclerview);
        // The data list is read through BaseQuickAdapter because the adapter's item count can
        // include its empty view, while getData holds only the malls.
        assertEquals(0, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("没有找到符合条件的商圈", StandIn.text(list, R.id.emptyview_tv_norecord));
    }
}
