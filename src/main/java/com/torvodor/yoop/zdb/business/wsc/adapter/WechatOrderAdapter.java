/*
 * Binds a list of micro-shop order summaries to list rows and turns taps on a row into server
 * calls. getView fills a recycled row holder with the seller type, order status, payment label,
 * amount, delivery mode and a strip of goods thumbnails. Tapping the strip leads to onChooseOrder,
 * which sends a detail query through Engine. onDetailsYoopResponse then copies the returned order
 * into one of two bean shapes and starts a screen chosen by the order's status. The delete button
 * asks for confirmation with ChooseDialog and then posts a delete request. Every request and every
 * bound row reads the eid from the Session singleton, so a user must be logged in before rows are
 * drawn or tapped.
 */
package com.torvodor.yoop.zdb.business.wsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.DeleteMicOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicOrderDetailsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.DeleteMicOrderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderListResponse;
import com.torvodor.yoop.zdb.business.wsc.WechatPackGoodsActivity;
import com.torvodor.yoop.zdb.business.wsc.WscWeChatSalesDetails;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderBean;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderGoodsBean;
import com.torvodor.yoop.zdb.model.WscWechatOrderBean;
import com.torvodor.yoop.zdb.model.WscWechatOrderDetailsBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adapter whose rows are the entries of _list_molb; setData and clearData are the only ways to
 * change what it shows after construction.
 */
public class WechatOrderAdapter extends BaseAdapter {

	/**
	 * Every inflation, color lookup, toast and startActivity call goes through this context,
	 * including those made later from network callbacks.
	 */
	private Context _context;
	/**
	 * Held by reference rather than copied, so changes the caller makes to this list show up on
	 * the next redraw, and clearData empties the caller's list as well.
	 */
	private List<QueryMicOrderListResponse.MicOrderListBean> _list_molb;
	/**
	 * Shared by all rows: each getView call overwrites this field and iv with the views of the row
	 * being bound, so they only ever describe the most recently bound row.
	 */
	private LinearLayout layout_image;
	private CustomView iv[];

	/**
	 * The list may be null; the adapter then reports zero rows until setData supplies one.
	 */
	public WechatOrderAdapter(Context context,
			List<QueryMicOrderListResponse.MicOrderListBean> list_molb) {
		_context = context;
		_list_molb = list_molb;
	}

	public int getCount() {
		// A null list counts as empty rather than failing.
		return _list_molb == null ? 0 : _list_molb.size();
	}

	public Object getItem(int position) {
		// A position outside the list makes List.get throw; only a null list yields null.
		return _list_molb == null ? null : _list_molb.get(position);
	}

	public long getItemId(int position) {
		// The row id is simply the position, so ids are not stable when the list is replaced.
		return _list_molb == null ? 0 : position;
	}

