/*
 * Drives the join application screen under Robolectric against the logged-in StandInServer. Setup
 * puts the shop's organisation into the Session and opens the screen with a MgInfo extra. Each
 * test clicks the apply button and lets StandIn.settle finish the pending work. It then checks the
 * last request to the apply path, the latest toast and whether the screen is finishing. The
 * contact field is expected to start from the Session's org, so the org must be set before
 * Mall.start.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.bean.OrgInfo;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Applying to join a mall, as the mall search's "申请加入" opens it: the shop's contact filled in
 * and sent with the mall, and an empty contact refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinApplyActivityTest {

    /**
     * Path used to look up the request in the server's record. server.last returns null when no
     * request went to it, which the empty-contact test relies on.
     */
    private static final String APPLY = "bdmall-mobile/mall/bd/joinapply";
    private StandInServer server;
    private JoinApplyActivity activity;

    @Before
    public void open() throws Exception {
        // A fresh logged-in server for each test, so requests recorded in one test never show in
        // the next.
        server = StandIn.loggedIn();
        // The shop's organisation as the login stores it.
        Session.getInstance().setOrg(new Gson().fromJson("{\"contact\":\"王店长\",\"contactmobile\":\"13800138000\"}", OrgInfo.class));
        // Only the mall id and alias are set. The id goes out as the mgid form field, and the
        // alias appears inside the prompt text.
        MgInfo mgInfo = new MgInfo();
        mgInfo.setMgid(302);
        mgInfo.setAliasname("全城日化商贸圈");
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", mgInfo);
        activity = Mall.start(JoinApplyActivity.class, extras);
    }

    @Test
    public void theApplicationIsSentWithTheShopsContact() throws Exception {
        assertEquals("您申请加入【全城日化商贸圈】,请输入您的联系方式", StandIn.text(activity.getWindow().getDecorView(), R.id.joinapply_text_info));
        assertEquals("王店长", ((EditText) activity.findViewById(R.id.joinapply_edit_contact)).getText().toString());

        // Sending does not complete within the click, so settle must run before the request and
        // the toast can be read.
        activity.findViewById(R.id.joinapply_button_applyin).performClick();
        StandIn.settle();

        StandInServer.Request sent = server.last(APPLY);
        // Form values are strings, so the int 302 set on the MgInfo is compared as "302".
        assertEquals("302", sent.form.get("mgid"));
        assertEquals("王店长", sent.form.get("contact"));
        assertEquals("13800138000", sent.form.get("mobile"));
        assertEquals("申请加入商圈成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyContactIsNotSent() throws Exception {
        ((EditText) activity.findViewById(R.id.joinapply_edit_contact)).setText("  ");
        activity.findViewById(R.id.joinapply_button_applyin).performClick();
        StandIn.settle();

        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(APPLY));
        assertFalse(activity.isFinishing());
    }
}
