/*
 * Drives the enterprise key screen under Robolectric: typing a key and pressing save must close
 * the screen and leave the value in the "user" preferences under "eid". An empty field must only
 * raise a toast that asks for the enterprise key.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting the enterprise id that the account login uses.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveComanyKeyActivityTest {

    private SaveComanyKeyActivity activity;

    @Before
    public void start() throws Exception {
        StandIn.start();
        // StandIn.start() runs before the activity is built. setup() takes the activity through
        // create, start and resume, so its views exist before a test types into them.
        activity = Robolectric.buildActivity(SaveComanyKeyActivity.class).setup().get();
    }

    @Test
    public void savedIdIsWhatTheLoginReads() throws Exception {
        ((EditText) activity.findViewById(R.id.frm_setting_edittext_key)).setText("8001");
        StandIn.click(activity.findViewById(R.id.frm_setting_button_save));

        assertTrue(activity.isFinishing());
        // The value is read straight from the application's "user" preferences in private mode
        // (0), so the stored value is checked rather than the screen. The "" default means a
        // missing key fails the check.
        assertEquals("8001", RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("eid", ""));
    }

    @Test
    public void emptyIdIsRefused() throws Exception {
        ((EditText) activity.findViewById(R.id.frm_setting_edittext_key)).setText("");
        StandIn.click(activity.findViewById(R.id.frm_setting_button_save));

        assertEquals("请输入企业key值", ShadowToast.getTextOfLatestToast());
    }
}
