/*
 * Opens payment settings for a PATERN user with micro-pay off, then opens the limit list and waits
 * for it. It picks 100 and confirms with the pay password. An empty password is refused without a
 * request. The update then carries the limit, status "1" and the encoded password.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import static com.dorrafen.superpayment.Sdk.call;
import static com.dorrafen.superpayment.Sdk.calls;
import static com.dorrafen.superpayment.Sdk.click;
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
 * Payment settings as SuperPaymentPlugin.startPaymentSetting opens them: micro-pay turned on with
 * a chosen limit, confirmed with the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class SPaymentSettingActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void turnsMicroPayOnWithTheChosenLimit() throws Exception {
        Sdk.Caller caller = Sdk.caller();
        SuperPaymentPlugin.startPaymentSetting(caller, "shop01", SuperPaymentPlugin.MEMBER_TYPE_PATERN);
        SPaymentSettingActivity screen = Sdk.opened(caller, SPaymentSettingActivity.class);
        assertTrue(texts(root(screen)).toString(), texts(root(screen)).contains("小额免密支付（未开通）"));

        // the limits, the user's present one (200) marked; another one chosen
        click(root(screen), "小额免密支付（未开通）");
        // The limits arrive after a gateway reply, so the test waits until the 500 entry shows.
        Sdk.idleUntil(() -> texts(root(screen)).contains("500元"));
        click(root(screen), "100元");

        // no password, nothing sent
        click(root(screen), "下一步");
        assertEquals("请输入支付密码", Sdk.toast());
        // No update is sent for the empty password.
        assertEquals(0, calls(server, "mpayUpdateMicroPay"));

        type(root(screen), "请输入支付密码", "123456");
        click(root(screen), "下一步");
        StandInServer.Request update = call(server, "mpayUpdateMicroPay");
        // The limit goes out as the bare number "100", without the unit shown on the row.
        assertEquals("100", update.form.get("microMaxAmount"));
        // Status "1" is sent as micro-pay is turned on.
        assertEquals("1", update.form.get("microPayStatus"));
        // Encoded as for the password check; the expected value comes from the same encoder.
        assertEquals(PayChannelChecker.encodePassword("123456"), update.form.get("payPassword"));
    }
}
