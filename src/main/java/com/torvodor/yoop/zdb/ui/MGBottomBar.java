/*
 * A five-tab bottom bar. init() inflates mgbottom_bar, collects the tab TextViews into tvList and
 * fills two parallel drawable lists in the same order, so a tab's list position equals its TAG_
 * value. When a tab is tapped, onClick maps its view id to that index. setSelectedState then
 * repaints every tab through setItemStadus and passes the index and view id to the registered
 * listener. In layout-editor preview the lists stay empty and only the inflated layout is added.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

import java.util.ArrayList;
import java.util.List;

public class MGBottomBar extends LinearLayout implements View.OnClickListener {
	public static final String TAG = "MGBottomBar";
	public static final int TAG_0 = 0;
	public static final int TAG_1 = 1;
	public static final int TAG_2 = 2;
	public static final int TAG_3 = 3;
	public static final int TAG_4 = 4;

	/**
	 * Inflated with this as parent but not attached, so the XML root's layout params apply, then
	 * added manually at the end of init().
	 */
	View layout;
	private List<TextView> tvList = new ArrayList<TextView>();

	private List<Integer> pressBgList = new ArrayList<Integer>();
	private List<Integer> nomalBgList = new ArrayList<Integer>();
	private OnItemChangedListener onItemChangedListener;
	private Context mContext;

	public MGBottomBar(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public MGBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	public void init() {
		layout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.mgbottom_bar, this, false);
		// Skipping the lookups in edit mode leaves tvList and the drawable lists empty, and
		// setItemStadus then returns at once.
		if (!isInEditMode()) {
			TextView text_home = (TextView) layout.findViewById(R.id.mgbotton_text_home);
			TextView text_store = (TextView) layout.findViewById(R.id.mgbotton_text_store);
			TextView text_goods = (TextView) layout.findViewById(R.id.mgbotton_text_goods);
			TextView text_coupons = (TextView) layout.findViewById(R.id.mgbotton_text_coupons);
			TextView text_cart = (TextView) layout.findViewById(R.id.mgbotton_text_cart);
			tvList = new ArrayList<TextView>();
			tvList.add(text_home);
			tvList.add(text_store);
			tvList.add(text_goods);
			tvList.add(text_coupons);
			tvList.add(text_cart);

			text_home.setTag(TAG_0);
			text_store.setTag(TAG_1);
			text_goods.setTag(TAG_2);
			text_coupons.setTag(TAG_3);
			text_cart.setTag(TAG_4);

			text_home.setOnClickListener(this);
			text_store.setOnClickListener(this);
			text_goods.setOnClickListener(this);
			text_coupons.setOnClickListener(this);
			text_cart.setOnClickListener(this);

			// The order must match tvList: index i of pressBgList and of nomalBgList is the
			// drawable for tab i.
			pressBgList.add(R.drawable.home_icon_home_highlight);
			pressBgList.add(R.drawable.home_icon_store_highlight);
			pressBgList.add(R.drawable.home_icon_goods_highlight);
			pressBgList.add(R.drawable.home_icon_send_coupons_highlight);
			pressBgList.add(R.drawable.home_icon_cart_hihghlight);

			nomalBgList.add(R.drawable.home_icon_home);
			nomalBgList.add(R.drawable.home_icon_store);
			nomalBgList.add(R.drawable.home_icon_goods);
			nomalBgList.add(R.drawable.home_icon_send_coupons);
			nomalBgList.add(R.drawable.home_icon_cart);

		}
		addView(layout);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mgbotton_text_home:
				this.setSelectedState(TAG_0);

				break;
			case R.id.mgbotton_text_store:

				this.setSelectedState(TAG_1);
				break;
			case R.id.mgbotton_text_goods:
				this.setSelectedState(TAG_2);

				break;
			case R.id.mgbotton_text_coupons:
				this.setSelectedState(TAG_3);
				break;
			case R.id.mgbotton_text_cart:
				this.setSelectedState(TAG_4);
				break;
			default:
				break;
		}

	}

	/**
	 * Maps a tab index back to its view id; indexes outside 0 to 4 return 0.
	 */
	public int tagToId(int tag) {

		int id = 0;
		switch (tag) {
			case TAG_0:
				id = R.id.mgbotton_text_home;
				break;
			case TAG_1:
				id = R.id.mgbotton_text_store;
				break;
			case TAG_2:
				id = R.id.mgbotton_text_goods;
				break;
			case TAG_3:
				id = R.id.mgbotton_text_coupons;
				break;
			case TAG_4:
				id = R.id.mgbotton_text_cart;
				break;
			default:
				break;
		}
		return id;

	}

	/**
	 * Nothing is repainted or reported for -1 or while no listener is set, so
	 * setOnItemChangedListener must be called first. Indexes above the tab count throw.
	 */
	public void setSelectedState(int index) {
		if (index == -1 || onItemChangedListener == null) {
			return;
		} else if (index > tvList.size()) {
			throw new RuntimeException("the value of default bar item can not bigger than string array's length");
		} else {
			int id = tagToId(index);

			setItemStadus(index);
			onItemChangedListener.onItemChanged(index, id);

		}
	}

	/**
	 * Repaints without notifying anyone. For index 2 the goods tab gets pressBgList.get(2) as its
	 * top drawable and the highlight color, and the other four get their normal drawable and
	 * color.
	 */
	public void setItemStadus(int index) {

		if (tvList == null || tvList.size() <= 0) {
			return;
		}
		for (int i = 0; i < tvList.size(); i++) {

			TextView tv = tvList.get(i);
			if (null != tv) {
				if (i == index) {
					tv.setCompoundDrawablesWithIntrinsicBounds(0, pressBgList.get(i), 0, 0);
					tv.setTextColor(mContext.getResources().getColor(R.color.color_ea1c1c));
				} else {
					tv.setCompoundDrawablesWithIntrinsicBounds(0, nomalBgList.get(i), 0, 0);
					tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
				}
			}
		}

	}

	public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
		this.onItemChangedListener = onItemChangedListener;
	}

	/**
	 * Receives the tab index (0 to 4) and the matching view id from tagToId.
	 */
	public interface OnItemChangedListener {
		public void onItemChanged(int position, int id);
	}

}
