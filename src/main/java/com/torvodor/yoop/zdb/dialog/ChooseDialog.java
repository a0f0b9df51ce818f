/*
 * Two-button confirmation dialog that shows a message. The constructor applies the DialogFilter
 * style and runs init, which centers a full-width, wrapped-height window, inflates dlg_choose, and
 * sets the message and any button titles given. Button taps go to OnClickChoose with 0 for ok and
 * 1 for cancel, followed by dismiss.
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

/**
 * 选择是否dialog
 */
public class ChooseDialog extends Dialog {
	private final String TAG = ChooseDialog.class.getName();
	private Context _context;
	private TextView text;
	private Button ok;
	private Button cancel;
	private String _text;
	private String cacelTital;
	private String okTitle;

	public ChooseDialog(Context context, String text) {
		this(context, text, null, null);
	}

	/**
	 * A null okTitle or cacelTital keeps the button text from the layout.
	 */
	public ChooseDialog(Context context, String text, String okTitle,
			String cacelTital) {
		super(context, R.style.DialogFilter);
		_context = context;
		_text = text;
		this.cacelTital = cacelTital;
		this.okTitle = okTitle;
		init();
	}

	private void init() {
		// Any exception during setup is logged with TAG and not rethrown, so the dialog can come
		// out partly built.
		try {
			Window window = getWindow();
			WindowManager.LayoutParams params = window.getAttributes();

			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.gravity = Gravity.CENTER;

			window.setAttributes(params);
			setContentView(R.layout.dlg_choose);
			initView();
			if(okTitle!=null){
				ok.setText(okTitle);
			}
			if(cacelTital!=null){
				cancel.setText(cacelTital);
			}
		} catch (Exception e) {
			LogUtils.dBug(TAG, e + "弹出框异常");
		}

	}

	private void initView() {
		text = (TextView) findViewById(R.id.dlg_choose_text);
		ok = (Button) findViewById(R.id.dlg_choose_bt1);
		cancel = (Button) findViewById(R.id.dlg_choose_bt2);
		text.setText(_text);

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, both buttons do nothing and the dialog stays open.
				if (onClickChooseLister != null) {
					onClickChooseLister.onClickChoose(0);
					dismiss();
				}
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickChooseLister != null) {
					onClickChooseLister.onClickChoose(1);
					dismiss();
				}
			}
		});
	}

	private OnClickChoose onClickChooseLister;

	public OnClickChoose getOnClickChooseLister() {
		return onClickChooseLister;
	}

	public void setOnClickChooseLister(OnClickChoose onClickChooseLister) {
		this.onClickChooseLister = onClickChooseLister;
	}

	/**
	 * choice is 0 for the ok button and 1 for the cancel button.
	 */
	public interface OnClickChoose {
		void onClickChoose(int choice);
	}
}
