/*
 * Logs in, opens the home screen on its micro shop tab, and checks that each of the six management
 * menu cells and the takings row start the expected screen. The loop clicks menu positions in
 * order and reads the started-activity queue after each click, so the array order must match the
 * adapter's order.
 */
package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.wsc.goodsmanagement.WscGoodsManagerActivity;
import com.torvodor.yoop.zdb.business.wsc.menber.WscMenberActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The micro shop tab of the home screen: its management menu opens the micro shop's screens in
 * the menu's order, and its takings open the statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopManagerMenuTest {

    @Test
    public void theMenuOpensTheMicroShopsScreens() throws Exception {
        StandIn.loggedIn();
        HomeActivity home = StandIn.open(HomeActivity.class, StandIn.intent(HomeActivity.class));
        home.findViewById(R.id.frm_bbtm_tv_txt2).performClick();
        StandIn.settle();
        assertEquals("幸福便利店微店", StandIn.text(home, R.id.wsc_shopname));

        GridView menu = (GridView) home.findViewById(R.id.wsc_manager_menu);
        assertEquals(6, menu.getAdapter().getCount());
        assertEquals("微信提货", StandIn.text(menu.getAdapter().getView(1, null, menu), R.id.wsc_menu_name));
        Class<?>[] screens = {WscGoodsManagerActivity.class, WechatPackgoods_Seach.class, WechatCheckBillActivity.class,
                WechatOrderActivity.class, WscMenberActivity.class, WscPrizeActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Position and id are both i, and the view is null since only the item click's
            // reaction is checked. getNextStartedActivity removes the intent it returns, so each
            // pass sees only the screen its own click started.
            menu.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        home.findViewById(R.id.wsc_take_rl).performClick();
        Intent takings = shadowOf(home).getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), takings.getComponent().getClassName());
        // The extra reads 0 when absent, so 1 shows the takings row put it there.
        assertEquals(1, takings.getIntExtra("type", 0));
    }
}
