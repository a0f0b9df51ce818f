/*
 * Drives an expandable list of an order's goods grouped by promotion. Each group is a PromInfos
 * entry rendered as a header, and its children are the GoodsInfo items that entry holds. Headers
 * with promotion type 0 are shrunk to a hidden one-pixel row. Other types show a type label and,
 * depending on the type, a title, a discount note or a fixed-set price. Each child row shows an
 * image, name, barcode and spec, a marker chosen by goods type, and a price line built from pack
 * and bulk prices times their quantities. Headers swallow touches and children are not selectable.
 */
package com.torvodor.yoop.zdb.business.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.commonutils.CalcUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.GoodsInfo;
import com.torvodor.yoop.zdb.business.analysis.response.PromInfos;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * 订单的订单详情商品列表
 */
public class OrderDetailGoodsAdapter extends BaseExpandableListAdapter {

	// 上下文
	private Context context;
	// 订单的订单详情商品
	private List<PromInfos> goodsList;
	// 供应商ID
	private int venderId;

	/**
	 * Created once from the constructor's context and reused for every group and child inflation.
	 */
	private LayoutInflater mLayoutInflater;

	public OrderDetailGoodsAdapter(Context context,
								   List<PromInfos> goodsList, int venderId) {
		this.context = context;
		this.goodsList = goodsList;
		this.venderId = venderId;
		this.mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return goodsList == null ? 0 : goodsList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose goods list is null counts as having zero children.
		return goodsList.get(groupPosition).getGoods() == null ? 0 : goodsList
				.get(groupPosition).getGoods().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return goodsList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Indexes straight into the group's goods, so callers must pass a position below
		// getChildrenCount for that group.
		return goodsList.get(groupPosition).getGoods().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups. For example, the first child of every group has id 0,
		// which fits hasStableIds returning false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		GroupViewHolder gvh = null;
		if (convertView == null) {
			// 设置分类标题布局文件
			convertView = mLayoutInflater.inflate(
					R.layout.frm_order_detail_prom_title_item, null);
			gvh = new GroupViewHolder();
			gvh.tv_prom_type = (TextView) convertView
					.findViewById(R.id.tv_order_detail_goods_prom_type);
			gvh.tv_prom_tip = (TextView) convertView
					.findViewById(R.id.tv_order_detail_goods_prom_tip);
			gvh.tv_prom_dis_tip = (TextView) convertView
					.findViewById(R.id.tv_order_detail_goods_dis_tip);
			gvh.ll_prom_value_pack_layout = (LinearLayout) convertView.findViewById(R.id.ll_order_detail_value_pack_layout);
			gvh.tv_prom_value_pack_price = (TextView) convertView.findViewById(R.id.tv_order_detail_value_pack_price);
			gvh.tv_prom_value_pack_amount = (TextView) convertView.findViewById(R.id.tv_order_detail_value_pack_amount);			
			convertView.setTag(gvh);
		} else {
			gvh = (GroupViewHolder) convertView.getTag();
		}
		// 数据绑定
		PromInfos prom = goodsList.get(groupPosition);
		if (prom != null) {
			// Type 0 is the one type that hides its header. Its goods still appear as children
			// under it.
			if (prom.getPromType() == 0) {
				convertView.setVisibility(View.GONE);
				// Setting the params on the view replaces any height from inflation. The branch
				// below restores a wrapped height when the view shows a promoted group.
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, 1));
			} else {
				convertView.setVisibility(View.VISIBLE);
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				// Tips are cleared and the set-price layout is hidden first, because a recycled
				// header may still carry the values of another promotion type.
				gvh.tv_prom_tip.setText("");
				gvh.tv_prom_dis_tip.setText("");
				gvh.ll_prom_value_pack_layout.setVisibility(View.GONE);
				// Only types 1 to 7 set any text. Any other type keeps the type label of the
				// recycled view.
				switch (prom.getPromType()) {
					// 特价
					case 1:
						gvh.tv_prom_type.setText("特价");
						gvh.tv_prom_tip.setText(prom.getTitle());
						gvh.tv_prom_dis_tip.setText("  (已减"
								+ FormatUtil.formatSum(prom.getPreferAmount())
								+ "元)");
						break;
					// 满减
					case 2:
						gvh.tv_prom_type.setText("满减");
						gvh.tv_prom_tip.setText(prom.getTitle());
						gvh.tv_prom_dis_tip.setText("  (已减"
								+ FormatUtil.formatSum(prom.getPreferAmount())
								+ "元)");
						break;
					// 满赠
					case 3:
						gvh.tv_prom_type.setText("满赠");
						gvh.tv_prom_tip.setText(prom.getTitle());
						gvh.tv_prom_dis_tip.setText("  (已赠送)");
						break;
					// 固定套餐
					case 4:
						gvh.tv_prom_type.setText("固定套餐");
						gvh.tv_prom_type.setText("固定套餐");
						gvh.tv_prom_tip.setText(prom.getTitle());
						gvh.tv_prom_dis_tip.setText("  (已减"
								+ FormatUtil.formatSum(prom.getPreferAmount())
								+ "元)");
						// Only the fixed-set case shows the set price and quantity. The layout is
						// hidden before the switch for every other type.
						gvh.ll_prom_value_pack_layout.setVisibility(View.VISIBLE);
						gvh.tv_prom_value_pack_price.setText("¥" +  FormatUtil.formatSum(prom.getSetPrice()) + "元");
						gvh.tv_prom_value_pack_amount.setText(FormatUtil.formatDoubleValueUselessZero(prom.getQty()));
						break;
					// 自由组合
					case 5:
						// Cases 5 to 7 only set the type label. The tip and discount texts stay
						// empty, as cleared before the switch.
						gvh.tv_prom_type.setText("自由组合");						
						break;
					// 返利
					case 6:
						gvh.tv_prom_type.setText("返利");
						break;
					// 换购
					case 7:
						gvh.tv_prom_type.setText("换购");
						break;
				}
			}
		}
		// 分组标题不响应点击展开/收起
		convertView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming every event, even on hidden type 0 headers, keeps the list's own
				// group-click handling from running, so a tap never toggles a group.
				return true;
			}
		});
		return convertView;
	}

	/**
	 * Binds one GoodsInfo to a child row. The goods type picks the marker icon and decides which
	 * of the calculation and gift areas show. The image, labels and price line are then filled for
	 * every type.
	 */
	@Override
	public View getChildView(final int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder cvh = null;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.frm_order_goods_detail_item,
					null);

			cvh = new ChildViewHolder();
			cvh.iv_goods_image = (ImageView) convertView
					.findViewById(R.id.iv_order_detail_image_goods);
			cvh.iv_goods_fav_ico = (ImageView) convertView
					.findViewById(R.id.iv_order_detail_goods_fav_icon);
			cvh.tv_goods_name = (TextView) convertView
					.findViewById(R.id.tv_order_detail_goods_name);
			cvh.tv_goods_barcode = (TextView) convertView
					.findViewById(R.id.tv_order_detail_goods_barcode);
			cvh.tv_goods_spec = (TextView) convertView
					.findViewById(R.id.tv_order_detail_goods_spec);
			cvh.ll_goods_calc_layout = (LinearLayout) convertView
					.findViewById(R.id.ll_order_detail_order_calc_layout);
			cvh.tv_goods_calc = (TextView) convertView
					.findViewById(R.id.tv_order_detail_order_calc);
			cvh.ll_goods_gift_layout = (LinearLayout) convertView
					.findViewById(R.id.ll_order_detail_order_gift_layout);
			cvh.tv_goods_gift_calc = (TextView) convertView
					.findViewById(R.id.tv_order_detail_order_gift);
			convertView.setTag(cvh);
		} else {
			cvh = (ChildViewHolder) convertView.getTag();
		}
		GoodsInfo goods = goodsList.get(groupPosition).getGoods()
				.get(childPosition);
		if (goods != null) {
			// Type 0 goods show the price calculation and no marker icon. The gift area appears
			// only when a gift quantity is positive.
			if (goods.getGoodsType() == 0) {
				cvh.ll_goods_calc_layout.setVisibility(View.VISIBLE);
				cvh.iv_goods_fav_ico.setVisibility(View.GONE);
				if (goods.getGiftBulkQty() > 0 || goods.getGiftPackQty() > 0) {
					cvh.ll_goods_gift_layout.setVisibility(View.VISIBLE);
					// 两者均有
					if (goods.getGiftBulkQty() != 0 && goods.getGiftPackQty() != 0) {
						// With both gift quantities set, the text runs pack quantity, pack unit,
						// bulk quantity and bulk unit, joined directly. For example, gift pack 2
						// and gift bulk 3 read as 2 and the pack unit, then 3 and the bulk unit.
						cvh.tv_goods_gift_calc.setText(FormatUtil
								.formatDoubleValueUselessZero(goods
										.getGiftPackQty())
								+ goods.getPackUnit()
								+ FormatUtil
								.formatDoubleValueUselessZero(goods
										.getGiftBulkQty())
								+ goods.getBulkUnit());
					}//散数量有
					else if (goods.getGiftBulkQty() != 0) {
						cvh.tv_goods_gift_calc.setText(FormatUtil
								.formatDoubleValueUselessZero(goods
										.getGiftBulkQty())
								+ goods.getBulkUnit());
					}//件数量有
					else if (goods.getGiftPackQty() != 0) {
						cvh.tv_goods_gift_calc.setText(FormatUtil
								.formatDoubleValueUselessZero(goods
										.getGiftPackQty())
								+ goods.getPackUnit());
					}
				} else {
					// Hidden explicitly because a recycled row may have shown a gift area for
					// other goods.
					cvh.ll_goods_gift_layout.setVisibility(View.GONE);
				}
			} else {
				// 表示是赠品或特价商品
				cvh.ll_goods_calc_layout.setVisibility(View.GONE);
				// Any non-zero type hides the calculation area and shows the marker. Types other
				// than 1 and 2 keep whatever icon image and gift-area visibility the recycled row
				// had.
				cvh.iv_goods_fav_ico.setVisibility(View.VISIBLE);
				// 表示是赠品
				if (goods.getGoodsType() == 1) {
					cvh.iv_goods_fav_ico.setImageResource(R.drawable.label_gift);
					cvh.ll_goods_gift_layout.setVisibility(View.VISIBLE);
					// For gift goods the shown amount comes from the ordered pack and bulk
					// quantities, not the gift quantities. The two are joined with a plus sign
					// when both are non-zero.
					StringBuffer sb = new StringBuffer();
					//两者均有
					if (goods.getBulkQty() != 0 && goods.getPackQty() != 0) {
						sb.append(FormatUtil
								.formatDoubleValueUselessZero(goods
										.getPackQty())
								+ goods.getPackUnit() + "+");
						sb.append(FormatUtil
								.formatDoubleValueUselessZero(goods
										.getBulkQty())
								+ goods.getBulkUnit());
					}//件数量有
					else if (goods.getPackQty() != 0) {
						sb.append(FormatUtil
								.formatDoubleValueUselessZero(goods
										.getPackQty())
								+ goods.getPackUnit());
					}//散数量有
					else if (goods.getBulkQty() != 0) {
						sb.append(FormatUtil
								.formatDoubleValueUselessZero(goods
										.getBulkQty())
								+ goods.getBulkUnit());
					}
					// If both quantities are zero, no branch appends, so the gift text is empty.
					cvh.tv_goods_gift_calc.setText(sb.toString());
				}// 表示是特价
				else if (goods.getGoodsType() == 2) {

					// Special-price goods only swap the icon and hide the gift area.
					cvh.iv_goods_fav_ico.setImageResource(R.drawable.label_trade);
					cvh.ll_goods_gift_layout.setVisibility(View.GONE);

				}
			}
			// The image URL is built from the goods picture path and handed to the display helper
			// along with a default drawable resource.
			String picUrl = FileServiceUtil.getImgUrl(goods.getPicUrl(), null, 0);
			DisplayImageUtils.display(picUrl, cvh.iv_goods_image, R.drawable.img_default_bg_242x242);
			cvh.tv_goods_name.setText(goods.getGoodsName());
			cvh.tv_goods_barcode.setText("条码: " + goods.getBarcode());
			cvh.tv_goods_spec.setText("规格: " + goods.getSpec());
			// Builds a formula text and its total from the non-zero quantities. With pack price
			// 24, pack quantity 2, bulk price 1.5 and bulk quantity 3, the total is 24 x 2 + 1.5 x
			// 3 = 52.5. The text lists both terms joined by a plus sign, followed by an equals
			// sign.
			StringBuffer sb = new StringBuffer();
			double dPrice = 0;
			if (goods.getBulkQty() != 0 && goods.getPackQty() != 0) {
				dPrice = CalcUtil.plus(
						CalcUtil.multiply(goods.getPackPrice(),
								goods.getPackQty()),
						CalcUtil.multiply(goods.getBulkPrice(),
								goods.getBulkQty()));
				sb.append(FormatUtil
						.formatDoubleValueUselessZero(goods.getPackPrice())
						+ "元"
						+ " x "
						+ FormatUtil.formatDoubleValueUselessZero(goods
						.getPackQty()) + goods.getPackUnit() + "+");
				sb.append(FormatUtil
						.formatDoubleValueUselessZero(goods.getBulkPrice())
						+ "元"
						+ " x "
						+ FormatUtil.formatDoubleValueUselessZero(goods
						.getBulkQty()) + goods.getBulkUnit() + "=");
			} else if (goods.getPackQty() != 0) {
				dPrice = CalcUtil.multiply(goods.getPackPrice(),
						goods.getPackQty());
				sb.append(FormatUtil
						.formatDoubleValueUselessZero(goods.getPackPrice())
						+ "元"
						+ " x "
						+ FormatUtil.formatDoubleValueUselessZero(goods
						.getPackQty()) + goods.getPackUnit() + "=");
			} else if (goods.getBulkQty() != 0) {
				dPrice = CalcUtil.multiply(goods.getBulkPrice(),
						goods.getBulkQty());
				sb.append(FormatUtil
						.formatDoubleValueUselessZero(goods.getBulkPrice())
						+ "元"
						+ " x "
						+ FormatUtil.formatDoubleValueUselessZero(goods
						.getBulkQty()) + goods.getBulkUnit() + "=");
			}
			// The total goes through formatHalfUp with scale 2 before being formatted. When both
			// quantities are zero no branch runs, the total stays 0, and the text holds only the
			// formatted zero sum.
			dPrice = FormatUtil.formatHalfUp(dPrice, 2);
			sb.append(FormatUtil.formatSum(dPrice) + "元");
			// The price text is set for every goods type, including types whose calculation area
			// is hidden, so the row already holds it if a later bind shows that area.
			cvh.tv_goods_calc.setText(sb.toString());
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false makes every child row non-selectable.
		return false;
	}

	/**
	 * Caches a header's views. It is created once per inflated header and reused through the view
	 * tag.
	 */
	private class GroupViewHolder {

		TextView tv_prom_type;
		TextView tv_prom_tip;
		TextView tv_prom_dis_tip;
		LinearLayout ll_prom_value_pack_layout;
		TextView tv_prom_value_pack_price;
		TextView tv_prom_value_pack_amount;
	}

	/**
	 * Caches a child row's views. The calc and gift layouts are toggled per goods type, while
	 * their text views carry the formatted amounts.
	 */
	private class ChildViewHolder {
		ImageView iv_goods_image, iv_goods_fav_ico;
		TextView tv_goods_name, tv_goods_barcode, tv_goods_spec,
				tv_goods_calc;
		LinearLayout ll_goods_calc_layout, ll_goods_gift_layout;
		TextView tv_goods_gift_calc;
	}
}
