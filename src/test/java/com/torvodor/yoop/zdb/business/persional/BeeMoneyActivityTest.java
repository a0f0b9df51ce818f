/*
 * Opens the finance-partner screen for a logged-in shop and checks the customer number it shows
 * and the eid its request carries.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The shop's customer number at the finance partner.
 */
@RunWith(RobolectricTestRunner.class)
public class BeeMoneyActivityTest {

    @Test
    public void customerNumberIsShown() throws Exception {
        StandInServer server = StandIn.loggedIn();
        final BeeMoneyActivity activity = Robolectric.buildActivity(BeeMoneyActivity.class).setup().get();
        final TextView custId = (TextView) activity.findViewById(R.id.bee_money_tv_custid);
        // The number is set after setup returns, so the assertions wait for non-empty text instead
        // of reading at once.
        StandIn.until(() -> custId.length() > 0);

        assertEquals("LK8001", custId.getText().toString());
        // The request must carry eid 8001, the same shop id the payment confirmation sends.
        assertEquals("8001", server.last("bdmall-mobile/jointhird/linklogis/custid/get").form.get("eid"));
    }
}
