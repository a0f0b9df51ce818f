/*
 * Opens the trade mall cart for mall 301 with a MgInfo under key_mginfo. It works through the
 * cart's ExpandableListView, whose groups are vendors and whose children are their goods lines.
 * Views are taken straight from the adapter's getGroupView and getChildView, so they are fresh
 * views bound to the data, not views on screen. Submitting builds a JSON order in the param field
 * from the chosen vendors and their notes. The promotion change runs a second activity and hands
 * its result back by hand. The keypad test reads the latest PopupWindow the application shows.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

import static com.torvodor.yoop.zdb.business.orders.OrderScreens.data;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.orders.OrderCompleteActivity;
import com.torvodor.yoop.zdb.business.orders.OrderScreens;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import server.StandInServer;

/**
 * The trade mall's cart as a promotion or a supplier opens it: its vendors and totals, the order
 * submitted for the chosen vendors with the typed note, nothing submitted when nothing is chosen,
 * and a line's promotion changed through ChangePromTypeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    /**
     * Path of the cart goods request. The nothing-chosen test replaces its data under the MG
     * prefix.
     */
    private static final String CART = "mall/bd/shoppingcart/goods/list";

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Wraps the MgInfo in a Bundle and adds it with putExtras, so it arrives under key_mginfo.
     * Only the id and the alias are set.
     */
    private ShoppingCartActivity openCart() throws Exception {
        MgInfo mgInfo = new MgInfo();
        mgInfo.setMgid(301);
        mgInfo.setAliasname("城东商贸圈");
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_mginfo", mgInfo);
        Intent intent = StandIn.intent(ShoppingCartActivity.class);
        intent.putExtras(bundle);
        return open(ShoppingCartActivity.class, intent);
    }

    @Test
    public void theCartShowsItsVendorsAndSubmitsTheChosenOnesWithTheirNotes() throws Exception {
        ShoppingCartActivity cart = openCart();
        // The cart loads when it opens, sending the mall id as mgid.
        assertEquals("301", sent(server, CART).get("mgid"));
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.el_shoppgoods);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        View vender = adapter.getGroupView(0, true, null, list);
        assertEquals("城东饮料批发部", text(vender, R.id.tv_venderName));
        assertEquals("农夫山泉饮用天然水 550ml", text(adapter.getChildView(0, 0, true, null, list), R.id.tv_goodsName));
        // The total is expected over all chosen lines of both vendors. The footer counts 2 vendors
        // and 2 goods.
        assertEquals("合计: ¥222.00", text(cart, R.id.tv_totalValueLabe_totalValue));
        assertEquals("供应商数:2  商品数:2", text(cart, R.id.tv_footer_vendRow_goodsRow));

        TextView note = (TextView) vender.findViewById(R.id.db_markmsg);
        long now = SystemClock.uptimeMillis();
        // A touch down comes before the text, as a user's tap would. The typed note is then
        // expected as the first vendor's message.
        note.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        note.setText("上午送货");
        cart.findViewById(R.id.btn_up).performClick();
        settle();

        // The order goes out as one JSON string in the param field, parsed here. venders keeps the
        // group order, 9001 then 9002.
        JsonObject order = JsonParser.parseString(sent(server, "mall/bd/order/submit").get("param")).getAsJsonObject();
        assertEquals(301, order.get("mgid").getAsInt());
        JsonArray venders = order.getAsJsonArray("venders");
        assertEquals(2, venders.size());
        JsonObject first = venders.get(0).getAsJsonObject();
        assertEquals(9001, first.get("vendereid").getAsInt());
        assertEquals("上午送货", first.get("message").getAsString());
        // The delivery date sent is compared with whatever the group view shows, so the test does
        // not depend on which date the cart picks.
        assertEquals(text(vender, R.id.db_deliverDate), first.get("deliverydate").getAsString());
        assertEquals(9002, venders.get(1).getAsJsonObject().get("vendereid").getAsInt());

        Intent done = shadowOf(cart).getNextStartedActivity();
        // OrderCompleteActivity gets the mall id and a key_ordercompelete string that contains the
        // new order number from the submit response.
        assertEquals(OrderCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(301, done.getIntExtra("mgId", 0));
        assertTrue(done.getStringExtra("key_ordercompelete").contains("2026120002"));
    }

    @Test
    public void aCartWithNothingChosenIsNotSubmitted() throws Exception {
        // Every isSelect 1 in the data becomes 0, so no line is chosen and the footer shows 0
        // vendors and 0 goods.
        server.put(OrderScreens.MG + CART, data(CART).replace("\"isSelect\": 1", "\"isSelect\": 0"));
        ShoppingCartActivity cart = openCart();
        assertEquals("供应商数:0  商品数:0", text(cart, R.id.tv_footer_vendRow_goodsRow));

        // Refused before sending: a toast appears and no submit request is recorded.
        cart.findViewById(R.id.btn_up).performClick();
        settle();
        assertEquals("您未选择商品,不允许提交!", ShadowToast.getTextOfLatestToast());
        assertNull(sent(server, "mall/bd/order/submit"));
    }

    @Test
    public void aLinesPromotionIsChangedToTheOneChosen() throws Exception {
        ShoppingCartActivity cart = openCart();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.el_shoppgoods);
        // Child 0 of group 1 is the second vendor's first line. Its goods id 5002 is sent to list
        // the promotions it can take.
        View line = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        line.findViewById(R.id.tv_change_prom_type).performClick();
        settle();
        assertEquals("5002", sent(server, "mall/bd/shoppingcart/prom/list").get("goodsid"));
        // The chooser is started for a result, so it is read with getNextStartedActivityForResult.
        // The same intent is needed again for receiveResult.
        Intent choose = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(ChangePromTypeActivity.class.getName(), choose.getComponent().getClassName());

        // Built from the cart's intent so it sees what the cart passed; setup takes it through to
        // resumed.
        ChangePromTypeActivity proms = Robolectric.buildActivity(ChangePromTypeActivity.class, choose).setup().get();
        ListView rows = (ListView) proms.findViewById(R.id.prom_type_list);
        // Three rows: the line's current promotion, marked as selected; one other promotion; and a
        // last row for using no promotion.
        assertEquals(3, rows.getAdapter().getCount());
        View current = rows.getAdapter().getView(0, null, rows);
        assertEquals("蓝月亮洗衣液特价", text(current, R.id.prom_title));
        assertEquals(View.VISIBLE, current.findViewById(R.id.img_shopcar_selectprom).getVisibility());
        assertEquals("不使用活动优惠", text(rows.getAdapter().getView(2, null, rows), R.id.prom_title));

        // Clicking row 1 picks the other promotion and finishes the chooser with a result.
        rows.performItemClick(null, 1, 0);
        assertTrue(proms.isFinishing());
        // Robolectric does not pass results between activities by itself, so the chooser's code
        // and intent are handed to the cart. The cart then posts the update, which settle
        // completes.
        shadowOf(cart).receiveResult(choose, shadowOf(proms).getResultCode(), shadowOf(proms).getResultIntent());
        settle();
        java.util.Map<String, String> update = sent(server, "mall/bd/shoppingcart/prom/update");
        // The update names the chosen promotion 6102 and its type 2, together with the line's cart
        // id and its seller 9002.
        assertEquals("6102", update.get("promid"));
        assertEquals("2", update.get("promtype"));
        assertEquals("40002", update.get("cartid"));
        assertEquals("9002", update.get("serllereid"));
    }

    @Test
    public void aQuantityTypedOnTheKeypadRightAfterItOpensIsSent() throws Exception {
        ShoppingCartActivity cart = openCart();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.el_shoppgoods);
        // The first line, 农夫山泉 at 2 packs: its pack count opens the keypad, and a key is pressed
        // before either field is tapped.
        list.findViewById(R.id.et_packQty).performClick();
        // The keypad is a PopupWindow, found as the latest one the application showed.
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pad = keypad.getContentView();
        // Pressing 3 replaces the shown 2 rather than appending to it, so the field reads 3 and
        // not 23.
        pad.findViewById(R.id.number_keyboard_3).performClick();
        assertEquals("3", text(pad, R.id.modify_pic_num));

        // Confirm sends the new pack count with the line's cart id 40001. packqty is compared as a
        // number because its text may carry decimals.
        pad.findViewById(R.id.number_keyboard_confirm).performClick();
        settle();
        java.util.Map<String, String> update = sent(server, "mall/bd/shoppingcart/qty/update");
        assertEquals("40001", update.get("cartid"));
        assertEquals(3.0, Double.parseDouble(update.get("packqty")), 0);
    }
}
