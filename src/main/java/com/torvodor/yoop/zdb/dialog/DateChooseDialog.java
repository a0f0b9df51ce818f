/*
 * Reuses the range dialog's layout with the end picker hidden, and borrows DateDialog's static
 * helpers for the lower bound and the formatting. The picker opens on tomorrow and cannot go
 * before today. On OK, its day goes to the listener, if one is set, before the dialog closes;
 * cancel closes with nothing reported.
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

import java.util.Calendar;

/**
 * Picks one day from today on, such as a delivery date; it opens on tomorrow and hands the day to
 * the listener as "yyyy-MM-dd".
 */
public class DateChooseDialog extends Dialog {
    private final DatePicker picker;
    private OnItemOKDate onItemOKDateLister;

    public DateChooseDialog(Context context) {
        super(context, R.style.DialogFilter);
        setContentView(R.layout.dlg_date);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Spans the full width at the bottom of the screen, as a sheet.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // One day only: the layout's second picker stays hidden.
        findViewById(R.id.dlg_date_end_lyt).setVisibility(View.GONE);
        picker = (DatePicker) findViewById(R.id.dlg_date_begin);
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add carries over month and year ends, so on the last day of a month the picker
        // opens on the first day of the next.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // The lower bound is set after the date; tomorrow already lies above it, so the shown day
        // does not change.
        DateDialog.fromToday(picker);
        ((Button) findViewById(R.id.dlg_date_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOKDateLister != null) {
                    onItemOKDateLister.onItemOKDate(DateDialog.format(picker, "yyyy-MM-dd"));
                }
                dismiss();
            }
        });
        ((Button) findViewById(R.id.dlg_date_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemOKDateLister(OnItemOKDate onItemOKDateLister) {
        this.onItemOKDateLister = onItemOKDateLister;
    }

    public interface OnItemOKDate {
        void onItemOKDate(String date);
    }
}
