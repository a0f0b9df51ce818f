/*
 * Before each test the server is started and its access-info reply is set to hand out eid 8001
 * with the server's own url as the app server; then ExperienceActivity is opened. enter types the
 * phone, SMS code and name and presses submit. A full entry must send those three as form fields
 * to the experience endpoint and start HomeActivity. It must also mark the user as an experience
 * login, both in the Session and in the user preferences. An empty code must stop before any
 * request.
 */
package com.torvodor.yoop.zdb.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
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
 * Trying the app with an experience account that the registration server hands out.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceActivityTest {

    private StandInServer server;
    private ExperienceActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        // The app server in this reply is server.url(), so the requests of the experience login
        // are sent to this same server, where last can read them.
        server.put("zdb_switcher/getAccessInfo.html", "{\"retCode\":\"0\",\"obj\":{\"eid\":\"8001\",\"appServerInfo\":\""
                + server.url() + "\"}}");
        // As the login screen opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceActivity.class);
        intent.putExtra("key_bd_address", "");
        activity = Robolectric.buildActivity(ExperienceActivity.class, intent).setup().get();
    }

    private void enter(String phone, String code, String name) throws Exception {
        ((EditText) activity.findViewById(R.id.exp_et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.exp_et_msgcode)).setText(code);
        ((EditText) activity.findViewById(R.id.exp_et_name)).setText(name);
        StandIn.click(activity.findViewById(R.id.exp_btn_submit));
    }

    @Test
    public void experienceAccountLogsInToHome() throws Exception {
        enter("13900139000", "1234", "张先生");

        Intent next = StandIn.started(activity);
        Map<String, String> sent = server.last("zdbepinit-server/eqinit/experience").form;
        assertEquals("13900139000", sent.get("mobile"));
        assertEquals("1234", sent.get("smsCode"));
        assertEquals("张先生", sent.get("appellation"));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Session.getInstance().getUser().isExperience());
        // The flag is read from the user preferences file in private mode 0, defaulting to false,
        // so only a stored true passes.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getBoolean("experience_login", false));
    }

    @Test
    public void emptyCodeIsRefused() throws Exception {
        enter("13900139000", "", "张先生");

        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
        // A null from last means the experience endpoint was never called, so the empty code is
        // caught before any request.
        assertNull(server.last("zdbepinit-server/eqinit/experience"));
    }
}
