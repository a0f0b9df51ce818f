/*
 * Builds all rows in the constructor from a label array. Each label becomes one inflated
 * GeneralButton row, marked with its right image when it equals the current state. A tap hands the
 * label itself, not an index or a code, to the listener, then closes the dialog; the back image
 * only closes it. The listener may be set after construction because the rows read it only at tap
 * time.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GeneralButton;

/**
 * Picks the order state of the order filter. The current state's row is marked; a tapped row's
 * text goes to the listener and the dialog closes.
 */
public class ChooseStateDialog extends Dialog {
    /**
     * Null until set; in that case a tap still closes the dialog but reports nothing.
     */
    private OnItemChooseState onItemChooseStateLister;

    /**
     * ordertype is the kind of order being filtered; the states are those of a purchase order.
     */
    public ChooseStateDialog(Context context, int theme, String state, int ordertype) {
        // The state passed in must equal one of these texts exactly for its row to be marked; a
        // null state marks no row.
        this(context, theme, "订单状态", state, new String[]{"全部", "已提交", "已审核", "已收货"});
    }

    ChooseStateDialog(Context context, int theme, String title, String state, String[] labels) {
        super(context, theme);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.FILL;
        window.setAttributes(params);
        setContentView(R.layout.dlg_choose_state);

        ((TextView) findViewById(R.id.dialog_header_tv_title)).setText(title);
        // Only the title and the back image of the shared header are used here.
        findViewById(R.id.dialog_header_img_home).setVisibility(View.GONE);
        findViewById(R.id.dialog_header_txt_finish).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.dialog_header_img_return)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout rows = (LinearLayout) findViewById(R.id.dlg_choose_state_layout);
        for (final String label : labels) {
            // Inflating against the parent with attachToRoot false keeps the row's layout params
            // from the item layout; addView below attaches it.
            View row = LayoutInflater.from(context).inflate(R.layout.dlg_base_listview_item, rows, false);
            GeneralButton gb = (GeneralButton) row.findViewById(R.id.dlg_base_lv_item_lyt);
            gb.getTxt_left().setText(label);
            gb.getImg_right().setVisibility(label.equals(state) ? View.VISIBLE : View.GONE);
            gb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(label);
                }
            });
            rows.addView(row);
        }
    }

    /**
     * The listener runs first, then the dialog closes whatever the listener did.
     */
    private void choose(String label) {
        if (onItemChooseStateLister != null) {
            onItemChooseStateLister.onItemChooseState(label);
        }
        dismiss();
    }

    public void setOnItemChooseStateLister(OnItemChooseState onItemChooseStateLister) {
        this.onItemChooseStateLister = onItemChooseStateLister;
    }

    public interface OnItemChooseState {
        void onItemChooseState(String text);
    }
}
