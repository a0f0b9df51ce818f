/*
 * A dialog with two cyclic hour wheels, each from 0 to 23, for a start hour shown as today and an
 * end hour shown as the next day. Both wheels are prefilled from preferences. One shared scroll
 * listener refreshes startTime, endTime and the two labels whenever either wheel stops. OK passes
 * both hours as strings to the registered OnItemOKDate and then cancels. The dialog only reads the
 * preferences; storing the result is left to the listener.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.wheelview.NumericWheelAdapter;
import com.torvodor.yoop.zdb.ui.wheelview.OnWheelScrollListener;
import com.torvodor.yoop.zdb.ui.wheelview.WheelView;
import com.torvodor.yoop.zdb.util.PreferManagerUtil;

public class SetTimeDialog extends Dialog {
    private Context context;
    private Button ok;
    private Button cancel;
    private WheelView wheel_start_time;
    private WheelView wheel_end_time;
    private TextView time_today;
    private TextView time_next_day;
    private OnItemOKDate onItemOKDateLister;
    private int startTime;
    private int endTime;


    public SetTimeDialog(Context context) {
        super(context, R.style.DialogFilter);
        this.context = context;
        init();
    }

    /**
     * Any exception during setup, including a bad stored hour, is only logged, so the dialog can
     * still be shown with some views unbound.
     */
    private void init() {
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            // The content view is set after the window attributes and before initView, whose
            // findViewById calls need the inflated layout.
            setContentView(R.layout.dlg_choose_time);
            initView();
        } catch (Exception e) {
            LogUtils.dBug("chooseTime", e + "弹出框异常");
        }
    }

    private void initView() {
        ok = (Button) findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hours go out as plain decimal strings without padding, e.g. 8 becomes "8"; a
                // listener must be set before OK is tapped.
                onItemOKDateLister.onItemOKDate(startTime + "", endTime + "");
                cancel();
            }
        });

        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });


        wheel_start_time = (WheelView) findViewById(R.id.wheel_start_time);
        wheel_end_time = (WheelView) findViewById(R.id.wheel_end_time);
        time_today = (TextView) findViewById(R.id.time_today);
        time_next_day = (TextView) findViewById(R.id.time_next_day);

        initWheelView();
    }

    private void initWheelView() {

        // With "%02d" the wheel shows 8 as "08"; cyclic scrolling wraps 23 back to 0.
        wheel_start_time.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        wheel_start_time.setCyclic(true);
        wheel_start_time.addScrollingListener(scrollListener);
        // The stored string is parsed and used as the item index, which equals the hour because
        // the range starts at 0; with nothing stored the wheels start at 22 and 8.
        String start = PreferManagerUtil.getPreferString("is_accept_message_start_time", "22");
        wheel_start_time.setCurrentItem(Integer.valueOf(start));


        wheel_end_time.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        wheel_end_time.setCyclic(true);
        wheel_end_time.addScrollingListener(scrollListener);
        String end = PreferManagerUtil.getPreferString("is_accept_message_end_time", "8");
        wheel_end_time.setCurrentItem(Integer.valueOf(end));

        // The labels use unpadded hours, e.g. "每日22:00" and "次日8:00".
        startTime = wheel_start_time.getCurrentItem();
        endTime = wheel_end_time.getCurrentItem();
        time_today.setText("每日" + startTime + ":00");
        time_next_day.setText("次日" + endTime + ":00");
    }

    /**
     * Both wheels share this listener, and it rereads both of them regardless of which one
     * scrolled.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
        }

        public void onScrollingFinished(WheelView wheel) {
            startTime = wheel_start_time.getCurrentItem();
            endTime = wheel_end_time.getCurrentItem();
            time_today.setText("每日" + startTime + ":00");
            time_next_day.setText("次日" + endTime + ":00");
        }
    };


    public OnItemOKDate getOnItemOKDateLister() {
        return onItemOKDateLister;
    }


    public void setOnItemOKDateLister(OnItemOKDate onItemOKDateLister) {
        this.onItemOKDateLister = onItemOKDateLister;
    }


    /**
     * Receives the chosen start and end hours as the decimal strings built in the OK handler.
     */
    public interface OnItemOKDate {
        public void onItemOKDate(String startTime, String endTime);

    }
}
