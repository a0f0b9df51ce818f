/*
 * Binds a two-level cart for one trade area, identified by mgId, to an ExpandableListView. Each
 * group is a vendor and each child is a cart line. Group rows show the vendor name, the selected
 * amount minus the discount, the delivery date and a note field. Each child row shows one of three
 * layouts, chosen by promotion type and by validity. Taps on select, delete, quantity, promotion
 * and vendor views are passed to MGShoppingCartPresenter or MGSupplierPresenter, and the list is
 * redrawn through setData or notifyDataSetChanged. Typed notes are kept in map_note by vendor id,
 * and venderIndex, set on touch, tells the shared TextWatcher which group to write to.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.commonutils.CalcUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mggoods.NoticeGoodsUtils;
import com.torvodor.yoop.zdb.business.mg.mgproms.view.MgPromsDetailsActivity;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.CartGiftGoodsBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchGoodsPromListRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.presenter.MGShoppingCartPresenter;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsRequset;
import com.torvodor.yoop.zdb.business.mg.mgstore.presenter.MGSupplierPresenter;
import com.torvodor.yoop.zdb.business.shoppingcar.ChooseChangeBuyActivity;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShopcarFixGoodBean;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartGoodBean;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartPromBean;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartVenderBean;
import com.torvodor.yoop.zdb.dialog.DateChooseDialog;
import com.torvodor.yoop.zdb.dialog.DateChooseDialog.OnItemOKDate;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.ui.ModifyGoodsNum;
import com.torvodor.yoop.zdb.ui.PriceView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.HashMap;
import java.util.List;

/**
 * The adapter keeps the caller's vendor list by reference until setData swaps it. Counts and rows
 * therefore reflect whatever that list holds at the moment the view redraws.
 */
public class ShoppingCartAdapter extends BaseExpandableListAdapter {

	/**
	 * Sent as the "mgName" extra to the goods and promotion detail screens. The constructor
	 * replaces the empty default.
	 */
	private String mgName = "";

	/**
	 * Used to inflate rows, read resources and colours, show dialogs and toasts, and start
	 * activities, so it must be able to start an Activity.
	 */
	private Context mContext;

	private List<ShoppingCartVenderBean> venderBeans;

	private MGShoppingCartPresenter mgShoppingCartPresenter;

	private MGSupplierPresenter mgSupplierPresenter;

	/**
	 * Passed to every presenter call and put into every detail bundle built in this adapter.
	 */
	private int mgId;

	/**
	 * Vendor notes keyed by String.valueOf(vendor id). getGroupView refills each note field from
	 * this map rather than from the bean, so notes survive row recycling and setData as long as
	 * vendor ids stay the same.
	 */
	private HashMap<String, String> map_note = new HashMap<String, String>();

	/**
	 * Group position of the note field the user last touched. The shared watcher tw writes into
	 * this group. It stays -1 until the first touch on a note field.
	 */
	private int venderIndex = -1;

	/**
	 * Only stores its arguments. No view or network work happens until the list asks for rows.
	 */
	public ShoppingCartAdapter(Context mContext,
			List<ShoppingCartVenderBean> venderBeans,
			ModifyGoodsNum goodsNum,
			MGShoppingCartPresenter mgShoppingCartPresenter, int mgId,
			String mgName, MGSupplierPresenter mgSupplierPresenter) {
		super();
		this.goodsNum = goodsNum;

		this.mContext = mContext;
		this.venderBeans = venderBeans;
		this.mgShoppingCartPresenter = mgShoppingCartPresenter;
		this.mgId = mgId;
		this.mgName = mgName;
		this.mgSupplierPresenter = mgSupplierPresenter;
	}

	@Override
	public int getGroupCount() {
		return venderBeans.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Reads the vendor's goods list directly, so every vendor bean needs a non-null list,
		// which may be empty.
		return venderBeans.get(groupPosition).getGoodBeans().size();
	}

	@Override
	public ShoppingCartVenderBean getGroup(int groupPosition) {
		return venderBeans.get(groupPosition);
	}

