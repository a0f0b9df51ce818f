/*
 * Drives the goods detail screen against a StandInServer that open gets fresh from
 * StandIn.loggedIn for each test. The goods helper starts the activity with fixed goods, mall and
 * name extras, and only the seller varies between tests. The first test reads the request the
 * screen sent on opening and the views filled from its answer, then follows the goods and adds it
 * to the cart, checking each request's form and the cart total. The second test opens the user's
 * own goods: the cart button is disabled and a follow shows a toast but sends nothing.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The goods detail, as a goods list's row opens it: the goods with its stock and promotion, a
 * follow, adding it to the cart with its promotion, and the seller's own goods, which can be
 * neither followed nor bought.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAreaGoodsDetilsActivityTest {

    /**
     * The screen posts the goods id and seller to this path when it opens, and the test reads that
     * request back with server.last.
     */
    private static final String DETAIL = "bdmall-mobile/mall/detail/goods";
    /**
     * Canned answers are set with put and sent requests are read with last, both keyed by path.
     */
    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * The seller decides the case: 9001 is another vendor, while 8001 is treated as the user's
     * own, as the second test's disabled cart button shows.
     */
    private static TradeAreaGoodsDetilsActivity goods(int seller) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("mgid", 301);
        extras.putInt("sellereid", seller);
        extras.putLong("goodsid", 5001L);
        extras.putString("mgName", "城东商贸圈");
        return Mall.start(TradeAreaGoodsDetilsActivity.class, extras);
    }

    @Test
    public void theGoodsIsShownFollowedAndAddedToTheCart() throws Exception {
        // The result 3 in this canned answer is the cart total the test expects to see once the
        // goods is added.
        server.put("bdmall-mobile/mall/bd/shoppingcart/add", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":3}");
        TradeAreaGoodsDetilsActivity activity = goods(9001);
        View root = activity.getWindow().getDecorView();

        // Form values are read back as strings, so the goods id 5001 and seller 9001 are compared
        // as "5001" and "9001".
        StandInServer.Request sent = server.last(DETAIL);
        assertEquals("5001", sent.form.get("goodsid"));
        assertEquals("9001", sent.form.get("sellereid"));
        assertEquals("农夫山泉饮用天然水 550ml", StandIn.text(root, R.id.frm_good_details_name));
        // Name, stock and minimum-order texts come from the server's canned detail answer, not
        // from the extras.
        assertEquals("(仅剩5箱)", StandIn.text(root, R.id.gooddetails_left_qty));
        assertEquals("起批量：不限制", StandIn.text(root, R.id.frm_good_mintobuy));
        assertEquals(1, ((ListView) activity.findViewById(R.id.goods_listview_prom)).getAdapter().getCount());
        TextView addCart = (TextView) activity.findViewById(R.id.gooddetails_text_addcart);
        assertEquals("加入购物车", addCart.getText().toString());

        activity.findViewById(R.id.gooddetails_text_attention_goods).performClick();
        StandIn.settle();
        // Following sends flag 1; the followed-goods test's unfollow sends flag 2 to the same
        // path.
        assertEquals("1", server.last("bdmall-mobile/mall/bd/concern/modify").form.get("flag"));
        assertEquals("已关注", StandIn.text(root, R.id.gooddetails_text_attention_goods));

        addCart.performClick();
        StandIn.settle();
        StandInServer.Request added = server.last("bdmall-mobile/mall/bd/shoppingcart/add");
        assertEquals("5001", added.form.get("goodsid"));
        // The add-to-cart request carries the promotion id and type along with the goods id.
        assertEquals("7001", added.form.get("promid"));
        assertEquals("3", added.form.get("promtype"));
        assertEquals("3", StandIn.text(root, R.id.gooddetails_text_carttotal));
    }

    @Test
    public void theSellersOwnGoodsCanNotBeFollowedOrBought() throws Exception {
        TradeAreaGoodsDetilsActivity activity = goods(8001);

        assertFalse(activity.findViewById(R.id.gooddetails_text_addcart).isEnabled());
        activity.findViewById(R.id.gooddetails_text_attention_goods).performClick();
        StandIn.settle();
        assertEquals("无法关注自己的商品", ShadowToast.getTextOfLatestToast());
        // server.last gives null when no request to the path was recorded, so this proves the
        // click never reached the server.
        assertNull(server.last("bdmall-mobile/mall/bd/concern/modify"));
    }
}
