/*
 * Date-range picker dialog whose layout is a column of GeneralButton rows; a row's right icon
 * marks it as selected. The constructor sizes the window, inflates the layout and shows the
 * header's confirm text. init styles the rows, marks the initial choice from the date given, and
 * attaches the handlers. An ordinary row reports its label to OnItemChooseDate. The custom row
 * first opens DateDialog to fill its middle text and reports that text on a later tap. The header
 * confirm button reports the first marked row.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.GeneralButton;

/**
 * 日期
 *
 */
public class ChooseDateDialog extends Dialog {
	private Context _context;
	private ImageView header_img_return;
	private ImageView header_img_home;
	private TextView header_tv_title;
	private TextView header_txt_finish;
	private LinearLayout dlg_choose_data_layout;

	int _theme;
	/**
	 * Date passed in by the caller; it drives which rows start marked and may be null or empty.
	 */
	private String _date = null;

	/**
	 * Header views are looked up here, right after setContentView, because the confirm text's
	 * label, color and visibility are set before onCreate.
	 */
	public ChooseDateDialog(Context context, int theme, String date) {
		super(context, theme);
		this._context = context;
		this._theme = theme;
		_date = date;

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();

		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.FILL;

		window.setAttributes(params);
		setContentView(R.layout.dlg_choosedate);

		header_img_return = (ImageView) findViewById(R.id.dialog_header_img_return);
		header_txt_finish = (TextView) findViewById(R.id.dialog_header_txt_finish);
		header_txt_finish.setText("确定");
		header_txt_finish.setTextColor(_context.getResources().getColor(R.color.color_333333));
		header_txt_finish.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		RelativeLayout headerLayout = (RelativeLayout) this.findViewById(R.id.dialog_header_rly_top);
		headerLayout.setBackgroundResource(R.drawable.body_bg_1);

		header_img_home = (ImageView) findViewById(R.id.dialog_header_img_home);
		header_tv_title = (TextView) findViewById(R.id.dialog_header_tv_title);
		dlg_choose_data_layout = (LinearLayout) findViewById(R.id.dlg_choose_data_layout);

		header_img_home.setVisibility(View.GONE);
		header_tv_title.setText("日期");

		for (int i = 0; i < dlg_choose_data_layout.getChildCount(); i++) {
			// Every child of the options layout is cast to GeneralButton, so the layout must
			// contain only those rows.
			final GeneralButton gb = (GeneralButton) dlg_choose_data_layout.getChildAt(i);
			gb.setTxt_leftColor(0xff595959);
			gb.setTxt_leftSzie(17);
			gb.setGeneralButtonHight(43, 3);
			// Odd-indexed rows get a white background, giving alternating stripes.
			if ((i % 2) != 0) {
				gb.setGeneralButtonBg(R.color.color_ffffff);
			}
			if (i < dlg_choose_data_layout.getChildCount()) {
				if ((_date != null) && (_date.length() > 0)) {
					// When StringUtil.checkChineseCharacter accepts the date, a row is marked only
					// if its trimmed label ends with that date, and all others are cleared.
					if (StringUtil.checkChineseCharacter(_date)) {
						if (gb.txt_left.getText().toString().trim()
								.endsWith(_date)) {
							gb.getImg_right().setVisibility(View.VISIBLE);
						} else {
							gb.getImg_right().setVisibility(View.GONE);
						}
					} else if (gb.txt_left.getText().toString().trim()
							.endsWith("自定义")) {
						GeneralButton gbr = (GeneralButton) dlg_choose_data_layout
								.getChildAt(0);
						gbr.getImg_right().setVisibility(View.VISIBLE);
					} else {
						gb.getImg_right().setVisibility(View.GONE);
					}
				} else {

					// With no date, the first and last rows both start marked and the rows between
					// start cleared.
					if (i == 0) {
						gb.getImg_right().setVisibility(View.VISIBLE);
					} else if (i == dlg_choose_data_layout.getChildCount() - 1) {
						gb.getImg_right().setVisibility(View.VISIBLE);
					} else {
						gb.getImg_right().setVisibility(View.GONE);
					}
				}
			}
			gb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final GeneralButton gb_result = (GeneralButton) v;
					// The tapped row gets the c9c9c9 background, and nothing here restores it.
					gb_result.setGeneralButtonBg(R.color.color_c9c9c9);
					if (gb_result.txt_left.getText().toString()
							.equalsIgnoreCase("自定义")) {
						// A custom row with empty middle text only opens DateDialog. The chosen
						// date is written into the middle text in smaller grey type, the select
						// icon is set and shown on every custom row, and all other rows are
						// cleared. The picker stays open, so a second tap on the custom row, now
						// holding text, reports that text and dismisses.
						if (gb_result.txt_mid.getText().toString().trim()
								.equalsIgnoreCase("")) {
							DateDialog dd = new DateDialog(_context, _theme);
							dd.setOnItemOKDateLister(new DateDialog.OnItemOKDate() {
								@Override
								public void onItemOKDate(String date) {
									gb_result.txt_mid.setText(date);
									gb_result
											.setTxt_midColor(0xffaaaaaa);
									gb_result.setTxt_midSzie(14);
									for (int i = 0; i < dlg_choose_data_layout
											.getChildCount(); i++) {
										GeneralButton gbl = (GeneralButton) dlg_choose_data_layout
												.getChildAt(i);
										if (gbl.txt_left.getText().toString()
												.trim().endsWith("自定义")) {
											gbl.img_right
													.setImageResource(R.drawable.skyline_icon_select);
											gbl.getImg_right().setVisibility(
													View.VISIBLE);
										} else {
											gbl.getImg_right().setVisibility(
													View.GONE);
										}
									}
								}
							});
							dd.show();
						} else {
							if (onItemChooseDateLister != null) {
								onItemChooseDateLister.onItemChooseDate(gb_result.txt_mid
										.getText().toString());
								dismiss();
							}
						}
					} else {
						// Clears the marks on every row except the first and last, then marks the
						// tapped row, so the last row's mark survives an ordinary choice.
						for (int i = 0; i < dlg_choose_data_layout.getChildCount(); i++) {
							GeneralButton gb = (GeneralButton) dlg_choose_data_layout
									.getChildAt(i);
							if ((i > 0)
									&& (i < dlg_choose_data_layout
											.getChildCount() - 1)) {
								gb.getImg_right().setVisibility(View.GONE);
							}
						}
						gb_result.getImg_right().setVisibility(View.VISIBLE);
						if (onItemChooseDateLister != null) {
							onItemChooseDateLister.onItemChooseDate(gb_result.txt_left
									.getText().toString());
							dismiss();
						}
					}
				}
			});
		}

		header_img_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		header_txt_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The confirm button reports the first marked row only: the last row reports its
				// middle text, others their label. Dismiss runs only when a listener is set.
				for (int i = 0; i < dlg_choose_data_layout.getChildCount(); i++) {
					final GeneralButton gb = (GeneralButton) dlg_choose_data_layout
							.getChildAt(i);
					if (gb.getImg_right().getVisibility() == View.VISIBLE) {
						if (i == dlg_choose_data_layout.getChildCount() - 1) {
							if (onItemChooseDateLister != null) {
								onItemChooseDateLister.onItemChooseDate(gb.txt_mid
										.getText().toString());
								dismiss();
							}
						} else {
							if (onItemChooseDateLister != null) {
								onItemChooseDateLister.onItemChooseDate(gb.txt_left
										.getText().toString());
								dismiss();
							}
						}
						break;
					}
				}
			}
		});
	}
	/**
	 * Null until set. Every reporting path checks it and dismisses only when it is present, so
	 * without a listener the taps mark rows but the dialog stays open.
	 */
	OnItemChooseDate onItemChooseDateLister;

	public OnItemChooseDate getOnItemChooseDateLister() {
		return onItemChooseDateLister;
	}

	public void setOnItemChooseDateLister(
			OnItemChooseDate onItemChooseDateLister) {
		this.onItemChooseDateLister = onItemChooseDateLister;
	}

	/**
	 * Receives either a row's label text or the custom row's middle date text, as shown on screen.
	 */
	public interface OnItemChooseDate {
		void onItemChooseDate(String date);
	}
}