	@Override
	public ShoppingCartGoodBean getChild(int groupPosition, int childPosition) {
		return venderBeans.get(groupPosition).getGoodBeans().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {

		// Ids are plain positions. They change whenever the data changes, which matches
		// hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, since the first child of every group is 0. This works
		// only because hasStableIds reports false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Group row holder, stored in the row's tag so that a recycled row skips findViewById.
	 */
	class PVH {
		TextView tv_venderName;
		PriceView tv_venderTotalValue;
		CheckBox cb_chooseSingleVendAllGood;
		TextView db_deliverDate;
		EditText db_markmsg;
		RelativeLayout rl_venderinfo;
	}

	/**
	 * Child row holder. One inflated item holds all three alternative layouts, and getChildView
	 * shows exactly one of them on each bind.
	 */
	class CVH {
		LinearLayout ll_nor_prom;
		RelativeLayout rl_fixpack_prom;
		LinearLayout ll_badgoodsArea;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Declared final because the listeners below are anonymous classes that need the holder.
		final PVH groupHolder;
		// A null convertView means a new row must be inflated. Otherwise the holder saved in the
		// tag is reused, and every field must be rebound below.
		if (convertView == null) {
			groupHolder = new PVH();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.frm_shoppingcart_vender_lv_row, null);
			groupHolder.cb_chooseSingleVendAllGood = (CheckBox) convertView
					.findViewById(R.id.cb_chooseSingleVendAllGood);
			groupHolder.db_deliverDate = (TextView) convertView
					.findViewById(R.id.db_deliverDate);
			groupHolder.db_markmsg = (EditText) convertView
					.findViewById(R.id.db_markmsg);
			groupHolder.rl_venderinfo = (RelativeLayout) convertView
					.findViewById(R.id.rl_venderinfo);
			groupHolder.tv_venderName = (TextView) convertView
					.findViewById(R.id.tv_venderName);
			groupHolder.tv_venderTotalValue = (PriceView) convertView
					.findViewById(R.id.tv_venderTotalValue);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (PVH) convertView.getTag();
		}
		// Resets the note field's tag to the current group on every bind, because recycled rows
		// move between groups. The touch listener reads this tag to set venderIndex.
		groupHolder.db_markmsg.setTag(groupPosition);

		// The vendor checkbox only mirrors the bean's checked flag. It changes when the data is
		// redrawn, not from the touch itself.
		groupHolder.cb_chooseSingleVendAllGood
				.setChecked(getGroup(groupPosition).isChecked());
		// On ACTION_DOWN, asks the presenter to set the opposite of the box's current state for
		// the vendor, passing the group's first good and the mode 2. Returning true consumes every
		// touch, so the box never toggles by itself. This needs the group to hold at least one
		// good, because getChild is called with index 0.
		groupHolder.cb_chooseSingleVendAllGood
				.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							// Inverts the shown state. A checked box sends select=false and an
							// unchecked box sends select=true.
							boolean select = false;
							if (!((CheckBox) v).isChecked()) {
								select = true;
							}
							mgShoppingCartPresenter
									.changeGoodsSelectState(
											mgId,
											getChild(groupPosition,
													0), select,
											2);
						}
						return true;

					}
				});

		groupHolder.tv_venderName.setText(getGroup(groupPosition)
				.getVerderName());
		// Shows a progress dialog and requests the vendor's details by vendor id and mgId. The
		// presenter handles the reply.
		groupHolder.tv_venderName.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Base.getInstance().showProgressDialog(mContext);
				SupplierDetilsRequset requset = new SupplierDetilsRequset();
				requset.setSellereid(getGroup(groupPosition).getVerderId());
				requset.setMgid(mgId);
				mgSupplierPresenter.reqSuppilerDetils(requset);
			}
		});

		// Does the same as tapping the vendor name, so the whole info area also opens the vendor
		// details.
		groupHolder.rl_venderinfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Base.getInstance().showProgressDialog(mContext);
				SupplierDetilsRequset requset = new SupplierDetilsRequset();
				requset.setSellereid(getGroup(groupPosition).getVerderId());
				requset.setMgid(mgId);
				mgSupplierPresenter.reqSuppilerDetils(requset);
			}
		});
		// The shown total is the selected amount minus the discount. For example, 120.00 selected
		// with a 15.50 discount gives 104.50, which FormatUtil.formatSum then formats.
		double amount = getGroup(groupPosition).getSelectAmount()
				- getGroup(groupPosition).getPreferAmount();
		groupHolder.tv_venderTotalValue.setViewText(FormatUtil
				.formatSum(amount));

		groupHolder.db_deliverDate.setText(getGroup(groupPosition)
				.getDeliveryDate());
		// The dialog writes the chosen date into the bean at the group position captured at bind
		// time. notifyDataSetChanged then redraws the row, so the label shows the new date.
		groupHolder.db_deliverDate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DateChooseDialog dcd = new DateChooseDialog(mContext);
				dcd.setOnItemOKDateLister(new OnItemOKDate() {
					@Override
					public void onItemOKDate(String date) {
						venderBeans.get(groupPosition).setDeliveryDate(date);
						notifyDataSetChanged();
					}
				});

				dcd.show();
			}
		});

		// Returning false records which group is being edited while still letting the EditText
		// take focus and place the cursor.
		groupHolder.db_markmsg.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				venderIndex = (Integer) v.getTag();
				return false;
			}
		});

		// Detaches the watcher before setText. Otherwise, filling a recycled field from map_note
		// would fire afterTextChanged and write this text into the group held in venderIndex,
		// which may be a different vendor.
		groupHolder.db_markmsg.removeTextChangedListener(tw);
		groupHolder.db_markmsg.setText(map_note.get(String
				.valueOf(getGroup(groupPosition).getVerderId())));
		// 保存下列表备注
		getGroup(groupPosition).setNotes(
				map_note.get(String.valueOf(getGroup(groupPosition)
						.getVerderId())));
		// Reattaches the watcher only after the field and the bean have been synced from map_note,
		// so that only user edits reach it.
		groupHolder.db_markmsg.addTextChangedListener(tw);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		CVH childHolder;
		// Each child row is inflated from one layout that contains all three variants. The holder
		// keeps the three containers.
		if (convertView == null) {
			childHolder = new CVH();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_good, null);

			childHolder.ll_nor_prom = (LinearLayout) convertView
					.findViewById(R.id.ll_nor_prom);
			childHolder.rl_fixpack_prom = (RelativeLayout) convertView
					.findViewById(R.id.rl_fixpack_prom);
			childHolder.ll_badgoodsArea = (LinearLayout) convertView
					.findViewById(R.id.ll_badgoodsArea);

			convertView.setTag(childHolder);
		} else {
			childHolder = (CVH) convertView.getTag();
		}

		final ShoppingCartGoodBean goodBean = getChild(groupPosition,
				childPosition);

		// Rows with prom type 4 always use the fixed-package layout, whatever their validity.
		// Otherwise isValid 1 uses the normal layout and any other value uses the invalid layout.
		// The two unused containers are set GONE every time, because a recycled row may have shown
		// them.
		if (goodBean.getPromBean().getPromType() == 4) {
			childHolder.ll_nor_prom.setVisibility(View.GONE);
			childHolder.ll_badgoodsArea.setVisibility(View.GONE);
			childHolder.rl_fixpack_prom.setVisibility(View.VISIBLE);
			setFixPackageItem(goodBean,
					childHolder.rl_fixpack_prom);
			// Runs after the layout is filled, so it can hide the divider on the vendor's last
			// row.
			showBottomDevider(groupPosition, childPosition, childHolder.rl_fixpack_prom
					.findViewById(R.id.v_fixpack_botton_line));
		} else {
			if (goodBean.getIsValid() == 1) {
				childHolder.ll_nor_prom.setVisibility(View.VISIBLE);
				childHolder.rl_fixpack_prom.setVisibility(View.GONE);
				childHolder.ll_badgoodsArea.setVisibility(View.GONE);
				setNorPromItem(goodBean, childHolder.ll_nor_prom);
				// The normal layout's divider is first set by setGoodsRowView and then hidden here
				// when this is the vendor's last good.
				showBottomDevider(groupPosition, childPosition, childHolder.ll_nor_prom.findViewById(R.id.gooditem_bottom_line));

			} else {
				childHolder.ll_nor_prom.setVisibility(View.GONE);
				childHolder.rl_fixpack_prom.setVisibility(View.GONE);
				childHolder.ll_badgoodsArea.setVisibility(View.VISIBLE);
				setInvalidGood(goodBean, childHolder.ll_badgoodsArea);
				showBottomDevider(groupPosition, childPosition, childHolder.ll_badgoodsArea
						.findViewById(R.id.v_badgoodbase_line));

			}
		}

		return convertView;
	}

	/**
	 * Fills the package layout from the good's promotion bean: its enabled state, remaining sets,
	 * price per set, title, delete, selection, quantity buttons and one inflated sub-row per
	 * package item.
	 */
	private void setFixPackageItem(final ShoppingCartGoodBean goodBean,
			final RelativeLayout fixpackView) {
		CheckBox cb_chooseGoods = (CheckBox) fixpackView
				.findViewById(R.id.cb_fix_chooseGoods);
		final ShoppingCartPromBean promInfoBean = goodBean.getPromBean();

		PriceView packPrice = (PriceView) fixpackView
				.findViewById(R.id.tv_packageprice_value);
		// When isGetPrefer is 8, the package is dimmed, the ban icon shows, quantity input is
		// hidden and the checkbox is disabled and unchecked. The else branch restores alpha,
		// icons, input and checkbox, because the same view may be recycled from such a row.
		if (promInfoBean.getIsGetPrefer() == 8) {
			fixpackView.setAlpha(0.65f);
			((ImageView) fixpackView.findViewById(R.id.img_fixpackage_ban))
					.setVisibility(View.VISIBLE);
			fixpackView.findViewById(R.id.ll_fix_packQtyInpuArea)
					.setVisibility(View.GONE);
			cb_chooseGoods.setEnabled(false);
			cb_chooseGoods.setChecked(false);
			packPrice.setViewColor(
					mContext.getResources().getColor(R.color.color_232326),
					mContext.getResources().getColor(R.color.color_232326));
		} else {
			fixpackView.setAlpha(1.0f);
			((ImageView) fixpackView.findViewById(R.id.img_fixpackage_ban))
					.setVisibility(View.GONE);
			fixpackView.findViewById(R.id.ll_fix_packQtyInpuArea)
					.setVisibility(View.VISIBLE);
			cb_chooseGoods.setEnabled(true);
			// The package checkbox follows the promotion's isSelect flag, not the good's own flag.
			cb_chooseGoods.setChecked(promInfoBean.isSelect() == 1);
		}

		TextView tvLeftFixNum = (TextView) fixpackView
				.findViewById(R.id.tv_left_fix_num);

		List<ShopcarFixGoodBean> fixGoodBeans = promInfoBean.getFixGoodsInfos();
		// getLeftTotalLimit is truncated to int before the minimum is taken. For example, 3.9
		// becomes 3.
		int minFixNum = getMinFixNum(fixGoodBeans,
				(int) promInfoBean.getLeftTotalLimit());
		// The remaining-sets hint shows only when the cart quantity exceeds what can still be
		// bought. For example, qty 5 with minFixNum 3 shows the hint with 3, while qty 3 hides it.
		// If no item has a stock limit and there is no total limit, minFixNum is Integer.MAX_VALUE
		// and the hint never shows.
		if (promInfoBean.getQty() > minFixNum) {
			tvLeftFixNum.setVisibility(View.VISIBLE);
			tvLeftFixNum.setText("(仅剩" + minFixNum + "套)");
		} else {
			tvLeftFixNum.setVisibility(View.GONE);
		}
		packPrice.setViewText(
				"" + FormatUtil.formatNum(promInfoBean.getSetPrice()), "/套");

		TextView fixpackage_content = (TextView) fixpackView
				.findViewById(R.id.fixpackage_content);
		fixpackage_content.setText(promInfoBean.getTitle());
		// applyApp 1 adds the detail_icon_pc drawable at the end of the title. The else branch
		// clears it for recycled rows.
		if (promInfoBean.getApplyApp() == 1) {
			fixpackage_content.setCompoundDrawablesWithIntrinsicBounds(null,
					null, mContext.getResources().getDrawable(R.drawable.detail_icon_pc),
					null);
		} else {
			fixpackage_content.setCompoundDrawablesWithIntrinsicBounds(null,
					null, null, null);
		}

		ImageView iv_del = (ImageView) fixpackView.findViewById(R.id.iv_fix_del);
		// Deletion goes through the same presenter call as single goods, with the whole package's
		// good bean.
		iv_del.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mgShoppingCartPresenter.doDeleteSingleGoods(mgId, goodBean);
			}
		});

		// Only ACTION_DOWN calls the presenter, so one tap sends one request. Returning true keeps
		// the box from toggling itself.
		cb_chooseGoods.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					CheckBox cb = (CheckBox) v;
					// Sends the inverse of the current state with mode 3, as the normal rows do.
					boolean select = true;
					if (cb.isChecked()) {
						select = false;
					}
					mgShoppingCartPresenter.changeGoodsSelectState(mgId, goodBean,
							select, 3);
				}
				return true;
			}
		});
		ImageView iv_packMinus = (ImageView) fixpackView
				.findViewById(R.id.iv_fix_packMinus);
		// Package minus and plus pass 2 and a step of -1 or +1, the same arguments as the pack
		// buttons in normal rows.
		iv_packMinus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter.editGoodsQty(mContext, mgId, goodBean,
						2, -1);
			}
		});

		ImageView iv_packPlus = (ImageView) fixpackView
				.findViewById(R.id.iv_fix_packPlus);
		iv_packPlus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter.editGoodsQty(mContext, mgId, goodBean,
						2, 1);
			}
		});
		TextView et_packQty = (TextView) fixpackView
				.findViewById(R.id.et_fix_packQty);
		// The set count is cast to int, so any fractional part is dropped from the display.
		et_packQty.setText("" + (int) promInfoBean.getQty());
		// Opens the presenter's number dialog on this TextView with the arguments 2 and 2. Normal
		// rows pass 1 as the first of these.
		et_packQty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter.goToNumInputDia(mContext, mgId,
						(TextView) view, 2, 2, goodBean);
			}
		});
		RelativeLayout rl_buylimit_total = (RelativeLayout) fixpackView
				.findViewById(R.id.rl_fix_buylimit_total);
		RelativeLayout rl_buylimit_order = (RelativeLayout) fixpackView
				.findViewById(R.id.rl_fix_buylimit_order);
		RelativeLayout rl_buylimit_customer = (RelativeLayout) fixpackView
				.findViewById(R.id.rl_fix_buylimit_customer);
		// Package rows always hide all three limit rows in this method.
		rl_buylimit_total.setVisibility(View.GONE);
		rl_buylimit_order.setVisibility(View.GONE);
		rl_buylimit_customer.setVisibility(View.GONE);
		
		LinearLayout comb_good_ll = (LinearLayout) fixpackView
				.findViewById(R.id.fixpackage_good_ll);
		// Clears the item list first because the package view is recycled. Without this, each bind
		// would append another copy of the items.
		comb_good_ll.removeAllViews();
		for (int i = 0; i < fixGoodBeans.size(); i++) {
			final ShopcarFixGoodBean item = fixGoodBeans.get(i);
			// A new item view is inflated for every package item on every bind, so nothing from an
			// earlier bind carries over.
			View combGoodView = LayoutInflater.from(mContext).inflate(
					R.layout.item_shopping_fixpackage_good, null);
			final String picUrl = FileServiceUtil.getImgUrl(item.getPicUrl(),
					null, 0);
			ImageView good_pic = (ImageView) combGoodView.findViewById(R.id.iv_goodsImg);
			DisplayImageUtils.display(picUrl, good_pic, -1);
			good_pic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Package items carry no vendor id of their own, so the owning cart line's
					// vendor id is passed along.
					goToGoodDetails(mContext, item, goodBean.getVenderId());
				}
			});
			
			((TextView) combGoodView.findViewById(R.id.tv_comb_goodname))
					.setText(item.getGoodsName());
			((TextView) combGoodView.findViewById(R.id.tv_spec)).setText("规格: "
					+ item.getSpec());

			PriceView tv_bulkPrice = (PriceView) combGoodView
					.findViewById(R.id.tv_bulkPrice_value);
			RelativeLayout relative_bulk = (RelativeLayout) combGoodView.findViewById(R.id.bulk_msg_rl);
			RelativeLayout relative_pack = (RelativeLayout) combGoodView.findViewById(R.id.pack_msg_rl);
			// The pack and bulk sub-rows are hidden when their quantity is zero. For example,
			// packQty 0 with bulkQty 2.5 shows only the bulk line.
			if (item.getPackQty() == 0) {
				relative_pack.setVisibility(View.GONE);
			} else {
				relative_pack.setVisibility(View.VISIBLE);
			}
			if (item.getBulkQty() == 0) {
				relative_bulk.setVisibility(View.GONE);
			}else {
				relative_bulk.setVisibility(View.VISIBLE);
			}

			((PriceView) combGoodView.findViewById(R.id.tv_packPrice_value))
					.setViewText(
							""
									+ FormatUtil.formatNum(item.getPackPrice()),
							"x" + (int) item.getPackQty() + item.getPackUnit());
			// The bulk quantity uses the pattern "####.####", so 2.5 prints as 2.5 followed by the
			// bulk unit.
			tv_bulkPrice
					.setViewText(
							"" + item.getBulkPrice(),
							"x"
									+ FormatUtil.formatNum(
											item.getBulkQty(), "####.####")
									+ item.getBulkUnit());

			// Only the disabled case recolours the prices. No reset is needed otherwise, because
			// each item view was just inflated.
			if (promInfoBean.getIsGetPrefer() == 8) {
				tv_bulkPrice.setViewColor(mContext.getResources().getColor(
						R.color.color_232326), mContext.getResources().getColor(
						R.color.color_232326));
				((PriceView) combGoodView
						.findViewById(R.id.tv_packPrice_value))
						.setViewColor(
								mContext.getResources().getColor(
										R.color.color_232326),
								mContext.getResources().getColor(
										R.color.color_232326));
			}

			// The last item of the package hides its separator, so the list ends without a
			// trailing line.
			if (i == fixGoodBeans.size() - 1) {
				combGoodView.findViewById(R.id.v_goodbase_line).setVisibility(
						View.INVISIBLE);
			}

			comb_good_ll.addView(combGoodView);
		}
	}

	/**
	 * Fills the normal goods layout. It wires the row's buttons to the presenter, switches between
	 * the sold-out and available states, shows the promotion banner and gifts on the rows chosen
	 * by goodIndex, and then delegates text, prices and dividers to setGoodsRowView.
	 */
	private void setNorPromItem(final ShoppingCartGoodBean goodBean,
			LinearLayout goodsRowView) {
		final ShoppingCartPromBean promInfoBean = goodBean.getPromBean();

		LinearLayout ll_packQtyInpuArea = (LinearLayout) goodsRowView
				.findViewById(R.id.ll_packQtyInpuArea);
		LinearLayout ll_bulkQtyInpuArea = (LinearLayout) goodsRowView
				.findViewById(R.id.ll_bulkQtyInpuArea);

		ImageView img_clock = (ImageView) goodsRowView
				.findViewById(R.id.img_clock);
		RelativeLayout rl_nostock = (RelativeLayout) goodsRowView
				.findViewById(R.id.rl_nostock);

		RelativeLayout layout = (RelativeLayout) goodsRowView.findViewById(R.id.rl_goodsArea1);

		TextView tv_available_num = (TextView) goodsRowView
				.findViewById(R.id.tv_available_num);
		img_clock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The clock icon is visible only in the sold-out state. Tapping it registers an
				// arrival notice for this vendor and goods id.
				setGoodArriveNotice(goodBean.getVenderId(),
						goodBean.getGoodsId());
			}
		});
		final String picUrl = FileServiceUtil.getImgUrl(goodBean.getPicUrl(),
				null, 0);
		ImageView good_pic = (ImageView) goodsRowView
				.findViewById(R.id.iv_goodsImg);
		DisplayImageUtils.display(picUrl, good_pic, -1);
		good_pic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes 0 as the vendor id. For a ShoppingCartGoodBean, goToGoodDetails ignores
				// this argument and uses the bean's own vendor id.
				goToGoodDetails(mContext, goodBean, 0);
			}
		});
		final ImageView iv_del = (ImageView) goodsRowView
				.findViewById(R.id.iv_del);
		iv_del.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter.doDeleteSingleGoods(mgId, goodBean);
			}
		});

		ImageView iv_blukMinus = (ImageView) goodsRowView
				.findViewById(R.id.iv_blukMinus);
		// Bulk buttons pass 1 and pack buttons pass 2, each with a step of -1 or +1. The presenter
		// receives the context so it can show feedback itself.
		iv_blukMinus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter.editGoodsQty(mContext, mgId, goodBean,
						1, -1);
			}
		});

		ImageView iv_blukPlus = (ImageView) goodsRowView
				.findViewById(R.id.iv_blukPlus);
		iv_blukPlus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter
						.editGoodsQty(mContext, mgId, goodBean, 1, 1);
			}
		});

		ImageView iv_packMinus = (ImageView) goodsRowView
				.findViewById(R.id.iv_packMinus);
		iv_packMinus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter.editGoodsQty(mContext, mgId, goodBean,
						2, -1);
			}
		});

		ImageView iv_packPlus = (ImageView) goodsRowView
				.findViewById(R.id.iv_packPlus);
		iv_packPlus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter
						.editGoodsQty(mContext, mgId, goodBean, 2, 1);
			}
		});
		final CheckBox cb_chooseGoods = (CheckBox) goodsRowView
				.findViewById(R.id.cb_chooseGoods);
		// Disables the checkbox when the stock is zero or negative, but not when it is -1. The
		// isSoldOut branch below sets enabled again in both of its cases, so the final state comes
		// from that branch.
		if (goodBean.getStockQty() <= 0 && goodBean.getStockQty() != -1) {
			cb_chooseGoods.setEnabled(false);
		}
		// Selection is shown from the good's isSelect flag. The touch listener below consumes
		// touches, so the box changes only on redraw.
		cb_chooseGoods.setChecked(goodBean.getIsSelect() == 1);
		cb_chooseGoods.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					CheckBox cb = (CheckBox) v;
					boolean select = true;
					if (cb.isChecked()) {
						select = false;
					}
					mgShoppingCartPresenter.changeGoodsSelectState(mgId, goodBean,
							select, 3);
				}
				return true;
			}
		});

		final TextView et_blukQty = (TextView) goodsRowView
				.findViewById(R.id.et_blukQty);
		// The bulk field opens the number dialog with the arguments 1 and 1, and the pack field
		// below uses 1 and 2.
		et_blukQty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter.goToNumInputDia(mContext, mgId,
						(TextView) view, 1, 1, goodBean);
			}
		});

		final TextView et_packQty = (TextView) goodsRowView
				.findViewById(R.id.et_packQty);
		et_packQty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mgShoppingCartPresenter.goToNumInputDia(mContext, mgId,
						(TextView) view, 1, 2, goodBean);
			}
		});
		final TextView btn_chooseProm = (TextView) goodsRowView
				.findViewById(R.id.tv_change_prom_type);
		// Asks the presenter for this good's promotion list. The button is visible only when the
		// good has promotions and is not sold out.
		btn_chooseProm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				goToGetPromsData(goodBean);

			}
		});

		// Sold-out rows hide both quantity inputs and the availability hint, and show the clock,
		// the no-stock mark and the nor_layer overlay. The else branch undoes each of these for
		// recycled rows.
		if (mgShoppingCartPresenter.isSoldOut(goodBean)) {
			cb_chooseGoods.setEnabled(false);
			ll_packQtyInpuArea.setVisibility(View.GONE);
			ll_bulkQtyInpuArea.setVisibility(View.GONE);
			img_clock.setVisibility(View.VISIBLE);
			rl_nostock.setVisibility(View.VISIBLE);
			btn_chooseProm.setVisibility(View.INVISIBLE);
			goodsRowView.findViewById(R.id.nor_layer).setVisibility(
					View.VISIBLE);
			tv_available_num.setVisibility(View.GONE);

		} else {
			cb_chooseGoods.setEnabled(true);
			ll_packQtyInpuArea.setVisibility(View.VISIBLE);
			ll_bulkQtyInpuArea.setVisibility(View.VISIBLE);
			img_clock.setVisibility(View.GONE);
			rl_nostock.setVisibility(View.GONE);
			// INVISIBLE rather than GONE keeps the button's space, so the row layout does not
			// shift between goods with and without promotions.
			if (goodBean.getIsProm() == 0) {
				btn_chooseProm.setVisibility(View.INVISIBLE);
			} else {
				btn_chooseProm.setVisibility(View.VISIBLE);
			}

			goodsRowView.findViewById(R.id.nor_layer).setVisibility(View.GONE);
			// Only available rows get the remaining-stock hint.
			dealAvailableGoodNum(goodBean, tv_available_num);
		}

		RelativeLayout rl_good_singleup = (RelativeLayout) goodsRowView
				.findViewById(R.id.rl_good_singleup);

		//第一个商品单品促销 第二个 汇总促销
		if (promInfoBean.getPromType() != 0 && promInfoBean.getPromType() != 5) {
			//第一个
			if (goodBean.getGoodIndex() == 0 || goodBean.getGoodIndex() == -2) {
				rl_good_singleup.setVisibility(View.VISIBLE);
				showSingleUpOrPromMsg(false, promInfoBean, rl_good_singleup);
			} else {
				rl_good_singleup.setVisibility(View.GONE);
			}
		} else {
			rl_good_singleup.setVisibility(View.GONE);
		}

		// The click listener is set even when the banner is hidden, so it always refers to this
		// row's good.
		rl_good_singleup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				goToPromDetailPage(goodBean.getVenderId(),
						promInfoBean.getPromType(), promInfoBean.getPromId());
			}
		});
		LinearLayout ll_gift = (LinearLayout) goodsRowView
				.findViewById(R.id.gift_ll);
		// Gift rows are rebuilt on every bind. Clearing first stops gifts from piling up in
		// recycled rows.
		ll_gift.removeAllViews();
		if (promInfoBean.getPromType() == 3) {
			List<CartGiftGoodsBean> gift = promInfoBean.getGiftGoods();
			// Gifts show only for prom type 3 with isGetPrefer 1 and a non-empty gift list. Among
			// those rows, only goodIndex -1 or -2 draws them, together with the v_goodbase_line
			// separator.
			if ((promInfoBean.getIsGetPrefer() == 1) &&
					gift != null && gift.size() > 0) {
				if (goodBean.getGoodIndex() == -1 || goodBean.getGoodIndex() == -2) {
					goodsRowView.findViewById(R.id.v_goodbase_line)
							.setVisibility(View.VISIBLE);
					dealGiftMsg(ll_gift, gift, goodBean.getVenderId());
				} else {
					goodsRowView.findViewById(R.id.v_goodbase_line)
							.setVisibility(View.GONE);
				}
			} else {
				goodsRowView.findViewById(R.id.v_goodbase_line).setVisibility(
						View.GONE);
			}
		} else {
			goodsRowView.findViewById(R.id.v_goodbase_line).setVisibility(
					View.GONE);
		}

		setGoodsRowView(goodsRowView, promInfoBean, goodBean);
	}

	private void setGoodsRowView(LinearLayout ll_rowView,
			ShoppingCartPromBean promInfoBean, ShoppingCartGoodBean item) {
		((TextView) ll_rowView.findViewById(R.id.tv_goodsName)).setText(item
				.getGoodsName());

		String miniOrderQtyStr;
		// A minimum of zero or less shows nothing. For example, 12.5 with bulk unit U gives
		// "12.5U" followed by the 起批 suffix.
		if (item.getMinOrderQty() <= 0) {
			miniOrderQtyStr = "";
		} else {
			miniOrderQtyStr = FormatUtil.formatNum(
					item.getMinOrderQty(), "####.####")
					+ item.getBulkUnit() + "起批";
		}
		((TextView) ll_rowView.findViewById(R.id.shopcar_minorder_qty))
				.setText(miniOrderQtyStr);
		((TextView) ll_rowView.findViewById(R.id.tv_spec)).setText("规格: "
				+ item.getSpec());

		// Prices come from dealPriceView. isValid is 1 on this path, so it uses the normal price
		// ids.
		dealPriceView(ll_rowView, promInfoBean, item);
		((TextView) ll_rowView.findViewById(R.id.et_blukQty))
				.setText(FormatUtil.formatNum(item.getBulkQty(), "####.####"));
		((TextView) ll_rowView.findViewById(R.id.et_packQty))
				.setText(FormatUtil.formatInt((int) item.getPackQty(), "###"));

		ImageView iv_fav_icon = (ImageView) ll_rowView
				.findViewById(R.id.iv_fav_icon);
		// applyApp 1 shows the label_pc image. Otherwise it shows the sc_fav_icon image.
		// Visibility is decided separately below.
		if (promInfoBean.getApplyApp() == 1) {
			iv_fav_icon.setImageResource(R.drawable.label_pc);// 标签
		} else {
			iv_fav_icon.setImageResource(R.drawable.sc_fav_icon);
		}

		//展示促销图标条件: 有促销&&有库存
		if (promInfoBean.getPromType() != 0 && item.getStockQty() != 0)  {
			iv_fav_icon.setVisibility(View.VISIBLE);
		} else {
			iv_fav_icon.setVisibility(View.GONE);
		}

		// 限购
		((RelativeLayout) ll_rowView
				.findViewById(R.id.rl_buylimit_customer))
				.setVisibility(View.GONE);
		((RelativeLayout) ll_rowView
				.findViewById(R.id.rl_buylimit_order))
				.setVisibility(View.GONE);
		// All limit rows start hidden. Only dealLimitInfo at the end may show the total-limit row.
		RelativeLayout rl_buylimit_total = (RelativeLayout) ll_rowView
				.findViewById(R.id.rl_buylimit_total);
		rl_buylimit_total.setVisibility(View.GONE);

		View bottom_line_short = ll_rowView
				.findViewById(R.id.gooditem_bottom_line_short);
		View bottom_line = ll_rowView.findViewById(R.id.gooditem_bottom_line);
		// For prom types 1, 2 and 3, rows with goodIndex -1 or -2 get the full divider and other
		// rows get the short one. Every other prom type always uses the full divider.
		if (item.getPromBean().getPromType() != 2
				&& item.getPromBean().getPromType() != 3
				&& item.getPromBean().getPromType() != 1) {
			bottom_line_short.setVisibility(View.GONE);
			bottom_line.setVisibility(View.VISIBLE);
		} else {
			if (item.getGoodIndex() == -1) {
				bottom_line_short.setVisibility(View.GONE);
				bottom_line.setVisibility(View.VISIBLE);

			} else if (item.getGoodIndex() == -2) {
				bottom_line_short.setVisibility(View.GONE);
				bottom_line.setVisibility(View.VISIBLE);
			} else {
				bottom_line_short.setVisibility(View.VISIBLE);
				bottom_line.setVisibility(View.GONE);

			}
		}
		// Acts only on prom type 1. For other types it returns early and the total-limit row stays
		// hidden from above.
		dealLimitInfo(rl_buylimit_total, item);

	}

	/**
	 * Fills the invalid-goods layout with its own ids. It has a delete button, image, banner,
	 * minimum order, name, spec and prices, but no selection or quantity controls.
	 */
	private void setInvalidGood(ShoppingCartGoodBean goodBean,
			LinearLayout goodsRowView) {

		// promInfoBean is read from goodBean before the null check below, and the banner logic
		// depends on it.
		final ShoppingCartPromBean promInfoBean = goodBean.getPromBean();
		if (goodBean != null) {
			final ImageView iv_del = (ImageView) goodsRowView
					.findViewById(R.id.iv_baddel);
			iv_del.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					mgShoppingCartPresenter.doDeleteSingleGoods(mgId,
							goodBean);
				}
			});

			final String picUrl = FileServiceUtil.getImgUrl(
					goodBean.getPicUrl(), null, 0);
			ImageView good_pic = (ImageView) goodsRowView
					.findViewById(R.id.iv_badgoodsImg);
			DisplayImageUtils.display(picUrl, good_pic, -1);
			good_pic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					goToGoodDetails(mContext, goodBean, 0);
				}
			});
			RelativeLayout rl_good_singleup = (RelativeLayout) goodsRowView
					.findViewById(R.id.rl_badgood_singleup);

			// Uses the same banner rule as normal rows: not type 0 or 5, and goodIndex 0 or -2.
			if (promInfoBean.getPromType() != 0
					&& promInfoBean.getPromType() != 5) {
				if (goodBean.getGoodIndex() == 0
						|| goodBean.getGoodIndex() == -2) {
					rl_good_singleup.setVisibility(View.VISIBLE);

					// true picks the tv_badgood_* ids, which exist only in the invalid layout.
					showSingleUpOrPromMsg(true, promInfoBean, rl_good_singleup);
				} else {
					rl_good_singleup.setVisibility(View.GONE);
				}
			} else {
				rl_good_singleup.setVisibility(View.GONE);
			}

			rl_good_singleup.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					goToPromDetailPage(goodBean.getVenderId(),
							promInfoBean.getPromType(), promInfoBean.getPromId());
				}
			});

			String miniOrderQtyStr;
			if (goodBean.getMinOrderQty() <= 0) {
				miniOrderQtyStr = "";
			} else {
				miniOrderQtyStr = FormatUtil.formatNum(
						goodBean.getMinOrderQty(), "####.####")
						+ goodBean.getBulkUnit() + "起批";
			}
			((TextView) goodsRowView.findViewById(R.id.shopcar_badminorder_qty))
					.setText(miniOrderQtyStr);

			((TextView) goodsRowView.findViewById(R.id.tv_badgoodsName))
					.setText(goodBean.getGoodsName());
			((TextView) goodsRowView.findViewById(R.id.tv_badspec))
					.setText("规格: " + goodBean.getSpec());
			// Passes null for the promotion bean. dealPriceView reads the prom type through
			// item.getPromBean() and never uses this argument.
			dealPriceView(goodsRowView, null, goodBean);
			View bottom_line_short = goodsRowView.findViewById(R.id.badgood_bottom_line_short);
			View bottom_line = goodsRowView.findViewById(R.id.v_badgoodbase_line);

			// Uses the same divider rule as normal rows, with the invalid layout's short and full
			// line ids.
			if (goodBean.getPromBean().getPromType() != 2
					&& goodBean.getPromBean().getPromType() != 3
					&& goodBean.getPromBean().getPromType() != 1) {

				bottom_line_short.setVisibility(View.GONE);
				bottom_line.setVisibility(View.VISIBLE);
			} else {
				if (goodBean.getGoodIndex() == -1) {
					bottom_line_short.setVisibility(View.GONE);
					bottom_line.setVisibility(View.VISIBLE);

				} else if (goodBean.getGoodIndex() == -2) {
					bottom_line_short.setVisibility(View.GONE);
					bottom_line.setVisibility(View.VISIBLE);

				} else {
					bottom_line_short.setVisibility(View.VISIBLE);
					bottom_line.setVisibility(View.GONE);

				}
			}

		}
	}

	/**
	 * Fills the banner's title and content. isInvalid chooses between the invalid-layout ids and
	 * the normal-layout ids, because both layouts live in one inflated item.
	 */
	private void showSingleUpOrPromMsg(boolean isInvalid,
			ShoppingCartPromBean item, RelativeLayout rl_good_singleup) {
		TextView tv_singleup_title = null;
		TextView tv_singup_content = null;
		if (isInvalid) {
			tv_singleup_title = (TextView) rl_good_singleup
					.findViewById(R.id.tv_badgood_singleup_title);
			tv_singup_content = (TextView) rl_good_singleup
					.findViewById(R.id.tv_badgood_singup_content);
		} else {
			tv_singleup_title = (TextView) rl_good_singleup
					.findViewById(R.id.tv_singleup_title);
			tv_singup_content = (TextView) rl_good_singleup
					.findViewById(R.id.tv_singup_content);
		}

		// Sets the title for types 1, 2, 3, 5 and 7. Any other type leaves whatever text the view
		// already held.
		switch (item.getPromType()) {
		case 1:
			tv_singleup_title.setText("特价");
			break;
		case 2:
			tv_singleup_title.setText("满减");
			break;
		case 3:
			tv_singleup_title.setText("满赠");
			break;
		case 5:
			tv_singleup_title.setText("自由套餐");
			break;
		case 7:
			tv_singleup_title.setText("换购");
			break;

		default:
			break;
		}

		// Type 1 banners show the promotion title, and every other type shows its rule
		// description.
		if (item.getPromType() == 1) {
			tv_singup_content.setText(item.getTitle());
		} else {
			tv_singup_content.setText(item.getRuleDsp());
		}
	}

	/**
	 * Returning false means the list gives no selection to child rows. All interaction goes
	 * through listeners on their inner views.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	private ModifyGoodsNum goodsNum;
	/**
	 * A single watcher is shared by every note field. It cannot tell which field fired, so it
	 * relies on venderIndex having been set by the touch listener first.
	 */
	TextWatcher tw = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		// Writes each edit both into the vendor bean and into map_note, so the text survives
		// recycling and redraws.
		@Override
		public void afterTextChanged(Editable s) {
			// 保存每条备注
			getGroup(venderIndex).setNotes(s.toString());
			map_note.put(String.valueOf(getGroup(venderIndex).getVerderId()),
					s.toString());
		}
	};

	/**
	 * Replaces the list reference and redraws. map_note is kept, so notes reattach to vendors with
	 * the same id.
	 */
	public void setData(List<ShoppingCartVenderBean> venderBeans) {
		this.venderBeans = venderBeans;
		notifyDataSetChanged();
	}

	/**
	 * 每个供应商的商品列表展示完毕
	 */
	private boolean endSingleGroup(int groupPosition, int childPosition) {

		// The last index of the vendor's goods. For example, 3 goods give 2. An empty list gives
		// -1, which no child position matches.
		int size = getGroup(groupPosition).getGoodBeans().size() - 1;
		return childPosition == size;
	}

	/**
	 * Called after each row's own divider setup, so the vendor's last row ends without a line. It
	 * only ever hides the view and never shows it.
	 */
	private void showBottomDevider(int groupPosition, int childPosition,
			View view) {
		if (endSingleGroup(groupPosition, childPosition)) {
			view.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 套餐最小可购买份数
	 * 
	 * @param fixGoodBeans
	 * @param totalLeftFixNumber
	 * @return
	 */
	public int getMinFixNum(List<ShopcarFixGoodBean> fixGoodBeans,
			int totalLeftFixNumber) {
		// A total limit of -1 means there is no overall cap, so only item stock counts. Otherwise
		// the smaller value wins. For example, a total of 4 and a stock-based 6 give 4.
		if (totalLeftFixNumber == -1) {
			return getMinFixNumByFixGoods(fixGoodBeans);
		} else {
			return Math.min(totalLeftFixNumber,
					getMinFixNumByFixGoods(fixGoodBeans));
		}
	}

	/**
	 * 按照套餐单品库存最小值最小可购买份数
	 * 
	 * @param fixGoodBeans
	 * @return 套餐商品可购买份数最小值
	 */
	private int getMinFixNumByFixGoods(List<ShopcarFixGoodBean> fixGoodBeans) {
		// Starts at Integer.MAX_VALUE, which is returned unchanged when no item has a stock limit.
		// A null list returns -1.
		int minFixNum = Integer.MAX_VALUE;
		if (fixGoodBeans == null) {
			minFixNum = -1;
		} else {
			for (int i = 0; i < fixGoodBeans.size(); i++) {
				// Items with stock -1 are skipped, so they never restrict the number of sets.
				if (fixGoodBeans.get(i).getStockQty() != -1) {
					double qty;
					// salePack 2 counts only pack units per set. Other items also add the bulk
					// quantity. For example, 2 packs of 10 plus 3 bulk is 23 units per set.
					if (fixGoodBeans.get(i).getSalePack() == 2) {
						qty = fixGoodBeans.get(i).getPackQty()
								* fixGoodBeans.get(i).getPackUnitQty();
					} else {
						qty = fixGoodBeans.get(i).getPackQty()
								* fixGoodBeans.get(i).getPackUnitQty()
								+ fixGoodBeans.get(i).getBulkQty();
					}
					// Integer truncation gives whole sets. For example, stock 50 over 23 units per
					// set is 2.17, which becomes 2. A zero per-set quantity gives Infinity, cast
					// to Integer.MAX_VALUE, or NaN when the stock is also 0, cast to 0.
					int fixNum = (int) (fixGoodBeans.get(i).getStockQty() / qty);
					minFixNum = Math.min(minFixNum, fixNum);
				}
			}
		}
		return minFixNum;
	}

	/**
	 * 限购信息
	 * 
	 * @param rl_buylimit_total
	 * @param good
	 */
	private void dealLimitInfo(RelativeLayout rl_buylimit_total,
			ShoppingCartGoodBean good) {
		// Only prom type 1 goods are handled. For other types, a null good or a null promotion,
		// the row's visibility is left as the caller set it.
		if (good == null
				|| good.getPromBean() == null
				|| good.getPromBean().getPromType() != 1) {
			return;
		}
		// A blank limit text hides the row. Otherwise the row shows the server-provided limit text
		// as is.
		if (StringUtil.isBlank(good.getLimitInfo())) {
			rl_buylimit_total.setVisibility(View.GONE);
		} else {
			rl_buylimit_total.setVisibility(View.VISIBLE);
			TextView tv_total = (TextView) rl_buylimit_total
					.findViewById(R.id.tv_buylimit_total_value);
			tv_total.setText(good.getLimitInfo());
		}

	}

	/**
	 * Shows up to three limit rows: total, per customer and per order. Types 0, 2, 3 and 5, and
	 * any good whose promotion has applyApp 1, hide all three. Type 4 reads the package limits
	 * from the promotion bean. Other types read the good's own limits and show a row only when
	 * that limit is below the quantity in the cart.
	 */
	private void dealLimitMsg(RelativeLayout rl_buylimit_total,
			RelativeLayout rl_buylimit_customer,
			RelativeLayout rl_buylimit_order, ShoppingCartGoodBean good) {
		int promType = good.getPromBean().getPromType();
		// 普通商品
		if (promType == 0 || promType == 2 || promType == 5 || promType == 3) {
			hideAllLimitViews(rl_buylimit_total, rl_buylimit_customer,
					rl_buylimit_order);
		} else if (good.getPromBean().getApplyApp() != 1) {
			// The cart quantity in base units. For example, 2 packs of 12 plus 5 bulk gives 29.
			double goodQty = good.getPackQty() * good.getPackUnitQty()
					+ good.getBulkQty();

			String cusRuleDsp;
			String orderRuleDsp;
			String totalRuleDsp;
			double leftTotalLimit;
			double leftCusLimit;
			double orderLimit;
			TextView tv_total;
			TextView tv_customer;
			TextView tv_order;
			if (promType == 4) {
				// 未开售或者已开售没有选中
				if (good.getPromBean().getIsSelect() == 0) {
					hideAllLimitViews(rl_buylimit_total, rl_buylimit_customer,
							rl_buylimit_order);
					return;
				}
				cusRuleDsp = good.getPromBean().getCusRuleDsp();
				orderRuleDsp = good.getPromBean().getOrderRuleDsp();
				totalRuleDsp = good.getPromBean().getTotalRuleDsp();
				leftTotalLimit = good.getPromBean().getLeftTotalLimit();
				leftCusLimit = good.getPromBean().getLeftCusLimit();
				orderLimit = good.getPromBean().getOrderLimit();
				tv_total = (TextView) rl_buylimit_total
						.findViewById(R.id.tv_fix_buylimit_total_value);
				tv_customer = (TextView) rl_buylimit_customer
						.findViewById(R.id.tv_fix_buylimit_customer_value);
				tv_order = (TextView) rl_buylimit_order
						.findViewById(R.id.tv_fix_buylimit_order_value);
				// For packages, each limit row shows whenever its limit is not -1, whatever the
				// quantity.
				if (leftCusLimit != -1) {
					rl_buylimit_customer.setVisibility(View.VISIBLE);
				} else {
					rl_buylimit_customer.setVisibility(View.GONE);
				}
				if (orderLimit != -1) {
					rl_buylimit_order.setVisibility(View.VISIBLE);
				} else {
					rl_buylimit_order.setVisibility(View.GONE);
				}
				if (leftTotalLimit != -1) {
					rl_buylimit_total.setVisibility(View.VISIBLE);
				} else {
					rl_buylimit_total.setVisibility(View.GONE);
				}
			} else {
				// 未开售或者已开售没有选中
				if (good.getIsSelect() == 0) {
					hideAllLimitViews(rl_buylimit_total, rl_buylimit_customer,
							rl_buylimit_order);
					return;
				}
				cusRuleDsp = good.getCusRuleDsp();
				orderRuleDsp = good.getOrderRuleDsp();
				totalRuleDsp = good.getTotalRuleDsp();
				leftTotalLimit = good.getLeftTotalLimit();
				leftCusLimit = good.getLeftCusLimit();
				orderLimit = good.getOrderLimit();
				tv_total = (TextView) rl_buylimit_total
						.findViewById(R.id.tv_buylimit_total_value);
				tv_customer = (TextView) rl_buylimit_customer
						.findViewById(R.id.tv_buylimit_customer_value);
				tv_order = (TextView) rl_buylimit_order
						.findViewById(R.id.tv_buylimit_order_value);
				// Shows a row only when the limit is below the cart quantity, with -1 meaning no
				// limit. For example, leftCusLimit 20 against 29 shows the row, and 30 hides it.
				if (leftCusLimit < goodQty && leftCusLimit != -1) {
					rl_buylimit_customer.setVisibility(View.VISIBLE);
				} else {
					rl_buylimit_customer.setVisibility(View.GONE);
				}
				if (orderLimit < goodQty && orderLimit != -1) {
					rl_buylimit_order.setVisibility(View.VISIBLE);
				} else {
					rl_buylimit_order.setVisibility(View.GONE);
				}
				if (leftTotalLimit < goodQty && leftTotalLimit != -1) {
					rl_buylimit_total.setVisibility(View.VISIBLE);
				} else {
					rl_buylimit_total.setVisibility(View.GONE);
				}
			}

			// The texts are set even on rows that stay hidden, so a later visibility change shows
			// current text.
			tv_total.setText(totalRuleDsp);
			tv_customer.setText(cusRuleDsp);

			tv_order.setText(orderRuleDsp);
		} else {
			hideAllLimitViews(rl_buylimit_total, rl_buylimit_customer,
					rl_buylimit_order);
		}
	}

	private void hideAllLimitViews(RelativeLayout rl_buylimit_total,
			RelativeLayout rl_buylimit_customer,
			RelativeLayout rl_buylimit_order) {
		rl_buylimit_customer.setVisibility(View.GONE);
		rl_buylimit_order.setVisibility(View.GONE);
		rl_buylimit_total.setVisibility(View.GONE);
	}

	/**
	 * 处理现货那里的商品个数
	 * 
	 * @param goodBean
	 * @param tv_num
	 */
	private void dealAvailableGoodNum(ShoppingCartGoodBean goodBean,
			TextView tv_num) {
		// Stock -1 hides the hint. Otherwise the stock is converted to whole packs with 8-digit
		// division and then truncated. For example, stock 25 with 12 per pack gives 2.
		double stockQty = goodBean.getStockQty();
		if (stockQty == -1) {
			tv_num.setVisibility(View.GONE);
		} else {
			int salePack = goodBean.getSalePack();
			Double s_Qty = CalcUtil.divider(
					stockQty, goodBean.getPackUnitQty(), 8);
			int i_stock = s_Qty.intValue();

			// For pack-only goods, the hint shows once the whole packs left are no more than the
			// packs in the cart. For example, 3 in the cart with 2 left shows the hint with 2 and
			// the pack unit.
			if (salePack == 2) {
				if (i_stock <= goodBean.getPackQty()) {

					tv_num.setVisibility(View.VISIBLE);

					tv_num.setText("仅剩" + String.valueOf(i_stock)
							+ goodBean.getPackUnit());
				}
				else {
					tv_num.setVisibility(View.GONE);
				}
			} else {
				// The raw stock is compared with the cart's total units. If at least one whole
				// pack remains, the hint shows packs and drops the remainder. Otherwise it shows
				// the stock in bulk units, rounded half up to four places. For example, 7.5 units
				// with 12 per pack shows the bulk amount.
				if (stockQty <= goodBean.getPackQty()
						* goodBean.getPackUnitQty() + goodBean.getBulkQty()) {
					if (i_stock > 0) {
						tv_num.setVisibility(View.VISIBLE);
						tv_num.setText("仅剩" + String.valueOf(i_stock)
								+ goodBean.getPackUnit());
					} else {
						tv_num.setVisibility(View.VISIBLE);
						tv_num.setText("仅剩"
								+ FormatUtil.formatHalfUp(stockQty, 4)
								+ goodBean.getBulkUnit());
					}
				}
				else {
					tv_num.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Opens the goods detail screen with the keys mgid, mgName, goodsid and sellereid. Types other
	 * than the two cart bean types return without starting anything. venderId is used only for
	 * package items.
	 */
	private void goToGoodDetails(Context context, Object goodBean,
			int venderId) {

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("mgid", mgId);
		bundle.putString("mgName", mgName);

		if (goodBean instanceof ShoppingCartGoodBean) {
			// The int goods id is widened to long, because the key is written with putLong.
			bundle.putLong(
					"goodsid",
					new Integer(
							((ShoppingCartGoodBean) goodBean).getGoodsId())
							.longValue());
			bundle.putInt("sellereid",
					((ShoppingCartGoodBean) goodBean).getVenderId());
		} else if (goodBean instanceof ShopcarFixGoodBean) {
			bundle.putLong(
					"goodsid",
					new Integer(((ShopcarFixGoodBean) goodBean)
							.getGoodsId()).longValue());
			bundle.putInt("sellereid", venderId);
		} else {
			return;
		}
		intent.setClass(context, TradeAreaGoodsDetilsActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	
	/**
	 * Builds the promotion search from mgId, the vendor id and the goods id. The presenter also
	 * receives goodBean so it knows which line the results belong to.
	 */
	protected void goToGetPromsData(ShoppingCartGoodBean goodBean) {
		SearchGoodsPromListRequest request = new SearchGoodsPromListRequest();
		request.setMgid(mgId);
		request.setSerllereid(goodBean.getVenderId());
		request.setGoodsid(goodBean.getGoodsId());
		mgShoppingCartPresenter.searchGoodsPromList(request, goodBean);

	}

	/**
	 * 跳转促销详情页
	 */
	private void goToPromDetailPage(int venderId, int prom_type, long prom_id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("mgId", mgId);
		bundle.putString("mgName", mgName);
		bundle.putInt("sellereId", venderId);
		bundle.putLong("promId", prom_id);
		switch (prom_type) {
		case 1:
		case 2:
		case 3:
		case 4:
			intent.putExtras(bundle);
			intent.setClass(mContext, MgPromsDetailsActivity.class);
			mContext.startActivity(intent);
			break;
		case 7:
			intent.setClass(mContext, ChooseChangeBuyActivity.class);
			break;

		default:
			break;
		}
	}

	/**
	 * promInfoBean is not read here. The prom type comes from item.getPromBean(), so callers may
	 * pass null.
	 */
	protected void dealPriceView(View ll_rowView,
			ShoppingCartPromBean promInfoBean, ShoppingCartGoodBean item) {
		PriceView tv_bulkPrice;
		PriceView tv_packPrice;
		RelativeLayout relative_bulk;
		// Any isValid other than 1 reads the invalid layout's ids. A value of 1 uses the normal ones.
		if (item.getIsValid() != 1) {
			tv_bulkPrice = (PriceView) ll_rowView
					.findViewById(R.id.tv_badbulkPrice);
			tv_packPrice = (PriceView) ll_rowView
					.findViewById(R.id.tv_badpackPrice);
			relative_bulk = (RelativeLayout) ll_rowView.findViewById(R.id.rl_badbulk);
		} else {
			tv_bulkPrice = (PriceView) ll_rowView
					.findViewById(R.id.tv_bulkPrice);
			tv_packPrice = (PriceView) ll_rowView
					.findViewById(R.id.tv_packPrice);
			relative_bulk = (RelativeLayout) ll_rowView.findViewById(R.id.rl_bulk_top);
			
			// Stock of zero or less, except -1, uses the color_666666 pair on both prices.
			// Otherwise the color_ea1c1c pair is reapplied, which also resets recycled rows.
			if (item.getStockQty() <= 0 && item.getStockQty() != -1) {
				tv_bulkPrice.setViewColor(mContext.getResources().getColor(
						R.color.color_666666),
						mContext.getResources()
								.getColor(R.color.color_666666));
				tv_packPrice.setViewColor(mContext.getResources().getColor(
						R.color.color_666666),
						mContext.getResources()
								.getColor(R.color.color_666666));
			} else {
				tv_bulkPrice.setViewColor(mContext.getResources().getColor(
						R.color.color_ea1c1c),
						mContext.getResources()
								.getColor(R.color.color_ea1c1c));
				tv_packPrice.setViewColor(mContext.getResources().getColor(
						R.color.color_ea1c1c),
						mContext.getResources()
								.getColor(R.color.color_ea1c1c));
			}
		}
		
		// Pack-only goods hide the bulk price and its row. The else branch shows them again for
		// recycled rows.
		if (item.getSalePack() == 2) {
			tv_bulkPrice.setVisibility(View.INVISIBLE);
			relative_bulk.setVisibility(View.GONE);
		}else {
			tv_bulkPrice.setVisibility(View.VISIBLE);
			relative_bulk.setVisibility(View.VISIBLE);
		}
		// Prom type 1 shows the preferential bulk and pack prices instead of the regular ones.
		// Bulk uses the pattern "####.####" and pack uses "####.##".
		tv_bulkPrice.setViewText(
				""
						+ FormatUtil
								.formatNum(
										item.getPromBean().getPromType() == 1 ? item
												.getPreferBulkPrick() : item
												.getBulkPrice(), "####.####"),
				"/" + item.getBulkUnit());
		tv_packPrice.setViewText(
				""
						+ FormatUtil
								.formatNum(
										item.getPromBean().getPromType() == 1 ? item
												.getPreferPackPrick() : item
												.getPackPrice(), "####.##"),
				"/" + item.getPackUnit());
	}

	/**
	 * Adds one newly inflated row per gift, showing its name, quantity and remaining amount.
	 * Tapping a row opens that gift's detail screen under the promotion's vendor id.
	 */
	private void dealGiftMsg(LinearLayout ll_gift,
			List<CartGiftGoodsBean> gifts, final int venderId) {
		for (int i = 0; i < gifts.size(); i++) {
			RelativeLayout rl_gift = (RelativeLayout) LayoutInflater.from(
					mContext).inflate(R.layout.item_shoppingcar_gift, null);
			// Each gift row takes the tag of the gift container.
			rl_gift.setTag(ll_gift.getTag());
			final CartGiftGoodsBean gift = gifts.get(i);
			TextView tv_gift_name = (TextView) rl_gift
					.findViewById(R.id.tv_gift_name);
			tv_gift_name.setText(gift.getGoodsName());
			TextView tv_gift_num = (TextView) rl_gift.findViewById(R.id.tv_gift_num);
			TextView tv_gift_left_num = (TextView) rl_gift.findViewById(R.id.tv_gift_left_num);
			// Unit 1 shows the quantity truncated to int with the pack unit. Other units show the
			// formatted quantity with the unit name.
			if (gift.getUnit() == 1) {
				tv_gift_num.setText("x" + (int) gift.getQty()
						+ gift.getPackUnit());
			} else {
				tv_gift_num.setText("x"
						+ FormatUtil.formatNum(gift.getQty())
						+ gift.getUnitName());
			}

			String giftLeftNum = getAvailableGiftNum(gift);
			tv_gift_left_num.setText(giftLeftNum);

			ll_gift.addView(rl_gift);

			rl_gift.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("mgid", mgId);
					bundle.putString("mgName", mgName);
					bundle.putLong("goodsid", gift.getGoodsId());
					bundle.putInt("sellereid", venderId);
					intent.setClass(mContext,
							TradeAreaGoodsDetilsActivity.class);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			});
		}
	}
	/**
	 * Returns the remaining-amount suffix for a gift. It is empty when stock is -1 or when the
	 * stock covers the quantity given, "(已赠完)" when the stock is zero or less, and otherwise the
	 * stock split into whole packs and leftover units.
	 */
	private String getAvailableGiftNum(CartGiftGoodsBean giftBean){
		String result ="";
		double limitQty = 0;
		if (giftBean.getUnit() == 1) {
			limitQty = giftBean.getLeftTotalLimit()
					* giftBean.getPackUnitQty() * giftBean.getPerQty();
		} else {
			limitQty = giftBean.getLeftTotalLimit() * giftBean.getPerQty();
		}
		double stockQty = giftBean.getStockQty();
		double qty;

		// Unit 1 quantities are in packs, so they are converted to base units before being
		// compared with the stock.
		if (giftBean.getUnit() == 1) {
			qty = giftBean.getQty() * giftBean.getPackUnitQty();
		} else {
			qty = giftBean.getQty();
		}

		if (stockQty == -1) {
			result = "";
		} 
		else {
			if (stockQty <= 0) {
				result = "(已赠完)";
			} 
			else {
				// Example: stock 30, 12 per pack and a quantity of 36. Then 30/12 is 2.5, which
				// gives 2 packs and a remainder of 0.5*12 = 6, so both the packs and 6 of the unit
				// name are shown.
				if (qty > stockQty) {
					Double packQty = CalcUtil.divider(
							stockQty, giftBean.getPackUnitQty(),8);
					int int_qty = packQty.intValue();
					// The remainder is rounded half up to four places, and useless zeros are
					// stripped before display.
					double double_qty = (packQty - int_qty)
							* giftBean.getPackUnitQty();

					if (int_qty > 0 && double_qty > 0) {
						result = "(仅剩"
								+ int_qty
								+ giftBean.getPackUnit()
								+ FormatUtil.formatDoubleValueUselessZero(FormatUtil.formatHalfUp(
										double_qty, 4))
								+ giftBean.getUnitName() + ")";
					} else if (int_qty > 0 && double_qty == 0) {
						result = "(仅剩" + int_qty
								+ giftBean.getPackUnit() + ")";
					} else if (int_qty == 0 && double_qty > 0) {
						result = "(仅剩"
								+ FormatUtil
										.formatDoubleValueUselessZero(FormatUtil.formatHalfUp(
												double_qty, 4))
								+ giftBean.getUnitName() + ")";
					} else {
						// Reached when neither whole packs nor remainder are positive, so the gift
						// is shown as fully given out.
						result = "(已赠完)";
					}
				}
			} 
		}
		return result;
	}

	/**
	 * 到货提醒
	 * 
	 * @param venderid
	 * @param goodsId
	 */
	private void setGoodArriveNotice(int venderid, long goodsId) {
		// Both outcomes only show a toast. The success text is fixed, and the failure shows the
		// error string it receives.
		HttpDataInterface<BaseNewResponse> arriveNoticeInterface = new HttpDataInterface<BaseNewResponse>() {
			@Override
			public void onSeccess(BaseNewResponse response) {
				ToastShow
						.showToast(
								mContext,
								"如果供应商30天内到货，会通过消息中心提醒您，敬请留意",
								Toast.LENGTH_SHORT);
			}

			@Override
			public void onFail(String errorResponse) {
				ToastShow.showToast(mContext, errorResponse,
						Toast.LENGTH_SHORT);
			}
		};
		// Only the NoticeGoodsUtils constructor is called, with the vendor id, goods id and
		// callback. The instance is not kept.
		new NoticeGoodsUtils(venderid, goodsId, arriveNoticeInterface);
	}
}
