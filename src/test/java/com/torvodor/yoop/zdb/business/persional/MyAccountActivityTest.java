/*
 * Opens the withdrawal screen with the extras the account screen passes and waits until the day's
 * remaining count is shown. Submitting an amount opens MyAccountSendDlg, whose code field and
 * confirm button send the withdrawal; an empty amount or a lone decimal point is refused with a
 * toast and no request.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/**
 * Withdrawing money to the bound WeChat account, within the limits the server sets.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    private StandInServer server;
    private MyAccountActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.loggedIn();
        // As the account screen opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class);
        // usablevalue goes in as a double, 108.5, and mobile is the number the apply request later
        // carries.
        intent.putExtra("usablevalue", 108.5);
        intent.putExtra("mobile", "13800138000");
        intent.putExtra("nickName", "王店长");
        // nickName is the name the send dialog shows; nickUrl is left empty.
        intent.putExtra("nickUrl", "");
        activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        // Every test starts after the count has been filled, so none reads the screen before its
        // first answer has arrived.
        StandIn.until(() -> ((TextView) activity.findViewById(R.id.myaccount_tv_todaytimes)).length() > 0);
    }

    @Test
    public void withdrawalIsAppliedWithTheSmsCode() throws Exception {
        assertEquals("· 今日可提现次数为2次",
                ((TextView) activity.findViewById(R.id.myaccount_tv_todaytimes)).getText().toString());
        ((EditText) activity.findViewById(R.id.myaccount_et_inputaccount)).setText("50");
        StandIn.click(activity.findViewById(R.id.myaccount_btn_submit));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyAccountSendDlg);
        assertEquals("王店长", ((TextView) dialog.findViewById(R.id.dlg_account_tv_wxname)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dlg_account_et_code)).setText("8642");
        // The withdrawal is sent from the dialog's button, not from the screen's submit.
        StandIn.click(dialog.findViewById(R.id.dlg_account_btn_confirm));

        // The apply request is awaited before its form is read.
        StandIn.until(() -> server.last("bdmall-mobile/mall/bd/account/withdraw/apply") != null);
        Map<String, String> sent = server.last("bdmall-mobile/mall/bd/account/withdraw/apply").form;
        // Parsed as a number, so both "50" and "50.0" pass.
        assertEquals(50.0, Double.parseDouble(sent.get("amount")), 0);
        assertEquals("8642", sent.get("msgcode"));
        assertEquals("13800138000", sent.get("mobile"));
        // Lets the work the apply answer starts finish inside this test.
        StandIn.settle();
    }

    @Test
    public void emptyAmountIsRefused() throws Exception {
        StandIn.click(activity.findViewById(R.id.myaccount_btn_submit));

        assertEquals("请输入提现金额!", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bdmall-mobile/mall/bd/account/withdraw/apply"));
    }

    @Test
    public void aDecimalPointAloneIsTakenAsNoAmount() throws Exception {
        ((EditText) activity.findViewById(R.id.myaccount_et_inputaccount)).setText(".");
        // A lone "." counts as no amount: the same toast as the empty field, and no apply request.
        StandIn.click(activity.findViewById(R.id.myaccount_btn_submit));

        assertEquals("请输入提现金额!", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bdmall-mobile/mall/bd/account/withdraw/apply"));
    }
}
