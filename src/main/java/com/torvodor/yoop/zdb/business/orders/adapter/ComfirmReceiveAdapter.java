/*
 * Feeds a list view with order-detail rows, each showing a product's name, size, promotion name,
 * two counts and two prices. The constructor fills the list the adapter reads with ten identical
 * entries, and every count and getView call reads that list. getView inflates a row once, caches
 * its child views in a ViewHolder stored as the view's tag, and on recycled rows only rebinds the
 * texts.
 */
package com.torvodor.yoop.zdb.business.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.result.OrderDetailsBean;
import com.torvodor.yoop.zdb.ui.PriceView;

import java.util.ArrayList;
import java.util.List;

public class ComfirmReceiveAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Holds the rows the adapter shows. After construction it is the ten-entry list built below
	 * and is never null, so the size checks further on never meet null.
	 */
	private List<OrderDetailsBean> mDetailsBeanList;

	public ComfirmReceiveAdapter(Context context,
			List<OrderDetailsBean> detailsBeanList) {
		this.mContext = context;
		this.mDetailsBeanList = detailsBeanList;

		// the passed list is replaced by fixed sample data
		mDetailsBeanList = new ArrayList<OrderDetailsBean>();

		// Ten passes give ten rows, so getCount returns 10 for each instance.
		for (int i = 0; i < 10; i++) {
			OrderDetailsBean orderDetail = new OrderDetailsBean();
			orderDetail.setProductName("酸酸甜甜冰淇淋");
			orderDetail.setImageUrl("......");
			orderDetail.setPicPrice("200");
			orderDetail.setProductSize("1*50");
			orderDetail.setDisPrice("25");
			orderDetail.setPromotion(true);
			orderDetail.setGifts(false);
			orderDetail.setPromotionName("清清爽爽呵呵哒");
			orderDetail.setPicCount("2");
			orderDetail.setDisCount("5");
			mDetailsBeanList.add(orderDetail);
		}
	}

	@Override
	public int getCount() {
		// Both branches yield the list size, so an empty list gives 0 rows.
		return mDetailsBeanList.size() == 0 ? 0 : mDetailsBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDetailsBeanList == null ? null : mDetailsBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so the ten rows get ids 0 to 9. The empty-list branch also gives 0.
		return mDetailsBeanList.size() == 0 ? (long) 0 : (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Inflating with a null parent means the root view's layout params are not resolved
		// against a parent. The holder lookups run only here, once per newly inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_comfirm_receive, null);
			viewHolder = new ViewHolder();
			viewHolder.disperseCount = (EditText) convertView.findViewById(R.id.order_details_disperse_count);
			LinearLayout disperseLayout = (LinearLayout) convertView.findViewById(R.id.order_details_disperse_price);
			viewHolder.dispersePrice = (PriceView) convertView.findViewById(R.id.order_details_disperse_priceview);
			viewHolder.pieceCount = (EditText) convertView.findViewById(R.id.order_details_piece_count);
			LinearLayout pieceLayout = (LinearLayout) convertView.findViewById(R.id.order_details_piece_price);
			viewHolder.piecePrice = (PriceView) convertView.findViewById(R.id.order_details_piece_priceview);
			viewHolder.productSize = (TextView) convertView.findViewById(R.id.order_details_product_size);
			viewHolder.productName = (TextView) convertView.findViewById(R.id.order_details_product_name);
			viewHolder.promotionName = (TextView) convertView.findViewById(R.id.order_details_promotion_name);
			LinearLayout promotionLayout = (LinearLayout) convertView.findViewById(R.id.order_details_promotion);
			ImageView labelImageView = (ImageView) convertView.findViewById(R.id.order_details_label_promotion);
			viewHolder.productImg = (ImageView) convertView.findViewById(R.id.order_details_product_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every field is rebound on each call because a recycled row still shows the texts of the
		// position it last held.
		OrderDetailsBean orderDetailsBean = mDetailsBeanList.get(position);
		viewHolder.disperseCount.setText(orderDetailsBean.getDisCount());
		viewHolder.promotionName.setText(orderDetailsBean.getPromotionName());
		viewHolder.productName.setText(orderDetailsBean.getProductName());
		viewHolder.productSize.setText("规格 " + orderDetailsBean.getProductSize());
		viewHolder.pieceCount.setText(orderDetailsBean.getPicCount());
		viewHolder.dispersePrice.setViewText(orderDetailsBean.getDisPrice(), "");
		viewHolder.piecePrice.setViewText(orderDetailsBean.getPicPrice(), "");
		// Each row shows the same drawable resource, whatever the entry holds.
		viewHolder.productImg.setImageResource(R.drawable.promotion_sale);
		return convertView;
	}

	/**
	 * Caches the child views a row binds to, so getView skips findViewById on recycled rows.
	 */
	static class ViewHolder {
		EditText disperseCount;
	    EditText pieceCount;
	    TextView productSize;
	    TextView productName;
		TextView promotionName;
		ImageView productImg;
	    PriceView dispersePrice;
		PriceView piecePrice;
	}
}
