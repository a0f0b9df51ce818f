/*
 * Looks up a customer's pickup orders by mobile number and hands them to the pack-goods screen.
 * The confirm button checks the typed number, then sendYoopRPCRequest posts a JSON request with
 * the session's eid and user id plus the number. onYoopResponse turns the returned rows into local
 * order and goods beans, all preselected, then starts WechatPackGoodsActivity and closes this
 * screen. An empty result shows a toast and keeps the screen open. A failed response is wrapped in
 * a VolleyError and passed to Base.getInstance().onErrorResponse.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderResponse;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderBean;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderGoodsBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;

import framework.utils.volley.VolleyError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WechatPackgoods_Seach extends BaseActivity{

	private final String TGA = "WechatPackgoods_Seach";
	
	@BindView(R.id.wechat_wechatpackgoods_button_confirm) Button wechat_wechatpackgoods_button_confirm;
	@BindView(R.id.wechat_wechatpackgoods_edit_phone) ClearEditText wechat_wechatpackgoods_edit_phone;
	
	@BindView(R.id.header) Header mHeader;
	
	/**
	 * Holds the call made by the latest sendYoopRPCRequest; each confirm replaces it.
	 */
	Call<QueryMicOrderResponse> queryMicTakeOrderCall;//查询顾客提货单
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutInflater.from(this).inflate(R.layout.wsc_act_wechatpackgoods_seach, null));
		ButterKnife.bind(this);
		initUi();
		initListener();
	
	}
	
	/**
	 * 初始化界面控件
	 */
	private void initUi() {
		
	}


	/**
	 * 初始化界面数据
	 */
	private void initData() {

	}
	
	/**
	 * 初始化事件监听
	 */
	private void initListener() {
		
		// Only the left header button is handled, and it closes the screen; other buttons are
		// ignored.
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
			
			@Override
			public void onButtonClick(int clickButton) {
				switch (clickButton) {
				case Header.BUTTON_LEFT:
					finish();
					break;

				default:
					break;
				}
				
			}
		});
		
		wechat_wechatpackgoods_button_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The check uses trimmed text with inner spaces removed, so " 123 4567 8901 "
				// becomes "12345678901" and passes the 11-character test.
				String phone = wechat_wechatpackgoods_edit_phone.getText().toString().trim();
				phone = removeAllSpace(phone);
				if(phone != null && "".equals(phone)){
					ToastShow.showToast(WechatPackgoods_Seach.this, "请输入顾客手机号码!", 1000);
					return;
				}
				// Only the length is checked, so any 11 characters pass this step.
				if(phone.length() != 11){
					ToastShow.showToast(WechatPackgoods_Seach.this, "手机号码必须11位!", 1000);
					return;
				}
				
				// The request reads the input field again rather than taking the checked value as
				// a parameter.
				sendYoopRPCRequest();
				
			}
		});
		
	}
	
	public void sendYoopRPCRequest(){
		// The text is read again and has its spaces removed; only the ' ' character is stripped.
		String phone = wechat_wechatpackgoods_edit_phone.getText().toString();
		phone = removeAllSpace(phone);
		QueryMicOrderRequest request = new QueryMicOrderRequest();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setMobilePhone(phone);
		
		// The service call takes the URL from the request object and the request serialized as a
		// JSON string by Gson.
		queryMicTakeOrderCall = Engine.getRetrofitMicroInstance()
				.create(MicroShopService.class)
				.queryMicTakeOrder(request.getUrl(), new Gson().toJson(request));
		
		Engine.request(this, queryMicTakeOrderCall, new HttpInterface() {

			@Override
			public <T> void onSeccess(Response<T> response) {
				// Only the success callback is implemented, so the body is cast straight to the
				// response type of this call.
				QueryMicOrderResponse queryMicOrderResponse = (QueryMicOrderResponse) response.body();
				onYoopResponse(queryMicOrderResponse);
			}
		});

	}
	
	public void onYoopResponse(QueryMicOrderResponse response){
		if(response.isSuccess()){
			List<QueryMicOrderResponse.MicOrderBean> list_mod = response.getRows();
			//将数据转换为本地数据
			if(list_mod.size() > 0){
				List<MicPackGoodsOrderBean>  orderitem =  new ArrayList<MicPackGoodsOrderBean>();
				// Each server row becomes one MicPackGoodsOrderBean, and each of its goods items
				// becomes one MicPackGoodsOrderGoodsBean in that order's goods list.
				for(int i = 0 ; i < list_mod.size(); i++){
					MicPackGoodsOrderBean mob = new MicPackGoodsOrderBean();
					mob.setSheetId(list_mod.get(i).getSheetId());
					mob.setEidtDate(list_mod.get(i).getEditDate());
					mob.setPayment(list_mod.get(i).getPayment());
					mob.setVenderId(list_mod.get(i).getVenderId());
					mob.setVenderName(list_mod.get(i).getVenderName());
					mob.setNotes(list_mod.get(i).getNotes());
					List<MicPackGoodsOrderGoodsBean> goodsitem = new ArrayList<MicPackGoodsOrderGoodsBean>();
					for (int j = 0; j < list_mod.get(i).getGoodsItems().size(); j++) {
						MicPackGoodsOrderGoodsBean mogb = new MicPackGoodsOrderGoodsBean();
						mogb.setGoodsId(list_mod.get(i).getGoodsItems().get(j).getGoodsId());
						mogb.setGoodsName(list_mod.get(i).getGoodsItems().get(j).getGoodsName());
						mogb.setPayPrice(list_mod.get(i).getGoodsItems().get(j).getPayPrice());
						mogb.setPromPrice(list_mod.get(i).getGoodsItems().get(j).getPromPrice());
						mogb.setBulkSpec(list_mod.get(i).getGoodsItems().get(j).getBulkSpec());
						mogb.setBulkUnit(list_mod.get(i).getGoodsItems().get(j).getBulkUnit());
						mogb.setBulkQty(list_mod.get(i).getGoodsItems().get(j).getBulkQty());
						// The server's rebate value is stored as the goods bean's prefer value.
						mogb.setPreferValue(list_mod.get(i).getGoodsItems().get(j).getRebateValue());
						mogb.setRemainQty(list_mod.get(i).getGoodsItems().get(j).getRemainQty());
						mogb.setBuyLimitQty(list_mod.get(i).getGoodsItems().get(j).getBuyLimitQty());
						mogb.setPicUrl(list_mod.get(i).getGoodsItems().get(j).getPicUrl());
						mogb.setPicVersion(list_mod.get(i).getGoodsItems().get(j).getPicVersion());
						mogb.setRefSheetId(list_mod.get(i).getGoodsItems().get(j).getRefSheetId());
						// Every goods line and every order starts selected, so the next screen
						// opens with everything chosen.
						mogb.setSelect(true);
						goodsitem.add(mogb);
					}
					mob.setGoodsitem(goodsitem);
					mob.setSelect(true);
					orderitem.add(mob);
				}
				Intent intent = new Intent(this,WechatPackGoodsActivity.class);		
				Bundle bundle = new Bundle();
				bundle.putString("phone", removeAllSpace(wechat_wechatpackgoods_edit_phone.getText().toString()));
				// showType 1 is passed as it stands to WechatPackGoodsActivity, together with the
				// phone number as searched (without spaces) and the converted orders.
				bundle.putInt("showType", 1);
				// The cast works because the list is an ArrayList; the beans it holds must also be
				// Serializable for the Bundle to carry them.
				bundle.putSerializable("order",(Serializable) orderitem);
				intent.putExtras(bundle);
				startActivity(intent);
				// Closing this screen means going back from the pack-goods screen skips the
				// search.
				finish();
			}else{
				ToastShow.showToast(this, "此手机号码无提货数据!", 1000);
				return;
			}
			
		}else{
			Base.getInstance().onErrorResponse(TAG, new VolleyError(response.getMessage()));
			return;
		}
	}

	/**
	 * Returns a new string with every ' ' removed; a null argument throws NullPointerException.
	 */
	public String removeAllSpace(String str){
		return str.replace(" ", "");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
}
