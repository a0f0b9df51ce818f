/*
 * Drives the phone-binding screen through enter, which fills phone, code and password and clicks
 * submit. A filled form must send the bind request and put the bound number into the Session; an
 * empty code must stop at a toast before any request.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Button;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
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
 * Binding a phone number to an account that has none.
 */
@RunWith(RobolectricTestRunner.class)
public class HandleLoginPhoneActivityTest {

    private StandInServer server;
    private HandleLoginPhoneActivity activity;

    @Before
    public void start() throws Exception {
        server = StandIn.loggedIn();
        activity = Robolectric.buildActivity(HandleLoginPhoneActivity.class).setup().get();
    }

    /**
     * All fields are filled, then submitted with one click, so each test changes only the value it
     * checks.
     */
    private void enter(String phone, String code, String password) throws Exception {
        ((TextView) activity.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.et_code)).setText(code);
        ((TextView) activity.findViewById(R.id.et_password_value)).setText(password);
        StandIn.click(activity.findViewById(R.id.btn_submit));
    }

    @Test
    public void boundNumberIsKeptInTheSession() throws Exception {
        assertEquals("绑定", ((Button) activity.findViewById(R.id.btn_submit)).getText().toString());
        enter("13900139000", "1357", "123456");

        // The screen finishes after binding, so its finishing marks the point at which the request
        // and the Session update have happened.
        StandIn.until(() -> activity.isFinishing());
        Map<String, String> sent = server.last("bdmall-mobile/mall/bd/mystore/mobile/bind").form;
        // handleType must be "1"; the password is entered but its key is not checked.
        assertEquals("1", sent.get("handleType"));
        assertEquals("13900139000", sent.get("mobile"));
        assertEquals("1357", sent.get("smscode"));
        // The Session's person takes the new number while keeping personid 5001.
        assertEquals("13900139000", Session.getInstance().getPerson().getMobileno());
        assertEquals(5001, Session.getInstance().getPerson().getPersonid());
    }

    @Test
    public void emptyCodeIsRefused() throws Exception {
        enter("13900139000", "", "123456");

        // The refusal is only a toast, and the bind path has no request at all.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bdmall-mobile/mall/bd/mystore/mobile/bind"));
    }
}
