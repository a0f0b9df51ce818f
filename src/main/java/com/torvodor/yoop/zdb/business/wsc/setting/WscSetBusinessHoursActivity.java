/*
 * Lets the user choose between whole-day opening and a start/end time range, then hands the choice
 * back to the calling screen. receiveData reads the initial times and workFlag from the launching
 * Intent. initView mirrors them in the switch and the hours row, and initListeners wires up the
 * header, the switch and the two time rows. Tapping a time row loads its current "HH:mm" value
 * into the shared params and opens TwoNumberPopupWindow, whose ok callback writes the new value
 * back. Leaving by the header's left button or the back key returns workFlag, start_time and
 * end_time as extras.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.TwoNumberPopupWindow;

/**微商城设置营业时间
 **/
public class WscSetBusinessHoursActivity extends BaseActivity {

    @BindView(R.id.business_top_ll)
    LinearLayout business_top_ll;
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.bussniss_whole_day_switch)
    CheckBox bussniss_whole_day_switch;
    @BindView(R.id.bussiness_hours_ll)
    LinearLayout bussiness_hours_ll;
    @BindView(R.id.bussiness_start_rl)
    RelativeLayout bussiness_start_rl;
    @BindView(R.id.bussiness_start_time)
    TextView bussiness_start_time;
    @BindView(R.id.bussiness_end_rl)
    RelativeLayout bussiness_end_rl;
    @BindView(R.id.bussiness_end_time)
    TextView bussiness_end_time;

    // 0  开关选中,隐藏时间段		1  开关未选中,显示时间段
    private int workFlag;
    /**
     * Times are kept as "HH:mm" strings; each is shown in its TextView and parsed again before the
     * picker opens.
     */
    private String start_time;
    private String end_time;

    /**
     * One RangeParams is shared by both time rows; its ranges are fixed in onCreate and its
     * current values are overwritten before each popup.
     */
    private RangeParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_set_bussiness_hours);
        // Binding must come before receiveData, which writes into the bound TextViews.
        ButterKnife.bind(this);
        params = new RangeParams();
        // Hour column runs 0 to 23 and minute column 0 to 59.
        params.setFFrom(0);
        params.setFTo(23);
        params.setSFrom(0);
        params.setSTo(59);
        // receiveData has to run before initView, which reads workFlag. initView runs before
        // initListeners, so setting the switch there does not fire the change listener.
        receiveData();
        initView();
        initListeners();
    }

    /**
     * 初始化页面信息
     */
    private void initView() {
        // workFlag 1 gives an unchecked switch; 0 or any other value gives a checked one.
        bussniss_whole_day_switch.setChecked(workFlag == 1 ? false : true);
        // INVISIBLE keeps the row's space in the layout.
        bussiness_hours_ll.setVisibility(workFlag == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 接收数据
     */
    private void receiveData() {
        Intent intent = getIntent();
        start_time = intent.getStringExtra("start_time");
        bussiness_start_time.setText(start_time);
        end_time = intent.getStringExtra("end_time");
        bussiness_end_time.setText(end_time);
        // With no extra, workFlag defaults to 0, the whole-day state.
        workFlag = intent.getIntExtra("workFlag", 0);
    }

    /**
     * 设置监听器
     */
    private void initListeners() {
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton) {
                    case Header.BUTTON_LEFT:
                        // Sends back the current state whether or not the user changed anything.
                        Intent intent=new Intent();
                        intent.putExtra("workFlag",workFlag);
                        intent.putExtra("start_time",start_time);
                        intent.putExtra("end_time",end_time);
                        // The result code is RESULT_CANCELED, so the caller must read the extras
                        // whatever the result code.
                        setResult(RESULT_CANCELED,intent);
                        finish();
                        break;
                }
            }
        });
        bussniss_whole_day_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // After start, workFlag changes only here, so the returned value follows the last
                // switch position.
                if (isChecked) {
                    bussiness_hours_ll.setVisibility(View.INVISIBLE);
                    workFlag = 0;
                } else {
                    bussiness_hours_ll.setVisibility(View.VISIBLE);
                    workFlag = 1;
                }
            }
        });
        // 营业开始时间
        bussiness_start_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Precondition: start_time must be non-null and hold two integers around a colon;
                // "09:30" loads hour 9 and minute 30 into the picker, while a missing extra or any
                // other format throws here.
                String[] values = start_time.split(":");
                params.setFValue(Integer.valueOf(values[0]));
                params.setSValue(Integer.valueOf(values[1]));
                showNumberPopup(R.id.bussiness_start_rl);
            }
        });
        // 营业结束时间
        bussiness_end_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same parsing rule as the start row, applied to end_time.
                String[] values = end_time.split(":");
                params.setFValue(Integer.valueOf(values[0]));
                params.setSValue(Integer.valueOf(values[1]));
                // The row id tells the shared callback which time to update.
                showNumberPopup(R.id.bussiness_end_rl);
            }
        });
    }

    /**
     * 数字选择器弹出窗
     */
    private void showNumberPopup(final int resId) {
        // The popup reads params for its ranges and initial values; resId is final so the callback
        // can use it.
        TwoNumberPopupWindow popupWindow = new TwoNumberPopupWindow(this, params, new TwoNumberPopupWindow.TwoNumberPopupListener() {
            @Override
            public void ok(int first, int second) {
                switch (resId) {
                    // 开始时间
                    case R.id.bussiness_start_rl:
                        // Each part is zero-padded to two digits, so first 9 and second 5 give
                        // "09:05", the same format parsed on the next tap.
                        start_time = String.format("%02d", first) + ":" + String.format("%02d", second);
                        bussiness_start_time.setText(start_time);
                        break;
                    case R.id.bussiness_end_rl:
                        end_time = String.format("%02d", first) + ":" + String.format("%02d", second);
                        bussiness_end_time.setText(end_time);
                        break;
                }
            }
        });
        // Shown at offset 0,0, with business_top_ll supplying the window the popup attaches to.
        popupWindow.showAtLocation(business_top_ll, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the same extras as the header's left button, so both exits report the same
        // state.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("start_time",start_time);
            intent.putExtra("end_time",end_time);
            intent.putExtra("workFlag",workFlag);
            setResult(RESULT_CANCELED,intent);
            finish();
        }
        // Other keys fall through; for the back key the super call still runs after finish.
        return super.onKeyDown(keyCode, event);
    }
}
