/*
 * Opens ShowVenderAddressActivity with latitude, longitude and address extras as the supplier
 * details screen would, and checks that the address text is in the info window found inside the
 * MapView.
 */
package com.torvodor.yoop.zdb.business.initialize;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.torvodor.yoop.zdb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A supplier's address on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowVenderAddressActivityTest {

    @Test
    public void addressIsShownAtThePosition() throws Exception {
        // As the supplier details screen opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowVenderAddressActivity.class);
        intent.putExtra("latitude", 30.27);
        intent.putExtra("longitude", 120.15);
        intent.putExtra("address", "杭州市江干区幸福路18号");
        ShowVenderAddressActivity activity = Robolectric.buildActivity(ShowVenderAddressActivity.class, intent).setup().get();

        MapView map = (MapView) activity.findViewById(R.id.init_vender_mapview);
        // The address view is looked up under the map view, not the activity, so the lookup only
        // succeeds once the info window has been added to the map.
        assertEquals("杭州市江干区幸福路18号", ((TextView) map.findViewById(R.id.map_infowin_address)).getText().toString());
    }
}
