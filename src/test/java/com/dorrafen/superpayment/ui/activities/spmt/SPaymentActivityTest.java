/*
 * Opens the cashier with the YJ and UPMP flags and checks it shows the trade amount and lists just
 * those two pay ways, not WeChat. Paying with no way chosen shows a prompt and sends nothing.
 * Choosing the union way sends fastPaySDKPay with payChannel UNION and no mpayPay.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import static com.dorrafen.superpayment.Sdk.call;
import static com.dorrafen.superpayment.Sdk.calls;
import static com.dorrafen.superpayment.Sdk.click;
import static com.dorrafen.superpayment.Sdk.root;
import static com.dorrafen.superpayment.Sdk.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrafen.superpayment.Sdk;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The cashier as SuperPaymentPlugin.startPayment opens it for several pay ways: the ways both
 * asked for and open to the partner, and the chosen one started.
 */
@RunWith(RobolectricTestRunner.class)
public class SPaymentActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void listsTheAskedWaysAndStartsTheChosenOne() throws Exception {
        Sdk.Caller caller = Sdk.caller();
        SuperPaymentPlugin.startPayment(caller, SuperPaymentPlugin.PAYMENT_TYPE_YJ | SuperPaymentPlugin.PAYMENT_TYPE_UPMP,
                "T0001", SuperPaymentPlugin.MEMBER_TYPE_PATERN, "shop01", null, 7);
        SPaymentActivity cashier = Sdk.opened(caller, SPaymentActivity.class);
        // The label's exact text, two spaces included.
        assertTrue(texts(root(cashier)).toString(), texts(root(cashier)).contains("订单金额  ￥128.00"));
        assertTrue(texts(root(cashier)).contains("余额/银行卡支付"));
        assertTrue(texts(root(cashier)).contains("银联支付"));
        // WeChat is absent because its bit was not set.
        assertTrue(!texts(root(cashier)).contains("微信支付"));

        // no way chosen, nothing started
        int sent = server.requests().size();
        // Nothing is chosen yet; the request count taken above shows nothing was sent.
        click(root(cashier), "立即支付");
        assertEquals("请选择支付方式", Sdk.toast());
        assertEquals(sent, server.requests().size());

        click(root(cashier), "银联支付");
        click(root(cashier), "立即支付");
        // The union way goes through fastPaySDKPay, not the member payment.
        assertEquals("UNION", call(server, "fastPaySDKPay").form.get("payChannel"));
        assertEquals(0, calls(server, "mpayPay"));
    }
}
