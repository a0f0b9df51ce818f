/*
 * A compound LinearLayout that inflates the custom_timer layout and shows exactly one of three
 * panels, chosen by the action type from XML attributes or setActionType: a start/end date range,
 * a day count, or an HH:MM:SS countdown. For the countdown, startTimer schedules a background
 * java.util.Timer whose task posts message 1 to the handler every second, so timeDecrease runs on
 * the handler's thread and can update the text views. The fields _hour, _minute and _second are
 * shared by setTimerText, initTimer and timeDecrease, so set the time before calling startTimer.
 * When the countdown reaches zero, the timer is cancelled and the TimerFinishListener is called
 * with the timer type.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

import java.util.Timer;
import java.util.TimerTask;

public class TimerView extends LinearLayout {

	private LinearLayout linlayout_rebate, linlayout_day, linlayout_timer;
	private LinearLayout linlayout_main;
	private TextView text_startdate, text_enddate, text_day, text_hour,
			text_minute, text_second, text_daytext, text_timertext;
	private ImageView image_time, image_colonOne, image_colonTwo;

	private String _startdate = "", _enddate = "", _days = "";
	/**
	 * -1 means not set; any action type other than 1 to 3 sends init and the setters to their
	 * default branch, which only shows an error toast.
	 */
	private int _actionType = -1, _timerType = -1;
	private int _hour, _minute, _second;
	private boolean _isEndTimer = false;
	private TimerFinishListener _timerFinish;

	public static final int _TYPE_REBATE = 1;
	public static final int _TYPE_DAY = 2;
	public static final int _TYPE_TIMER = 3;
	public static final int _TIMERTYPE_START = 1;
	public static final int _TIMERTYPE_END = 2;
	public static int _FROMSTARTTIMER = 1;
	public static int _FROMENDTIMER = 2;

	// 定时器
	private Timer timer = null;
	private TimerTask task = null;

	private Context _context;

	// timer回调方法
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 1 is the one-second tick posted by the TimerTask in startTimer; any other
			// what code stops the timer.
			case 1:
				timeDecrease(); // 计时递减
				break;
			default:
				timer.cancel();
				break;
			}
			super.handleMessage(msg);
		}
	};

	public TimerView(final Context context, AttributeSet attrs) {
		super(context, attrs);

		this._context = context;
		// Inflated without a parent and attached by addView at the end of the constructor, after
		// init has filled it.
		linlayout_main = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_timer, null);
		// 依次找到要用到的控件
		linlayout_rebate = (LinearLayout) linlayout_main
				.findViewById(R.id.timer_linlayout_rebate);
		linlayout_day = (LinearLayout) linlayout_main
				.findViewById(R.id.timer_linlayout_day);
		linlayout_timer = (LinearLayout) linlayout_main
				.findViewById(R.id.timer_linlayout_timer);

		text_startdate = (TextView) linlayout_main
				.findViewById(R.id.timer_text_startdate);
		text_enddate = (TextView) linlayout_main
				.findViewById(R.id.timer_text_enddate);

		text_day = (TextView) linlayout_main.findViewById(R.id.timer_text_day);
		text_daytext = (TextView) linlayout_main
				.findViewById(R.id.timer_text_daytext);

		text_hour = (TextView) linlayout_main
				.findViewById(R.id.timer_text_hour);
		text_minute = (TextView) linlayout_main
				.findViewById(R.id.timer_text_minute);
		text_second = (TextView) linlayout_main
				.findViewById(R.id.timer_text_second);
		text_timertext = (TextView) linlayout_main
				.findViewById(R.id.timer_text_timertext);

		image_time = (ImageView) linlayout_main
				.findViewById(R.id.linlayout_timer_image_time);
		image_colonOne = (ImageView) linlayout_main
				.findViewById(R.id.linlayout_timer_image_colonOne);
		image_colonTwo = (ImageView) linlayout_main
				.findViewById(R.id.linlayout_timer_image_colonTwo);

		// 获取自定义属性值
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.TimerView);

		// Missing integer attributes fall back to -1; missing string attributes come back as null
		// from TypedArray.getString, replacing the "" defaults.
		this._actionType = typedArray.getInteger(R.styleable.TimerView_actionType, -1);
		this._timerType = typedArray.getInteger(R.styleable.TimerView_timerType, -1);

		this._startdate = typedArray.getString(R.styleable.TimerView_startDate);
		this._enddate = typedArray.getString(R.styleable.TimerView_endDate);

		this._days = typedArray.getString(R.styleable.TimerView_days);

		this._hour = typedArray.getInteger(R.styleable.TimerView_hour, -1);
		this._minute = typedArray.getInteger(R.styleable.TimerView_minute, -1);
		this._second = typedArray.getInteger(R.styleable.TimerView_second, -1);

		// Every attribute is copied into fields before recycle, because a recycled TypedArray must
		// not be read again.
		init();

		typedArray.recycle();
		addView(linlayout_main);
	}

	/**
	 * 初始化控件
	 */
	private void init() {

		switch (_actionType) {
		case _TYPE_REBATE:
			intiRebate();
			break;

		case _TYPE_DAY:
			initDay();
			break;

		case _TYPE_TIMER:
			initTimer();
			break;

		default:
			ToastShow.showToast(_context, "作业类型错误,无法初始化控件!", 2000);
			break;
		}
	}

	/**
	 * 设置计时器控件类型和显示类型
	 */
	public void setActionType(int actionType, int timerType) {

		// Repeats init's dispatch with the new types, so the panel is rebuilt from the stored
		// date, day and time fields.
		this._actionType = actionType;
		this._timerType = timerType;

		switch (_actionType) {
		case _TYPE_REBATE:
			intiRebate();
			break;

		case _TYPE_DAY:
			initDay();
			break;

		case _TYPE_TIMER:
			initTimer();
			break;

		default:
			ToastShow.showToast(_context, "作业类型错误,无法初始化控件!", 2000);
			break;
		}
	}

	/**
	 * 初始化时间段信息
	 */
	private void intiRebate() {
		// Each init method makes one panel VISIBLE and sets the other two to GONE, so the hidden
		// panels take no space.
		this.linlayout_rebate.setVisibility(View.VISIBLE);
		this.linlayout_day.setVisibility(View.GONE);
		this.linlayout_timer.setVisibility(View.GONE);

		text_startdate.setText(_startdate);
		text_enddate.setText(_enddate);
	}

	/**
	 * 修改时间段信息
	 */
	public void setRebateText(String startdate, String enddate) {
		// Only the labels change, not _startdate/_enddate, so a later setActionType(_TYPE_REBATE)
		// shows the XML dates again.
		text_startdate.setText(startdate);
		text_enddate.setText(enddate);
	}

	/**
	 * 初始化距天数信息
	 */
	private void initDay() {
		this.linlayout_rebate.setVisibility(View.GONE);
		this.linlayout_day.setVisibility(View.VISIBLE);
		this.linlayout_timer.setVisibility(View.GONE);

		text_day.setText(_days);
		// A timer type other than start or end leaves the label text unchanged.
		if (_timerType == _TIMERTYPE_START)
			text_daytext.setText("距开始");
		else if (_timerType == _TIMERTYPE_END)
			text_daytext.setText("距结束");
	}

	/**
	 * 修改距多少天的数字信息
	 */
	public void setDayText(String strDate) {

		// Stored so that a later initDay, for example from setTimerType, shows the new value
		// again.
		this._days = strDate;

		text_day.setText(strDate);
	}

	/**
	 * 初始化距离***的计时器
	 */
	private void initTimer() {
		this.linlayout_rebate.setVisibility(View.GONE);
		this.linlayout_day.setVisibility(View.GONE);
		this.linlayout_timer.setVisibility(View.VISIBLE);
		text_hour.setText(intToText(_hour));
		text_minute.setText(intToText(_minute));
		text_second.setText(intToText(_second));

		if (_timerType == _TIMERTYPE_START)
			text_timertext.setText("距开始");
		else if (_timerType == _TIMERTYPE_END)
			text_timertext.setText("距结束");
	}

	/**
	 * 修改计时器时间
	 */
	public void setTimerText(int hour, int minute, int second) {

		// If any part is negative, the whole call is ignored and the previous time stays.
		if (hour >= 0 && minute >= 0 && second >= 0) {
			this._hour = hour;
			this._minute = minute;
			this._second = second;

			text_hour.setText(intToText(_hour));
			text_minute.setText(intToText(_minute));
			text_second.setText(intToText(_second));
		}

	}

	/**
	 * 启动计时器
	 */
	public void startTimer() {
		// Cancels the previous task so that it posts no more ticks before the new one is
		// scheduled.
		if (timer != null && task != null) {
			task.cancel();
		}
		task = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
		};

		// Timer(true) runs on a daemon thread; the first tick comes after 1000 ms and then one
		// every 1000 ms.
		timer = new Timer(true);
		timer.schedule(task, 1000, 1000);
	}

	/**
	 * 关闭计时器
	 */
	public void cancelTimer() {
		if (timer != null)
			timer.cancel();
	}

	/**
	 * 计时递减
	 */
	private void timeDecrease() {

		// Already at 00:00:00, so the only step is to stop ticking.
		if (_hour == 0 && _minute == 0 && _second == 0) {
			timer.cancel();
		} else {

			// Borrowing runs from seconds upward, for example 1:00:00 becomes hour 0, minute 59,
			// second 59, which is 00:59:59, and 0:05:00 becomes 00:04:59.
			if (_minute == 0 && _second == 0 && _hour != 0) {
				_hour--;
			}
			if (_second == 0) {
				if (_minute == 0)
					_minute = 59;
				else
					_minute--;
			}

			if (_second == 0)
				_second = 59;
			else
				_second--;

			text_hour.setText(intToText(_hour));
			text_minute.setText(intToText(_minute));
			text_second.setText(intToText(_second));

			// Reaching zero inside a tick sets _isEndTimer, stops the timer and notifies the
			// listener once.
			if (_hour == 0 && _minute == 0 && _second == 0) {
				_isEndTimer = true;
				timer.cancel();

				if (_timerFinish != null)
					_timerFinish.onTimerFinish(_timerType, this);
			}
		}

	}

	/**
	 * 设置计时器的类型(开始或者结束)
	 */
	public void setTimerType(int timerType) {
		// The rebate panel has no start/end label, so for that type only the field changes.
		this._timerType = timerType;

		switch (_actionType) {
		case _TYPE_REBATE:
			break;

		case _TYPE_DAY:
			initDay();
			break;

		case _TYPE_TIMER:
			initTimer();
			break;

		default:
			ToastShow.showToast(_context, "作业类型错误,无法初始化控件!", 2000);
			break;
		}
	}

	/**
	 * 填充数字
	 */
	private String intToText(int i) {
		String result;
		// Pads single digits to two characters, for example 7 becomes "07"; 10 and above are
		// unchanged.
		if (i < 10) {
			result = "0" + String.valueOf(i);
		} else
			result = String.valueOf(i);
		return result;
	}

	/**
	 * 设置是否为 到期 结束的显示状态
	 */
	public void isEndTimer(boolean isEnd) {
		// true switches to the end drawables, the color_999999 label color and the text "距结束";
		// false restores the normal drawables and color_666666 but leaves the label text as it is.
		if (isEnd) {
			text_timertext.setText("距结束");
			image_time.setBackgroundResource(R.drawable.icon_time_end);
			image_colonOne
					.setBackgroundResource(R.drawable.theme_time_colon_end);
			image_colonTwo
					.setBackgroundResource(R.drawable.theme_time_colon_end);
			text_hour.setBackgroundResource(R.drawable.theme_time_bg_end);
			text_minute.setBackgroundResource(R.drawable.theme_time_bg_end);
			text_second.setBackgroundResource(R.drawable.theme_time_bg_end);
			text_timertext.setTextColor(_context.getResources().getColor(
					R.color.color_999999));
		} else {
			image_time.setBackgroundResource(R.drawable.icon_time);
			image_colonOne.setBackgroundResource(R.drawable.theme_time_colon);
			image_colonTwo.setBackgroundResource(R.drawable.theme_time_colon);
			text_hour.setBackgroundResource(R.drawable.theme_time_bg);
			text_minute.setBackgroundResource(R.drawable.theme_time_bg);
			text_second.setBackgroundResource(R.drawable.theme_time_bg);
			text_timertext.setTextColor(_context.getResources().getColor(
					R.color.color_666666));
		}
	}

	/**
	 * 定时器结束时设置监听器的方法
	 * 
	 * @param timerFinish
	 *            监听器
	 */
	public void setTimerFinishListener(TimerFinishListener timerFinish) {
		// Only one listener is held; each call replaces the previous one.
		this._timerFinish = timerFinish;
	}

	/**
	 * 自定义计时器监听器接口,用于计时器归0时做一些后续处理
	 * 
	 */
	public interface TimerFinishListener {
		/**
		 * Receives the timer type and the view whose countdown reached zero.
		 */
		void onTimerFinish(int timerType, TimerView v);
	}

}
