/*
 * Filter bar whose layout is chosen by the buttonNum XML attribute: 5, 4 (the default) or 3, each
 * holding a RadioGroup of filter buttons. Only the five-button layout also has a display-type
 * icon. Once onButtonClickListener registers a callback, taps report an index: 0 to 3 for the
 * radio buttons, and 4 for the display icon, which also toggles its image between list and text.
 * mCurrentIndex holds the last reported index and is shared by both click paths.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvodor.yoop.zdb.R;

/**
 * 综合筛选条
 *
 * @类名: ComprehensiveFilterBar.java
 * @包名 com.torvodor.yoop.zdb.ui
 */
public class ComprehensiveFilterBar extends LinearLayout {


    /**
     * BUTTON_ONE to BUTTON_FIVE are the indices reported to the callback, while the BUTTON_COUNT
     * values select the layout. So BUTTON_FOUR and BUTTON_COUNT_THREE are both 3 but mean
     * different things.
     */
    public static final int BUTTON_FIVE = 4;
    public static final int BUTTON_FOUR = 3;
    public static final int BUTTON_COUNT_THREE = 3;
    public static final int BUTTON_COUNT_FOUR = 4;
    public static final int BUTTON_COUNT_FIVE = 5;
    public static final int BUTTON_THREE = 2;
    public static final int BUTTON_TWO = 1;
    public static final int BUTTON_ONE = 0;
    private int mCurrentIndex = 0;
    private int mButtonNum = 0;
    private RadioGroup mRadioGroup;
    private ImageView mDisplayType = null;

    /**
     * Reads buttonNum, inflates the matching layout detached, gives its inner LinearLayout
     * MATCH_PARENT size, and then adds it. The TypedArray is recycled once the value has been
     * read.
     */
    public ComprehensiveFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.comprehensiveFilterBar);
        mButtonNum = typeArray.getInt(R.styleable.comprehensiveFilterBar_buttonNum, BUTTON_COUNT_FOUR);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View layout = null;
        // Only this five-button branch looks up the display-type view, so mDisplayType stays null
        // for three or four buttons.
        if (mButtonNum == BUTTON_COUNT_FIVE) {
            layout = layoutInflater.inflate(R.layout.comprehensive_filter_bar, null);
            mRadioGroup = (RadioGroup) layout.findViewById(R.id.comprehensive_filter_rg);
            mDisplayType = (ImageView) layout.findViewById(R.id.comprehensive_filter_display_type);
            LinearLayout layoutLl = (LinearLayout) layout.findViewById(R.id.comprehensive_filter_ll);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutLl.setLayoutParams(layoutParams);
        }else if (mButtonNum == BUTTON_COUNT_FOUR) {
            layout = layoutInflater.inflate(R.layout.comprehensive_filter_bar_normal, null);
            mRadioGroup = (RadioGroup) layout.findViewById(R.id.comprehensive_filter_rg);
            LinearLayout layoutLl = (LinearLayout) layout.findViewById(R.id.comprehensive_filter_ll);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutLl.setLayoutParams(layoutParams);
        } else if (mButtonNum == BUTTON_COUNT_THREE) {
            layout = layoutInflater.inflate(R.layout.comprehensive_filter_bar_mg, null);
            mRadioGroup = (RadioGroup) layout.findViewById(R.id.comprehensive_filter_rg);
            LinearLayout layoutLl = (LinearLayout) layout.findViewById(R.id.comprehensive_filter_ll);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutLl.setLayoutParams(layoutParams);
        }
        typeArray.recycle();
        addView(layout);
    }

    /**
     * 复位，选中第一个按钮
     */
    public void revert() {
        // Unless the first button is already checked, this fires the group's change listener,
        // which gives that button its click listener. It does not itself report an index to the
        // callback.
        mRadioGroup.check(R.id.comprehensive_filter_one);
    }

    /**
     * 设置按钮点击监听，回调当前按钮序号
     */
    public void onButtonClickListener(final OnCheckedChangeListener checkedChangeListener) {
        // Present only in the five-button layout.
        if (null != mDisplayType) {
            mDisplayType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports index 4 before toggling, so the callback sees 4 on every icon tap,
                    // whichever image is showing.
                    mCurrentIndex = BUTTON_FIVE;
                    checkedChangeListener.onCheckedListener(mCurrentIndex);
                    ImageView imageView = (ImageView) v;
                    if (R.id.comprehensive_filter_display_type == imageView.getId()) {
                        // The tag records which icon is showing. On the first tap there is no tag,
                        // so null becomes 0 and hits default, which switches to the list icon.
                        // After that, taps alternate list, text, list.
                        Integer resTag = (Integer) imageView.getTag();
                        switch (null == resTag ? 0 : resTag) {
                            case R.drawable.icon_display_list:
                                imageView.setBackgroundResource(R.drawable.icon_display_text);
                                imageView.setTag(R.drawable.icon_display_text);
                                break;
                            case R.drawable.icon_display_text:
                                imageView.setBackgroundResource(R.drawable.icon_display_list);
                                imageView.setTag(R.drawable.icon_display_list);
                                break;
                            default:
                                imageView.setBackgroundResource(R.drawable.icon_display_list);
                                imageView.setTag(R.drawable.icon_display_list);
                                break;
                        }
                    }
                }
            });
        }
        // A radio button gets its reporting click listener only once it has been checked, and it
        // keeps that listener afterwards. So later taps on the already selected button report its
        // index again.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mRadioGroup.getCheckedRadioButtonId() == checkedId) {
                    RadioButton radioButton = (RadioButton) findViewById(mRadioGroup.getCheckedRadioButtonId());
                    radioButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Maps the four radio ids to 0 to 3. Any other id leaves mCurrentIndex
                            // at its previous value, which is still reported.
                            switch (v.getId()) {
                                case R.id.comprehensive_filter_one:
                                    mCurrentIndex = BUTTON_ONE;
                                    break;
                                case R.id.comprehensive_filter_two:
                                    mCurrentIndex = BUTTON_TWO;
                                    break;
                                case R.id.comprehensive_filter_three:
                                    mCurrentIndex = BUTTON_THREE;
                                    break;
                                case R.id.comprehensive_filter_four:
                                    mCurrentIndex = BUTTON_FOUR;
                                    break;
                                default:
                                    break;
                            }
                            checkedChangeListener.onCheckedListener(mCurrentIndex);
                        }
                    });
                }
            }
        });
    }

    /**
     * 短按事件监听
     */
    public interface OnCheckedChangeListener {
        void onCheckedListener(int currentIndex);
    }
}
