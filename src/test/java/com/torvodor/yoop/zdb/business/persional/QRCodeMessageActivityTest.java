/*
 * Opens the shop card with an MgPersonInfo carrying only a shop name and a manager, as the my tab
 * passes it, and checks the name, the hidden phone row and that a QR image was set.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgPersonInfo;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop's card with the QR code that other shops scan.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeMessageActivityTest {

    @Test
    public void cardAndCodeAreShown() throws Exception {
        // The screen runs inside a logged-in session; the server itself is not read here.
        StandIn.loggedIn();
        MgPersonInfo info = new MgPersonInfo();
        info.setVendername("幸福便利店");
        info.setManager("王店长");
        // As the "my" tab opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeMessageActivity.class);
        intent.putExtra("KEY_MGUEER_PERSONINFO", info);
        QRCodeMessageActivity activity = Robolectric.buildActivity(QRCodeMessageActivity.class, intent).setup().get();

        assertEquals("幸福便利店", ((TextView) activity.findViewById(R.id.frm_ps_shopname)).getText().toString());
        // No mobile is set on the info, and the phone row is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.frm_ps_txt_phone).getVisibility());
        // The QR image is already present once setup returns, without any waiting.
        assertNotNull(((ImageView) activity.findViewById(R.id.img_qrcode)).getDrawable());
    }
}
