/*
 * Opens card management for a PATERN user and waits for the card list to arrive from
 * queryMpayUserBindCardList, then unbinds the card. Tapping the row opens a dialog, and the unbind
 * choice leads to a password page. That page refuses an empty password without sending a request.
 * A typed password is checked through mpayVerifyPayPwd before mpayUnbindCard goes out with the
 * card's pact number. The list is then queried a second time.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import static com.dorrafen.superpayment.Sdk.call;
import static com.dorrafen.superpayment.Sdk.calls;
import static com.dorrafen.superpayment.Sdk.click;
import static com.dorrafen.superpayment.Sdk.dialog;
import static com.dorrafen.superpayment.Sdk.root;
import static com.dorrafen.superpayment.Sdk.texts;
import static com.dorrafen.superpayment.Sdk.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrafen.superpayment.Sdk;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.utils.PayChannelChecker;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Bank card management as SuperPaymentPlugin.startBindCardList opens it: the user's cards, and a
 * card unbound after the pay password is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class BindCardListMgrActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server, so request counts start at zero.
        server = StandIn.start();
    }

    @Test
    public void showsTheCardsAndUnbindsOneWithThePassword() throws Exception {
        Sdk.Caller caller = Sdk.caller();
        SuperPaymentPlugin.startBindCardList(caller, "shop01", SuperPaymentPlugin.MEMBER_TYPE_PATERN);
        BindCardListMgrActivity screen = Sdk.opened(caller, BindCardListMgrActivity.class);
        // The list arrives after a gateway reply, so the test waits for the masked number.
        Sdk.idleUntil(() -> texts(root(screen)).contains("**** **** **** 1234"));
        // The user id sent is "U0001", not the "shop01" the entry was given.
        assertEquals("U0001", call(server, "queryMpayUserBindCardList").form.get("userId"));
        assertTrue(texts(root(screen)).toString(), texts(root(screen)).contains("工商银行"));
        assertTrue(texts(root(screen)).contains("储蓄卡"));

        click(root(screen), "工商银行");
        click(root(dialog()), "解除绑定");
        // no password, nothing sent
        click(root(screen), "下一步");
        assertEquals("请输入支付密码", Sdk.toast());
        assertEquals(0, calls(server, "mpayVerifyPayPwd"));

        type(root(screen), "请输入支付密码", "123456");
        click(root(screen), "下一步");
        // The password goes out encoded, not as typed. The expected value comes from the same
        // encoder.
        assertEquals(PayChannelChecker.encodePassword("123456"), call(server, "mpayVerifyPayPwd").form.get("payPassword"));
        StandInServer.Request unbind = call(server, "mpayUnbindCard");
        assertEquals("P0001", unbind.form.get("pactNo"));
        // back on the list, which is asked for again
        Sdk.idleUntil(() -> calls(server, "queryMpayUserBindCardList") == 2);
    }
}
