/*
 * Dialog for entering one quantity. It shows either a whole-number box or a decimal box depending
 * on isJustInt, and that box becomes current_et, through which every read, write and keyboard
 * action goes. show(Double) must be used to open it: it stores the starting value, writes it into
 * the box, selects it and raises the keyboard after a short delay. The minus and plus buttons step
 * the value by one but never take it below zero. Confirm, from the button or the keyboard's done
 * action, closes the dialog when the value is unchanged; otherwise it hands the value to the
 * subclass's bckResult and does not dismiss.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.commonutils.UiHelpUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.util.DealDotTextWatcher;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 数字输入弹窗
 * 两个输入框,一个只能输入整数,另一个可以输入小数
 */
public abstract class NumInputDialog extends Dialog {
    private Context mContext;
    //数量输入框
    private EditText et_packQty;
    private EditText et_bulkQty;
    private EditText current_et;//当前输入框

    /**
     * Set by show, and null until then. onConfirm unboxes it, so confirm must come after show.
     */
    private Double defaultQty;

    /**
     * Defaults to true, so the theme-taking constructor always uses the whole-number box.
     */
    private boolean isJustInt = true;

    public NumInputDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();

        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.FILL;

        w.setAttributes(lp);
        // The content must be set before init, since initUI finds its views through findViewById.
        this.setContentView(R.layout.frm_shoppingcart_dia_inputqty);
        init();
    }

    /**
     * @param context
     * @param isJustInt 是否限制输入小数点 整件输入整数,散装输入小数 true:输入整数
     */
    public NumInputDialog(Context context, boolean isJustInt) {
        super(context, R.style.DialogFilter);
        mContext = context;
        this.isJustInt = isJustInt;
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();

        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.FILL;

        w.setAttributes(lp);
        this.setContentView(R.layout.frm_shoppingcart_dia_inputqty);
        init();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {
        initUI();
    }

    private void initUI() {
        //初始化减法按钮
        ImageView iv_packMinus = (ImageView) this.findViewById(R.id.iv_packMinus);
        iv_packMinus.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
               NumInputDialog.this.onMinusOrPlus(-1.0);
            }
        });
        //初始化加法按钮
        ImageView iv_packPlus = (ImageView) this.findViewById(R.id.iv_packPlus);
        iv_packPlus.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                NumInputDialog.this.onMinusOrPlus(1.0);
            }
        });

        //初始化整件输入框
        this.et_packQty = (EditText) this.findViewById(R.id.et_packQty);
        et_packQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    NumInputDialog.this.onConfirm();
                }
                // Returning false keeps the editor's default handling of the action after
                // onConfirm runs.
                return false;
            }
        });


        //初始化散装输入框
        this.et_bulkQty = (EditText) this.findViewById(R.id.et_bulkQty);
        et_bulkQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    NumInputDialog.this.onConfirm();
                }
                return false;
            }
        });
        // Only the decimal box gets this watcher.
        et_bulkQty.addTextChangedListener(new DealDotTextWatcher(mContext, et_bulkQty));

        // Exactly one box is visible, and current_et points at it. Every later method uses
        // current_et, never a box directly.
        if (isJustInt) {//限制小数
            current_et = NumInputDialog.this.et_packQty;
            et_packQty.setVisibility(View.VISIBLE);
            et_bulkQty.setVisibility(View.GONE);
        } else {
            current_et = NumInputDialog.this.et_bulkQty;
            et_packQty.setVisibility(View.GONE);
            et_bulkQty.setVisibility(View.VISIBLE);
        }
        UiHelpUtils.setEditCursorEnd(current_et);

        TextView btn_tv_cancel = (TextView) this.findViewById(R.id.btn_tv_cancel);
        btn_tv_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                NumInputDialog.this.onCancel();
            }
        });

        TextView btn_tv_confirm = (TextView) this.findViewById(R.id.btn_tv_confirm);
        btn_tv_confirm.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                NumInputDialog.this.onConfirm();
            }
        });
    }

    private void showKey() {
        // The keyboard request waits 200 ms and runs on the Timer's own thread, giving the dialog
        // time to appear after super.show.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) current_et.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(current_et, 0);
            }
        }, 200);
    }

    /**
     * 加减按钮方法
     *
     * @param value 非零整数为处理方式 1 加1,-1表示减一
     */
    public void onMinusOrPlus(Double value) {
        // Worked cases: a box holding 3 with minus gives 2. A box holding 0 with minus gives -1,
        // which returns early and leaves the box unchanged. Empty or unparsable text reads as the
        // 0 fallback, so plus gives 1.
        Double qty = getETVal();
        qty = qty + value;

        if (qty < 0) {
            return;
        }

        setETVal(qty);
        UiHelpUtils.setEditCursorEnd(current_et);
    }

    private Double getETVal() {
        String qtyStr = current_et.getText().toString();
        // The 0d argument is the value used when the text does not parse.
        return StringUtil.strToDobule(qtyStr, 0d);
    }

   public void setETVal(Double value) {
        current_et.setText(FormatUtil.formatNum(value,"####.####"));
    }

    /**
     * 确定按钮方法
     */
    private void onConfirm() {
        double changeVal = getETVal();
        // defaultQty is unboxed and compared as a number. For example, after show(2.0), confirming
        // 2 closes with no callback, while confirming 2.5 calls bckResult(2.5).
        if (defaultQty == changeVal) {//无更改关闭
            colse();
        } else {
            bckResult(changeVal);
        }
    }

    public abstract void bckResult(Double value);

    public void show(Double defaultQty) {
        // A null start value is treated as 0, so the box shows 0.
        this.defaultQty = defaultQty == null ? 0 : defaultQty;
        setETVal(this.defaultQty);
        // Selecting all the text means the first keystroke replaces the start value instead of
        // appending to it.
        current_et.selectAll();//高亮选择表中所有内容
        current_et.setSelectAllOnFocus(true);
        current_et.requestFocus();

        // The delayed keyboard request is scheduled before super.show, so it lands after the
        // dialog is on screen.
        showKey();
        super.show();
    }

    public void colse() {
        // Same steps as onCancel. The keyboard is hidden before dismiss while current_et still has
        // a window token.
        hideSoftInput();
        dismiss();
    }

    /**
     * 取消按钮方法
     */
    private void onCancel() {
        hideSoftInput();
        dismiss();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the visible box to close the keyboard that showKey opened for
        // it.
        imm.hideSoftInputFromWindow(current_et.getWindowToken(), 0);
    }
}