	/**
	 * Builds or reuses a row, then sets every label from the order at this position. Because views
	 * are recycled, any field a branch below leaves unset keeps the value from whichever order
	 * last used that view.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		ContactItemView contactView = null;

		// A new row is inflated once and its child views are cached in a ContactItemView stored as
		// the tag, so later binds skip the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(_context).inflate(
					R.layout.wsc_item_wechatorder, null);

			contactView = new ContactItemView();
			contactView.text_saleType = (TextView) convertView
					.findViewById(R.id.item_wecharorder_text_saletype);
			contactView.text_venderName = (TextView) convertView
					.findViewById(R.id.item_wecharorder_text_venderName);
			contactView.text_phone = (TextView) convertView
					.findViewById(R.id.item_wecharorder_text_phone);
			contactView.text_editDate = (TextView) convertView
					.findViewById(R.id.item_wecharorder_text_orderdate);
			contactView.text_payValue = (TextView) convertView
					.findViewById(R.id.item_wecharorder_text_payValue);
			contactView.text_status = (TextView) convertView
					.findViewById(R.id.item_wecharorder_text_state);
			contactView.text_paystatus = (TextView) convertView
					.findViewById(R.id.item_wecharorder_text_payStatus);
			contactView.text_sendtype = (TextView) convertView
					.findViewById(R.id.item_wecharorder_text_sendType);
			contactView.layout_image = (LinearLayout) convertView
					.findViewById(R.id.item_wecharorder_hsc_img);
			contactView.button_delete = (Button)convertView.findViewById(R.id.item_wecharorder_button_delete);
			convertView.setTag(contactView);
		} else {
			contactView = (ContactItemView) convertView.getTag();
		}

		final QueryMicOrderListResponse.MicOrderListBean mob = _list_molb
				.get(position);

		// A null entry returns the view untouched, which may still show another order's data.
		if (mob != null) {
			int eid = Session.getInstance().getUser().getEid();
			int venderid = mob.getVenderId();

			// An order whose vendor id equals the logged-in user's eid is labelled as self-run
			// with one badge; any other vendor gets the manufacturer label and the blue badge.
			if (eid == venderid) {
				contactView.text_saleType.setText("自营");
				contactView.text_saleType
						.setBackgroundResource(R.drawable.wechat_group_packgoods_supname_bg);
			} else {
				contactView.text_saleType.setText("厂家");
				contactView.text_saleType
						.setBackgroundResource(R.drawable.wechat_group_packgoods_bluesupname_bg);
			}

			// Statuses 1 and 4 are shown in the red color and statuses 2, 3, 5 and 6 in the green
			// one; any other value sets no text.
			int status = mob.getStatus();

			if (status == 1) {
				contactView.text_status.setText("未提货");
				contactView.text_status.setTextColor(_context.getResources()
						.getColor(R.color.color_ea1c1c));
				contactView.button_delete.setVisibility(View.INVISIBLE);
			} else if (status == 2) {
				contactView.text_status.setText("已提货");
				contactView.text_status.setTextColor(_context.getResources()
						.getColor(R.color.color_03930c));
				contactView.button_delete.setVisibility(View.VISIBLE);
			} else if (status == 3) {
				contactView.text_status.setText("过期作废");
				contactView.text_status.setTextColor(_context.getResources()
						.getColor(R.color.color_03930c));
				contactView.button_delete.setVisibility(View.VISIBLE);
			} else if (status == 4) {
				contactView.text_status.setText("未发货");
				contactView.text_status.setTextColor(_context.getResources()
						.getColor(R.color.color_ea1c1c));
				contactView.button_delete.setVisibility(View.VISIBLE);
			} else if (status == 5) {
				contactView.text_status.setText("已发货");
				contactView.text_status.setTextColor(_context.getResources()
						.getColor(R.color.color_03930c));
				contactView.button_delete.setVisibility(View.VISIBLE);
			} else if (status == 6) {
				contactView.text_status.setText("已收货");
				contactView.text_status.setTextColor(_context.getResources()
						.getColor(R.color.color_03930c));
				contactView.button_delete.setVisibility(View.VISIBLE);
			}

			// 删除按钮始终隐藏
			contactView.button_delete.setVisibility(View.GONE);
			int payStatus = mob.getPayStatus();
			// Pay status 1 clears the label. Any value other than 0, 1 or 2 sets nothing, so such
			// rows keep whatever text and background the recycled view had before.
			if (payStatus == 0) {
				contactView.text_paystatus.setText("未支付");
				contactView.text_paystatus
						.setBackgroundDrawable(_context.getResources()
								.getDrawable(
										R.drawable.wsc_wechatorder_paystatus_ico_2));
			} else if (payStatus == 1) {
				contactView.text_paystatus.setText("");
				contactView.text_paystatus.setBackgroundDrawable(null);
			} else if (payStatus == 2) {
				contactView.text_paystatus.setText("已支付");
				contactView.text_paystatus
						.setBackgroundDrawable(_context.getResources()
								.getDrawable(
										R.drawable.wsc_wechatorder_paystatus_ico_1));
			}

			contactView.text_venderName.setText(mob.getVenderName());
			contactView.text_phone.setText(mob.getMobilePhone());
			contactView.text_editDate.setText(mob.getEditDate());
			String SendChargeText = "";
			// The freight note is appended only for a positive charge. For example, a charge of 5
			// and a pay value of 30 give "¥" plus formatSum(30) followed by the freight note with
			// formatSum(5), while a zero charge shows only the pay value.
			if (mob.getSendCharge() > 0.0) {
				SendChargeText = "(运费:¥" + FormatUtil.formatSum(mob.getSendCharge()) + ")";
			}
			contactView.text_payValue.setText("¥"
					+ FormatUtil.formatSum(mob.getPayValue()) + SendChargeText);

			// Only send types 0, 1 and 2 have a label; any other value leaves the previous text in
			// place.
			if (mob.getSendType() == 0) {
				contactView.text_sendtype.setText("消费者自提");
			} else if (mob.getSendType() == 1) {
				contactView.text_sendtype.setText("送货上门");
			} else if (mob.getSendType() == 2) {
				contactView.text_sendtype.setText("快递运输");
			}

			// This is the same strip that the holder caches. It is emptied first because a
			// recycled row still holds the thumbnails of its earlier order.
			layout_image = (LinearLayout) convertView
					.findViewById(R.id.item_wecharorder_hsc_img);
			layout_image.removeAllViews();

			// One thumbnail per goods item, inflated again on every bind; getItems must not be
			// null, and an empty list leaves the strip empty.
			iv = new CustomView[mob.getItems().size()];
			for (int i = 0; i < iv.length; i++) {

				View view = LayoutInflater.from(_context).inflate(
						R.layout.bitmapcache_customview_item, null);
				iv[i] = (CustomView) view.findViewById(R.id.item_customview);
				iv[i].setBackgroundResource(R.drawable.skyline_order_iamge_bg);
				iv[i].setPadding(6, 6, 6, 6);
				LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				String picUrl = mob.getItems().get(i).getPicUrl();
				// The address returned by FileServiceUtil, not the raw picUrl, is what
				// DisplayImageUtils loads into the view.
				String picurl = FileServiceUtil
						.getImgUrl(picUrl, null, 0);

				DisplayImageUtils.display(picurl, iv[i], -1);
				lp1.setMargins(6, 0, 6, 0);
				// Thumbnails are 60 dp squares converted through ResolutionUnit, while the 6 px
				// margins and padding are raw pixels and do not scale with density.
				lp1.height = ResolutionUnit.dip2px(_context, 60.0f);
				lp1.width = ResolutionUnit.dip2px(_context, 60.0f);

				layout_image.addView(iv[i], lp1);

			}

			// Only the thumbnail strip is clickable. The listener captures this bind's final
			// order, so a tap always refers to the order last bound to the row.
			contactView.layout_image.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {

					onChooseOrder(mob);
				}
			});

			// The handler below reads the sheet id from the captured order, not from this tag.
			contactView.button_delete.setTag(mob.getSheetId());
			contactView.button_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChooseDialog cd = new ChooseDialog(_context, "您确定要删除吗？");
					cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
						@Override
						public void onClickChoose(int reuslt) {
							// Only result 0 from the dialog goes on to delete; every other result
							// does nothing.
							if(reuslt == 0){
								deleteOrder(mob.getSheetId());
							}
						}
					});
					cd.show();
				}
			});

		}
		return convertView;
	}
	
	/**
	 * 删除订单
	 */
	private void deleteOrder(long sheetId){
		// Deleting is a single network request; nothing here removes the row from _list_molb.
		sendDeleteYoopRPCRequest(sheetId);
	}
	
