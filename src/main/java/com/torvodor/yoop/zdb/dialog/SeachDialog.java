/*
 * Spans the full width at the top of the screen, offset by dlgParam.y. Type 3 shows only the phone
 * box and its OK button; every other type shows only the list, filled from the row of STATES at
 * that index. Both paths end in choose, which reports the type along with the text, so one
 * listener can tell the filters apart, and then closes the dialog.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;

/**
 * Drop-down filter of the WeChat order list, under the bar at dlgParam.y. Type 1 (pay state),
 * 2 (pickup state) and 4 (delivery kind) list their states and hand the chosen state's code to
 * the listener as text ("-1" for all); type 3 takes a customer phone number, handed on as typed.
 */
public class SeachDialog extends Dialog {
    /**
     * Each row holds flat pairs of code then label, indexed by type; rows 0 and 3 are empty, so
     * those types get an empty list.
     */
    private static final String[][] STATES = {
            {},
            {"-1", "全部", "0", "未支付", "1", "部分支付", "2", "已支付"},
            {"-1", "全部", "1", "未提货", "2", "已提货", "4", "未发货", "5", "已发货", "6", "已收货"},
            {},
            {"-1", "全部", "0", "自提", "1", "送货", "2", "快递"}};

    private final int mType;
    private OnItemChooseState onItemChooseStateLister;

    public SeachDialog(Context context, int theme, DialogParam dlgParam, int type, int choosestatus, String phone) {
        super(context, theme);
        mType = type;
        setContentView(R.layout.dlg_seach);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        params.y = dlgParam.y;
        window.setAttributes(params);

        ListView listView = (ListView) findViewById(R.id.dlg_seach_listview);
        View phoneLyt = findViewById(R.id.dlg_seach_phone_lyt);
        if (type == 3) {
            listView.setVisibility(View.GONE);
            final EditText phoneEdit = (EditText) findViewById(R.id.dlg_seach_phone);
            phoneEdit.setText(phone);
            ((Button) findViewById(R.id.dlg_seach_ok)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone is trimmed and may be empty; it is handed on with no check of its
                    // form.
                    choose(phoneEdit.getText().toString().trim());
                }
            });
        } else {
            phoneLyt.setVisibility(View.GONE);
            // A type outside the table also gets an empty list rather than an exception.
            final String[] states = type >= 0 && type < STATES.length ? STATES[type] : new String[0];
            String[] labels = new String[states.length / 2];
            // Labels are the odd slots; for type 1 they are "全部", "未支付", "部分支付", "已支付".
            for (int i = 0; i < labels.length; i++) {
                labels[i] = states[i * 2 + 1];
            }
            listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, labels));
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            for (int i = 0; i < labels.length; i++) {
                // choosestatus is matched against the codes as text, so -1 checks "全部"; a status
                // with no matching code checks nothing.
                if (states[i * 2].equals(String.valueOf(choosestatus))) {
                    listView.setItemChecked(i, true);
                }
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position * 2 maps a row back to its code; for example, the third row of type
                    // 2 gives "2" (已提货).
                    choose(states[position * 2]);
                }
            });
        }
    }

    /**
     * The listener, if one is set, runs before the dialog closes.
     */
    private void choose(String text) {
        if (onItemChooseStateLister != null) {
            onItemChooseStateLister.onItemChooseState(mType, text);
        }
        dismiss();
    }

    public void setOnItemChooseStateLister(OnItemChooseState onItemChooseStateLister) {
        this.onItemChooseStateLister = onItemChooseStateLister;
    }

    public interface OnItemChooseState {
        void onItemChooseState(int type, String text);
    }
}
