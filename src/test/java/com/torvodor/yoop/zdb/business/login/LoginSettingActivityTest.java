/*
 * Sets the server addresses to the TEST run mode and opens LoginSettingActivity. It checks that
 * the login address field shows the stored login server, that saving a new address finishes the
 * screen, and that the stored ServerAddrBean then holds the typed address with the TEST run mode
 * unchanged.
 */
package com.torvodor.yoop.zdb.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server settings screen shows the stored addresses and stores what is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSettingActivityTest {

    @Test
    public void typedAddressIsStored() throws Exception {
        // init runs before the screen opens, so the field has a stored address to compare against.
        ServerUrlManagerUtils.init(RuntimeEnvironment.getApplication(), ServerAddrBean.TEST);
        LoginSettingActivity activity = Robolectric.buildActivity(LoginSettingActivity.class).setup().get();
        EditText login = (EditText) activity.findViewById(R.id.loginsetting_edt_loginserver_address);
        assertEquals(ServerUrlManagerUtils.getServerAddr(activity).getLoginServer(), login.getText().toString());

        login.setText("http://login.shop.example/");
        StandIn.click(activity.findViewById(R.id.loginsetting_btn_save));

        assertTrue(activity.isFinishing());
        ServerAddrBean stored = ServerUrlManagerUtils.getServerAddr(RuntimeEnvironment.getApplication());
        assertEquals("http://login.shop.example/", stored.getLoginServer());
        // Saving replaces the login server only; the run mode set by init is kept.
        assertEquals(ServerAddrBean.TEST, stored.getRunMode());
    }
}
