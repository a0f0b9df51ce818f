/*
 * Fills the old, new and repeated passwords and clicks confirm through enter. A valid change sends
 * the change request and starts SucceedActivity, which the test then builds from that intent to
 * read its message; an empty old password is refused with a toast and no request.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StandInServer;

/**
 * Changing the login password from the "my" tab, then the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyChangePasswordActivityTest {

    private StandInServer server;
    private MyChangePasswordActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.loggedIn();
        // Written to the "user" preferences before the activity is built, so the flag is already
        // there when the screen is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("flag", "account").commit();
        activity = Robolectric.buildActivity(MyChangePasswordActivity.class).setup().get();
    }

    private void enter(String old, String fresh, String again) throws Exception {
        ((EditText) activity.findViewById(R.id.frm_mychangepassword_edittext_opassword)).setText(old);
        ((EditText) activity.findViewById(R.id.frm_mychangepassword_edittext_npassword)).setText(fresh);
        ((EditText) activity.findViewById(R.id.frm_mychangepassword_edittext_rpassword)).setText(again);
        StandIn.click(activity.findViewById(R.id.frm_mychangepassword_button_confirm));
    }

    @Test
    public void changedPasswordShowsTheSuccessPage() throws Exception {
        enter("123456", "654321", "654321");

        Intent next = StandIn.started(activity);
        Map<String, String> sent = server.last("bdmall-mobile/mall/bd/mystore/password/change").form;
        // pwdtype "1", the old password as password and the new one as newpwd; the repeated field
        // goes under no checked key.
        assertEquals("1", sent.get("pwdtype"));
        assertEquals("123456", sent.get("password"));
        assertEquals("654321", sent.get("newpwd"));
        assertEquals(SucceedActivity.class.getName(), next.getComponent().getClassName());
        // Built from the very intent the change screen started, so the message shown comes from
        // what that screen put in it.
        SucceedActivity succeed = Robolectric.buildActivity(SucceedActivity.class, next).setup().get();
        assertEquals("恭喜您，密码修改成功！", ((TextView) succeed.findViewById(R.id.frm_succeed_text)).getText().toString());
    }

    @Test
    public void emptyOldPasswordIsRefused() throws Exception {
        enter("", "654321", "654321");

        // Refused on the client: the change path has no request.
        assertEquals("原密码不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bdmall-mobile/mall/bd/mystore/password/change"));
    }
}
