/*
 * A search popup that builds one of three layouts when setViewType is called and fills its text
 * fields from two strings: a single-field search, or an order-list or return-order filter with a
 * filter field and a sheet id field. Pressing the keyboard's search key, or tapping the icon in
 * the single-field layout, trims the field text and passes it to the registered listener. The
 * popup then hides the keyboard and dismisses itself. setViewType must run before the popup is
 * shown, the listener must be set before the user submits, and the context must be an Activity
 * because the handlers cast it to one.
 */
package com.torvodor.yoop.zdb.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvodor.commonutils.InputUtil;
import com.torvodor.yoop.zdb.R;

public class CustomViewPopupWindow extends PopupWindow {
	public final static int _TYPE_WECORDERPHONE = 1;// 微订货手机号查询订货单
	public final static int _TYPE_ORDERMORE = 2;// 订货单列表更多弹窗
	public final static int _TYPE_RETORDERMORE = 3;// 退货单列表更多弹窗
	/**
	 * Stays -1 until setViewType runs; a type matching none of the three constants builds no
	 * content view at all.
	 */
	private int _type = -1;

	/**
	 * These view fields are filled only by the init method for their own type, so the fields for
	 * other types stay null or keep views from an earlier call.
	 */
	private ClearEditText edit_sheetid;
	private ImageView search_bar_img_icon;// 微订货手机号查询订货单
	private OnCustomViewPopupClickListener listener;
	private ClearEditText edit_filter;
	private ClearEditText edit_retfilter;
	private ClearEditText edit_retsheetid;
	private String _text1;
	private String _text2;
	private Context mContext;
	private EditText edit_name;

	private TextView titel_retsheetid;

	/**
	 * No content is set here; setViewType builds the view.
	 */
	public CustomViewPopupWindow(Context context) {
		super(context);
		this.mContext = context;

	}

	@Override
	public void showAsDropDown(View anchor) {
		// On API 24 and later the height is stretched from the anchor's visible bottom to the
		// screen bottom, replacing the WRAP_CONTENT set during init. For example, heightPixels
		// 1920 and a visible bottom of 300 give a height of 1620.
		if (Build.VERSION.SDK_INT >= 24) {
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			int height = anchor.getResources().getDisplayMetrics().heightPixels
					- visibleFrame.bottom;
			setHeight(height);
		}
		super.showAsDropDown(anchor);
	}

	private void initWscOrderPhone() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent ignores the layout's root params; the width and height set
		// below decide the size instead.
		final View popupView = inflater.inflate(R.layout.popup_customview, null);
		edit_name = (EditText) popupView.findViewById(R.id.search_bar_txt_name);

		search_bar_img_icon = (ImageView) popupView
				.findViewById(R.id.search_bar_img_icon);

