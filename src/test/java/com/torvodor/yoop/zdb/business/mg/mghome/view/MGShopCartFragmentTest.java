/*
 * Checks the mall home screen's cart tab. openCart opens MGHomeActivity with Mall.mall() and
 * clicks the cart button. The cart list request then goes out with the mall's id. With the default
 * cart reply, submitting leads to OrderCompleteActivity with the mall's id and name. With an empty
 * cart, the footer is hidden and a button leads back to HomeActivity.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.business.orders.OrderCompleteActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.StandInServer;

/**
 * The mall's cart tab: it asks for the mall's cart, and a submitted order is completed in the
 * mall; an empty cart shows the way back to the mall list.
 */
@RunWith(RobolectricTestRunner.class)
public class MGShopCartFragmentTest {

    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Each test opens its own home screen, so a server.put made before this call shapes the cart
     * reply.
     */
    private MGHomeActivity openCart() throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        MGHomeActivity home = Mall.start(MGHomeActivity.class, extras);
        home.findViewById(R.id.mgbotton_text_cart).performClick();
        StandIn.settle();
        return home;
    }

    @Test
    public void theSubmittedOrderIsCompletedInTheMall() throws Exception {
        MGHomeActivity home = openCart();
        // The submit button is clicked through StandIn.click. The settle after it lets the order
        // reply start the next screen.
        StandIn.click(home.findViewById(R.id.btn_up));
        StandIn.settle();
        Intent done = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(OrderCompleteActivity.class.getName(), done.getComponent().getClassName());
        // The completed order screen gets the mall id as an int and the mall name.
        assertEquals(301, done.getIntExtra("mgId", 0));
        assertEquals("城东商贸圈", done.getStringExtra("mgName"));
    }

    @Test
    public void anEmptyCartLeadsBackToTheMalls() throws Exception {
        // An empty result array is an empty cart.
        server.put("bdmall-mobile/mall/bd/shoppingcart/goods/list", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":[]}");
        MGHomeActivity home = openCart();

        assertEquals("301", server.last("bdmall-mobile/mall/bd/shoppingcart/goods/list").form.get("mgid"));
        // An empty cart shows ll_noGoods and hides the footer.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_noGoods).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_footer).getVisibility());
        home.findViewById(R.id.btn_goToShop).performClick();
        Intent back = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked, through a mask, so other flags on the intent may also
        // be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
