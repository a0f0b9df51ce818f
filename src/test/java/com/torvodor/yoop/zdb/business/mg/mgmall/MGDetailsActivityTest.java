/*
 * Reaches the mall details screen the way a user does: it opens the mall home for Mall.mall() and
 * clicks the header's right button. It then reads the details screen's fields, which come from the
 * server's detail response. The first test uses the server's default detail data. The second
 * replaces that data before details() runs and checks that an empty QQ and phone hide the buttons
 * and the line between them.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The mall's details, as the mall home's header opens them: name, kind, area, contact and the
 * categories the mall deals in; a mall without QQ or phone hides those buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MGDetailsActivityTest {

    private StandInServer server;

    @Before
    public void open() throws Exception {
        server = StandIn.loggedIn();
    }

    /**
     * Opens a new MGHomeActivity on each call, and Mall.next returns the details screen the click
     * started. The details are read from the server when that screen opens, so any server.put must
     * come before this call.
     */
    private static MGDetailsActivity details() throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("mgInfo", Mall.mall());
        MGHomeActivity home = Mall.start(MGHomeActivity.class, extras);
        home.findViewById(R.id.header_tv_right).performClick();
        return Mall.next(home, MGDetailsActivity.class);
    }

    @Test
    public void theMallsDetailsAreShown() throws Exception {
        MGDetailsActivity activity = details();
        View root = activity.getWindow().getDecorView();

        assertEquals("城东商贸圈", StandIn.text(root, R.id.mgdetail_tv_mgname));
        assertEquals("局域商圈", StandIn.text(root, R.id.mgdetail_tv_mgtype));
        assertEquals("杭州市上城区、江干区", StandIn.text(root, R.id.mgdetail_tv_mgrange));
        assertEquals("李经理", StandIn.text(root, R.id.mgdetail_tv_contact));
        RecyclerView categories = (RecyclerView) activity.findViewById(R.id.mgdetail_gradview);
        // Three categories come from the default detail data. The first row is laid out through
        // Mall.row before its name is read.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("饮料", StandIn.text(Mall.row(activity, categories, 0), R.id.item_mgdetils_catlistname));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mgdetail_tv_qq).getVisibility());
    }

    @Test
    public void withoutQqOrPhoneTheirButtonsAreHidden() throws Exception {
        // wideareaflag 1 is expected to show the wide-area kind instead of the local kind the
        // default data gives. The empty qq and contacttele strings are what hide the buttons, and
        // catlist is left empty.
        server.put("bdmall-mobile/mall/bd/detail", "{\"success\":true,\"retCode\":\"SUCCESS\",\"result\":{\"operattr\":"
                + "{\"mgid\":301,\"aliasname\":\"城东商贸圈\",\"wideareaflag\":1,\"qq\":\"\",\"contacttele\":\"\"},\"catlist\":[]}}");
        MGDetailsActivity activity = details();

        assertEquals("广域商圈", StandIn.text(activity.getWindow().getDecorView(), R.id.mgdetail_tv_mgtype));
        // INVISIBLE rather than GONE, so the hidden buttons still keep their space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.mgdetail_tv_qq).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.mgdetail_tv_tel).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.mgdetail_line1).getVisibility());
    }
}
