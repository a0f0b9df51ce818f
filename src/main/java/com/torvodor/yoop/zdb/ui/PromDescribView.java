/*
 * Shows a description that collapses to maxLine lines with an ellipsis, plus a toggle that expands
 * it to full length and back. setDescribe converts full-width characters, sets the text with no
 * line limit, and after layout decides whether the toggle is needed before collapsing. The
 * toggle's click handler flips statu and switches both the limit and its label between 收起 and 全文.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

public class PromDescribView extends RelativeLayout {

    private TextView details_icon;
    private TextView details_content;
    private TextView details_show_all;

    /**
     * These getters hand out the inner TextViews so callers can fill the icon or restyle parts
     * directly.
     */
    public TextView getDetails_icon() {
        return details_icon;
    }

    public TextView getDetails_content() {
        return details_content;
    }

    public TextView getDetails_show_all() {
        return details_show_all;
    }

    private String describe;

    /**
     * 0 while collapsed, 1 while expanded; only the toggle changes it, so setDescribe collapses
     * the text without resetting it or the label.
     */
    private int statu = 0;

    private Context _context;

    private int maxLine;//显示的行数

    /**
     * Without attributes the line limit is 3.
     */
    public PromDescribView(Context context) {
        super(context);
        this.maxLine = 3;
        this._context = context;
        init();
    }


    public PromDescribView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The line limit defaults to 3 when not set.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PromDescribeView);

        this.maxLine = mTypedArray.
                getInt(R.styleable.PromDescribeView_maxLine, 3);
        mTypedArray.recycle();//需要被回收

        this._context = context;
        init();
    }

    /**
     * defStyle reaches only the superclass; the attribute lookup ignores it.
     */
    public PromDescribView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PromDescribeView);

        this.maxLine = mTypedArray.
                getInt(R.styleable.PromDescribeView_maxLine, 3);

        mTypedArray.recycle();//需要被回收

        this._context = context;
        init();
    }

    /**
     * Needs _context set first, which every constructor does before calling it; the inflated
     * layout has no parent until addView, so its root layout params are dropped.
     */
    private void init() {

        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.
                from(_context).inflate(R.layout.prom_describe_layout, null);

         details_icon = (TextView) relativeLayout.findViewById(R.id.details_icon);
         details_content = (TextView) relativeLayout.findViewById(R.id.details_content);
         details_show_all = (TextView) relativeLayout.findViewById(R.id.details_show_all);

        details_show_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statu == 0) {
                    setMaxLines(Integer.MAX_VALUE);
                    statu = 1;
                    details_show_all.setText("收起");
                } else {
                    setMaxLines(maxLine);
                    statu = 0;
                    details_show_all.setText("全文");
                }

            }
        });
        this.addView(relativeLayout);
    }

    /**
     * 设置显示的文字
     *
     * @param text 显示的文字
     */
    public void setDescribe(String text) {
        // text must not be null, since ToDBC calls toCharArray on it.
        describe = ToDBC(text);
        // The limit is lifted first so that the line count read in the posted task covers the
        // whole text.
        details_content.setMaxLines(Integer.MAX_VALUE);
        details_content.setText(describe);
        // Posted so the line count is read after the new text has been laid out; the toggle shows
        // only when there are more lines than maxLine.
        details_content.post(new Runnable() {
            @Override
            public void run() {
                if (details_content.getLineCount() > maxLine) {
                    details_show_all.setVisibility(VISIBLE);
                } else {
                    details_show_all.setVisibility(GONE);
                }
                details_content.setMaxLines(maxLine);
                details_content.setEllipsize(TextUtils.TruncateAt.END);
            }
        });
    }

    private void setMaxLines(int maxLines) {
        details_content.setMaxLines(maxLines);
        details_content.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 全角转半角
     */
    private String ToDBC(String input) {
        // U+3000 becomes an ASCII space, and U+FF01 to U+FF5E are shifted down by 65248 to '!'
        // through '~'; for example, full-width 'Ａ' (U+FF21) becomes 'A' (U+0041). Other characters
        // are untouched.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }

}
