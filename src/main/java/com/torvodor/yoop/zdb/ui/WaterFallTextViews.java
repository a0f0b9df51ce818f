/*
 * Lays out search-history strings as rows of clickable TextViews, with getNumSingleLine() items in
 * each horizontal row, all styled from a WaterFallTextParam. setBeans rebuilds the children from
 * scratch. The click listener is attached to each TextView when it is built, so setClickListener
 * must come before setBeans to take effect.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.sqlite.search_history.SearchHistoryBean;

import java.util.List;

public class WaterFallTextViews extends LinearLayout{

    private View.OnClickListener onClickListener;

    public WaterFallTextViews(Context context) {
        super(context);
    }
    public WaterFallTextViews(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public WaterFallTextViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private WaterFallTextParam params;

    public void setBeans(WaterFallTextParam params){
        this.params = params;
        // The params are kept in a field because initTextView reads styling from them for every
        // TextView.
        addTexts(this.params.getBeans());
    }
    public void setClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    private void addTexts(List<SearchHistoryBean> beans){
        // Old rows are removed first, so repeated setBeans calls replace the content instead of
        // appending to it.
        this.removeAllViews();

        for(int i=0;i<beans.size();i++){
            // A row starts at each multiple of the per-line count, which must be positive (zero
            // makes % throw ArithmeticException). For example, with 5 beans and 3 per line, i=0
            // fills beans 0 to 2, and i=3 fills beans 3 and 4, then adds the row and returns when
            // i+j reaches 5.
            if(i%params.getNumSingleLine()==0){
                LinearLayout layout = new LinearLayout(getContext());
                initLinearLayout(layout);
                for(int j=0;j<params.getNumSingleLine();j++){
                    if(i+j==beans.size()){
                        this.addView(layout);
                        return;
                    }
                    TextView tv = new TextView(getContext());
                    initTextView(tv);
                    tv.setText(beans.get(i+j).getSearch_str());
                    layout.addView(tv);
                }
                this.addView(layout);
            }
        }
        invalidate();
    }

    private void initLinearLayout(LinearLayout layout){
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
    }
    private void initTextView(TextView tv){
        tv.setTextSize(params.getTextSize());
        tv.setTextColor(params.getTextColor());
        tv.setBackgroundResource(params.getTextBG());
        tv.setGravity(Gravity.CENTER);
        // Padding is in pixels: 30 left and right, 11 top and bottom.
        tv.setPadding(30,11,30,11);
        tv.setSingleLine(true);
        // Each label stays on one line and is limited to 7 ems, with longer text ending in an
        // ellipsis.
        tv.setMaxEms(7);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams textviewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textviewParams.topMargin = params.getTextMarginTop();
        textviewParams.rightMargin = params.getTextMarginRight();
        tv.setLayoutParams(textviewParams);
        // Uses whatever listener is set at build time, which may be null.
        tv.setOnClickListener(onClickListener);
    }
}
