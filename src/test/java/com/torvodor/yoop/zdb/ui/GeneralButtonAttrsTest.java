package com.torvodor.yoop.zdb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.torvodor.yoop.zdb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * GeneralButton reads its GeneralButtonAttr attributes by position; these tests set them by name, as a
 * layout does, so a styleable whose order does not match the positions the view reads fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralButtonAttrsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typeFourShowsMiddleTextInItsColourAndRightImage() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lyt_type, "4")
                .addAttribute(R.attr.str_left, "左")
                .addAttribute(R.attr.str_mid, "商品管理")
                .addAttribute(R.attr.str_mid_color, "#ec4a3c")
                .addAttribute(R.attr.img_right, "@drawable/icon_open")
                .build();

        GeneralButton button = new GeneralButton(context, attrs);

        assertEquals(4, button.lyt_type);
        assertEquals("商品管理", button.getTxt_mid().getText().toString());
        assertEquals(Color.parseColor("#ec4a3c"), button.getTxt_mid().getCurrentTextColor());
        assertEquals(View.GONE, button.getTxt_left().getVisibility());
        assertNotNull(button.getImg_right().getDrawable());
        assertEquals(R.drawable.icon_open,
                Shadows.shadowOf(button.getImg_right().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void missingTypeFallsBackToLeftTextInBlack() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.str_left, "关于我们")
                .addAttribute(R.attr.str_right, "右")
                .build();

        GeneralButton button = new GeneralButton(context, attrs);

        assertEquals(1, button.lyt_type);
        assertEquals("关于我们", button.getTxt_left().getText().toString());
        assertEquals(Color.BLACK, button.getTxt_left().getCurrentTextColor());
        assertEquals(View.GONE, button.getTxt_right().getVisibility());
    }
}
