/*
 * Builds two filter dialogs on a bare Activity and drives them through their views. The pay state
 * picker marks the current state and reports the text of the tapped row. The letter sort dialog
 * orders brand names by pinyin initial and reports the clicked item. Each listener stores its
 * argument in chosen, and both dialogs must close after a choice.
 */
package com.torvodor.yoop.zdb.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GeneralButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The pickers of the filter dialogs: the chosen row's text reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogsTest {
    private Activity activity;
    private String chosen;

    @Before
    public void setUp() {
        // A plain Activity set up by Robolectric is enough to serve as the dialogs' context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void payStatePickerMarksTheCurrentStateAndReportsTheTappedOne() {
        ChoosePayStateDialog dialog = new ChoosePayStateDialog(activity, R.style.DialogFilter, "未支付");
        dialog.setOnItemChoosePayStateLister(new ChoosePayStateDialog.OnItemChoosePayState() {
            @Override
            public void onItemChoosePayState(String text) {
                chosen = text;
            }
        });
        dialog.show();
        LinearLayout rows = (LinearLayout) dialog.findViewById(R.id.dlg_choose_state_layout);
        // Children 1 and 3 of the layout hold the unpaid and paid rows.
        GeneralButton unpaid = (GeneralButton) rows.getChildAt(1).findViewById(R.id.dlg_base_lv_item_lyt);
        GeneralButton paid = (GeneralButton) rows.getChildAt(3).findViewById(R.id.dlg_base_lv_item_lyt);
        // The state given to the constructor, 未支付, gets the right-hand mark, while the other rows
        // keep it GONE.
        assertEquals(View.VISIBLE, unpaid.getImg_right().getVisibility());
        assertEquals(View.GONE, paid.getImg_right().getVisibility());

        // Clicking a row hands its text to the listener and dismisses the dialog.
        paid.performClick();
        assertEquals("已支付", chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void letterSortOrdersNamesByPinyinInitial() {
        LetterSortDialog dialog = new LetterSortDialog(activity, R.style.DialogFilter,
                new ArrayList<String>(Arrays.asList("雪碧", "可口可乐", "百事", "apple", "7喜")), "品牌", 2);
        dialog.setOnItemSelLister(new LetterSortDialog.OnItemSelectenerLister() {
            @Override
            public void OnItemClick(String sel) {
                chosen = sel;
            }
        });
        // Pinyin ordering is chosen before show, so the list is already sorted when it is first
        // read.
        dialog.clickPinYinBtn();
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.dlg_letter_listview);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            order.append(list.getAdapter().getItem(i)).append(' ');
        }
        // The Latin name comes first, then the Chinese names by pinyin initial (b, k, x), and the
        // name starting with a digit comes last; the loop leaves a trailing space.
        assertEquals("apple 百事 可口可乐 雪碧 7喜 ", order.toString());

        // In that order, position 2 holds 可口可乐, which reaches the listener.
        list.performItemClick(null, 2, 2);
        assertEquals("可口可乐", chosen);
        assertFalse(dialog.isShowing());
    }
}
