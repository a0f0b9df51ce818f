/*
 * Opens the real-name screen for a PATERN user and checks that the details from the gateway are
 * shown masked, along with the account level and validity date. The dataset is then edited so the
 * account status, certify status and update-validity status say the authentication is overdue. A
 * second start then shows the SDK's CommonDialog instead of a screen.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import static com.dorrafen.superpayment.Sdk.root;
import static com.dorrafen.superpayment.Sdk.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.dorrafen.dialog.CommonDialog;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.Sdk;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Real name as SuperPaymentPlugin.startRealName opens it: the account's real-name details, masked;
 * an expired authentication asks for an update instead.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so the dataset edits below don't carry over.
        server = StandIn.start();
    }

    @Test
    public void showsTheMaskedRealNameDetails() throws Exception {
        Sdk.Caller caller = Sdk.caller();
        SuperPaymentPlugin.startRealName(caller, "shop01", SuperPaymentPlugin.MEMBER_TYPE_PATERN);
        RealNameActivity screen = Sdk.opened(caller, RealNameActivity.class);
        assertTrue(texts(root(screen)).toString(), texts(root(screen)).contains("实名认证"));
        // Only the last character of the name stays visible. The ID number keeps its first three
        // and last four digits: 3 + 11 stars + 4 = 18 characters.
        assertTrue(texts(root(screen)).contains("*三"));
        assertTrue(texts(root(screen)).contains("110***********1234"));
        assertTrue(texts(root(screen)).contains("已认证（1级账户）"));
        assertTrue(texts(root(screen)).contains("2030-01-01"));

        // an expired account (status 4) whose authentication is overdue is offered the update
        server.put(Sdk.GATEWAY, Sdk.gateway()
                .replace("\"accountStatus\": \"1\"", "\"accountStatus\": \"4\"")
                .replace("\"certifyStatus\": \"AUTHORIZED\"", "\"certifyStatus\": \"OVERDUE\"")
                .replace("\"updateValidityStatus\": \"\"", "\"updateValidityStatus\": \"UN\""));
        // Same caller again. opened already took the first screen from its queue, so the check
        // below sees only what this start does.
        SuperPaymentPlugin.startRealName(caller, "shop01", SuperPaymentPlugin.MEMBER_TYPE_PATERN);
        // Requiring a CommonDialog keeps another kind of dialog from passing the wait.
        Sdk.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = Sdk.dialog();
        assertEquals("您的实名认证已过期，请更新认证信息",
                ((TextView) dialog.findViewById(R.id.sp_customdialog_message_tv)).getText().toString());
        // No screen was started; the dialog takes the screen's place.
        assertNull(shadowOf(caller).getNextStartedActivity());
    }
}
