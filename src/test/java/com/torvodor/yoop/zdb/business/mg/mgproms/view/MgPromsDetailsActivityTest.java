/*
 * Opens a promotion's details with mgId, sellereId, mgName and promId extras. It checks the
 * promotion request, the header, the vendor and the cart count, then adds a goods line to the cart
 * and follows the cart link. With the default promotion data, the cart count rises from 2 to 3
 * after one add. The ended-package test edits that same data with String.replace before opening.
 * The fields it changes must therefore appear in the data exactly as written.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.view;

import static com.torvodor.yoop.zdb.business.orders.OrderScreens.data;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.MG;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/**
 * A promotion's details as a supplier's promotion list opens them: its title, vendor and goods,
 * a goods item added to the cart under the promotion, the cart's count and the way to the cart;
 * an ended fixed package is not added to the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class MgPromsDetailsActivityTest {

    /**
     * Path of the promotion request. server.put needs it with the MG prefix, while data and sent
     * take it as it is.
     */
    private static final String PROM = "mall/detail/prom";

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    private MgPromsDetailsActivity openProm() throws Exception {
        Intent intent = StandIn.intent(MgPromsDetailsActivity.class);
        intent.putExtra("mgId", 301);
        intent.putExtra("sellereId", 9002);
        intent.putExtra("mgName", "城东商贸圈");
        // promId is a long extra and sellereId an int one; both reach the request as strings.
        intent.putExtra("promId", 6101L);
        return open(MgPromsDetailsActivity.class, intent);
    }

    @Test
    public void thePromotionShowsItsGoodsAndLeadsToTheCart() throws Exception {
        MgPromsDetailsActivity prom = openProm();
        // The screen must not show the toast it gives for a type it cannot set up, so the default
        // promType is one it handles.
        assertFalse(ShadowToast.showedToast("作业类型错误,无法初始化控件!"));
        Map<String, String> asked = sent(server, PROM);
        assertEquals("6101", asked.get("promid"));
        assertEquals("9002", asked.get("sellereid"));
        // The first load asks for page 1 of the goods.
        assertEquals("1", asked.get("pageNum"));
        assertEquals("蓝月亮洗衣液特价", text(prom.findViewById(R.id.mgproms_ui_header), R.id.header_tv_title));
        assertEquals("全城日化批发", text(prom, R.id.mgproms_tv_name));
        assertEquals("2", text(prom, R.id.mgproms_tv_carttotal));

        RecyclerView goods = (RecyclerView) prom.findViewById(R.id.mgproms_rv_promslist);
        // Laid out 2400 pixels tall so that position 2 gets bound. In a shorter list it may not be
        // laid out, and findViewByPosition would then give null.
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 2400);
        View second = goods.getLayoutManager().findViewByPosition(2);
        assertEquals("立白洗洁精 1.5kg", text(second, R.id.prom_goods_name));
        // Adding sends the goods id together with the promotion's id and type. After settle, the
        // count shown rises by one, from 2 to 3.
        second.findViewById(R.id.prom_goods_add_cart).performClick();
        settle();
        Map<String, String> added = sent(server, "mall/bd/shoppingcart/add");
        assertEquals("5004", added.get("goodsid"));
        assertEquals("6101", added.get("promid"));
        assertEquals("1", added.get("promtype"));
        assertEquals("3", text(prom, R.id.mgproms_tv_carttotal));

        // The cart link passes a MgInfo built from the mgId extra, 301, under key_mginfo.
        prom.findViewById(R.id.mgproms_lin_gocart).performClick();
        Intent cart = shadowOf(prom).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(301, ((MgInfo) cart.getSerializableExtra("key_mginfo")).getMgid());
    }

    /** The ended banner is drawn with its mark on it, which wants real drawing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEndedFixedPackageIsNotAddedToTheCart() throws Exception {
        // Turns the promotion into type 4 with status 5, which the test treats as an ended fixed
        // package: the package row shows and the add button is disabled. Each replace must match
        // the data's exact spacing, or it changes nothing.
        server.put(MG + PROM, data(PROM).replace("\"promType\": 1", "\"promType\": 4")
                .replace("\"status\": 1", "\"status\": 5"));
        MgPromsDetailsActivity prom = openProm();
        View add = prom.findViewById(R.id.mgproms_tv_addcart);
        assertEquals(View.VISIBLE, prom.findViewById(R.id.mgproms_lin_package).getVisibility());
        assertFalse(add.isEnabled());

        // performClick runs the listener even on a disabled view, so this checks that a forced
        // click still sends nothing to the cart add path.
        add.performClick();
        settle();
        assertNull(sent(server, "mall/bd/shoppingcart/add"));
    }
}
