/*
 * Opens ChooseChangeBuyActivity as a logged-in user with a promotion id under "key_to_prom_proid".
 * It checks the header: the title 换购商品, a hidden home icon, an empty goods list, and a return
 * button that finishes the screen.
 */
package com.torvodor.yoop.zdb.business.shoppingcar;

import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 换购商品 opened by its intent with a promotion: its title and a list that is empty until goods
 * are given; its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseChangeBuyActivityTest {

    @Before
    public void login() throws Exception {
        StandIn.loggedIn();
    }

    @Test
    public void theScreenOpensEmptyAndItsBackButtonClosesIt() throws Exception {
        Intent intent = StandIn.intent(ChooseChangeBuyActivity.class);
        // The L suffix makes this a long extra. An int stored under the same key would be a
        // different type in the bundle.
        intent.putExtra("key_to_prom_proid", 6101L);
        ChooseChangeBuyActivity screen = open(ChooseChangeBuyActivity.class, intent);
        assertEquals("换购商品", text(screen, R.id.header_tv_title));
        // INVISIBLE, not GONE: the icon keeps its place in the header but is not drawn.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.header_img_home).getVisibility());
        // The list has an adapter but zero rows, because no goods are passed in.
        assertEquals(0, ((ListView) screen.findViewById(R.id.choose_changebuy_goodlist)).getAdapter().getCount());

        screen.findViewById(R.id.header_img_return).performClick();
        assertTrue(screen.isFinishing());
    }
}
