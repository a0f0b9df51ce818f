/*
 * Reaches PerfectRegisterInfoActivity the way the app does: it runs RegisterActivity's code check
 * and reuses the intent that check starts. It then walks the two steps, a password typed twice and
 * then the shop and contact names. The token from the check must be the one sent with the register
 * submit, after which the screen logs in by phone and starts CompleteAccountMsgActivity. Passwords
 * that differ must stop at the first step.
 */
package com.torvodor.yoop.zdb.business.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.login.CompleteAccountMsgActivity;
import com.torvodor.yoop.zdb.business.register.result.ValidMsgCodeResponse;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/**
 * The registration steps for a new phone number: set a password, then name the shop, which then
 * logs in by its phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectRegisterInfoActivityTest {

    private StandInServer server;
    private PerfectRegisterInfoActivity activity;
    /**
     * Holds the token from the code check, read in start() and compared later with the submitted
     * form.
     */
    private String checkToken;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        // As RegisterActivity opens it once the phone's code is checked.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        StandIn.type(register, R.id.register_et_phone, "13900139000");
        StandIn.type(register, R.id.register_et_msgcode, "1234");
        StandIn.click(register.findViewById(R.id.register_btn_register));
        // The started intent goes through StandIn.parcelled before its extra is read and before
        // the next screen is built from it, so the test and the screen read the same intent.
        Intent intent = StandIn.parcelled(StandIn.started(register));
        checkToken = ((ValidMsgCodeResponse) intent.getSerializableExtra("key_register_perfect")).getToken();
        activity = Robolectric.buildActivity(PerfectRegisterInfoActivity.class, intent).setup().get();
    }

    /**
     * Sets text on this test's activity only, so it can be used only after start() has built it.
     */
    private void type(int id, String text) throws Exception {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordAndNamesAreSubmittedWithTheCheckToken() throws Exception {
        type(R.id.register_et_modify_password, "abc123");
        type(R.id.register_et_confirm_password, "abc123");
        StandIn.click(activity.findViewById(R.id.register_btn_confirm_modify));
        // The name fields belong to the second step, so the test waits for et_vender_name to
        // appear before typing.
        StandIn.until(() -> activity.findViewById(R.id.et_vender_name) != null);

        type(R.id.et_vender_name, "新开小店");
        type(R.id.register_et_contactor_name, "李老板");
        StandIn.click(activity.findViewById(R.id.register_btn_register));

        // The phone login that follows runs to its end, its message center registration too.
        StandIn.settle();
        // A single submit carries input from both steps: the check token, the shop and contact
        // names, and the password typed in the first step.
        Map<String, String> sent = server.last("zdbepinit-server/eqinit/register/submit").form;
        assertEquals(checkToken, sent.get("token"));
        assertEquals("新开小店", sent.get("eqName"));
        assertEquals("李老板", sent.get("contactName"));
        assertEquals("abc123", sent.get("password"));
        // Then it logs in with the new phone and password, as the shop just registered, and the
        // account is completed next.
        assertEquals("13900139000", server.last("zdbepinit-server/eqinit/login").form.get("mobile"));
        // After the login, the screen passes the phone on as "login_name", the same extra that
        // CompleteAccountMsgActivityTest supplies.
        Intent next = StandIn.started(activity);
        assertEquals(CompleteAccountMsgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900139000", next.getStringExtra("login_name"));
    }

    @Test
    public void differentPasswordsAreRefused() throws Exception {
        type(R.id.register_et_modify_password, "abc123");
        type(R.id.register_et_confirm_password, "abc124");
        StandIn.click(activity.findViewById(R.id.register_btn_confirm_modify));

        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        // findViewById gives null here, which shows that the second step's fields were never put
        // in place.
        assertNull(activity.findViewById(R.id.et_vender_name));
    }
}
