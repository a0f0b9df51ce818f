/*
 * Static helpers that show three kinds of toast. Each kind has one cached Toast plus its own
 * Handler and cancel Runnable, so a new call replaces the text and restarts the hide delay instead
 * of stacking toasts. The duration is the number of milliseconds before the cancel Runnable runs.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class ToastShow {
	
	/**
	 * Built on the first call and reused afterwards; later calls change only its text.
	 */
	private static Toast mToast;		//原生样式
	private static Handler mHandler = new Handler();
	private static Runnable cancelToast = new Runnable() {
		
		public void run() {
			mToast.cancel();
		}
	};
	
	private static Toast myToast;		//自定义样式
	private static Handler myHandler = new Handler();
	private static Runnable cancelMyToast = new Runnable() {
		
		public void run() {
			myToast.cancel();
		}
	};
	
	
	private static Toast mPageToast;		//自定义样式
	private static Handler pageHandler = new Handler();
	private static Runnable cancelPageToast = new Runnable() {
		
		public void run() {
			mPageToast.cancel();
			// The page toast is cleared after hiding, so the next showPageToast builds a new one.
			mPageToast = null;
		}
	};

	public static void showToast(Context mContext, String text, int duration) {

		// LENGTH_LONG and LENGTH_SHORT are mapped to 3500 and 2000 ms; any other value is taken as
		// milliseconds.
		if(duration == Toast.LENGTH_LONG) {
			duration = 3500;
		}
		else if(duration == Toast.LENGTH_SHORT){
			duration = 2000;
		}
		// Removes the pending cancel so that an earlier call's delay cannot hide this toast early.
		mHandler.removeCallbacks(cancelToast);
		if (mToast != null) {
			mToast.setText(text);
		}else{
			// The context is used only when the toast is first created; later calls ignore theirs.
			mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
		}
		
		mToast.setGravity(Gravity.CENTER, 0, 0);
		// The cancel Runnable hides the toast after duration ms, whatever the Toast's own length
		// setting.
		mHandler.postDelayed(cancelToast, duration);
		mToast.show();
	}
	
	
	/**
	 * Looks up the string resource, then behaves like the text overload.
	 */
	public static void showToast(Context mContext, int resId, int duration) {
		showToast(mContext, mContext.getResources().getString(resId), duration);
	}
	
	
	public static void showMyToast(Context mContext, String text, int duration) {

		// Any exception is caught and printed to standard output, so the caller never sees it.
		try {
			myHandler.removeCallbacks(cancelMyToast);
			if (myToast != null) {
				myToast.makeText(mContext, text, Toast.LENGTH_SHORT);
			} else {
				myToast = MyToast.makeText(mContext, text, Toast.LENGTH_SHORT);
			}
			myHandler.postDelayed(cancelMyToast, duration);
			myToast.show();
		} catch (Exception e) {
			System.out.println(e.toString());
		}

	}
	
	
	public static void showMyToast(Context mContext, int resId, int duration) {
		showMyToast(mContext, mContext.getResources().getString(resId), duration);
	}
	
	
	public static void showPageToast(Context mContext, String text, int duration) {

		try {
			// Same cancel-then-reschedule order as showToast.
			pageHandler.removeCallbacks(cancelPageToast);
			if (mPageToast != null) {
				mPageToast.setText(text);
			} else {
				mPageToast = pageToast.makeText(mContext, text, Toast.LENGTH_SHORT);
			}
			pageHandler.postDelayed(cancelPageToast, duration);
			mPageToast.show();
		} catch (Exception e) {
			System.out.println(e.toString());
		}

	}
	
	
	public static void showPageToast(Context mContext, int resId, int duration) {
		showPageToast(mContext, mContext.getResources().getString(resId), duration);
	}
}
