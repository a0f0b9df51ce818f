package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.wsc.goodsmanagement.WscGoodsManagerActivity;
import com.torvodor.yoop.zdb.business.wsc.menber.WscMenberActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The micro shop tab of the home screen: its management menu opens the micro shop's screens in
 * the menu's order, and its takings open the statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopManagerMenuTest {

    @After
    public void logout() {
        WscScreens.logout();
    }

    @Test
    public void theMenuOpensTheMicroShopsScreens() throws Exception {
        WscScreens.login();
        HomeActivity home = WscScreens.open(HomeActivity.class, WscScreens.intent(HomeActivity.class));
        home.findViewById(R.id.frm_bbtm_tv_txt2).performClick();
        WscScreens.settle();
        assertEquals("幸福便利店微店", WscScreens.text(home, R.id.wsc_shopname));

        GridView menu = (GridView) home.findViewById(R.id.wsc_manager_menu);
        assertEquals(6, menu.getAdapter().getCount());
        assertEquals("微信提货", WscScreens.text(menu.getAdapter().getView(1, null, menu), R.id.wsc_menu_name));
        Class<?>[] screens = {WscGoodsManagerActivity.class, WechatPackgoods_Seach.class, WechatCheckBillActivity.class,
                WechatOrderActivity.class, WscMenberActivity.class, WscPrizeActivity.class};
        for (int i = 0; i < screens.length; i++) {
            menu.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        home.findViewById(R.id.wsc_take_rl).performClick();
        Intent takings = shadowOf(home).getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), takings.getComponent().getClassName());
        assertEquals(1, takings.getIntExtra("type", 0));
    }
}
