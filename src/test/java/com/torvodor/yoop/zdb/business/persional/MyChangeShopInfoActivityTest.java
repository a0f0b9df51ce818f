/*
 * Opens the shop-info screen through open(userType), which sets the Session user's type and passes
 * a filled MgPersonInfo under KEY_MGUEER_PERSONINFO. With type 0 a changed shop name is sent with
 * the rest of the info and SucceedActivity opens with FLAG_MODIFY_SHOPINFO, and an empty name is
 * refused; with type 1 the bottom bar is GONE and the name can't be edited.
 */
package com.torvodor.yoop.zdb.business.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgPersonInfo;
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
 * Changing the shop's base information, opened from the "my" tab with the shop's details.
 */
@RunWith(RobolectricTestRunner.class)
public class MyChangeShopInfoActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandIn.loggedIn();
    }

    private MyChangeShopInfoActivity open(int userType) {
        // Set before the activity is built, so the screen is created with this type already in
        // place: 0 here leaves the form editable, 1 locks it.
        Session.getInstance().getUser().setUserType(userType);
        MgPersonInfo info = new MgPersonInfo();
        info.setVendername("幸福便利店");
        info.setManager("王店长");
        info.setManagermobile("13800138000");
        // The update sends the area by its id, as the string "330104", not by its name.
        info.setAreaid(330104);
        info.setAreaname("浙江省-杭州市-江干区");
        info.setAddress("杭州市江干区幸福路18号");
        info.setContact("王店长");
        info.setContactmobile("13800138000");
        info.setLatitude(30.27);
        info.setLongitude(120.15);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChangeShopInfoActivity.class);
        intent.putExtra("KEY_MGUEER_PERSONINFO", info);
        return Robolectric.buildActivity(MyChangeShopInfoActivity.class, intent).setup().get();
    }

    @Test
    public void changedNameIsSentAndSuccessShown() throws Exception {
        MyChangeShopInfoActivity activity = open(0);
        // The login name, shop01, is not in the MgPersonInfo, so it comes from the logged-in
        // session.
        assertEquals("shop01", ((TextView) activity.findViewById(R.id.frm_mychangeshopinfo_edittext_loginname)).getText().toString());
        ((EditText) activity.findViewById(R.id.frm_mychangeshopinfo_edittext_shopname)).setText("幸福便利店二店");
        StandIn.click(activity.findViewById(R.id.frm_mychangeshopinfo_button_confirm));

        Intent next = StandIn.started(activity);
        Map<String, String> sent = server.last("bdmall-mobile/mall/bd/mystore/info/update").form;
        // The new name travels under the key storemame; the fields left alone go as given in the
        // info.
        assertEquals("幸福便利店二店", sent.get("storemame"));
        assertEquals("330104", sent.get("areaId"));
        assertEquals("13800138000", sent.get("managermobile"));
        assertEquals(SucceedActivity.class.getName(), next.getComponent().getClassName());
        // key_modify tells SucceedActivity which change it reports; 0 is what comes back when the
        // extra is missing.
        assertEquals(SucceedActivity.FLAG_MODIFY_SHOPINFO, next.getIntExtra("key_modify", 0));
    }

    @Test
    public void emptyShopNameIsRefused() throws Exception {
        MyChangeShopInfoActivity activity = open(0);
        ((EditText) activity.findViewById(R.id.frm_mychangeshopinfo_edittext_shopname)).setText("");
        StandIn.click(activity.findViewById(R.id.frm_mychangeshopinfo_button_confirm));

        // Refused with a toast before any update request.
        assertEquals("门店名称不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("bdmall-mobile/mall/bd/mystore/info/update"));
    }

    @Test
    public void onlyTheMainManagerMayChangeIt() throws Exception {
        MyChangeShopInfoActivity activity = open(1);

        // Without the rights, both the confirm bar and the name field are off.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(false, activity.findViewById(R.id.frm_mychangeshopinfo_edittext_shopname).isEnabled());
    }
}
