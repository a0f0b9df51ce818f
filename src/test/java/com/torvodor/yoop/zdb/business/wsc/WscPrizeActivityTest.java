/*
 * Drives the prize redemption screen against the StandInServer's answers. One path lists the
 * redemptions and opens one's details. The scan path hands a scan result to onActivityResult,
 * which queries the code and starts the expiry screen. That screen either redeems the code through
 * gotoexpiry or, when the query answers flag 2, only offers a way back. Each test logs in first
 * and keeps the server, both to read requests from and to override answers on.
 */
package com.torvodor.yoop.zdb.business.wsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * 兑奖记录 as the home tab opens it: the shop's prize redemptions, one's details, and a scanned
 * prize code redeemed or refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WscPrizeActivityTest {

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    private WscPrizeActivity open() throws Exception {
        return StandIn.open(WscPrizeActivity.class, StandIn.intent(WscPrizeActivity.class));
    }

    /** The scanner's answer for a prize code, as the prize screen gets it back. */
    private ExpiryActivity scan(WscPrizeActivity prizes) throws Exception {
        Intent scanned = new Intent();
        scanned.putExtra("result", "QR20240520001");
        // Request code 1000 with RESULT_OK is what this test feeds as a finished scan, and the
        // "result" extra carries the scanned code.
        prizes.onActivityResult(1000, Activity.RESULT_OK, scanned);
        // The code is first queried on the yoop jsonsrv path, not on the micro mall, before the
        // expiry screen is started, so the query's param is checked here.
        Intent expiry = StandIn.started(prizes);
        assertEquals("QR20240520001", WscScreens.param(server.last("yoop/jsonsrv?cmd=queryexpiryresult")).get("qrcode").getAsString());
        return StandIn.open(ExpiryActivity.class, StandIn.parcelled(expiry));
    }

    @Test
    public void theRedemptionsAreListedAndOneShowsItsDetails() throws Exception {
        WscPrizeActivity prizes = open();
        ListView list = (ListView) prizes.findViewById(R.id.wscprize_listview).findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("再来一瓶", StandIn.text(list.getAdapter().getView(0, null, list), R.id.item_wscprize_cardDes));

        // Position 1 is the second redemption; its details screen shows that row's product name
        // and creation time.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(prizes).getNextStartedActivity();
        ExpiryDetailsActivity details = StandIn.open(ExpiryDetailsActivity.class, StandIn.parcelled(detail));
        assertEquals("绿茶 500ml", StandIn.text(details, R.id.expirydetails_text_productName));
        assertEquals("2024-05-19 09:45:00", StandIn.text(details, R.id.expirydetails_text_crateTime));
    }

    @Test
    public void aScannedPrizeIsRedeemed() throws Exception {
        ExpiryActivity expiry = scan(open());
        assertEquals("冰红茶 500ml", StandIn.text(expiry, R.id.expiry_text_productName));

        // Redeeming posts the same scanned code to gotoexpiry, after which the expiry screen
        // finishes with RESULT_OK for the prize screen.
        expiry.findViewById(R.id.expiry_button).performClick();
        StandIn.settle();
        assertEquals("QR20240520001", WscScreens.sent(server, "gotoexpiry").get("qrcode").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(expiry).getResultCode());
        assertTrue(expiry.isFinishing());
    }

    @Test
    public void aCodeAlreadyUsedIsNotRedeemed() throws Exception {
        // An answer with flag 2 and a message turns the expiry screen into a notice: the message
        // is shown and the button reads 返回列表.
        server.put("yoop/jsonsrv?cmd=queryexpiryresult", "{\"retCode\":0,\"message\":\"奖券已兑换\",\"flag\":2}");
        ExpiryActivity expiry = scan(open());
        assertEquals("奖券已兑换", StandIn.text(expiry, R.id.expiry_text_info));
        assertEquals("返回列表", StandIn.text(expiry, R.id.expiry_button));

        // In this state the button only closes the screen, and no gotoexpiry request is recorded.
        expiry.findViewById(R.id.expiry_button).performClick();
        assertTrue(expiry.isFinishing());
        assertNull(server.last("micromall/jsonsrv?cmd=gotoexpiry"));
    }
}
