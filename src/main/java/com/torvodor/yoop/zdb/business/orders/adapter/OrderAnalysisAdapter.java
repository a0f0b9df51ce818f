/*
 * Shows one row per order-report entry with the vendor name, the paid total formatted as a sum,
 * the order count and the goods count. The list can be swapped later through setData, which
 * triggers a redraw. getView reuses recycled rows through a ContactItemView holder kept in the
 * view tag.
 */
package com.torvodor.yoop.zdb.business.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOrderReportResponse;

import java.util.List;

/**
 * 订单分析
 */
public class OrderAnalysisAdapter extends BaseAdapter {
	private Context _context;
	private List<QueryOrderReportResponse.OrderReportDto> _list_ord;

	public OrderAnalysisAdapter(Context context, List<QueryOrderReportResponse.OrderReportDto> list_ord) {
		this._context = context;
		this._list_ord = list_ord;
	}

	@Override
	public int getCount() {
		// A null list shows no rows, so the adapter may be built before data arrives and filled
		// later through setData.
		return _list_ord == null ? 0 : _list_ord.size();
	}

	@Override
	public Object getItem(int position) {
		return _list_ord.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactItemView ordItemView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(_context).inflate(R.layout.item_frm_orderanalysis,
					null);
			ordItemView = new ContactItemView();
			ordItemView.text_vender = (TextView) convertView.findViewById(R.id.item_orderanalysis_vender);
			ordItemView.text_totalvalue = (TextView) convertView.findViewById(R.id.item_orderanalysis_totalvalue);
			ordItemView.text_ordercount = (TextView) convertView.findViewById(R.id.item_orderanalysis_ordercount);
			ordItemView.text_typecount = (TextView) convertView.findViewById(R.id.item_orderanalysis_typecount);
			convertView.setTag(ordItemView);
		} else {
			ordItemView = (ContactItemView) convertView.getTag();
		}

		// A null entry skips binding, so a recycled row keeps the texts it last showed.
		QueryOrderReportResponse.OrderReportDto ord = _list_ord.get(position);
		if (ord != null) {
			ordItemView.text_vender.setText(ord.getVenderName());
			ordItemView.text_totalvalue.setText(FormatUtil.formatSum(ord.getPayValue()));
			ordItemView.text_ordercount.setText(String.valueOf(ord.getOrderNum()));
			ordItemView.text_typecount.setText(String.valueOf(ord.getGoodsNum()));
		}
		return convertView;
	}

	/**
	 * Replaces the whole list, which may be null, and notifies the list view so it recounts and
	 * rebinds the visible rows.
	 */
	public void setData(List<QueryOrderReportResponse.OrderReportDto> list_ord) {
		this._list_ord = list_ord;
		notifyDataSetChanged();
	}

	/**
	 * Holds the four text views of a row, found once when the row is inflated.
	 */
	class ContactItemView {
		public TextView text_vender;
		public TextView text_totalvalue;
		public TextView text_ordercount;
		public TextView text_typecount;
	}
}
