/*
 * Full-width dropdown popup with a single text field for a custom vendor name. When the keyboard's
 * search action fires, the trimmed text goes to the registered listener, the soft keyboard is
 * hidden and the popup closes. showAsDropDown stretches the popup over the space below the anchor
 * on API 24 and later.
 */
package com.torvodor.yoop.zdb.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvodor.commonutils.InputUtil;
import com.torvodor.yoop.zdb.R;

/**
 * 自定义供应商输入框弹窗
 *
 * @类名: CustomVenderPopupWindow.java
 * @包名 com.torvodor.yoop.zdb.ui
 */
public class CustomVenderPopupWindow extends PopupWindow {

    private EditText edit_name;
    private Context mContext;
    private String _text;
    private OnCustomViewPopupClickListener listener;

    /**
     * The content view and its editor listener are built here, so the field exists as soon as the
     * constructor returns.
     */
    public CustomVenderPopupWindow(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
    private void initView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popup_customview_vender, null);
        edit_name = (EditText) view.findViewById(R.id.customview_vender_edit_vender);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background lets outside touches and the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        //弹窗在锚点这里点击弹窗以外的空白处，可以响应窗外消失事件
        setOutsideTouchable(true);
        edit_name.setText(_text);
        edit_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed. Other actions return false, so default
                // handling proceeds. This path needs a listener set, and a Context that is an
                // Activity because it is cast to hide the keyboard; e.g. "  Acme  " is reported as
                // "Acme".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listener.onCustomViewPopupItemClick(edit_name.getText().toString().trim());
                    InputUtil.hideInputMethod((Activity) mContext, edit_name);
                    CustomVenderPopupWindow.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setText(String text) {
        this._text = text;
    }

    public void setOnPopupWindowClickListener(OnCustomViewPopupClickListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the field without notifying the listener or closing the popup.
     */
    public void clearText() {
        if (edit_name != null) {
            edit_name.setText("");
        }
    }

    public interface OnCustomViewPopupClickListener {
        void onCustomViewPopupItemClick(String text);
    }
}
