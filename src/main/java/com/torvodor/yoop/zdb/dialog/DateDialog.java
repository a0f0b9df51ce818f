/*
 * Holds both pickers in one bottom sheet. OK builds the range through rangeText, and only a
 * non-null range reaches the listener and closes the dialog. The static helpers are also used by
 * DateChooseDialog, so changing their output changes what both dialogs report.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Picks a date range, handed to the listener as "yyyy/MM/dd-yyyy/MM/dd" (begin, "-", end). A range
 * ahead (isFuture, such as a promotion's time) starts today at the earliest. A begin after the end
 * is refused with a hint and the dialog stays open.
 */
public class DateDialog extends Dialog {
    private final DatePicker beginPicker;
    private final DatePicker endPicker;
    private OnItemOKDate onItemOKDateLister;

    public DateDialog(Context context, int theme) {
        // The two-argument form sets no lower bound, so past days can be picked.
        this(context, theme, false);
    }

    public DateDialog(Context context, int theme, boolean isFuture) {
        super(context, theme);
        setContentView(R.layout.dlg_date);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        beginPicker = (DatePicker) findViewById(R.id.dlg_date_begin);
        endPicker = (DatePicker) findViewById(R.id.dlg_date_end);
        // Without isFuture, neither picker has a lower bound.
        if (isFuture) {
            fromToday(beginPicker);
            fromToday(endPicker);
        }
        ((Button) findViewById(R.id.dlg_date_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String range = rangeText(getContext(), beginPicker, endPicker);
                // A null range means rangeText already showed its hint, so nothing more is done
                // here.
                if (range != null) {
                    if (onItemOKDateLister != null) {
                        onItemOKDateLister.onItemOKDate(range);
                    }
                    dismiss();
                }
            }
        });
        ((Button) findViewById(R.id.dlg_date_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Days before today cannot be picked.
     */
    public static void fromToday(DatePicker picker) {
        Calendar today = Calendar.getInstance();
        // Clearing the time fields puts the bound at the start of today rather than at the current
        // moment.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        picker.setMinDate(today.getTimeInMillis());
    }

    /**
     * The picked day in the given pattern.
     */
    public static String format(DatePicker picker, String pattern) {
        Calendar day = Calendar.getInstance();
        // clear() zeroes the time fields, so only the picked year, month and day reach the
        // formatter. DatePicker months count from 0, as Calendar.MONTH does, so they pass through
        // unchanged.
        day.clear();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // calls.
        return new SimpleDateFormat(pattern).format(day.getTime());
    }

    /**
     * "yyyy/MM/dd-yyyy/MM/dd", or null after a hint when the begin lies after the end.
     */
    public static String rangeText(Context context, DatePicker begin, DatePicker end) {
        String from = format(begin, "yyyy/MM/dd");
        String to = format(end, "yyyy/MM/dd");
        // The padded form sorts like the dates themselves.
        if (from.compareTo(to) > 0) {
            ToastShow.showToast(context, "开始日期不能晚于结束日期", 2000);
            return null;
        }
        return from + "-" + to;
    }

    public void setOnItemOKDateLister(OnItemOKDate onItemOKDateLister) {
        this.onItemOKDateLister = onItemOKDateLister;
    }

    public interface OnItemOKDate {
        void onItemOKDate(String date);
    }
}
