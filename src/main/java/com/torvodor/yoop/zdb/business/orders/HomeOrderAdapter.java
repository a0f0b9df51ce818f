/*
 * Binds a list of store orders to rows of an Android list and turns each row's buttons into order
 * actions: paying, confirming a payment, ordering again and cancelling. getView reuses row views
 * through a ContactItemView holder. It picks the status text, payment label and visible buttons
 * from each StoreOrderBean, then attaches click listeners that call cancelOrder, reOrder or the
 * payment-confirm request, or that start the payment screen. Requests that succeed edit the bean
 * in place and call notifyDataSetChanged, so the next bind redraws the row from the new values.
 * Tapping pay records the order's sheet id; queryStoreOrder later uses it to fetch that one order
 * and swap it into the list, and cancelCall cancels executed requests held in the Call fields.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.QueryStoreOrderListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.ReOrderRequst;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.request.YijipayPayConfirmRequest;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStoreOrderListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.StoreOrderBean;
import com.torvodor.yoop.zdb.business.analysis.response.YijipayConfirmResponse;
import com.torvodor.yoop.zdb.business.mg.mgpay.view.ToAccountsActivity;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartActivity;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.dialog.ConfirmPayDialog;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.OrderService;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeOrderAdapter extends BaseAdapter {
	private final String TAG="HomeOrderAdapter";
	/**
	 * The activity is used to inflate rows, build dialogs and toasts, and start the payment and
	 * shopping-cart screens.
	 */
	private Activity _context;
	/**
	 * The list is held by reference, not copied, so clearData empties the caller's list and
	 * queryStoreOrder replaces elements inside it.
	 */
	private List<StoreOrderBean> _list_sob; 
	/**
	 * Starts at -1; only when it holds another value does getView replace status-7 rows with an
	 * empty View.
	 */
	private int _payFlag = -1;
	/**
	 * Set by the pay button to the sheet id of the order being paid. queryStoreOrder sends it, so
	 * calling that before any pay tap asks for sheet id -1.
	 */
	private long _paySheetId = -1;
	
	public HomeOrderAdapter(Activity context,List<StoreOrderBean> list_sob){
		this._context = context;
		this._list_sob = list_sob;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list view requests no rows and getView's unguarded
		// get is not reached.
		return _list_sob==null?0:_list_sob.size();
	}

	@Override
	public Object getItem(int postion) {
		
		return _list_sob==null?null:_list_sob.get(postion);
	}

	@Override
	public long getItemId(int position) {
		
		// The id is simply the row position, or 0 when there is no list.
		return _list_sob==null?0:position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ContactItemView contactItem = null;
		// The holder is built only when a row is inflated, so findViewById runs once per row view;
		// recycled rows fetch it back from the tag.
		if(convertView == null){
			convertView = LayoutInflater.from(_context).
					inflate(R.layout.item_frm_order, null);

			contactItem = new ContactItemView();

			// 供应商
			contactItem.text_vender = (TextView) convertView.findViewById(R.id.item_order_text_vender);
			
			// 订单状态
			contactItem.text_status = (TextView) convertView.findViewById(R.id.item_order_text_status);
			
			// 下单日期
			contactItem.text_billDt = (TextView) convertView.findViewById(R.id.item_order_text_billDt);
			
			// 支付标签
			contactItem.image_payFlag = (ImageView) convertView.findViewById(R.id.item_order_image_payFlag);
			
			// 订单编号
			contactItem.text_sheetId = (TextView) convertView.findViewById(R.id.item_order_text_sheetId);
			
			// 物品品类总数
			contactItem.text_goodsTypeQty = (TextView) convertView.findViewById(R.id.item_order_text_goodsTypeQty);
			
			// 订单支付总额
			contactItem.text_payValue = (TextView) convertView.findViewById(R.id.item_order_text_payValue);
			
			// 再次订货
			contactItem.text_retOrder = (TextView) convertView.findViewById(R.id.item_order_text_retOrder);
			
			// 去支付
			contactItem.text_goPay = (TextView) convertView.findViewById(R.id.item_order_text_goPay);
			
			// 确认付款
			contactItem.text_confirmPay = (TextView) convertView.findViewById(R.id.item_order_text_confirmPay);
			
			// 取消订单/申请退货
			contactItem.text_opOrder = (TextView) convertView.findViewById(R.id.item_order_text_opOrder);

			convertView.setTag(contactItem);
		}else{
			contactItem = (ContactItemView)convertView.getTag();
		}

		// getView is only asked for positions below getCount, so the list is non-null and the
		// index is in range here.
		final StoreOrderBean orderbean = _list_sob.get(position);
		
		if(orderbean!=null){
			
			// 下单日期
			contactItem.text_billDt.setText(orderbean.getBillDt());
			
			// 订单编号
			contactItem.text_sheetId.setText(String.valueOf(orderbean.getSheetId()));
			
			// 供应商
			contactItem.text_vender.setText(orderbean.getVenderName());
			
			// 订单支付总额
			contactItem.text_payValue.setText("¥"+FormatUtil.formatSum(orderbean.getPayValue()));
			
			// 物品品类总数
			contactItem.text_goodsTypeQty.setText(String.valueOf(orderbean.getGoodsCount()));
			
			// These views are reset to GONE on every bind because convertView is recycled; a row
			// that had them shown for an earlier order would otherwise keep them for this one. Those
			// this order has are shown again below.
			contactItem.image_payFlag.setVisibility(View.GONE);
			contactItem.text_retOrder.setVisibility(View.GONE);
			contactItem.text_goPay.setVisibility(View.GONE);
			contactItem.text_opOrder.setVisibility(View.GONE);
			
			// 状态
			switch (orderbean.getStatus()) {
			// Only submitted (0) and reviewed (1) orders show the cancel/return button. Any status
			// other than 0, 1 or 5 leaves the status text empty.
			case 0:
				// 已提交
				contactItem.text_status.setText("已提交");
				contactItem.text_opOrder.setVisibility(View.VISIBLE);
				break;
			case 1:
				// 已审核
				contactItem.text_status.setText("已审核");
				contactItem.text_opOrder.setVisibility(View.VISIBLE);
				break;
			case 5:
				// 已收货
				contactItem.text_status.setText("已收货");
				break;
			default:
				contactItem.text_status.setText("");
				break;
			}
			
			//订单的支付状态 0 未支付 1 部分支付 2 全部支付 3 支付中  4申请退款 5 部分退款 6 全部退款
			contactItem.image_payFlag.setVisibility(View.VISIBLE);
			// payFlag values 0 to 6 each pick a label drawable. Any other value hides the label
			// that was made visible just above.
			switch (orderbean.getPayFlag()) {
			case 0:
				// 未付款
				contactItem.image_payFlag.setBackgroundResource(R.drawable.order_label_unpayment);
				break;
			case 1:
				//部分付款
				contactItem.image_payFlag.setBackgroundResource(R.drawable.order_label_payment_part);
				break;
			case 2:
				// 已付款
				contactItem.image_payFlag.setBackgroundResource(R.drawable.order_label_payment);
				break;
			case 3:
				//支付中
				contactItem.image_payFlag.setBackgroundResource(R.drawable.order_label_payment_ing);
				break;
			case 4:
				// 申请退款
				contactItem.image_payFlag.setBackgroundResource(R.drawable.order_label_refund_in);
				break;
			case 5:
				//部分退款
				contactItem.image_payFlag.setBackgroundResource(R.drawable.order_label_refund_part);
				break;
			case 6:
				//全部退款
				contactItem.image_payFlag.setBackgroundResource(R.drawable.order_label_refund_all);
				break;
			default:
				// 无标签
				contactItem.image_payFlag.setVisibility(View.GONE);
				break;
			}

			// Confirm-payment shows only while unconfirmed money remains (ackPayMoney above 0) and
			// the order is part- or fully paid (payFlag 1 or 2). The explicit else is needed
			// because a recycled row may still have the button visible.
			if(orderbean.getAckPayMoney()>0&&(orderbean.getPayFlag()==2||orderbean.getPayFlag()==1)){
				
				//有未确认回款金额才显示 - 确认付款按钮
				contactItem.text_confirmPay.setVisibility(View.VISIBLE);
				
			}else{
				
				contactItem.text_confirmPay.setVisibility(View.GONE);
				
			}
			
			// 去支付
			contactItem.text_goPay.setVisibility(isShowGoPay(orderbean) ? View.VISIBLE : View.GONE);
			
			double noPayMoney = orderbean.getPayValue()-orderbean.getPayMoney();
			
			/*****再次订货****/
			// As on the order detail screen, every order can be ordered again.
			contactItem.text_retOrder.setVisibility(View.VISIBLE);
			// Listeners are replaced on every bind, so each closure captures the orderbean of the
			// position currently shown, not of the row's earlier order.
			contactItem.text_retOrder.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					reOrder(orderbean);
				}
			});
			
			/*****确认付款****/
			contactItem.text_confirmPay.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					// 确认付款订单
					final ConfirmPayDialog payDialog = new ConfirmPayDialog(_context,  R.style.Translucent_NoTitle);
					// The dialog shows the unconfirmed amount. Its confirm callback sends the
					// payment confirmation for this order's sheet id with the session user's eid
					// and user id.
					payDialog.setAckPayMoney(orderbean.getAckPayMoney(), new ConfirmPayDialog.ClickCallBack() {
						@Override
						public void confirm() {
							// 支付确认
							final YijipayPayConfirmRequest request = new YijipayPayConfirmRequest();
							request.setEid(Session.getInstance()
									.getUser().getEid());
							request.setUserId(Session.getInstance()
									.getUser().getUserId());
							request.setSheetId(orderbean.getSheetId());
							
							// Kept in the field so cancelCall can cancel it when the screen goes
							// away.
							YijipayConfirmCall = Engine.getRetrofitInstance()
									.create(OrderService.class)
									.YijipayConfirm(request.getUrl(),new Gson().toJson(request));
							
							Engine.request(_context, YijipayConfirmCall, new HttpInterface() {
								@Override
								public <T> void onSeccess(Response<T> resp) {
									YijipayConfirmResponse response = (YijipayConfirmResponse) resp.body();
									if (response.isSuccess()) {
										// Zeroing ackPayMoney makes the confirm-payment condition
										// false, so the refresh hides this row's button. The
										// dialog is dismissed on both outcomes.
										orderbean.setAckPayMoney(0);
										HomeOrderAdapter.this.notifyDataSetChanged();
										ToastShow.showToast(_context, "确认付款成功!", 2000);
										payDialog.dismiss();
									} else {
										ToastShow.showToast(_context, response.getMessage(),
												2000);
										payDialog.dismiss();
									}
								}
							});
						}
					});
				}
			});
			
			/*****去支付****/
			contactItem.text_goPay.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					// Remembers which order is being paid so queryStoreOrder can refresh its row
					// once payment returns.
					_paySheetId = orderbean.getSheetId();
					Bundle bundle = new Bundle();
					bundle.putInt("mgId", 0);
					bundle.putString("mgName", "");
					bundle.putLong("sheetId", orderbean.getSheetId());//订单ID
					bundle.putLong("venderId", orderbean.getVenderId());//供应商ID
					bundle.putString("venderName", orderbean.getVenderName());//供应商名称
					// The payment screen gets the outstanding amount, not the order total:
					// payValue 100 with payMoney 40 passes 60.
					bundle.putDouble("payValue", orderbean.getPayValue()-orderbean.getPayMoney());//待支付金额
					bundle.putInt("status", orderbean.getStatus());//交易状态
					bundle.putInt("fId", 2);
					bundle.putInt("payType", orderbean.getPayType());
					
					Intent intent = new Intent(_context,ToAccountsActivity.class);
					intent.putExtras(bundle);							
					_context.startActivity(intent);
				}
			});
			
			/*****取消订单/申请退货****/
			contactItem.text_opOrder.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					// The action is chosen from the button's displayed text, so any change to
					// those strings must be matched here. A return is refused locally when retFlag
					// is 1.
					if(((TextView) v).getText().toString().trim().equals("取消订单")){
						cancelOrder(orderbean);
					}else if(((TextView) v).getText().toString().trim().equals("申请退货")){
						if(orderbean.getRetFlag() == 1){
							ToastShow.showToast(_context, "此订单已退货,不能重复退货", 2000);
						}else{
							returnRequest(orderbean.getSheetId());
						}
					}
				}
			});
		
	
		}
		
		
		// For a status-7 order this returns a bare new View in place of the row, and the inflated
		// convertView is not returned.
		if(_payFlag != -1 ){
			
			if(orderbean.getStatus() == 7){
				
				//隐藏item
				return new View(_context);
			}else{
				
				return convertView;
			}	
		}else{
			
			return convertView;
		}
		
	}
	
	/**
	 * Swaps in a new list by reference and redraws; a null list makes getCount report zero rows.
	 */
	public void setData(List<StoreOrderBean> list_sob) {
		this._list_sob = list_sob;
		this.notifyDataSetChanged();
	}
	
	/**
	 * Empties the shared list in place. A null list is left alone and no redraw is requested.
	 */
	public void clearData(){
		if(_list_sob != null){
			_list_sob.clear();
			this.notifyDataSetChanged();
		}
	}
	
	Call<YijipayConfirmResponse> YijipayConfirmCall;
	/*****
	 * 
	 *  取消订单
	 * */
	Call<BaseResponse> cancelOrderCall;
	public void cancelOrder(final StoreOrderBean orderbean){
		
		// This request goes through the MG Retrofit instance and is enqueued directly with an
		// HttpCallback rather than passed to Engine.request.
		Call<BaseNewResponse> cancelOrderCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).cancel_dworder(orderbean.getSheetId());
		cancelOrderCall.enqueue(new HttpCallback<BaseNewResponse>() {
			@Override
			public void onSuccess(BaseNewResponse result) {
				if (result.isSuccess()) {
					// Part-paid (payFlag 1) orders that are still submitted or reviewed only get a
					// message to seek the refund from the supplier. The local bean is left
					// unchanged in that branch.
					if(orderbean.getPayFlag() == 1 && (orderbean.getStatus() == 0 || orderbean.getStatus() == 1)){
						Toast toast = Toast.makeText(_context, "取消订单成功，请直接联系供应商进行退款！", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER,0, 0);
						toast.show();
					}else{
						Toast toast = Toast.makeText(_context, "订单取消成功！", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER,0, 0);
						toast.show();
						// Status 4 has no case in getView's status switch, so after the refresh
						// the status text is blank, the cancel button is hidden and isShowGoPay
						// returns false.
						orderbean.setStatus(4);
						//刷新
						HomeOrderAdapter.this.notifyDataSetChanged();
					}
				}else {
					// A reply that is not a success leaves the bean untouched; network failures
					// arrive in onFail with their own message.
					ToastShow.showToast(_context,"订单取消失败", 2000);
				}
			}
			@Override
			public void onFail(String msg) {
				ToastShow.showToast(_context, msg, 2000);
			}
		});
	}
	
	/***
	 * 申请退货
	 * */
	public void returnRequest(long order){
		
	}
	
	Call<BaseResponse> reOrderCall;
	
	public void reOrder(final StoreOrderBean orderbean)
	{
		// The request names the order and its vendor as coEid. On success the user is sent to the
		// shopping cart; otherwise the server's message is shown centred.
		final ReOrderRequst request = new ReOrderRequst();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setSheetId(orderbean.getSheetId());
		request.setCoEid(orderbean.getVenderId());

		// Kept in the field so cancelCall can cancel it.
		reOrderCall = Engine.getRetrofitInstance().create(OrderService.class)
				.reOrder(request.getUrl(), new Gson().toJson(request));

		Engine.request(_context, reOrderCall, new HttpInterface() {
			@Override
			public <T> void onSeccess(Response<T> apiResp) {
				BaseResponse rst = (BaseResponse) apiResp.body();
				if (!rst.isSuccess()) {
					Toast toast = Toast.makeText(_context, rst.getMessage(), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER,0, 0);
					toast.show();
				}else{
					Intent intent = new Intent(_context, ShoppingCartActivity.class);
					_context.startActivity(intent);
				}
			}
		});
	}
	
	
	/**
	 * 是否显示去支付按钮 To determine whether to display the payment button 
	 * */
	private boolean isShowGoPay(StoreOrderBean orderbean){
		// Starts true, so status and payRules combinations that no branch sets leave the decision
		// to the final amount check. Examples are status 1 with payRules 1 and payFlag 3, or
		// statuses with no case.
		boolean isShow = true;
		if(orderbean != null){
			switch (orderbean.getStatus()) {
			// For status -1, only payRules 1 can allow paying, and only while payFlag is below 2;
			// payRules 2 and 3 forbid it.
			case -1:
				if(orderbean.getPayRules() == 1){

					if(orderbean.getPayFlag() < 2){
						isShow = true;
					}else{
						isShow = false;
					}
				}else if(orderbean.getPayRules() == 2){

					isShow = false;

				}else if(orderbean.getPayRules() == 3){

					isShow = false;
				}
				break;
			case 0:
				// 已提交
				isShow = false;
				break;
			case 1:
				// 已审核
				if((orderbean.getPayRules() == 1|| orderbean.getPayRules() == 2 ) && orderbean.getPayFlag() != 3){
					isShow = true;
				}else if(orderbean.getPayRules() == 3){
					isShow = false;
				}
				break;
			case 2:
				isShow = false;
				break;
			case 3:
				// For status 3, payRules 1 and 2 both need payFlag below 2, while payRules 3
				// forbids paying.
				if(orderbean.getPayRules() == 1){

					if(orderbean.getPayFlag() < 2){
						isShow = true;
					}else{
						isShow = false;
					}
				}else if(orderbean.getPayRules() == 2){

					if(orderbean.getPayFlag() < 2){
						isShow = true;
					}else{
						isShow = false;
					}

				}else if(orderbean.getPayRules() == 3){

					isShow = false;
				}
				break;
			case 4:
				isShow = false;
				break;
			case 5:
				// 已收货：尚有未付金额时才可支付
				double noPayMoney = orderbean.getPayValue()-orderbean.getPayMoney();
				// Received orders need, under any of payRules 1 to 3, payFlag below 2 and an
				// unpaid remainder above zero.
				if(orderbean.getPayRules() == 1){

					if(orderbean.getPayFlag() < 2){
						if(noPayMoney <=0){
							isShow = false;
						}else{
							isShow = true;
						}
					}else{
						isShow = false;
					}
				}else if(orderbean.getPayRules() == 2){

					if(orderbean.getPayFlag() < 2){
						if(noPayMoney <=0){
							isShow = false;
						}else{
							isShow = true;
						}
					}else{
						isShow = false;
					}

				}else if(orderbean.getPayRules() == 3){

					if(orderbean.getPayFlag() < 2){
						if(noPayMoney <=0){
							isShow = false;
						}else{
							isShow = true;
						}
					}else{
						isShow = false;
					}
				}
				break;
			case 6:
				isShow = false;
				break;
			case 7:
				isShow = false;
				break;
			default:
				break;
			}

		}
		//应付现金大于零才能显示
		double money = orderbean.getPayValue()-orderbean.getPayMoney();
		// Whatever the switch decided, money must still be owed. Example: payValue 100 with
		// payMoney 100 gives 0 and hides the button, while payMoney 40 gives 60 and keeps isShow.
		if(money>0&&isShow){
			return true;
		}else{
			return false;
		}
	}
	
	Call<QueryStoreOrderListResponse> refreshSingleItemCall;
	public void queryStoreOrder(){
		
		// Asks for one page of at most 10 orders, filtered only by the remembered sheet id, with
		// the vendor, goods and date filters left as empty strings.
		QueryStoreOrderListRequest request = new QueryStoreOrderListRequest();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setSheetId(_paySheetId);
		request.setVenderName("");
		request.setGoodsName("");
		
		//订货时间
		request.setBeginDt("");
		request.setEndDt("");
		
		request.setStatus(-2);//所有状态
		request.setPayFlag(-1);//订单支付状态
		request.setPageNo(1);
		request.setPageSize(10);

		refreshSingleItemCall = Engine.getRetrofitInstance().create(OrderService.class)
				.refreshSingleItem(request.getUrl(), new Gson().toJson(request));

		Engine.request(_context, refreshSingleItemCall,
				new HttpInterface() {
					@Override
					public <T> void onSeccess(Response<T> apiResp) {
						QueryStoreOrderListResponse response = (QueryStoreOrderListResponse) apiResp
								.body();
						if (response.isSuccess()) {
							if (response.getRows() != null
									&& response.getRows().size() > 0) {
								
								// Only the first returned row is used. It replaces the list entry
								// with the same sheet id; if no entry matches, or the list is null
								// or empty, nothing changes.
								StoreOrderBean sob = response.getRows().get(0);
								
								if(_list_sob != null && _list_sob.size()>0){
									
									for (int i = 0; i < _list_sob.size(); i++) {
										if(_list_sob.get(i).getSheetId() == sob.getSheetId()){
											_list_sob.set(i, sob);
											HomeOrderAdapter.this.notifyDataSetChanged();
											break;
										}
									}
								}
							}
						} else {
							// Only a reply that is not a success shows the server's message; an
							// empty row list is ignored silently.
							ToastShow.showToast(_context,
									response.getMessage(), 2000);
						}
					}
				});
		
	}
	
	//取消网络请求
	public void cancelCall(){
		
		// Each stored call is cancelled only after it has been executed; fields that are still
		// null are skipped.
		if(YijipayConfirmCall != null && YijipayConfirmCall.isExecuted()){
			
			YijipayConfirmCall.cancel();
		}
		
		if(cancelOrderCall != null && cancelOrderCall.isExecuted()){
			
			cancelOrderCall.cancel();
		}
		
		if(reOrderCall != null && reOrderCall.isExecuted()){
			
			reOrderCall.cancel();
		}
		if(refreshSingleItemCall != null && refreshSingleItemCall.isExecuted()){
			
			refreshSingleItemCall.cancel();
		}
		
	}
	
	/**
	 * View holder kept in each row's tag so getView can rebind a recycled row without looking its
	 * views up again.
	 */
	class ContactItemView{
		
		// 供应商
		public TextView text_vender;
		
		// 订单状态
		public TextView text_status;
		
		// 下单日期
		public TextView text_billDt;
		
		// 支付标签
		public ImageView image_payFlag;
		
		// 订单编号
		public TextView text_sheetId;
		
		// 物品品类总数
		public TextView text_goodsTypeQty;
		
		// 订单支付总额
		public TextView text_payValue;
		
		// 再次订货
		public TextView text_retOrder;
		
		// 去支付
		public TextView text_goPay;
		
		// 确认付款
		public TextView text_confirmPay;
		
		// 取消订单/申请退货
		public TextView text_opOrder;
	}
}