	/**
	 * Holds the most recent delete call; each request overwrites it.
	 */
	Call<DeleteMicOrderResponse> delMicOrder;
	/**
	 * Builds the request from the session's eid and user id plus the sheet id, serializes it to
	 * JSON with Gson and posts it to the request's own URL through the Retrofit MicroShopService.
	 */
	private void sendDeleteYoopRPCRequest(long sheetId){
		DeleteMicOrderRequest request = new DeleteMicOrderRequest();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setSheetId(sheetId);
		delMicOrder = Engine.getRetrofitMicroInstance()
				.create(MicroShopService.class)
				.delMicOrder(request.getUrl(), new Gson().toJson(request));
		Engine.request(_context, delMicOrder, new HttpInterface() {
			@Override
			public <T> void onSeccess(Response<T> response) {
				DeleteMicOrderResponse deleteMicOrderResponse = (DeleteMicOrderResponse)response.body();
				// Only successful responses reach onDeleteYoopResponse; a failure shows the
				// server's message here for 2000.
				if (deleteMicOrderResponse.isSuccess()) {
					onDeleteYoopResponse(deleteMicOrderResponse);
				} else {
					
					ToastShow.showToast(_context ,deleteMicOrderResponse.getMessage(), 2000);
				}
			}
		});
	}
	
	/**
	 * Success only shows a toast. The deleted order stays visible until the caller passes a new
	 * list to setData.
	 */
	private void onDeleteYoopResponse(DeleteMicOrderResponse response){
		if(response.isSuccess()){
			
			ToastShow.showToast(_context, "订单删除成功!", 1000);
			
		}else{
			ToastShow.showToast(_context ,response.getMessage(), 2000);
		}
	}

	private void onChooseOrder(QueryMicOrderListResponse.MicOrderListBean order) {
		// A null order is ignored; otherwise its sheet id and its status as shown in the list are
		// sent with the detail query.
		if (order != null) {
			int currentStatus = order.getStatus();
			long sheetId = order.getSheetId();
			seachYoopRPCRequest(sheetId, currentStatus);
		}
	}

	/**
	 * Holds the most recent detail query; each tap overwrites it.
	 */
	Call<QueryMicOrderDetailsResponse> queryMicroOrderDetails;

