/*
 * Builds the first password recovery step without a login, fills phone and SMS code through enter
 * and clicks next. A filled code goes to the server, and the next step opens carrying both values
 * in key_rpsp; an empty code stops at a toast with no request.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.common.RetrievePasswordSetPasswordValue;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Finding a forgotten password, first step: the phone's SMS code is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordGetSmsCodeActivityTest {

    private StandInServer server;
    private RetrievePasswordGetSmsCodeActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(RetrievePasswordGetSmsCodeActivity.class).setup().get();
    }

    private void enter(String phone, String code) throws Exception {
        ((TextView) activity.findViewById(R.id.act_login_et_login_name)).setText(phone);
        ((TextView) activity.findViewById(R.id.act_forget_password_et_login_code)).setText(code);
        StandIn.click(activity.findViewById(R.id.frm_registeshop_button_next));
    }

    @Test
    public void checkedCodeOpensTheNewPasswordStep() throws Exception {
        enter("13800138000", "2468");

        Intent next = StandIn.started(activity);
        // The code goes to the query as smscode, while the phone goes on in the extra.
        assertEquals("2468", server.last("bdmall-mobile/common/sms/code/query").form.get("smscode"));
        assertEquals(RetrievePasswordSetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // key_rpsp holds a RetrievePasswordSetPasswordValue with the phone and the code, both of
        // which the second step sends with its reset.
        RetrievePasswordSetPasswordValue value = (RetrievePasswordSetPasswordValue) next.getSerializableExtra("key_rpsp");
        assertEquals("13800138000", value.getPhoneNumber());
        assertEquals("2468", value.getSmsCode());
    }

    @Test
    public void emptyCodeIsRefused() throws Exception {
        enter("13800138000", "");

        // Refused before the query: the toast appears and the path has no request.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bdmall-mobile/common/sms/code/query"));
    }
}
