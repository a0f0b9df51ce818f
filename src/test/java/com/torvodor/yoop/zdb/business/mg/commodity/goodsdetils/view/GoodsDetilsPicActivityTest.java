/*
 * Opens TradeAreaGoodsDetilsActivity for mall 301, seller 9001 and goods 5001, and taps the first
 * page of its picture pager. It then follows the started-for-result intent into
 * GoodsDetilsPicActivity and checks that the pictures screen received the detail's image list. On
 * back, the pictures screen must finish with RESULT_OK and the index of the page shown.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.Mall;
import com.torvodor.yoop.zdb.start.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The goods pictures, as a tap on the goods detail's banner opens them: the detail's pictures from
 * the tapped one, and back hands the page shown back to the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetilsPicActivityTest {

    @Before
    public void open() throws Exception {
        StandIn.loggedIn();
    }

    /**
     * Only direct children are searched, and the first ViewPager found is returned.
     */
    private static ViewPager pager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        throw new AssertionError("no pages");
    }

    @Test
    public void theTappedPictureOpensAndBackReturnsItsPage() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("mgid", 301);
        extras.putInt("sellereid", 9001);
        extras.putLong("goodsid", 5001L);
        TradeAreaGoodsDetilsActivity detail = Mall.start(TradeAreaGoodsDetilsActivity.class, extras);
        // Clicking the first page view stands for tapping picture 0 of the banner.
        pager((ViewGroup) detail.findViewById(R.id.goodsdetails_ui_img)).getChildAt(0).performClick();

        ShadowActivity.IntentForResult opened = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        // The detail starts the pictures screen for a result with request code 13.
        assertEquals(13, opened.requestCode);
        // The goods has one picture, and it is passed in the Img_List extra.
        assertEquals(1, opened.intent.getStringArrayListExtra("Img_List").size());
        GoodsDetilsPicActivity pictures = Mall.start(GoodsDetilsPicActivity.class, opened.intent);
        assertEquals(1, pager((ViewGroup) pictures.findViewById(R.id.goodsdetails_ui_img)).getAdapter().getCount());

        // Back is delivered as a key-down event to onKeyDown.
        pictures.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(pictures.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pictures).getResultCode());
        Intent result = Shadows.shadowOf(pictures).getResultIntent();
        // index is the page shown, which is 0 with a single page, and a missing extra would read
        // as -1.
        assertEquals(0, result.getIntExtra("index", -1));
    }
}