	/**
	 * Public and built the same way as the delete request, with the status added. Only a
	 * successful response is forwarded to onDetailsYoopResponse.
	 */
	public void seachYoopRPCRequest(long sheetId, int status) {

		QueryMicOrderDetailsRequest request = new QueryMicOrderDetailsRequest();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setSheetId(sheetId);
		request.setStatus(status);
		queryMicroOrderDetails = Engine.getRetrofitMicroInstance()
				.create(MicroShopService.class)
				.queryMicroOrderDetails(request.getUrl(), new Gson().toJson(request));
		Engine.request(_context, queryMicroOrderDetails, new HttpInterface() {
			@Override
			public <T> void onSeccess(Response<T> response) {
				QueryMicOrderDetailsResponse queryMicOrderDetailsResponse = (QueryMicOrderDetailsResponse) response.body();
				if (queryMicOrderDetailsResponse.isSuccess()) {
					onDetailsYoopResponse(queryMicOrderDetailsResponse);
				} else {

					ToastShow.showToast(_context ,queryMicOrderDetailsResponse.getMessage(), 2000);
				}
			}
		});
	}

	/*
	 * 订单明细返回后按订单状态跳转至对应的详情界面
	 */
	private void onDetailsYoopResponse(QueryMicOrderDetailsResponse response) {

		if (response.isSuccess()) {
			QueryMicOrderDetailsResponse.MicOrderDetailsBean modd = response
					.getOrder();
			if (modd != null) {
				// The destination is chosen from the status in the detail response, which can
				// differ from the status shown in the list row.
				int orderStatus = modd.getStatus();
				
				// Statuses 1 and 4 open WechatPackGoodsActivity with showType 2, the buyer phone
				// and a one-element list holding the rebuilt order.
				if (orderStatus == 1
						|| orderStatus == 4) {
					// 跳转至 套装商品界面 显示详情

					List<MicPackGoodsOrderBean> orderitem = new ArrayList<MicPackGoodsOrderBean>();
					// 套装订单数据
					MicPackGoodsOrderBean mob = new MicPackGoodsOrderBean();
					mob.setSheetId(modd.getSheetId());
					mob.setEidtDate(modd.getEditDate());
					// The order's pay status is carried over into the payment field of the
					// pack-goods bean.
					mob.setPayment(modd.getPayStatus());
					mob.setVenderId(modd.getVenderId());
					mob.setVenderName(modd.getVenderName());
					mob.setSendType(modd.getSendType());
					mob.setContact(modd.getContact());
					mob.setPhone(modd.getPhone());
					mob.setAddress(modd.getAddress());
					mob.setPostCode(modd.getPostCode());
					mob.setNotes(modd.getNotes());
					mob.setSendCharge(modd.getSendCharge());
					mob.setStatus(modd.getStatus());

					List<MicPackGoodsOrderGoodsBean> goodsitem = new ArrayList<MicPackGoodsOrderGoodsBean>();
					// Each goods line is copied field by field, with preferValue fixed at 0.0 and
					// the line marked as selected.
					for (int j = 0; j < modd.getItems().size(); j++) {
						MicPackGoodsOrderGoodsBean mogb = new MicPackGoodsOrderGoodsBean();
						mogb.setGoodsId(modd.getItems().get(j).getGoodsId());
						mogb.setGoodsName(modd.getItems().get(j).getGoodsName());
						mogb.setPayPrice(modd.getItems().get(j).getPayValue());
						mogb.setPromPrice(modd.getItems().get(j).getPromPrice());
						mogb.setBulkSpec(modd.getItems().get(j).getBulkSpec());
						mogb.setBulkUnit(modd.getItems().get(j).getBulkUnit());
						mogb.setBulkQty(modd.getItems().get(j).getBulkQty());
						mogb.setPreferValue(0.0);
						mogb.setRemainQty(modd.getItems().get(j).getRemainQty());
						mogb.setBuyLimitQty(modd.getItems().get(j).getBuyLimitQty());
						mogb.setPicUrl(modd.getItems().get(j).getPicUrl());
						mogb.setPicVersion(modd.getItems().get(j).getPicVersion());
						mogb.setRefSheetId(modd.getItems().get(j).getRefSheetId());
						mogb.setSelect(true);
						goodsitem.add(mogb);
					}
					mob.setGoodsitem(goodsitem);
					mob.setSelect(true);
					orderitem.add(mob);

					Intent intent = new Intent(_context,
							WechatPackGoodsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("phone", modd.getMobilePhone());
					bundle.putInt("showType", 2);
					// The cast works because the list is an ArrayList, which implements
					// Serializable.
					bundle.putSerializable("order",
							(Serializable) orderitem);
					intent.putExtras(bundle);
					_context.startActivity(intent);

				} else if (orderStatus == 2
						|| orderStatus == 3
						|| orderStatus == 5
						|| orderStatus == 6) {
					// 跳转至 销售详情界面
					WscWechatOrderBean wwob = new WscWechatOrderBean();

					wwob.setMobilePhone(modd.getMobilePhone());
					wwob.setSheetId(modd.getSheetId());
					wwob.setEditDate(modd.getEditDate());
					wwob.setDeliveryDate(modd.getDeliveryDate());
					wwob.setPayValue(modd.getPayValue());
					wwob.setGoodsTypes(modd.getGoodsTypes());
					wwob.setRebateValue(modd.getRebateValue());
					wwob.setStatus(modd.getStatus());
					wwob.setVenderId(modd.getVenderId());
					wwob.setVenderName(modd.getVenderName());
					wwob.setSendType(modd.getSendType());
					wwob.setContact(modd.getContact());
					wwob.setPhone(modd.getPhone());
					wwob.setAddress(modd.getAddress());
					wwob.setPostCode(modd.getPostCode());
					wwob.setNotes(modd.getNotes());
					wwob.setSendCharge(modd.getSendCharge());

					List<QueryMicOrderDetailsResponse.MicOrderDetailsBean.MicOrderDetailsGoodsBean> modgd_items = modd.getItems();

					// The screen opens only when the order has at least one goods line; an order
					// with no lines opens nothing and shows no toast.
					if (modgd_items.size() > 0) {

						List<WscWechatOrderDetailsBean> wwodb_items = new ArrayList<WscWechatOrderDetailsBean>();
						WscWechatOrderDetailsBean wwodb;
						for (int i = 0; i < modgd_items.size(); i++) {
							QueryMicOrderDetailsResponse.MicOrderDetailsBean.MicOrderDetailsGoodsBean modgd = modgd_items.get(i);

							wwodb = new WscWechatOrderDetailsBean();
							wwodb.setGoodsId(modgd.getGoodsId());
							wwodb.setGoodsName(modgd.getGoodsName());
							wwodb.setPayValue(modgd.getPayValue());
							wwodb.setPromPrice(modgd.getPromPrice());
							wwodb.setBulkSpec(modgd.getBulkSpec());
							wwodb.setBulkUnit(modgd.getBulkUnit());
							wwodb.setBulkQty(modgd.getBulkQty());
							wwodb.setRebateValue(modgd.getRebateValue());
							wwodb.setPicUrl(modgd.getPicUrl());
							wwodb.setPicVersion(modgd.getPicVersion());
							wwodb.setRemainQty(modgd.getRemainQty());
							wwodb.setBuyLimitQty(modgd.getBuyLimitQty());
							wwodb.setRefSheetId(modgd.getRefSheetId()) ;

							wwodb_items.add(wwodb);
						}
						wwob.setItems(wwodb_items);

						Intent intent = new Intent(_context,
								WscWeChatSalesDetails.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("order", wwob);
						intent.putExtras(bundle);
						_context.startActivity(intent);

					}
				} else {
					// A detail response with any other status shows a toast instead of opening a
					// screen.
					ToastShow.showToast(_context, "未获取到订单明细数据!", 1000);
				}
			}
		} else {
			ToastShow.showToast(_context ,response.getMessage(), 1000);

		}
	}

	/**
	 * Per-row cache of the child views, kept in the row's tag and reused whenever the row is
	 * recycled.
	 */
	class ContactItemView {
		public TextView text_editDate;
		public TextView text_saleType;
		public TextView text_venderName;
		public TextView text_phone;
		public TextView text_payValue;
		public TextView text_status;
		public TextView text_paystatus;
		public TextView text_sendtype;
		public Button button_delete;
		public LinearLayout layout_image;
		public ImageView img_delete;
	}

	/**
	 * Replaces the backing list by reference and redraws; passing null shows zero rows.
	 */
	public void setData(List<QueryMicOrderListResponse.MicOrderListBean> list_molb) {

		_list_molb = list_molb;

		notifyDataSetChanged();
	}

	/**
	 * 清空数据
	 */
	public void clearData() {
		// Clears the list in place, so the caller's list is emptied too; with a null list nothing
		// happens and no redraw is requested.
		if (_list_molb != null) {
			_list_molb.clear();
			notifyDataSetChanged();
		}
	}

}
