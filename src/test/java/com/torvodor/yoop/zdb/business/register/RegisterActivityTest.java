/*
 * Drives RegisterActivity through its phone and SMS code form. An accepted code starts
 * PerfectRegisterInfoActivity, with the phone under "phoneNum" and the server's
 * ValidMsgCodeResponse under "key_register_perfect". A reply with retCode EXISTS_NOTINITEQ instead
 * opens HasUndoneRegisteDialog showing the existing eid, and its OK button closes the screen. An
 * empty code stops at a toast with no request made.
 */
package com.torvodor.yoop.zdb.business.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.login.dialog.HasUndoneRegisteDialog;
import com.torvodor.yoop.zdb.business.register.result.ValidMsgCodeResponse;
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
 * Registering a shop: the phone number and its SMS code are checked before the next step.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private StandInServer server;
    private RegisterActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Fills both fields and clicks register. This is the one path all three tests take into the
     * screen's check.
     */
    private void enter(String phone, String code) throws Exception {
        ((EditText) activity.findViewById(R.id.register_et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.register_et_msgcode)).setText(code);
        StandIn.click(activity.findViewById(R.id.register_btn_register));
    }

    @Test
    public void checkedCodeOpensTheNextStep() throws Exception {
        enter("13900139000", "1234");

        Intent next = StandIn.started(activity);
        assertEquals(PerfectRegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900139000", next.getStringExtra("phoneNum"));
        // On a device the intent crosses to the next screen as a parcel.
        next = StandIn.parcelled(next);
        ValidMsgCodeResponse valid = (ValidMsgCodeResponse) next.getSerializableExtra("key_register_perfect");
        assertEquals("SUCCESS", valid.getRetCode());
        // The test fixes only the "RG" prefix of the token.
        assertTrue(valid.getToken().startsWith("RG"));
        // The typed code reaches the valid path as the form field smsCode.
        assertEquals("1234", server.last("zdbepinit-server/eqinit/register/valid").form.get("smsCode"));
    }

    @Test
    public void undoneRegistrationIsShownInstead() throws Exception {
        // server.put sets the reply for the valid path before the click. A retCode of
        // EXISTS_NOTINITEQ with a result list holding eid 8002 is what leads to the dialog below.
        server.put("zdbepinit-server/eqinit/register/valid", "{\"success\":true,\"retCode\":\"EXISTS_NOTINITEQ\","
                + "\"result\":[{\"eid\":8002,\"eName\":\"新开小店\"}]}");
        enter("13900139000", "1234");

        // The wait checks the dialog's type, so any other dialog shown first does not end it.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof HasUndoneRegisteDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("8002", ((TextView) dialog.findViewById(R.id.dlg_undone_tv_eid)).getText().toString());
        StandIn.click(dialog.findViewById(R.id.dlg_undone_btn_ok));
        // OK on this dialog finishes RegisterActivity instead of moving on to the next step.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCodeIsRefused() throws Exception {
        enter("13900139000", "");

        assertEquals("请确认验证码和手机号不为空,且手机号必须为11位数字!", ShadowToast.getTextOfLatestToast());
        // Nothing was requested on the valid path, so the empty code was refused before any
        // request.
        assertNull(server.last("zdbepinit-server/eqinit/register/valid"));
    }
}
