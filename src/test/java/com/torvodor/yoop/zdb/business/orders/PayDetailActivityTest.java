/*
 * Opens the payment summary for order 660001 of shop 9001, then checks the query it sends, the
 * rows and waiting sum it shows, and the confirmation that a click through the dialog sends. The
 * second test rewrites the dataset answer before opening, so the page starts with nothing waiting.
 */
package com.torvodor.yoop.zdb.business.orders;

import static com.torvodor.yoop.zdb.business.orders.OrderScreens.data;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.MG;
import static com.torvodor.yoop.zdb.business.orders.OrderScreens.sent;
import static com.torvodor.yoop.zdb.start.StandIn.open;
import static com.torvodor.yoop.zdb.start.StandIn.settle;
import static com.torvodor.yoop.zdb.start.StandIn.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.StandInServer;

/**
 * An order's payments as its summary page opens them: the payments, the sum waiting for the
 * shop's confirmation and its confirmation; with nothing waiting, no confirmation is offered.
 */
@RunWith(RobolectricTestRunner.class)
public class PayDetailActivityTest {

    /**
     * Relative to MG; used both to read the sent form and to count the queries made.
     */
    private static final String PAYMENTS = "mall/pay/query/paydetail";

    private StandInServer server;

    @Before
    public void login() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * The page takes its order from the extras, sheetId as a long and venderId as an int, and
     * these reach the query as orderno "660001" and sellereid "9001".
     */
    private PayDetailActivity openPayments() throws Exception {
        Intent intent = StandIn.intent(PayDetailActivity.class);
        intent.putExtra("sheetId", 660001L);
        intent.putExtra("venderId", 9001);
        return open(PayDetailActivity.class, intent);
    }

    @Test
    public void thePaymentsAreShownAndTheWaitingOneIsConfirmed() throws Exception {
        PayDetailActivity payments = openPayments();
        Map<String, String> asked = sent(server, PAYMENTS);
        assertEquals("9001", asked.get("sellereid"));
        assertEquals("660001", asked.get("orderno"));
        // Two listed payments against a waiting count of 1 and a waiting sum of ¥50.00, so the
        // list and the confirm bar are counted apart.
        assertEquals(2, ((ListView) payments.findViewById(R.id.act_paydetail_listview)).getAdapter().getCount());
        assertEquals("¥50.00", text(payments, R.id.tv_confirm_value));
        assertEquals("1", text(payments, R.id.tv_confirm_details_num));

        // The view with the reorder id opens the confirm dialog on this page; the dialog's ok
        // button sends the confirmation.
        payments.findViewById(R.id.tv_order_detail_reorder).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dlg_confirm_pay_ok).performClick();
        settle();
        Map<String, String> confirmed = sent(server, "mall/pay/yjf/confirm");
        // The confirmation names the shop by eid 8001, not by the venderId 9001 the page was
        // given.
        assertEquals("8001", confirmed.get("eid"));
        assertEquals("660001", confirmed.get("orderno"));
        // Two queries in all, one on opening and one after confirming, so the page reloads its
        // payments once the confirmation is answered.
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith(PAYMENTS)).count());
    }

    @Test
    public void withNothingWaitingNoConfirmationIsOffered() throws Exception {
        // Must run before openPayments, which queries as it opens; replace only changes the answer
        // if the dataset holds this exact spacing, and turning status 6 into 9 leaves nothing
        // waiting, so the bottom bar is GONE.
        server.put(MG + PAYMENTS, data(PAYMENTS).replace("\"status\": \"6\"", "\"status\": \"9\""));
        PayDetailActivity payments = openPayments();
        assertEquals(View.GONE, payments.findViewById(R.id.rl_bottom).getVisibility());
    }
}
