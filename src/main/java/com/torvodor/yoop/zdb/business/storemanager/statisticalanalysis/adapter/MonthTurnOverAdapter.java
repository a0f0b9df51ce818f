/*
 * Fills a ListView with one row per sale item of the list given to the constructor: the trimmed
 * sale date, and the amount passed through FormatUtil.formatSum behind a yuan sign. Rows are
 * recycled, and a ViewHolder kept in each row's tag carries the two text views.
 */
package com.torvodor.yoop.zdb.business.storemanager.statisticalanalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOperateInfoResponse;

import java.util.List;

/**
 * One row a day of the last month's turnover, in the order given (the statistics screen sorts
 * it newest first): the sale date and that day's amount.
 */
public class MonthTurnOverAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Kept by reference. getCount treats null as an empty list, so the list view asks getItem and
	 * getView for no rows in that case.
	 */
	private List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> mlist;

	public MonthTurnOverAdapter(Context mContext, List<QueryOperateInfoResponse.QueryOperateInfo.SaleItem> mlist) {
		this.mContext = mContext;
		this.mlist = mlist;
	}

	@Override
	public int getCount() {
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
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
			// Inflated with a null parent, so the inflater does not apply layout parameters from
			// the row layout's root.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_month_turnover, null);
			holder = new ViewHolder();
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_turnover_item_date);
			holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_turnover_item_money);
			// Storing the holder in the tag lets a recycled row skip both findViewById lookups
			// through the else branch.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		QueryOperateInfoResponse.QueryOperateInfo.SaleItem item = mlist.get(position);
		// A missing date shows as empty text rather than failing on trim.
		holder.tvDate.setText(item.getSaleDate() == null ? "" : item.getSaleDate().trim());
		holder.tvMoney.setText("¥" + FormatUtil.formatSum(item.getMoney()));
		return convertView;
	}

	class ViewHolder {
		TextView tvDate;
		TextView tvMoney;
	}
}
