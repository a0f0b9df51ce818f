/*
 * Shows four send-range options, marks the current one with a check icon on its right side, and
 * returns the value of the tapped option. The starting intent's "sendRange" double picks which row
 * is marked. Tapping a row stores 500, 1000, 3000 or 5000 in sendRange, moves the icon to that row
 * and finishes at once, returning that value under "sendRange" with result code 100. The header's
 * left button closes without setting a result.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.ui.Header;

public class WscChooseSendRangeActivity extends BaseActivity{
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.wsc_range_half_km)
    TextView wsc_range_half_km;
    @BindView(R.id.wsc_range_one_km)
    TextView wsc_range_one_km;
    @BindView(R.id.wsc_range_three_km)
    TextView wsc_range_three_km;
    @BindView(R.id.wsc_range_five_km)
    TextView wsc_range_five_km;
    /**
     * Current value; it starts from the intent and is overwritten by each tap before it is
     * returned.
     */
    private double sendRange;//--发货范围
    /**
     * One icon instance shared by every row; only one row shows it at a time because each update
     * clears the other three.
     */
    private Drawable drawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_choose_send_range);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Bounds must be set by hand because setCompoundDrawables draws with the drawable's own
        // bounds, which are empty until set; this must happen before receiveData, which uses the
        // icon.
        drawable = getResources().getDrawable(R.drawable.skyline_icon_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        initListeners();

        receiveData();
    }

    private void initListeners() {
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton) {
                    case Header.BUTTON_LEFT:
                        finish();
                        break;
                }
            }
        });

        // The four click handlers differ only in the id they pass, and each returns right after
        // the mark moves, so the caller gets the value that was just tapped.
        wsc_range_half_km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRangeOnClickItem(R.id.wsc_range_half_km);
                Intent intent = new Intent();
                // Sent as a double, so the caller must read it with getDoubleExtra.
                intent.putExtra("sendRange", sendRange);
                // Result code 100 lets the caller tell a chosen range from the cancelled result of
                // the header's back button.
                setResult(100, intent);
                finish();
            }
        });
        wsc_range_one_km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRangeOnClickItem(R.id.wsc_range_one_km);
                Intent intent = new Intent();
                intent.putExtra("sendRange", sendRange);
                setResult(100, intent);
                finish();
            }
        });
        wsc_range_three_km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRangeOnClickItem(R.id.wsc_range_three_km);
                Intent intent = new Intent();
                intent.putExtra("sendRange", sendRange);
                setResult(100, intent);
                finish();
            }
        });
        wsc_range_five_km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRangeOnClickItem(R.id.wsc_range_five_km);
                Intent intent = new Intent();
                intent.putExtra("sendRange", sendRange);
                setResult(100, intent);
                finish();
            }
        });
    }

    private void receiveData() {
        Intent intent =getIntent();
        if(intent != null ){
            // A missing extra gives 0, which showInitRange marks the same as 500.
            sendRange = intent.getDoubleExtra("sendRange",0);
            showInitRange();
        }
    }
    private void showInitRange() {
        // Exact double comparisons match here because the accepted values are whole numbers; a
        // value other than 0, 500, 1000, 3000 or 5000 matches no branch and leaves all four rows
        // as the layout draws them.
        if(sendRange == 0 || sendRange == 500){
            wsc_range_half_km.setCompoundDrawables(null,null,drawable,null);
            wsc_range_one_km.setCompoundDrawables(null,null,null,null);
            wsc_range_three_km.setCompoundDrawables(null,null,null,null);
            wsc_range_five_km.setCompoundDrawables(null,null,null,null);

        }else if(sendRange == 1000){
            wsc_range_half_km.setCompoundDrawables(null,null,null,null);
            wsc_range_one_km.setCompoundDrawables(null,null,drawable,null);
            wsc_range_three_km.setCompoundDrawables(null,null,null,null);
            wsc_range_five_km.setCompoundDrawables(null,null,null,null);
        }else if(sendRange == 3000){
            wsc_range_half_km.setCompoundDrawables(null,null,null,null);
            wsc_range_one_km.setCompoundDrawables(null,null,null,null);
            wsc_range_three_km.setCompoundDrawables(null,null,drawable,null);
            wsc_range_five_km.setCompoundDrawables(null,null,null,null);
        }else if(sendRange == 5000){
            wsc_range_half_km.setCompoundDrawables(null,null,null,null);
            wsc_range_one_km.setCompoundDrawables(null,null,null,null);
            wsc_range_three_km.setCompoundDrawables(null,null,null,null);
            wsc_range_five_km.setCompoundDrawables(null,null,drawable,null);
        }
    }

    /**
     * Maps a row's view id to its value: R.id.wsc_range_three_km, for example, sets 3000 and marks
     * only the three-km row. An id outside the four cases changes nothing and leaves sendRange as
     * received.
     */
    private void setRangeOnClickItem(int resId) {
        switch (resId){
            case R.id.wsc_range_half_km:
                sendRange = 500;
                wsc_range_half_km.setCompoundDrawables(null,null,drawable,null);
                wsc_range_one_km.setCompoundDrawables(null,null,null,null);
                wsc_range_three_km.setCompoundDrawables(null,null,null,null);
                wsc_range_five_km.setCompoundDrawables(null,null,null,null);
                break;
            case R.id.wsc_range_one_km:
                sendRange = 1000;
                wsc_range_half_km.setCompoundDrawables(null,null,null,null);
                wsc_range_one_km.setCompoundDrawables(null,null,drawable,null);
                wsc_range_three_km.setCompoundDrawables(null,null,null,null);
                wsc_range_five_km.setCompoundDrawables(null,null,null,null);
                break;
            case R.id.wsc_range_three_km:
                sendRange = 3000;
                wsc_range_half_km.setCompoundDrawables(null,null,null,null);
                wsc_range_one_km.setCompoundDrawables(null,null,null,null);
                wsc_range_three_km.setCompoundDrawables(null,null,drawable,null);
                wsc_range_five_km.setCompoundDrawables(null,null,null,null);
                break;
            case R.id.wsc_range_five_km:
                sendRange = 5000;
                wsc_range_half_km.setCompoundDrawables(null,null,null,null);
                wsc_range_one_km.setCompoundDrawables(null,null,null,null);
                wsc_range_three_km.setCompoundDrawables(null,null,null,null);
                wsc_range_five_km.setCompoundDrawables(null,null,drawable,null);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
