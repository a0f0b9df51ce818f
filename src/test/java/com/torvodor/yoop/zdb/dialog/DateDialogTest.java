/*
 * Checks the date range dialog. OK hands on the range as yyyy/MM/dd-yyyy/MM/dd, but only when the
 * begin date is not after the end date; otherwise the dialog stays open with a toast. With
 * isFuture true, the begin picker will not go back before today.
 */
package com.torvodor.yoop.zdb.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.DatePicker;

import com.torvodor.yoop.zdb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateDialogTest {
    private Activity activity;
    private String picked;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * isFuture goes straight to the dialog: false for an ordinary range, true for a promotion
     * range. The listener records the handed-on text in picked.
     */
    private DateDialog open(boolean isFuture) {
        DateDialog dialog = new DateDialog(activity, R.style.DialogFilter, isFuture);
        dialog.setOnItemOKDateLister(new DateDialog.OnItemOKDate() {
            @Override
            public void onItemOKDate(String date) {
                picked = date;
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void okHandsOnTheRangeAndARangeEndingBeforeItBeginsIsRefused() {
        DateDialog dialog = open(false);
        DatePicker begin = (DatePicker) dialog.findViewById(R.id.dlg_date_begin);
        DatePicker end = (DatePicker) dialog.findViewById(R.id.dlg_date_end);

        // DatePicker months count from zero, so here begin falls one month after end.
        begin.updateDate(2024, 2, 1);
        end.updateDate(2024, 1, 1);
        dialog.findViewById(R.id.dlg_date_ok).performClick();
        // A refused range hands nothing to the listener, so picked is still null.
        assertNull(picked);
        assertTrue(dialog.isShowing());
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());

        // Moving begin to month 0, day 31 puts it one day before end, so OK now passes and the
        // dialog closes.
        begin.updateDate(2024, 0, 31);
        dialog.findViewById(R.id.dlg_date_ok).performClick();
        assertEquals("2024/01/31-2024/02/01", picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPromotionRangeStartsTodayAtTheEarliest() {
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_MONTH, -10);
        // Today is formatted in the same pattern that DateDialog.format uses, so the two strings
        // can be compared directly.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());

        DatePicker begin = (DatePicker) open(true).findViewById(R.id.dlg_date_begin);
        // A begin ten days back is raised to today by a future-only dialog.
        begin.updateDate(earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH), earlier.get(Calendar.DAY_OF_MONTH));
        assertEquals(today, DateDialog.format(begin, "yyyy/MM/dd"));
    }
}
