/*
 * Opens the store-mark map screen from an intent and checks the address tip, the mark moved by a
 * map tap and the result handed back on save. A place registered with GeoCoder.addPlace gives the
 * point its full address, street and number. The saved result carries the new point, that full
 * address and the street joined to the number. Opened without a position, saving shows a toast and
 * sets no result.
 */
package com.torvodor.yoop.zdb.business.suppliers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.torvodor.yoop.zdb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The store's mark on the map: it starts at the position handed in, a tap on the map moves it, and
 * saving hands back the point with its looked-up address.
 */
@RunWith(RobolectricTestRunner.class)
public class StroeMarkActivityTest {

    private static Intent intent() {
        // The intent targets the screen directly in the test application, with no other screen
        // involved.
        return new Intent(RuntimeEnvironment.getApplication(), StroeMarkActivity.class);
    }

    @Test
    public void aMovedMarkIsSavedWithItsAddress() {
        // The place is registered before the screen opens, so the lookup for the handed-in point
        // already has its address, street and number.
        GeoCoder.addPlace(new LatLng(30.2741, 120.1551), "浙江省杭州市西湖区文三路100号", "文三路", "100号");
        Intent intent = intent();
        intent.putExtra("latitude", 30.2741);
        intent.putExtra("longitude", 120.1551);
        intent.putExtra("baiduaddress", "浙江省杭州市西湖区文三路100号");
        StroeMarkActivity activity = Robolectric.buildActivity(StroeMarkActivity.class, intent).setup().get();
        // Idling the main looper runs the pending work, so the tip shows the address before it is
        // read.
        ShadowLooper.idleMainLooper();
        TextView tip = (TextView) activity.findViewById(R.id.map_infowin_tip_txt_mid);
        assertEquals("浙江省杭州市西湖区文三路100号", tip.getText().toString());

        // A tap on the map marks the point under the map's centre.
        MapView map = (MapView) activity.findViewById(R.id.stroemark_mapview);
        map.performClick();
        // The looper is idled again so the move made by the tap is done before saving.
        ShadowLooper.idleMainLooper();
        // header_tv_right is the save button.
        activity.findViewById(R.id.header_tv_right).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The latitude comes back 0.0008 higher than handed in, while the longitude is unchanged.
        assertEquals(30.2749, result.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(120.1551, result.getDoubleExtra("longitude", 0), 1e-6);
        assertEquals("浙江省杭州市西湖区文三路100号", result.getStringExtra("baiduaddress"));
        // The address extra joins the street and number given to addPlace with nothing between
        // them.
        assertEquals("文三路100号", result.getStringExtra("address"));
    }

    @Test
    public void withoutAPositionNothingIsSaved() {
        // No latitude, longitude or address extras, so the screen has no position to save.
        StroeMarkActivity activity = Robolectric.buildActivity(StroeMarkActivity.class, intent()).setup().get();
        activity.findViewById(R.id.header_tv_right).performClick();
        assertEquals("标记位置不成功,请重新标记!", ShadowToast.getTextOfLatestToast());
        // A refused save leaves no result intent at all.
        assertNull(shadowOf(activity).getResultIntent());
    }
}
