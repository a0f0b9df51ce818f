package com.torvodor.yoop.zdb.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.dialog.ChooseDateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * GeneralButton reads its GeneralButtonAttr attributes by position; layouts set them by name. A
 * styleable whose order does not match the positions the view reads fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralButtonAttrsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dateDialogRowsShowTheirLayoutTextsAndMarkTheChosenOne() {
        ChooseDateDialog dialog = new ChooseDateDialog(context, R.style.DialogFilter, "本周");
        dialog.create();

        LinearLayout rows = (LinearLayout) dialog.findViewById(R.id.dlg_choose_data_layout);
        GeneralButton all = (GeneralButton) rows.getChildAt(0);
        GeneralButton week = (GeneralButton) rows.getChildAt(2);
        GeneralButton custom = (GeneralButton) rows.getChildAt(rows.getChildCount() - 1);

        assertEquals("全部", all.getTxt_left().getText().toString());
        assertEquals("本周", week.getTxt_left().getText().toString());
        assertEquals("自定义", custom.getTxt_left().getText().toString());
        assertEquals(6, week.lyt_type);
        assertEquals(11, custom.lyt_type);
        assertEquals(View.VISIBLE, week.getImg_right().getVisibility());
        assertEquals(View.GONE, all.getImg_right().getVisibility());
        assertEquals(R.drawable.skyline_icon_select,
                Shadows.shadowOf(week.getImg_right().getDrawable()).getCreatedFromResId());
    }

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

        assertEquals("商品管理", button.getTxt_mid().getText().toString());
        assertEquals(Color.parseColor("#ec4a3c"), button.getTxt_mid().getCurrentTextColor());
        assertEquals(View.GONE, button.getTxt_left().getVisibility());
        assertEquals(R.drawable.icon_open,
                Shadows.shadowOf(button.getImg_right().getDrawable()).getCreatedFromResId());
    }
}
