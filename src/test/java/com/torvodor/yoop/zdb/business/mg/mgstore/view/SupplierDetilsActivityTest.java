/*
 * Opens SupplierDetilsActivity with a shop id and a mall id and checks what it draws from the
 * store detail reply. The default reply fills every field and shows the scroll view. A reply with
 * an empty phone, QQ and introduction hides the QQ row, shows the fallback text, and makes the
 * phone row show a toast instead of starting a call.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * A supplier's details, as the store's "批发商信息" menu opens them (with the shop and mall ids):
 * name, score, address, contact and introduction; a shop without QQ hides its row, and a shop
 * without a phone number is not called.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierDetilsActivityTest {

    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Both ids go in as int extras. The detail request is then expected to carry the mall id as
     * the text "301".
     */
    private static SupplierDetilsActivity details() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("sellereId", 9001);
        extras.putInt("mgid", 301);
        return Mall.start(SupplierDetilsActivity.class, extras);
    }

    @Test
    public void theSuppliersDetailsAreShown() throws Exception {
        SupplierDetilsActivity activity = details();
        View root = activity.getWindow().getDecorView();

        assertEquals("301", server.last("bdmall-mobile/mall/bd/mystore/detail").form.get("mgid"));
        assertEquals("城东饮料批发部", StandIn.text(root, R.id.tv_venderName));
        assertEquals("4.8", StandIn.text(root, R.id.tv_score));
        assertEquals("杭州市江干区城东路1号", StandIn.text(root, R.id.tv_address));
        assertEquals("13900139011", StandIn.text(root, R.id.tv_phone));
        assertEquals("200901", StandIn.text(root, R.id.tv_qq));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.init_vender_details_scroll).getVisibility());
    }

    @Test
    public void withoutQqOrPhoneNothingIsCalled() throws Exception {
        // Put before details(), since the detail is asked for while the screen starts. The fields
        // are empty strings, not missing ones, and that is what hides the QQ row and brings up the
        // fallback introduction.
        server.put("bdmall-mobile/mall/bd/mystore/detail", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":"
                + "{\"eid\":9002,\"ename\":\"全城日化批发\",\"contactmobile\":\"\",\"qq\":\"\",\"sellerdsp\":\"\"}}");
        SupplierDetilsActivity activity = details();

        assertEquals(View.GONE, activity.findViewById(R.id.rl_qq).getVisibility());
        assertEquals("卖家比较懒,暂无介绍~", StandIn.text(activity.getWindow().getDecorView(), R.id.tv_vender_introduce));
        // With no phone number the click only shows the toast, and the null from
        // getNextStartedActivity shows no dial intent was started.
        activity.findViewById(R.id.rl_phone).performClick();
        assertEquals("未获取到管理员手机,不能拨打电话!", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
