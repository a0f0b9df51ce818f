/*
 * Starts PicBroserActivity with three picture paths under Img_List and index 1. It checks that the
 * pager has one page per path and opens on page 1, that the dot row has one dot per picture, and
 * that tapping a page closes the browser.
 */
package com.torvodor.yoop.zdb.business.initialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.torvodor.yoop.zdb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picture browser opens on the given picture, one dot a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PicBroserActivityTest {

    @Test
    public void opensOnTheGivenPicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicBroserActivity.class);
        intent.putStringArrayListExtra("Img_List", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")));
        // index is the zero-based page to open on, so 1 means the second of the three paths.
        intent.putExtra("index", 1);
        PicBroserActivity activity = Robolectric.buildActivity(PicBroserActivity.class, intent).setup().get();

        ViewPager pager = (ViewPager) activity.findViewById(R.id.photobrowse_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.photobrowse_linlayout_dot)).getChildCount());
        // Child 0 is the first view the pager holds, not necessarily page 0; the test only needs
        // one page's click to finish the activity.
        pager.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
