/*
 * A full-screen, focusable popup with two cyclic number wheels, 00 to 23 and 00 to 59, preset from
 * the RangeParams values. One scroll listener caches both wheels' current items in F_number and
 * S_number whenever either wheel starts or stops scrolling. OK passes the cached pair to the
 * TwoNumberPopupListener and dismisses; Cancel dismisses without calling back.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.wsc.setting.RangeParams;
import com.torvodor.yoop.zdb.ui.wheelview.NumericWheelAdapter;
import com.torvodor.yoop.zdb.ui.wheelview.OnWheelScrollListener;
import com.torvodor.yoop.zdb.ui.wheelview.WheelView;

public class TwoNumberPopupWindow extends PopupWindow {
	
	private Context _context;
	private TwoNumberPopupListener _listener;
	private Button tv_ok,tv_cancel;
	private RangeParams _params;
	private WheelView wheel_first_num,wheel_second_num;
	private int F_number,S_number;

	/**
	 * The content view, size and wheels are all set up in init, so the popup is ready to show when
	 * construction returns.
	 */
	public TwoNumberPopupWindow(Context context, RangeParams params, TwoNumberPopupListener callback) {
		
		this._context = context;
		this._params = params;
		this._listener = callback;
		
		init();
	}
	
	private void init() {
		LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_two_rangenumber, null);
		setContentView(popupView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		// A background drawable together with setOutsideTouchable lets a touch outside the content
		// dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		
		tv_ok = (Button) popupView.findViewById(R.id.tv_ok);
		tv_cancel = (Button) popupView.findViewById(R.id.tv_cancel);
		// Click handlers can be wired before the wheels exist, because they read F_number/S_number
		// only when clicked.
		initListener();
		
		//初始化滚轮
		initWheelView(popupView);
	}

	private void initWheelView(View v) {
		//小时
		wheel_first_num = (WheelView) v.findViewById(R.id.wheel_first_num);
		wheel_first_num.setAdapter(new NumericWheelAdapter(0, 23,"%02d"));
		wheel_first_num.setCyclic(true);
		wheel_first_num.addScrollingListener(scrollListener);
		
		// The string must parse as an integer, or Integer.valueOf throws NumberFormatException.
		// Because the adapter starts at 0, the number is also the item index, for example "08"
		// gives 8 and selects "08".
		int start = Integer.valueOf(_params.getFValue());
		wheel_first_num.setCurrentItem(start);
		
		//分钟
		wheel_second_num = (WheelView) v.findViewById(R.id.wheel_second_num);
		wheel_second_num.setAdapter(new NumericWheelAdapter(0, 59,"%02d"));
		wheel_second_num.setCyclic(true);
		wheel_second_num.addScrollingListener(scrollListener);
		
		int end = Integer.valueOf(_params.getSValue());
		wheel_second_num .setCurrentItem(end);
		
		// Seeds the cache so that OK without any scrolling returns the preset values.
		F_number = wheel_first_num.getCurrentItem();
		S_number = wheel_second_num.getCurrentItem();
	}
	
	/**
	 * Both wheels share this listener, and each event re-reads both wheels.
	 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
		
			F_number = wheel_first_num.getCurrentItem();
			S_number = wheel_second_num.getCurrentItem();
		}
		@Override
		public void onScrollingFinished(WheelView wheel) {
			
			F_number = wheel_first_num.getCurrentItem();
			S_number = wheel_second_num.getCurrentItem();
		}
	};
	
	private void initListener() {
		
		//OK
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Passes the cached values; the listener is called without a null check, so the
				// callback given to the constructor must be set.
				_listener.ok(F_number, S_number);
				dismiss();
			}
		});
		//取消
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
	}
	
	public interface TwoNumberPopupListener {
		
		void ok(int FNum, int SNum);
	}
}
