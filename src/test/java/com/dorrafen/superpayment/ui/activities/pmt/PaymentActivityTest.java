/*
 * Opens PaymentActivity through startPayment with the YJ flag and walks three ways to pay. A
 * member confirms with the pay password, which is verified before mpayPay. The trade stays in
 * processing until the dataset's "WAIT_PAY" is replaced by "SUCCESS"; after that, a second payment
 * reaches the success page and RESULT_OK. Lowering the dataset's baseAmount below the 128.00 trade
 * makes a balance payment wait for a trade SMS code. A payer with no account types card details,
 * which are checked and encrypted before an SMS code pays.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import static com.dorrafen.superpayment.Sdk.call;
import static com.dorrafen.superpayment.Sdk.calls;
import static com.dorrafen.superpayment.Sdk.click;
import static com.dorrafen.superpayment.Sdk.dialog;
import static com.dorrafen.superpayment.Sdk.root;
import static com.dorrafen.superpayment.Sdk.texts;
import static com.dorrafen.superpayment.Sdk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dorrafen.crypto.CryptoUtil;
import com.dorrafen.superpayment.Sdk;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The payment screen as SuperPaymentPlugin.startPayment opens it: a member pays with the password
 * (the stand-in gateway answers unpaid until the test pays), a payer without an account pays by
 * bank card with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private StandInServer server;
    /**
     * Caller shared by all payments of a test; each startPayment starts a new screen from it.
     */
    private Sdk.Caller caller;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        caller = Sdk.caller();
    }

    @Test
    public void memberPaysWithThePassword() throws Exception {
        PaymentActivity pay = startPayment(SuperPaymentPlugin.MEMBER_TYPE_YIJI, "shop01");
        View page = root(pay);
        assertTrue(texts(page).toString(), texts(page).contains("进货订单"));
        assertTrue(texts(page).contains("工商银行储蓄卡（尾号1234）"));
        assertTrue(texts(page).contains("￥128.00"));

        // the pay dialog refuses an empty password
        click(page, "立即支付");
        // Snapshot of the request count, to show the empty password sends nothing.
        int sent = server.requests().size();
        // The dialog and the page share this button text, so the search starts at the dialog's
        // window.
        click(root(dialog()), "立即支付");
        assertEquals("请输入支付密码", Sdk.toast());
        assertEquals(sent, server.requests().size());

        // the password is checked, then the trade is paid with the default card; still unpaid
        type(root(dialog()), "请输入支付密码", "123456");
        click(root(dialog()), "立即支付");
        // The password check comes first and carries the member's user id.
        assertEquals("U0001", call(server, "mpayVerifyPayPwd").form.get("userId"));
        StandInServer.Request paid = call(server, "mpayPay");
        // The trade number given to startPayment goes out as tradeNos.
        assertEquals("T0001", paid.form.get("tradeNos"));
        assertEquals("P0001", paid.form.get("pactNo"));
        Sdk.idleUntil(() -> texts(root(pay)).contains("支付处理中"));
        // The result is set while the trade is unpaid, so it is PROCESSING, not SUCCESS.
        assertEquals("PROCESSING", shadowOf(pay).getResultIntent().getStringExtra(TradeStatusUtil.EXTRA_TRADE_STATUS));

        // paid when the test says so: the success page shows the trade
        server.put(Sdk.GATEWAY, Sdk.gateway().replace("\"WAIT_PAY\"", "\"SUCCESS\""));
        // A second screen from the same caller, now seeing the edited answers.
        PaymentActivity paidPay = startPayment(SuperPaymentPlugin.MEMBER_TYPE_YIJI, "shop01");
        click(root(paidPay), "立即支付");
        type(root(dialog()), "请输入支付密码", "123456");
        click(root(dialog()), "立即支付");
        Sdk.idleUntil(() -> texts(root(paidPay)).contains("示例供应商"));
        // The success page writes the amount with a different currency sign and a space, unlike
        // the pay page's "￥128.00". The text must match exactly.
        assertTrue(texts(root(paidPay)).contains("¥ 128.00"));
        assertEquals(Activity.RESULT_OK, shadowOf(paidPay).getResultCode());
        assertEquals("SUCCESS", shadowOf(paidPay).getResultIntent().getStringExtra(TradeStatusUtil.EXTRA_TRADE_STATUS));

        // done: micro-pay is offered once; "next time" closes the screen
        click(root(paidPay), "完成");
        click(root(dialog()), "下次再说");
        // Declining the micro-pay offer finishes the screen.
        assertTrue(paidPay.isFinishing());
    }

    @Test
    public void theBalanceMayPayAndABigPaymentNeedsTheTradeSms() throws Exception {
        // At 5000.00 the 128.00 trade is under baseAmount; at 100.00 it is over, so the balance
        // payment needs the trade SMS.
        server.put(Sdk.GATEWAY, Sdk.gateway().replace("\"baseAmount\": \"5000.00\"", "\"baseAmount\": \"100.00\""));
        PaymentActivity pay = startPayment(SuperPaymentPlugin.MEMBER_TYPE_PATERN, "shop01");
        // The card row is tapped first, then the balance row. The assertion checks that the
        // balance row is shown afterwards.
        click(root(pay), "工商银行储蓄卡（尾号1234）");
        click(root(pay), "余额（可用￥500.00）");
        assertTrue(texts(root(pay)).toString(), texts(root(pay)).contains("余额（可用￥500.00）"));

        click(root(pay), "立即支付");
        type(root(dialog()), "请输入支付密码", "123456");
        click(root(dialog()), "立即支付");
        // The SMS request comes instead of the payment: mpayPay stays uncalled until the code is
        // typed.
        assertEquals("T0001", call(server, "mpaySendMassTradeMsg").form.get("tradeNos"));
        Sdk.idleUntil(() -> texts(root(pay)).contains("单笔支付超过100.00元需短信验证，验证码已发送至138****8000"));
        assertEquals(0, calls(server, "mpayPay"));

        type(root(pay), "请输入短信验证码", "654321");
        click(root(pay), "确认付款");
        StandInServer.Request paid = call(server, "mpayPay");
        assertEquals("BALANCE", paid.form.get("payType"));
        // The code typed on the page goes out with the payment.
        assertEquals("654321", paid.form.get("verifyCode"));
        Sdk.idleUntil(() -> texts(root(pay)).contains("支付处理中"));
    }

    @Test
    public void payerWithoutAccountPaysByCardAndSmsCode() throws Exception {
        // CARD member type with no user id, so the payer has no account.
        PaymentActivity pay = startPayment(SuperPaymentPlugin.MEMBER_TYPE_CARD, null);
        View page = root(pay);
        assertTrue(texts(page).toString(), texts(page).contains("银行卡支付"));

        // the card number is checked at the gateway, then the holder's details are asked for
        type(page, "请输入银行卡号", "6222020200001234");
        // Typing alone sends the check, through the field's text watcher.
        assertEquals("6222020200001234", call(server, "mpayCardNoCheck").form.get("cardNo"));
        Sdk.idleUntil(() -> texts(root(pay)).contains("工商银行"));

        // a missing holder name is refused before anything is sent
        type(page, "请输入身份证号", "110101199001011234");
        type(page, "请输入银行预留手机号", "13800138000");
        click(page, "安全支付");
        assertEquals("请输入持卡人姓名", Sdk.toast());
        // Refused before any request: no four-element check was sent.
        assertEquals(0, calls(server, "mpayFourElementVerify"));

        type(page, "请输入持卡人姓名", "张三");
        ((android.widget.CheckBox) page.findViewById(com.dorrafen.superpayment.R.id.sp_pmt_once_factivity_protocol_cb)).setChecked(true);
        // The protocol box is ticked directly, since it has no text to tap.
        click(page, "安全支付");
        // The mobile number goes out encrypted with the partner key. The comparison relies on
        // CryptoUtil.encrypt giving the same output for the same input and key.
        assertEquals(CryptoUtil.encrypt("13800138000", Sdk.PARTNER_KEY), call(server, "mpayFourElementVerify").form.get("mobileNo"));
        Sdk.idleUntil(() -> texts(root(pay)).contains("验证码已发送至138****8000"));

        type(root(pay), "请输入短信验证码", "123456");
        click(root(pay), "立即支付");
        StandInServer.Request verify = call(server, "mpayVerifyCodeAndPay");
        assertEquals("TK0001", verify.form.get("token"));
        // Both the token and the code are checked, so swapping the two fields fails.
        assertEquals("123456", verify.form.get("verifyCode"));
        Sdk.idleUntil(() -> texts(root(pay)).contains("支付处理中"));
    }

    private PaymentActivity startPayment(int memberType, String userId) {
        // A single YJ flag opens PaymentActivity directly, with request code 7.
        SuperPaymentPlugin.startPayment(caller, SuperPaymentPlugin.PAYMENT_TYPE_YJ, "T0001", memberType, userId, null, 7);
        return Sdk.opened(caller, PaymentActivity.class);
    }
}
