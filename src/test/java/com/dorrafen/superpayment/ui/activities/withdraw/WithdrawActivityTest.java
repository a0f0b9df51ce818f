/*
 * Opens withdrawal for a PATERN user, checks the balance and default card shown, then applies for
 * 100. An empty amount is refused without a request. mpayApplyWithdraw carries the amount and the
 * card's pact number, and the page then shows the fee and the amount that arrives. The pay
 * password confirms with mpayConfirmWithdraw, after which the screen finishes with RESULT_OK.
 */
package com.dorrafen.superpayment.ui.activities.withdraw;

import static com.dorrafen.superpayment.Sdk.call;
import static com.dorrafen.superpayment.Sdk.calls;
import static com.dorrafen.superpayment.Sdk.click;
import static com.dorrafen.superpayment.Sdk.root;
import static com.dorrafen.superpayment.Sdk.texts;
import static com.dorrafen.superpayment.Sdk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorrafen.superpayment.Sdk;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Withdrawal as SuperPaymentPlugin.startWithdraw opens it: the balance and the card it goes to,
 * the amount applied for, then confirmed with the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void withdrawsTheAmountToTheDefaultCard() throws Exception {
        Sdk.Caller caller = Sdk.caller();
        SuperPaymentPlugin.startWithdraw(caller, "shop01", SuperPaymentPlugin.MEMBER_TYPE_PATERN, 9);
        WithdrawActivity screen = Sdk.opened(caller, WithdrawActivity.class);
        // The card list is queried with purpose WITHDRAW.
        assertEquals("WITHDRAW", call(server, "queryMpayUserBindCardList").form.get("purpose"));
        assertTrue(texts(root(screen)).toString(), texts(root(screen)).contains("可提现余额  ￥500.00"));
        assertTrue(texts(root(screen)).contains("到账银行卡  工商银行（尾号1234）"));

        // no amount, nothing sent
        click(root(screen), "下一步");
        assertEquals("请输入提现金额", Sdk.toast());
        // No application is sent for the empty amount.
        assertEquals(0, calls(server, "mpayApplyWithdraw"));

        type(root(screen), "请输入提现金额", "100");
        click(root(screen), "下一步");
        StandInServer.Request apply = call(server, "mpayApplyWithdraw");
        // The amount goes out as typed.
        assertEquals("100", apply.form.get("amount"));
        assertEquals("P0001", apply.form.get("pactNo"));
        // One text view holds three lines: 100 less the 2.00 fee leaves 98.00.
        Sdk.idleUntil(() -> texts(root(screen)).contains("手续费  ￥2.00\n实际到账  ￥98.00\n预计到账时间  T+1"));

        type(root(screen), "请输入支付密码", "123456");
        click(root(screen), "确认提现");
        // The confirm call is checked by its token.
        assertEquals("TK0001", call(server, "mpayConfirmWithdraw").form.get("token"));
        // The screen finishes itself after the confirm reply, and the result code is checked once
        // it has.
        Sdk.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
