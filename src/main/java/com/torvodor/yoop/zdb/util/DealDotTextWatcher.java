/*
 * Checks a numeric entry field after every edit. beforeTextChanged saves the text as it was before
 * the change, and afterTextChanged checks the new text. The old text is put back if the new text
 * does not parse as a double or has more than four digits after the dot. The text becomes "9999"
 * if the value is 10000 or more. Every replacement goes through resetText, which detaches this
 * watcher during setText so that its own change is not checked again.
 */
package com.torvodor.yoop.zdb.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ToastShow;

public class DealDotTextWatcher implements TextWatcher{

    private EditText et_bulkQty;
    private Context mContext;
    private String previousText = "";
    public DealDotTextWatcher(Context context, EditText text) {
        this.mContext = context;
        this.et_bulkQty = text;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This snapshot is taken before every edit, and it is what the field goes back to when an
        // edit is rejected.
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dealDout(s.toString(), this, et_bulkQty, previousText);
    }
    /**
     * 对精度进行验证
     * @param text
     * @param watcher
     * @param edit
     * @param previousText
     */
    private void dealDout(String text, DealDotTextWatcher watcher,
                          EditText edit, String previousText) {
        // 当输入框里面的值为空，按0处理
        if (text == null || text.equals("")) {
            // An empty field is treated as 0, so clearing the field passes every check and is left
            // as it is.
            text = "0";
        }
        try {
            // The parsed value is thrown away; only whether parsing throws matters here.
            Double.valueOf(text);
        } catch (NumberFormatException e) {
            ToastShow.showToast(mContext, mContext.getString(R.string.bulk_number_error), Toast.LENGTH_SHORT);
            resetText(watcher, edit, previousText);
            return;
        }
        // 小数点后最多四位
        if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 4) {
            // Example: for "1.23456" the dot is at index 1, which gives 7 - 1 - 1 = 5 digits after
            // it, so the edit is undone.
            ToastShow.showToast(mContext, mContext.getString(R.string.bulk_number_length_after_dout_over_four), Toast.LENGTH_SHORT);
            resetText(watcher, edit, previousText);
        } else if (Double.valueOf(text) >= 10000) {
            // This branch runs only when the fraction check passed. A value of 10000 or more is
            // clamped to 9999 rather than reverted.
            resetText(watcher, edit, "9999");
        }
    }
    /**
     * 设置文本时先移除监听，设置完再加回，避免再次触发本监听
     * @param watcher
     * @param edit
     * @param content
     */
    private void resetText(DealDotTextWatcher watcher ,
                           EditText edit, String content){
        edit.removeTextChangedListener(watcher);
        edit.setText(content);
        edit.addTextChangedListener(watcher);
        // 将光标移到最后
        edit.setSelection(content.length());
    }
}
