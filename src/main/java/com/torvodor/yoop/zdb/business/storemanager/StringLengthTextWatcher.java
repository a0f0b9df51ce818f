/*
 * Limits the length of text typed into an editable field and reports each edit against that limit.
 * After every change, afterTextChanged measures the text with StringUtil.getStrLength. If the text
 * is over the limit, it reports isOver true to the callback, shows a short toast naming the limit
 * and removes the last character. Otherwise it reports false. The view is passed to the callback
 * unchanged, so one callback can tell apart the fields it watches.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.base.TempletApplication;

/**
 * stringLengthTextWatcher 监听字符串长度变化，限制最大长度
 */
public class StringLengthTextWatcher implements TextWatcher {
    /**
     * Inclusive limit: a measured length equal to it counts as not over.
     */
    private int mLimitLength; //限制最大长度
    private View mView;
    private TextLengthCallback mLengthCallback;

    public StringLengthTextWatcher(View view, int limitLength, TextLengthCallback mLengthCallback) {
        mLimitLength = limitLength;
        mView = view;
        this.mLengthCallback = mLengthCallback;
    }

    public interface TextLengthCallback {
        /**
         * 通知是否超出最大长度
         */
        void textLengthcallback(View view, int limitLenth, boolean isOver);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length comes from StringUtil.getStrLength, not Editable.length, so the limit is in
        // that helper's units.
        if (StringUtil.getStrLength(s.toString()) > mLimitLength) {
            mLengthCallback.textLengthcallback(mView, mLimitLength, true);
            Toast.makeText(TempletApplication.APPLICATION, "最大长度为" + mLimitLength + "个字符", Toast.LENGTH_SHORT).show();
            // Deleting from the Editable inside afterTextChanged makes the watcher run again on
            // the shorter text. That second pass measures again and reports false once the text is
            // within the limit.
            s.delete(s.length() - 1, s.length());
        } else {
            mLengthCallback.textLengthcallback(mView, mLimitLength, false);
        }

    }
}
