/*
 * Builds ChooseDateDialog with 本周 as the chosen range and reads its GeneralButton rows. The texts
 * and layout types the layout sets by attribute name must come back, and only the chosen row shows
 * the select icon.
 */
package com.torvodor.yoop.zdb.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.dialog.ChooseDateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        // create() builds the dialog's views without showing it, so they can be found.
        dialog.create();

        LinearLayout rows = (LinearLayout) dialog.findViewById(R.id.dlg_choose_data_layout);
        GeneralButton all = (GeneralButton) rows.getChildAt(0);
        // Child 2 is the week row and the last child is the custom row; the rows in between are
        // not checked, and a row added before the week row moves this index.
        GeneralButton week = (GeneralButton) rows.getChildAt(2);
        GeneralButton custom = (GeneralButton) rows.getChildAt(rows.getChildCount() - 1);

        assertEquals("全部", all.getTxt_left().getText().toString());
        assertEquals("本周", week.getTxt_left().getText().toString());
        assertEquals("自定义", custom.getTxt_left().getText().toString());
        // These are the lyt_type values the layout gives these rows; a styleable in the wrong
        // order would put another attribute's value here.
        assertEquals(6, week.lyt_type);
        assertEquals(11, custom.lyt_type);
        assertEquals(View.VISIBLE, week.getImg_right().getVisibility());
        assertEquals(View.GONE, all.getImg_right().getVisibility());
        // getCreatedFromResId tells which drawable resource made the icon, so the check is on the
        // select icon itself, not only on some image being shown.
        assertEquals(R.drawable.skyline_icon_select,
                Shadows.shadowOf(week.getImg_right().getDrawable()).getCreatedFromResId());
    }
}
