/*
 * Checks the goods search reached from the mall home. search(word) starts MGHomeActivity with the
 * mall as "mgInfo", types the word into its search box, presses Enter and takes the result screen
 * that home started. The first test checks the search request's word and mall id. It then uses row
 * 0's cart button to add the goods with its seller and promotion, which marks the row selected.
 * Row 1's same button sends an arrival reminder and shows a toast. The second test answers with no
 * records and expects the list's empty view text.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.start.StandIn;
import com.torvodor.yoop.zdb.ui.ClearEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The goods search, as the mall home's search box opens it: the goods found in the mall, a row's
 * cart button adding the goods to the cart, a sold-out row's button asking for an arrival notice,
 * and a word that finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsResultActivityTest {

    /**
     * Both tests read or stub this path, so it must match the path the result screen posts the
     * search to.
     */
    private static final String GOODS = "bdmall-mobile/mall/bd/goods/search";
    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * The result screen is not started directly; the test goes through the home's search box so
     * that screen's own hand-off is covered too.
     */
    private static SearchGoodsResultActivity search(String word) throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        MGHomeActivity home = Mall.start(MGHomeActivity.class, extras);
        ClearEditText box = (ClearEditText) home.findViewById(R.id.mghome_edit_mgname);
        box.setText(word);
        // Only a key-down Enter is dispatched, and that alone is expected to submit the search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return Mall.next(home, SearchGoodsResultActivity.class);
    }

    @Test
    public void theFoundGoodsGoToTheCartOrAskForAnArrivalNotice() throws Exception {
        server.put("bdmall-mobile/mall/bd/shoppingcart/add", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":3}");
        SearchGoodsResultActivity activity = search("山泉");

        StandInServer.Request sent = server.last(GOODS);
        assertEquals("山泉", sent.form.get("searchword"));
        // The mall id 301 is expected to come from the mall passed in as mgInfo.
        assertEquals("301", sent.form.get("mgid"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.searchresult_rv_list);
        View first = Mall.row(activity, list, 0);
        assertEquals("规格:550ml*24", StandIn.text(first, R.id.item_suppliergoods_text_spec));

        first.findViewById(R.id.item_suppliergoods_image_addcart).performClick();
        StandIn.settle();
        StandInServer.Request added = server.last("bdmall-mobile/mall/bd/shoppingcart/add");
        assertEquals("5001", added.form.get("goodsid"));
        // The seller 9001 is sent under the key serllereid here, while the reminder request below
        // uses venderid.
        assertEquals("9001", added.form.get("serllereid"));
        assertEquals("7001", added.form.get("promid"));
        assertEquals("3", added.form.get("promtype"));
        // Row 0 is looked up again after the add, and its selected mark must now be visible.
        assertEquals(View.VISIBLE, Mall.row(activity, list, 0).findViewById(R.id.item_suppliergoods_image_isselect).getVisibility());

        // Row 1's button sends a reminder request instead of a cart add; the reminder request must
        // carry goods 5002 and vendor 9002.
        Mall.row(activity, list, 1).findViewById(R.id.item_suppliergoods_image_addcart).performClick();
        StandIn.settle();
        StandInServer.Request notice = server.last("bdmall-mobile/mall/bd/reminder");
        assertEquals("5002", notice.form.get("goodsid"));
        assertEquals("9002", notice.form.get("venderid"));
        assertEquals("如果供应商30天内到货，会通过消息中心提醒您，敬请留意", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWordThatFindsNothingShowsTheEmptyList() throws Exception {
        // totalRecord 0 with an empty result is the answer for a word that matches nothing.
        server.put(GOODS, "{\"success\":true,\"retCode\":\"SUCCESS\",\"totalRecord\":0,\"result\":[]}");
        SearchGoodsResultActivity activity = search("文具");

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.searchresult_rv_list);
        assertEquals(0, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        // The empty view's text is found under the list view itself, not elsewhere in the layout.
        assertEquals("没有找到符合条件的商品", StandIn.text(list, R.id.emptyview_tv_norecord));
    }
}
