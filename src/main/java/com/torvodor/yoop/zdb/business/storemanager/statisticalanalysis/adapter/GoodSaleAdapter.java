/*
 * Builds the rows of a ranked goods list from sale items for a ListView. getView reuses a recycled
 * row when one is offered and recovers its ViewHolder from the view tag; otherwise it inflates a
 * new row and binds a fresh holder. Each row gets a badge and rank number from its position, plus
 * name, formatted money and quantity with unit from its item. A mode value of 1 switches the two
 * column labels to the stock wording.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOperateInfoResponse;

import java.util.List;

public class GoodSaleAdapter extends BaseAdapter {

	private Context mContext;
	private List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> mlist;
	/**
	 * Mode chosen by the caller: 1 gives the stock labels, and any other value keeps the layout's
	 * labels.
	 */
	private int FLAG;

	public GoodSaleAdapter(List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> mlist, Context mContext,int FLAG) {
		this.mlist = mlist;
		this.mContext = mContext;
		this.FLAG=FLAG;

	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the ListView never asks getView() for a position.
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {

		// No null check; the ListView only asks for positions below getCount(), which is 0 for a
		// null list.
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so the row is not attached here; the ListView attaches it.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_weekgoodsales, null);
			holder = new ViewHolder(convertView);
			// Storing the holder in the tag lets a recycled row skip all seven view lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The top three positions get their own badges: position 0 gets sort_bg_1, 1 gets
		// sort_bg_2 and 2 gets sort_bg_3. Position 3 and every later one share sort_bg_0.
		if (position == 0) {
			holder.ivNo.setImageResource(R.drawable.sort_bg_1);
		} else if (position == 1) {
			holder.ivNo.setImageResource(R.drawable.sort_bg_2);
		} else if (position == 2) {
			holder.ivNo.setImageResource(R.drawable.sort_bg_3);
		} else {
			holder.ivNo.setImageResource(R.drawable.sort_bg_0);
		}
		// Ranks count from 1, so position 0 shows "1" and position 9 shows "10".
		holder.tvNo.setText(position + 1 + "");
		// Not reset for other modes, but one adapter has a single mode, so a recycled row never
		// carries the wrong labels.
		if (FLAG==1) {
			holder.tvpriceText.setText("进货金额(元)");
			holder.tvcountText.setText("进货数量");
		}

		// The int cast drops any fractional part, so a quantity of 2.5 with unit "kg" shows as "2
		// kg".
		holder.tvGoodcount.setText((int)mlist.get(position).getQty() + " " + mlist.get(position).getUname() );
		holder.tvGoodname.setText(mlist.get(position).getGoodsName());
		holder.tvGoodprice.setText(FormatUtil.formatSum(mlist.get(position).getMoney()));


		return convertView;
	}

	/**
	 * Holds a row's views; each view is looked up once, when the row is inflated.
	 */
	class ViewHolder {
		@BindView(R.id.iv_weekgoods_item_no)
		ImageView ivNo;
		@BindView(R.id.tv_weekgoods_item_no)
		TextView tvNo;
		@BindView(R.id.tv_weekgoods_item_goodname)
		TextView tvGoodname;
		@BindView(R.id.tv_weekgoods_item_goodprice_text)
		TextView tvpriceText;
		@BindView(R.id.tv_weekgoods_item_goodprice)
		TextView tvGoodprice;
		@BindView(R.id.tv_weekgoods_item_goodcount_text)
		TextView tvcountText;
		@BindView(R.id.tv_weekgoods_item_goodcount)
		TextView tvGoodcount;

		/**
		 * Fills the annotated fields from the row view through the generated binding class.
		 */
		ViewHolder (View view) {
			ButterKnife.bind(this, view);
		}
 	}
}
