/*
 * Builds a search field with an optional scan icon on its right, configured from XML attributes,
 * and forwards search key presses and icon taps to one listener. The constructor reads the
 * attributes, fills in defaults, inflates the bar and applies the icon, its visibility and the
 * hint. setSearchScanBarClickListener must be called afterwards to receive any events.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvodor.yoop.zdb.R;

public class SearchScanBar extends LinearLayout
{
	private ClearEditText mEditText = null;// 搜索框

	private ImageView mImageView = null;// 扫描框

	private int mResouceId = -1;// 扫描的资源ID

	private int mShowRight = -1;// 扫描小图标是否显示

	private String mEditHintText = null;// 搜索框的提示信息

	/**
	 * Instantiates a new search bar.
	 */
	public SearchScanBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// -1 and null mark attributes missing from the XML. The loop below visits only attributes
		// that are actually set, so missing ones keep these markers.
		int resouceId = -1;
		int showRight = -1;
		String hint_text = null;

		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.search);
		final int N = typeArray.getIndexCount();
		for (int i = 0; i < N; i++)
		{
			int attr = typeArray.getIndex(i);
			switch (attr)
			{
				case R.styleable.search_search_icon:
					resouceId = typeArray.getResourceId(R.styleable.search_search_icon, R.drawable.icon_qa_code);
					break;

				case R.styleable.search_search_hint:
					hint_text = typeArray.getString(R.styleable.search_search_hint);
					break;

				case R.styleable.search_showRight:
					showRight = typeArray.getInt(R.styleable.search_showRight, 1);
					break;

				default:
					break;
			}
		}

		// Missing attributes fall back to the scan drawable, showRight 1 and a default hint. An
		// empty hint also falls back, and an explicit showRight of -1 is read as 1.
		this.mResouceId = (resouceId == -1) ? R.drawable.icon_qa_code : resouceId;
		this.mShowRight = (showRight == -1) ? 1 : showRight;
		this.mEditHintText = TextUtils.isEmpty(hint_text) ? "商品名称/条码/助记码" : hint_text;
		View view = LayoutInflater.from(context).inflate(R.layout.search_bar_new, null);
		mEditText = (ClearEditText) view.findViewById(R.id.search_bar_txt_search);
		mImageView = (ImageView) view.findViewById(R.id.search_bar_right_scan);
		// Only the value 1 shows the icon. Any other value hides it, but the icon resource is
		// still set.
		if (mShowRight == 1)
		{
			mImageView.setVisibility(View.VISIBLE);
		}
		else
		{
			mImageView.setVisibility(View.GONE);
		}
		mImageView.setImageResource(mResouceId);
		mEditText.setHint(mEditHintText);
		// 回收
		typeArray.recycle();
		addView(view);

	}

	/**
	 * 得到SearchBar编辑框控件显示搜索框字符串
	 */
	public ClearEditText getEditTextView()
	{
		return mEditText;
	}

	/**
	 * 得到SearchBar右边图片控件
	 */
	public ImageView getRightImageView()
	{
		return mImageView;
	}

	/**
	 * 设置点击布局的监听器
	 * 
	 */
	public void setSearchScanBarClickListener(final OnSearchScanBarClickListener clickListener)
	{
		//设置搜索事件监听
		mEditText.setOnKeyListener(new OnKeyListener()
		{
			String searchText;
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// Acts only on key-down of Enter or Search, so one press reports once. The text is
				// trimmed and the soft keyboard hidden before the listener gets the text.
				if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.getAction() == KeyEvent.ACTION_DOWN)
				{
					searchText = mEditText.getText().toString().trim();
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					clickListener.getSearchBarString(searchText);
				}
				// Returning false leaves the key event unconsumed, so the edit text still handles
				// it as usual.
				return false;
			}
		});

		mImageView.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				clickListener.onScanBarClick(v);
			}
		});
	}

	/**
	 * 在条码扫描框和搜索框内的事件传递接口
	 * 
	 */

	public interface OnSearchScanBarClickListener
	{
		public void getSearchBarString(String string);

		public void onScanBarClick(View v);
	}
}
