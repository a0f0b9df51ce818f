/*
 * Builds the order summary screen from the quick-order goods held by HomeActivity and submits it
 * as one create-store-order request. init groups the goods by vendor into CollectOrderInfo
 * entries, fills the list, the vendor count, goods count and total labels, and shows the user's
 * name, phone and address from Session. sumbit turns the same collectorders list into request
 * orders through setSumbitOrderParam and posts it through the shared Volley queue. On success it
 * stores the returned orders in HomeActivity, opens OrderCompleteFragment and clears quick-order
 * data. init must run before sumbit, since it assigns homeAct and collectorders.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.adapter.OrderCollectAdapter;
import com.torvodor.yoop.zdb.analysis.request.CreateStoreOrderBean;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.CreateStoreOrderResult;
import com.torvodor.yoop.zdb.analysis.result.QuickOrderStoreGoodsResult;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.model.CollectOrderInfo;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.DateUtil;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;
import framework.utils.view.annotation.event.OnClick;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class OrderCollectFragment extends BaseFragment {
	@ViewInject(R.id.frm_odrclt_lyt_order_listview)ListView order_listview;
	@ViewInject(R.id.frm_odrclt_lyt_bottom_vendernum)TextView tv_vendernum;
	@ViewInject(R.id.frm_odrclt_lyt_bottom_goodnum)TextView tv_goodnum;
	@ViewInject(R.id.frm_odrclt_lyt_bottom_total)TextView tv_total;
	@ViewInject(R.id.frm_odrclt_lyt_mid_name)TextView tv_name;
	@ViewInject(R.id.frm_odrclt_lyt_mid_phone)TextView tv_phone;
	@ViewInject(R.id.frm_odrclt_lyt_mid_addr)TextView tv_addr;
	HomeActivity homeAct;
	OrderCollectAdapter adapter;
	/**
	 * Vendor groups built by init, each holding at least one good with a positive quantity; the
	 * submit request is built from this same list.
	 */
	ArrayList<CollectOrderInfo> collectorders;
	/**
	 * True while no submit request is in flight; sumbit clears it and both response listeners set
	 * it back.
	 */
	private boolean flag = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frm_ordercollect, container, false);
		// Consuming every touch on the root keeps taps from reaching the views of fragments shown
		// beneath this one.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Injection must come before init, which writes to the injected views.
		ViewUtils.inject(this, view);
		Base.getInstance().initHeadView(this, view, "订单汇总", false, true, null, null);
		init(view);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// homeAct is assigned in init, which runs inside onCreateView.
		homeAct.setCurrentFragment(this);
	}

	public void init(View view){
		// Without an activity there is no quick-order data, so nothing is built and the views stay
		// empty.
		homeAct = (HomeActivity)getActivity();
		if(null == homeAct){
			return;
		}
		collectorders = new ArrayList<CollectOrderInfo>();
		Double total = 0.0;
		//1、解析快速订货的数据
		List<QuickOrderStoreGoodsResult.StoreOrderGood> goods = homeAct.getQuickOrderDataModel().getOrderGoodsList();
		if(null != goods && goods.size() > 0){
			// The first pass records each distinct vendor once, in first-seen order, in parallel
			// id and name lists; goods from vendors 5, 7, 5 give venIds [5, 7].
			ArrayList<Integer> venIds = new ArrayList<Integer>();
			ArrayList<String> venNames = new ArrayList<String>();
			ArrayList<Double> rowtotals = new ArrayList<Double>();
			venIds.add(goods.get(0).vendId);
			venNames.add(goods.get(0).vendName);
			rowtotals.add(goods.get(0).discValue);
			for (int i = 1; i < goods.size(); i++) {
				QuickOrderStoreGoodsResult.StoreOrderGood good = goods.get(i);
				boolean is = false;
				for (int j = 0; j < venIds.size(); j++) {
					if(venIds.get(j) == good.vendId){
						is = true;
						break;
					}
				}
				if(!is){
					venIds.add(good.vendId);
					venNames.add(good.vendName);
					rowtotals.add(good.discValue);
				}
				CodeUtil.dBug("OrderCollectFragment", "rowtotal:"+good.discValue+" bulkQty:"+good.bulkQty+
						" packQty:"+good.packQty+" postion:"+i);
			}
			if(null != venIds && venIds.size() > 0){
				int goodsnum = 0;
				// The second pass builds one CollectOrderInfo per vendor, keeping only that
				// vendor's goods with a positive quantity and summing their discValue into its
				// total.
				for (int i = 0; i < venIds.size(); i++) {
					CollectOrderInfo info0 = new CollectOrderInfo();
					info0.vid = venIds.get(i);
					info0.vendName = venNames.get(i);
					CodeUtil.dBug("BaseFragment", "info0.total:"+info0.total);
					if(null != info0.total){
						total += info0.total;
					}
					for (int j = 0; j < goods.size(); j++) {
						QuickOrderStoreGoodsResult.StoreOrderGood good = goods.get(j);
						if(venIds.get(i) == good.vendId){
							// Goods with no bulk or pack quantity stay in the quick-order model
							// but are left out of the summary and the request.
							if(good.bulkQty > 0 || good.packQty > 0){
								info0.goods.add(good);
								if(null != good.discValue){
									info0.total += good.discValue;
								}
							}
						}
					}
					// A vendor whose goods all have zero quantity is dropped, so the vendor count
					// can be lower than venIds.size(). Two goods of vendor 5 with discValue 10.0
					// and 2.5 give a row total of 12.5 and add 2 to goodsnum.
					if(info0.goods.size() > 0){
						collectorders.add(info0);
						goodsnum += info0.goods.size();
						total += info0.total;
					}
				}
				adapter = new OrderCollectAdapter(homeAct,collectorders);
				order_listview.setAdapter(adapter);
				CodeUtil.setListViewHeightBasedOnChildren(order_listview,adapter.getCount());
				tv_vendernum.setText(collectorders.size()+"");
				tv_goodnum.setText(""+goodsnum);
				tv_total.setText(CodeUtil.DF.format(total));
			}
			// The contact lines come from the logged-in user in Session, and each falls back to a
			// fixed default when it is null or empty.
			String name = Session.getInstance().getUser().getRealName();
			if(null == name || name.equalsIgnoreCase("")){
				name = "张三";
			}
			tv_name.setText(name);
			String phone = Session.getInstance().getUser().getMobilePhone();
			if(null == phone || phone.equalsIgnoreCase("")){
				phone = "13800000000";
			}
			tv_phone.setText(phone);
			String addr = Session.getInstance().getUser().getAddress();
			if(null == addr || addr.equalsIgnoreCase("")){
				addr = "示例市示例区示例路1号";
			}
			tv_addr.setText(addr);
		}
	}

	/**
	 * Appends one CreatStoreOrderInfo to orders for each collected vendor, copying vendor id,
	 * message and delivery date and fixing payType at 1, plus one goods entry per good. Nothing is
	 * added when either list is null or collectorders is empty.
	 */
	public void setSumbitOrderParam(List<CreateStoreOrderBean.CreatStoreOrderInfo> orders,ArrayList<CollectOrderInfo> collectorders){
		if(null == orders || null == collectorders || collectorders.size() <= 0){
			return;
		}

		for (int i = 0; i < collectorders.size(); i++) {
			CreateStoreOrderBean.CreatStoreOrderInfo info = new CreateStoreOrderBean.CreatStoreOrderInfo();
			info.venderId = collectorders.get(i).vid;
			info.payType = 1;
			info.message = collectorders.get(i).message;
			info.deliveryDate = collectorders.get(i).deliveryDate;

			String message = info.message;
			String time = DateUtil.getFormalTime();
			List<QuickOrderStoreGoodsResult.StoreOrderGood> goods = collectorders.get(i).goods;
			for (int j = 0; j < goods.size(); j++) {
				QuickOrderStoreGoodsResult.StoreOrderGood good = goods.get(j);
				CreateStoreOrderBean.CreatStoreOderGoodsInfo cginfo = new CreateStoreOrderBean.CreatStoreOderGoodsInfo();
				// Negative prices and quantities are clamped to zero on the StoreOrderGood objects
				// themselves, which are the same objects held in the summary list.
				if(good.bulkPrice <= 0){
					good.bulkPrice = 0;
				}
				if(good.packPrice <= 0){
					good.packPrice = 0;
				}
				if(good.bulkQty <= 0){
					good.bulkQty = 0;
				}
				if(good.packQty <= 0){
					good.packQty = 0;
				}
				if(good.bulkQty <= 0 && good.packQty <= 0){
					break;
				}
				cginfo.bulkPrice = good.bulkPrice;
				cginfo.packPrice = good.packPrice;
				cginfo.goodsId = good.goodsId;
				cginfo.bulkQty = good.bulkQty;
				cginfo.packQty = good.packQty;
				cginfo.promId = good.promId;
				info.goods.add(cginfo);
			}
			orders.add(info);
		}
	}
	@OnClick(R.id.frm_odrclt_lyt_bottom_sumbitorder)
	public void sumbit(final View v){
		// The flag and the disabled view together let only one submit run at a time; both are
		// reset once the request has answered or failed.
		if (!flag) {
			return;
		} else {
			flag = false;
		}
		if(!v.isEnabled()){
			return;
		}
		v.setEnabled(false);

		// eid and userId identify the current Session user; sourceType is fixed at 1 here.
		CreateStoreOrderBean request = new CreateStoreOrderBean();
		request.eid = Session.getInstance().getUser().getEid();
		request.userId = Session.getInstance().getUser().getUserId();
		request.sourceType = 1;
		setSumbitOrderParam(request.orders,collectorders);
		// Constant.createRequestParam turns the bean into the cmd=createstoreorder request body.
		String requestparam = Constant.createRequestParam(
				"cmd=createstoreorder&param=", request);
		StringRequest sr = Base.getInstance().getStringPostRequest(ShopRemoteService.instance().getSiteServiceUrl(),requestparam,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						v.setEnabled(true);
						flag = true;
						Gson gson = new Gson();
						Type listType = new TypeToken<CreateStoreOrderResult>() {
						}.getType();
						CreateStoreOrderResult result = gson.fromJson(response, listType);
						// The returned orders are stored before the success check;
						// OrderCompleteFragment builds its rows from this list.
						homeAct.setCreateStoreOrderInfoList(result.orders);
						if(result.isSuccess()){
							Command cmd = new Command(0);
							cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.OrderCompleteFragment";
							// This state code tells OrderCompleteFragment that it was reached from
							// quick ordering, and it decides where that screen's back key leads.
							cmd.getTransfer()._stateCode = "快速订货";
							Operation.getInstance().setHandlerFragmentParam(homeAct, R.id.act_hm_main_content, false);
							Operation.getInstance().sendTurnFragmentCmd(cmd);
							//清除快速订货页所有定货量缓存数据
							ClearHomeQuickOrderData();
							// Cached quick-order fragments are cleared first and the quick-order
							// model after them, so the next visit starts with no quantities.
							HomeActivity.getInstance().cleanQuickOrderDataModel();
						}else{
							Toast.makeText(HomeActivity.getInstance(), result.getMessage(), Toast.LENGTH_SHORT).show();
						}

					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Button and flag are restored before error handling so the user can
						// submit again.
						v.setEnabled(true);
						flag = true;
						Base.getInstance().onErrorResponse("login", error);
					}
				});
		Base.getInstance().getRequestQueue().add(sr);
	}

	/**
	 * Walks HomeActivity's fragment stack and calls freeMemery on every HomeQuickOrderFragment
	 * found in it.
	 */
	public boolean ClearHomeQuickOrderData(){
		boolean is = false;
		Stack<BaseFragment> stackfragments = HomeActivity.getInstance().getStackFragments();
		int size = stackfragments.size();
		if((null != stackfragments) || (size >= 1)){
			for (int i = 0; i < stackfragments.size(); i++) {
				BaseFragment dst = stackfragments.get(i);
				if(dst instanceof HomeQuickOrderFragment){
					HomeQuickOrderFragment  hqo = (HomeQuickOrderFragment)dst;
					hqo.freeMemery();
				}
			}
		}
		return is;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back returns to the quick-order screen by name rather than to the previous stack
				// entry.
				Base.getInstance().goBack(homeAct, "HomeQuickOrderFragment");
				flag = true;
				break;
			default:
				flag = super.onKeyDown(keyCode, event);
				break;
		}
		return flag;
	}
}
