/*
 * Opens the second recovery step as the first one does, with a RetrievePasswordSetPasswordValue
 * under key_rpsp, and enters the new password twice. Matching passwords send the reset with the
 * phone and code from the value, then a phone login with the new password; differing ones stop at
 * a toast with no reset.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.common.RetrievePasswordSetPasswordValue;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/**
 * Finding a forgotten password, second step: the new password is set and the phone logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordSetPasswordActivityTest {

    private StandInServer server;
    private RetrievePasswordSetPasswordActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        // As the first step opens it.
        RetrievePasswordSetPasswordValue value = new RetrievePasswordSetPasswordValue("13800138000", 8001);
        value.setSmsCode("2468");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetrievePasswordSetPasswordActivity.class);
        intent.putExtra("key_rpsp", value);
        activity = Robolectric.buildActivity(RetrievePasswordSetPasswordActivity.class, intent).setup().get();
    }

    private void enter(String password, String again) throws Exception {
        ((EditText) activity.findViewById(R.id.frm_retrieve_new_psd)).setText(password);
        ((EditText) activity.findViewById(R.id.frm_retrieve_new_psd_again)).setText(again);
        StandIn.click(activity.findViewById(R.id.frm_set_psd));
    }

    @Test
    public void newPasswordIsSetThenThePhoneLogsIn() throws Exception {
        enter("123456", "123456");

        // The phone login that follows runs to its end, its message center registration too.
        StandIn.settle();
        // Read after settle, when both the reset and the login have been sent.
        Map<String, String> sent = server.last("bdmall-mobile/common/password/reset").form;
        assertEquals("13800138000", sent.get("mobile"));
        assertEquals("2468", sent.get("smscode"));
        assertEquals("123456", sent.get("newpwd"));
        // The login sends the new password, so the value just reset is the one used.
        assertEquals("123456", server.last("zdbepinit-server/eqinit/login").form.get("password"));
    }

    @Test
    public void differentPasswordsAreRefused() throws Exception {
        enter("123456", "123457");

        // A mismatch, 123456 against 123457, is caught before any reset request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bdmall-mobile/common/password/reset"));
    }
}
