/*
 * Renders the gift goods of a promotion as list rows and opens a goods detail screen when a row is
 * tapped. The constructor stores the gift list and the promotion identifiers. getView takes each
 * PromsGiftGoodBean from that list, fills a recycled row through a ViewHolder, and attaches a
 * click handler. That handler sends mgId, sellereid, mgName and the row's goods id to
 * TradeAreaGoodsDetilsActivity. The list is held by reference, so edits made by the caller change
 * what later rows show.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mgproms.bean.PromsGiftGoodBean;

import java.util.List;

/**
 * 促销详情--满赠商品列表
 */
public class MGPromsDetilsGiftAdapter extends BaseAdapter {
	private Context mContext;
	List<PromsGiftGoodBean> mGiftGoodsBeanList;
	private String mgName;
	private int mgId;
	private int sellereid;
	private int mVenderId;
	/**
	 * The list must be non-null, because getCount and getView call methods on it directly.
	 */
	public MGPromsDetilsGiftAdapter(Context context, List<PromsGiftGoodBean> giftGoodsBeanList, int venderId, String mgName, int mgId, int sellereid) {
		this.mContext = context;
		this.mGiftGoodsBeanList = giftGoodsBeanList;
		this.mVenderId = venderId;
		this.mgName = mgName;
		this.mgId = mgId;
		this.sellereid = sellereid;
	}

	@Override
	public int getCount() {
		return mGiftGoodsBeanList.size() == 0 ? 0 : mGiftGoodsBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return mGiftGoodsBeanList == null ? null : mGiftGoodsBeanList.get(position);
	}

	@Override
	public long getItemId(int i) {
		return mGiftGoodsBeanList.size() == 0 ? 0 : i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated and has its three TextViews looked up; a recycled row brings
		// its ViewHolder back through the view tag, which saves those lookups on scrolling.
		if (null == convertView) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_full_gifts_gift, null);
			holder = new ViewHolder();
			holder.giftName = (TextView) convertView.findViewById(R.id.gift_name);
			holder.giftLimit = (TextView) convertView.findViewById(R.id.gift_limit);
			holder.giftNum = (TextView) convertView.findViewById(R.id.gift_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PromsGiftGoodBean giftGoodsBean = mGiftGoodsBeanList.get(position);

		// The limit text is hidden on every bind, so a recycled row never shows it.
		holder.giftLimit.setVisibility(View.GONE);
		// Zero pack stock plus zero bulk stock marks the gift as given out. The quantity and unit
		// stay dark, and a red (已赠完) suffix is added through HTML font tags. Any other sum,
		// including a negative one, shows plain text. For example, pack 0 and bulk 0 gives the
		// suffix, while pack 0 and bulk 3 does not.
		if(giftGoodsBean.getStockPackQty() + giftGoodsBean.getStockBulkQty() == 0){
			String quantity = "X " + FormatUtil.formatNum(giftGoodsBean.getQty());
			String quantityWithUnit = quantity + giftGoodsBean.getUnitName();
			holder.giftNum.setText(Html.fromHtml("<font color =#232326>" + quantityWithUnit + "</font>" + "<font color =#ea1c1c>(已赠完)</font>"));
		}else {
			holder.giftNum.setText("X " + FormatUtil.formatNum(giftGoodsBean.getQty()) + giftGoodsBean.getUnitName());
		}

		holder.giftName.setText(giftGoodsBean.getGoodsName());
		// The listener is replaced on each bind because it captures this position's bean; keeping
		// an older one would open the previous item's goods on a reused row.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, TradeAreaGoodsDetilsActivity.class);
				Bundle bundle = new Bundle();
				// The extras keys are mgid, sellereid, mgName and goodsid, and the detail screen
				// must read these exact names.
				bundle.putInt("mgid",mgId);
				bundle.putInt("sellereid",sellereid);
				bundle.putString("mgName",mgName);
				bundle.putLong("goodsid",giftGoodsBean.getGoodsId());
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		TextView giftName;
		TextView giftLimit;
		TextView giftNum;
	}
}
