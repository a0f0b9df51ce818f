/*
 * Each test starts the server and NewLoginActivity, waits for the version check and the main
 * layout, then lets the automatic login attempt end before typing. Account login posts eid,
 * account and password to the login center. It must land on HomeActivity with the Session's user
 * and org filled from the reply. Phone login goes through the eqinit login endpoint first. When
 * its reply lists two shops, a ChooseLoginAccountDialog lets the user pick one, and the chosen
 * account then goes to the login center. A missing account is refused by a toast before any
 * request.
 */
package com.torvodor.yoop.zdb.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.login.dialog.ChooseLoginAccountDialog;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Logging in from the login screen against the stand-in server's sample shop.
 */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    private StandInServer server;
    private NewLoginActivity activity;

    @Before
    public void startLoginScreen() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The start picture stays a second, then the version check runs.
        StandIn.until(() -> server.last("appupdate/jsonsrv?cmd=checkversion") != null
                && activity.findViewById(R.id.login_rellayout_main).getVisibility() == View.VISIBLE);
        // Its reply tries the automatic login with what is stored (nothing yet).
        StandIn.settle();
    }

    /**
     * Fields are looked up inside their fragment container because the account and phone forms
     * both use the login_et_account and login_et_password ids.
     */
    private void type(int container, int field, String text) throws Exception {
        ((EditText) activity.findViewById(container).findViewById(field)).setText(text);
    }

    @Test
    public void accountLoginLandsOnHomeWithTheSessionFilled() throws Exception {
        type(R.id.frag_account, R.id.login_et_eid, "8001");
        type(R.id.frag_account, R.id.login_et_account, "shop01");
        type(R.id.frag_account, R.id.login_et_password, "123456");
        // The button is also looked up inside frag_account, since both forms have a
        // login_btn_login.
        StandIn.click(activity.findViewById(R.id.frag_account).findViewById(R.id.login_btn_login));

        Intent next = StandIn.started(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shop01", server.last("plat-logincenter/login").form.get("account"));
        assertEquals("shop01", Session.getInstance().getUser().getLoginName());
        // The eid typed as the text "8001" comes back from the session as the number 8001.
        assertEquals(8001, Session.getInstance().getUser().getEid());
        assertEquals("幸福便利店", Session.getInstance().getOrg().getEname());
    }

    @Test
    public void phoneLoginLandsOnHome() throws Exception {
        // ll_phone_login switches to the phone form before its fields are filled.
        StandIn.click(activity.findViewById(R.id.ll_phone_login));
        type(R.id.frag_phone, R.id.login_et_account, "13800138000");
        type(R.id.frag_phone, R.id.login_et_password, "123456");
        StandIn.click(activity.findViewById(R.id.frag_phone).findViewById(R.id.login_btn_login));

        Intent next = StandIn.started(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The phone number goes as the mobile form field of the eqinit login, not to the login
        // center.
        assertEquals("13800138000", server.last("zdbepinit-server/eqinit/login").form.get("mobile"));
        assertEquals("13800138000", Session.getInstance().getUser().getMobilePhone());
    }

    @Test
    public void phoneWithTwoShopsChoosesOneToLogIn() throws Exception {
        // The replaced reply lists two accounts: a fixed shop02 and one made of ${...} fields. The
        // test later expects the second one to log in as shop01.
        server.put("zdbepinit-server/eqinit/login", "{\"success\":true,\"retCode\":\"SUCCESS\",\"token\":\"${token}\","
                + "\"initFinish\":true,\"accounts\":[{\"eid\":\"8002\",\"eName\":\"幸福便利店二店\",\"loginName\":\"shop02\","
                + "\"mobileNo\":\"${mobile}\"},{\"eid\":\"${eid}\",\"eName\":\"${vendername}\",\"loginName\":\"${account}\","
                + "\"mobileNo\":\"${mobile}\"}]}");
        StandIn.click(activity.findViewById(R.id.ll_phone_login));
        type(R.id.frag_phone, R.id.login_et_account, "13800138000");
        type(R.id.frag_phone, R.id.login_et_password, "123456");
        StandIn.click(activity.findViewById(R.id.frag_phone).findViewById(R.id.login_btn_login));

        // The dialog appears only after the reply, so the test waits for it to be the latest
        // dialog before reading its list.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof ChooseLoginAccountDialog);
        ListView accounts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_choose_account_list);
        assertEquals(2, accounts.getAdapter().getCount());
        // Row 1 is the second account, the one written with ${account}, which must reach the login
        // center as shop01.
        accounts.performItemClick(null, 1, 1);

        Intent next = StandIn.started(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shop01", server.last("plat-logincenter/login").form.get("account"));
    }

    @Test
    public void emptyAccountIsRefusedWithoutCallingTheServer() throws Exception {
        type(R.id.frag_account, R.id.login_et_eid, "8001");
        type(R.id.frag_account, R.id.login_et_password, "123456");
        // eid and password are filled and only the account is left empty, so only the missing
        // account can cause the refusal.
        StandIn.click(activity.findViewById(R.id.frag_account).findViewById(R.id.login_btn_login));

        assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());
        // A null last request shows the check happens before the login center is ever called.
        assertNull(server.last("plat-logincenter/login"));
    }
}
