package com.torvodor.yoop.zdb.business.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.register.result.ValidMsgCodeResponse;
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
 * The registration steps for a new phone number: set a password, then name the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectRegisterInfoActivityTest {

    private StandInServer server;
    private PerfectRegisterInfoActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        // As RegisterActivity opens it once the code is checked.
        ValidMsgCodeResponse valid = new Gson().fromJson(
                "{\"success\":true,\"retCode\":\"SUCCESS\",\"token\":\"RG20001\",\"result\":[]}", ValidMsgCodeResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectRegisterInfoActivity.class);
        intent.putExtra("key_register_perfect", valid);
        intent.putExtra("phoneNum", "13900139000");
        activity = Robolectric.buildActivity(PerfectRegisterInfoActivity.class, intent).setup().get();
    }

    private void type(int id, String text) throws Exception {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordAndNamesAreSubmittedWithTheCheckToken() throws Exception {
        type(R.id.register_et_modify_password, "abc123");
        type(R.id.register_et_confirm_password, "abc123");
        StandIn.click(activity.findViewById(R.id.register_btn_confirm_modify));
        StandIn.until(() -> activity.findViewById(R.id.et_vender_name) != null);

        type(R.id.et_vender_name, "新开小店");
        type(R.id.register_et_contactor_name, "李老板");
        StandIn.click(activity.findViewById(R.id.register_btn_register));

        // The phone login that follows runs to its end, its message center registration too.
        StandIn.settle();
        Map<String, String> sent = server.last("zdbepinit-server/eqinit/register/submit").form;
        assertEquals("RG20001", sent.get("token"));
        assertEquals("新开小店", sent.get("eqName"));
        assertEquals("李老板", sent.get("contactName"));
        assertEquals("abc123", sent.get("password"));
        // Then it logs in with the new phone and password.
        assertEquals("13900139000", server.last("zdbepinit-server/eqinit/login").form.get("mobile"));
    }

    @Test
    public void differentPasswordsAreRefused() throws Exception {
        type(R.id.register_et_modify_password, "abc123");
        type(R.id.register_et_confirm_password, "abc124");
        StandIn.click(activity.findViewById(R.id.register_btn_confirm_modify));

        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.et_vender_name));
    }
}