		setContentView(popupView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A non-null background, together with setOutsideTouchable, lets a touch outside the popup
		// dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		edit_name.setText(_text1);

		edit_name
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Only the search key submits; other actions return false so the default
						// handling runs.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							// The single-field layout has no sheet id, so an empty string is sent
							// as the second argument.
							listener.onCustomViewPopupItemClick(edit_name
									.getText().toString().trim(), "");
							InputUtil.hideInputMethod((Activity) mContext,
									edit_name);
							dismiss();
							return true;
						}
						return false;
					}
				});
		// The icon submits exactly as the search key does, but it acts on every tap with no action
		// check.
		search_bar_img_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onCustomViewPopupItemClick(edit_name.getText()
						.toString().trim(), "");
				InputUtil.hideInputMethod((Activity) mContext,
						edit_name);
				dismiss();
			}
		});
	}

	private void intiOrderMoreView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View popupView = inflater.inflate(
				R.layout.popup_customview_ordermore, null);
		edit_sheetid = (ClearEditText) popupView
				.findViewById(R.id.popup_ordermore_edit_sheetid);
		edit_filter = (ClearEditText) popupView
				.findViewById(R.id.popup_ordermore_edit_filter);

		setContentView(popupView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		// setViewType overwrites the sheet id value again right after this method returns.
		edit_filter.setText(_text1);
		edit_sheetid.setText(_text2);
		edit_sheetid
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							// The search key in either field submits both current values, filter
							// first, so the listener always gets the full filter state.
							listener.onCustomViewPopupItemClick(edit_filter
									.getText().toString().trim(), edit_sheetid
									.getText().toString().trim());
							InputUtil.hideInputMethod((Activity) mContext,
									edit_sheetid);
							dismiss();
							return true;
						}
						return false;
					}
				});
		edit_filter
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							listener.onCustomViewPopupItemClick(edit_filter
									.getText().toString().trim(), edit_sheetid
									.getText().toString().trim());
							InputUtil.hideInputMethod((Activity) mContext,
									edit_filter);
							dismiss();
							return true;
						}
						return false;
					}
				});
	}

	/**
	 * Reuses the order-list layout and changes only the sheet id title and hint, so both filter
	 * layouts share view ids.
	 */
	private void intiRetOrderMoreView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View popupView = inflater.inflate(
				R.layout.popup_customview_ordermore, null);
		edit_retsheetid = (ClearEditText) popupView
				.findViewById(R.id.popup_ordermore_edit_sheetid);
		edit_retfilter = (ClearEditText) popupView
				.findViewById(R.id.popup_ordermore_edit_filter);
		titel_retsheetid=(TextView)popupView
				.findViewById(R.id.popup_ordermore_titel_sheetid);

		setContentView(popupView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		titel_retsheetid.setText("退货单号");
		edit_retsheetid.setHint("请输入退货单号");
		edit_retfilter.setText(_text1);
		edit_retsheetid.setText(_text2);
		// Behaves like the order-list handlers but reads the return-order field references.
		edit_retsheetid
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							listener.onCustomViewPopupItemClick(edit_retfilter
									.getText().toString().trim(), edit_retsheetid
									.getText().toString().trim());
							InputUtil.hideInputMethod((Activity) mContext,
									edit_retsheetid);
							dismiss();
							return true;
						}
						return false;
					}
				});
		edit_retfilter
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							listener.onCustomViewPopupItemClick(edit_retfilter
									.getText().toString().trim(), edit_retsheetid
									.getText().toString().trim());
							InputUtil.hideInputMethod((Activity) mContext,
									edit_retfilter);
							dismiss();
							return true;
						}
						return false;
					}
				});
	}

	/**
	 * Stores the texts, builds the layout for the type, and then fills the fields. For types 2 and
	 * 3, text2 must parse as a long, or Long.valueOf throws NumberFormatException.
	 */
	public void setViewType(int type, String text1, String text2) {
		_type = type;
		_text1 = text1;
		_text2 = text2;
		switch (_type) {
		case _TYPE_WECORDERPHONE:
			initWscOrderPhone();
			break;
		case _TYPE_ORDERMORE:
			intiOrderMoreView();
			edit_filter.setText(text1);
			// A sheet id of zero or below means none, so the field is left blank. For example, "0"
			// or "-5" gives an empty field, and "1024" is shown as is.
			if (Long.valueOf(text2) <= 0) {
				edit_sheetid.setText("");
			} else {
				edit_sheetid.setText(text2);
			}
			break;

		case _TYPE_RETORDERMORE:
			intiRetOrderMoreView();
			edit_retfilter.setText(text1);
			if (Long.valueOf(text2) <= 0) {
				edit_retsheetid.setText("");
			} else {
				edit_retsheetid.setText(text2);
			}
			break;
		}
	}

	/**
	 * Only stores the text; it appears in a field when setViewType next builds a layout.
	 */
	public void setText(String name) {
		this._text1 = name;
	}

	/**
	 * Receives the trimmed filter text and the trimmed sheet id; the sheet id is empty for the
	 * single-field search.
	 */
	public interface OnCustomViewPopupClickListener {
		/**
		 * @param filter
		 *            筛选内容
		 * @param sheetid
		 *            单号
		 */
		public void onCustomViewPopupItemClick(String filter, String sheetid);
	}

	public void setOnPopupWindowClickListener(
			OnCustomViewPopupClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 清空已输入的信息
	 */
	public void clearText() {
		// Only the single-field search view is cleared; if that layout was never built, this does
		// nothing.
		if (edit_name != null) {
			edit_name.setText("");
		}
	}
}
