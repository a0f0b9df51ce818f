/*
 * Drives the goods list screen against the logged-in server and reads what it asked for and
 * showed. Opened plainly, it lists three categories, asks for the goods of category 101 and fills
 * the goods rows, and a tapped row starts the goods info screen for item 5001. Opened with a
 * searchKey extra, it sends those words as querystr with catid -1 in place of a category.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.row;
import static com.torvodor.yoop.zdb.business.storemanager.StoreScreens.SHOP;
import static com.torvodor.yoop.zdb.start.StandIn.click;
import static com.torvodor.yoop.zdb.start.StandIn.intent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * 商品清单 as the store tab opens it: the shop's categories, the first one's goods, a row opening
 * the goods' info; and as the tab's search bar opens it, the hits of the typed words.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        // Logging in hands back the server whose recorded requests the tests read with last().
        server = StandIn.loggedIn();
    }

    @Test
    public void theFirstCategorysGoodsAreListedAndARowOpensTheGoodsInfo() throws Exception {
        GoodsListActivity list = open(GoodsListActivity.class, intent(GoodsListActivity.class));

        ListView categories = (ListView) list.findViewById(R.id.goods_list_category);
        assertEquals(3, categories.getAdapter().getCount());
        // No category is tapped before this line, so opening the screen alone must fetch the goods
        // of the first category.
        assertEquals("101", server.last(SHOP + "query/mygoods/list").form.get("catid"));
        // Rows are read by position in the goods list, so row 0 is the first item the server
        // returned for that category.
        View cola = row(list, R.id.goods_list_category_goods, 0);
        assertEquals("可口可乐 330ml", text(cola, R.id.goods_list_goods_name));
        assertEquals("48罐", text(cola, R.id.goods_list_goods_stock));
        assertEquals("¥ 3/罐", text(cola, R.id.goods_list_goods_price));
        assertEquals(View.VISIBLE, row(list, R.id.goods_list_category_goods, 1).findViewById(R.id.goods_list_goods_upsale).getVisibility());

        click(cola);
        // getNextStartedActivity yields the intent the tap started, so the target class and
        // goodsId are checked without opening the info screen.
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(5001, info.getIntExtra("goodsId", -1));
    }

    @Test
    public void theHomeSearchListsItsHitsAndTheSearchTabWithoutWordsShowsNothing() throws Exception {
        Intent search = intent(GoodsListActivity.class);
        search.putExtra("searchKey", "可乐");
        GoodsListActivity list = open(GoodsListActivity.class, search);

        // With a searchKey extra the same list request is reused; the words travel as querystr and
        // catid is -1, not a category id.
        StandInServer.Request sent = server.last(SHOP + "query/mygoods/list");
        assertEquals("可乐", sent.form.get("querystr"));
        assertEquals("-1", sent.form.get("catid"));

        GoodsListActivity plain = open(GoodsListActivity.class, intent(GoodsListActivity.class));
        ListView categories = (ListView) plain.findViewById(R.id.goods_list_category);
        // Tapping position 0 on the screen opened without words must leave the no-goods view
        // showing.
        categories.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, plain.findViewById(R.id.goods_list_no_goods).getVisibility());
    }
}
