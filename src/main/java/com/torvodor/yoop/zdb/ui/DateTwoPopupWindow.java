/*
 * Inflates the two-picker layout into a full-width popup. OK asks DateDialog.rangeText for the
 * range; when it returns one, the popup hands it to the listener and closes, while a null keeps
 * the popup open for a correction. Cancel only closes. On API 24 and up the height is recomputed
 * before each drop-down.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.dialog.DateDialog;

/**
 * Drop-down of the "custom" date choice of the order screens: a begin and an end day, handed to
 * the listener as "yyyy/MM/dd-yyyy/MM/dd". A begin after the end is refused with a hint.
 */
public class DateTwoPopupWindow extends PopupWindow {
    private final Context mContext;
    private final DatePicker beginPicker;
    private final DatePicker endPicker;
    private OnItemOKDate onItemOKDateLister;

    public DateTwoPopupWindow(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_date, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Being focusable with a background and outside touch lets a tap outside the popup dismiss
        // it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        beginPicker = (DatePicker) view.findViewById(R.id.dlg_date_begin);
        endPicker = (DatePicker) view.findViewById(R.id.dlg_date_end);
        ((Button) view.findViewById(R.id.dlg_date_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String range = DateDialog.rangeText(mContext, beginPicker, endPicker);
                if (range != null) {
                    // A listener is optional; without one, OK just closes the popup.
                    if (onItemOKDateLister != null) {
                        onItemOKDateLister.onItemOKDate(range);
                    }
                    dismiss();
                }
            }
        });
        ((Button) view.findViewById(R.id.dlg_date_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height becomes the space between the anchor's visible bottom and the
        // screen bottom. For example, a 1920 px screen and an anchor ending at 400 give 1520 px.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // The height set here replaces WRAP_CONTENT from the constructor and stays for later
            // shows.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor);
    }

    public void setOnItemOKDateLister(OnItemOKDate onItemOKDateLister) {
        this.onItemOKDateLister = onItemOKDateLister;
    }

    public interface OnItemOKDate {
        void onItemOKDate(String date);
    }
}
