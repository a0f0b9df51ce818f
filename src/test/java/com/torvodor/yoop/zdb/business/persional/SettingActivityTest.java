package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.start.StandIn;
import com.torvodor.yoop.zdb.util.PreferManagerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screen keeps each choice as soon as it is made.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void choicesAreKeptAndShownAgain() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((CheckBox) activity.findViewById(R.id.my_setting_checkbox_isinput)).isChecked());
        StandIn.click(activity.findViewById(R.id.my_setting_checkbox_isinput));
        StandIn.click(activity.findViewById(R.id.my_setting_checkbox_isloadimg));

        // The default here is false, so a true result can only come from the value the click
        // stored.
        assertTrue(PreferManagerUtil.getPreferBool("isinput", false));
        // The default here is true, so a false result can only come from a stored value.
        assertFalse(PreferManagerUtil.getPreferBool("is_downimg_no_wifi", true));
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A second SettingActivity, built from scratch, shows the box ticked, so the screen reads
        // its state from preferences when it starts.
        assertTrue(((CheckBox) again.findViewById(R.id.my_setting_checkbox_isinput)).isChecked());
    }
}
