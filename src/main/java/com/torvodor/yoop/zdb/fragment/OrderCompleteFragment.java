/*
 * Shows the orders just created with their combined pay value, and routes onward or back from
 * there. initGrid reads the Transfer passed in the fragment arguments; unless its JSON param says
 * it came from "ShopCart", the rows are rebuilt from the create-store-order list that HomeActivity
 * holds. A SimpleLVAdapter draws each row through getViewOrders and opens the order details when a
 * row is selected, while comTotal sums the pay values into the footer label. The Transfer's state
 * code decides where the back key leads.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodor.yoop.pulltorefresh.ui.SimpleLVAdapter;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.analysis.result.CreateStoreOrderResult;
import com.torvodor.yoop.zdb.common.model.ReturnOrder;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.JsonStrSerial;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.controller.Transfer;
import framework.utils.view.annotation.ViewInject;
import framework.utils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class OrderCompleteFragment extends  BaseFragment{
	@ViewInject(R.id.lv_orders)
	private ListView lv_orders;
	@ViewInject(R.id.tv_totalOrderValue)
	private TextView tv_totalOrderValue;
	@ViewInject(R.id.header_img_home)
	private ImageView header_img_home;
	/**
	 * Navigation data read from the arguments; null when none was passed, which both the home and
	 * back handlers route as the default case.
	 */
	private Transfer transfer;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frm_ordercomplete, container, false);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		ViewUtils.inject(this, view);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Setup runs here because getView only returns the root once onCreateView has returned it.
		init(getView());
	}

	public void init(View view) {
		// Any exception from setup, including those from initGrid, is logged and swallowed,
		// leaving the screen with whatever was set up before it.
		try {
			HomeActivity.getInstance().displayFooterBar(false);
			Base.getInstance().initHeadView(this, view, "完成订单", true,false, null, null);
			initGrid();
		} catch (Exception e) {
			CodeUtil.dBug("BaseFragment", e+"初始化异常");
		}
	}
    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.getInstance().setCurrentFragment(this);
    }
	
	private void initGrid() throws Exception {
			Bundle bundle = getArguments();
			if(null != bundle){
				// Without a Transfer the list stays unfilled and the total label untouched.
				transfer = (Transfer)bundle.getParcelable("bundle_turn_fragment_key");
				if(null == transfer){
					return;
				}
				List<ReturnOrder> orders = null;
				String param = (String)transfer._param;
				String comeFrom=null;
				// A non-empty param is parsed for comeFrom and for an orders list of ReturnOrder.
				if(null != param && param.length() > 0){
					JsonStrSerial jstring = new JsonStrSerial(param);
					if(jstring != null) {
						comeFrom = jstring.getParaStr("comeFrom");
						orders = (List)jstring.getList("orders", ReturnOrder.class);
					}
				}
				// Only the ShopCart route keeps the parsed orders; every other route, including a
				// missing param, replaces them with HomeActivity's list, with pay type fixed at 1.
				if (comeFrom==null || !"ShopCart".equals(comeFrom)) {
					// 转换订货订单（返回）
					orders = new ArrayList<ReturnOrder>();
					for (int i = 0; i < HomeActivity.getInstance().getCreateStoreOrderInfoList().size(); i++) {
						CreateStoreOrderResult.CreateStoreOrderInfo info = HomeActivity.getInstance().getCreateStoreOrderInfoList().get(i);
						ReturnOrder r = new ReturnOrder();
						r.setSheetId(info.sheetId);
						r.setVenderName(info.venderName);
						r.setPayValue(info.payValue);
						r.setPayType(1);
						orders.add(r);
					}
				}

				// Rows are drawn by getViewOrders, and selecting a row opens that order's details.
				new SimpleLVAdapter(lv_orders){
					@Override
					public View getCustView(int position, View convertView,
											ViewGroup parent) {
						return getViewOrders(this, position, convertView, parent);
					}

					@Override
					public void onItemSelect(View v, int position) {
						goToOrderDetail((ReturnOrder)getItem(position));
					}
				}.setItems(orders);
				comTotal(orders);
			}
	}

	/**
	 * Sums getPayValue over the orders and shows it through CodeUtil.formatNum; null or empty
	 * input shows 0, and orders of 12.5 and 30.0 give 42.5 before formatting.
	 */
	private void comTotal(List<ReturnOrder> orders){
		double totalValue = 0;
		if(null != orders && !orders.isEmpty()){
			for (int i = 0; i < orders.size(); i++) {
				ReturnOrder order = orders.get(i);
				totalValue += order.getPayValue();
			}
		}
		tv_totalOrderValue.setText(CodeUtil.formatNum(totalValue));
	}

	private View getViewOrders(SimpleLVAdapter ordersAdapter, int position,
			View convertView, ViewGroup parent) {
		//获得View对象;
		View view = convertView;
		// A recycled row view is reused as it is; only when none is given is a new row inflated.
		if(null == view){
			view = (View)getActivity().getLayoutInflater().inflate(R.layout.frm_ordercomplete_orders_lv_row,null);
		}

		// Odd positions get the striped background and even ones white, so the first row is white
		// and the rows alternate.
		if(position % 2 != 0){
			view.setBackgroundResource(R.color.grid_oddrow_bg);
		}else{
			view.setBackgroundResource(R.color.white);
		}
			ReturnOrder order = (ReturnOrder)ordersAdapter.getItem(position);
				TextView tv_entryId = (TextView)view.findViewById(R.id.tv_entryId);
				tv_entryId.setText(Integer.toString(order.getSheetId()));
				TextView tv_totalValue = (TextView)view.findViewById(R.id.tv_totalValue);
				tv_totalValue.setText(CodeUtil.formatNum(order.getPayValue()));
				TextView tv_venderName = (TextView)view.findViewById(R.id.tv_venderName);
				tv_venderName.setText(order.getVenderName());
				TextView tv_payTypeName = (TextView)view.findViewById(R.id.tv_payTypeName);
				// The pay type label is hidden on every row.
				tv_payTypeName.setVisibility(View.GONE);

				return view;
	}

	/*跳转订单详情页面*/
	 private void goToOrderDetail(ReturnOrder returnOrder){
	        if(null == returnOrder){
	            return;
	        }
	        try {
	            Command cmd = new Command(0);
	            cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.OrderDetailsFragment";
	            // The selected order's sheet id is passed to OrderDetailsFragment as _id; any
	            // navigation error is logged.
	            cmd.getTransfer()._id = returnOrder.getSheetId();
	            Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance(), R.id.act_hm_main_content, false);
	            Operation.getInstance().sendTurnFragmentCmd(cmd);
	        } catch (Exception e) {
	                CodeUtil.dBug("BaseFragment", e+"切换场景");
	            }
	    }
	 
	    @OnClick(R.id.header_img_home)
		public void goToOrder(View view){
	    //跳转到订单页面
				if (transfer==null) {
				    Command cmd = new Command(0);
				    cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.HomeOrderFragment";
				    Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance(), R.id.act_hm_main_content, false);
				    Operation.getInstance().sendTurnFragmentCmd(cmd);
				    HomeActivity.getInstance().gotoPage(1);
				}else if(transfer!=null && transfer._stateCode!=null && transfer._stateCode.equalsIgnoreCase("快速订货")){
					Command cmd = new Command(0);
				    cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.HomeOrderFragment";
				    Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance(), R.id.act_hm_main_content, false);
				    Operation.getInstance().sendTurnFragmentCmd(cmd);
				    HomeActivity.getInstance().gotoPage(1);
				}else {
				    Command cmd = new Command(0);
				    cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.HomeOrderFragment";
				    Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance(), R.id.act_hm_main_content, false);
				    Operation.getInstance().sendTurnFragmentCmd(cmd);
				    HomeActivity.getInstance().gotoPage(1);
				}
	    }
	 @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
		  boolean flag = false;
		  switch (keyCode) {
		        case KeyEvent.KEYCODE_BACK:
		        	//来自快速订货时返回快速订货页面，否则回首页
		        	if(transfer==null){
		        		Base.getInstance().goHome(HomeActivity.getInstance());
		        	}else if(transfer!=null && transfer._stateCode!=null && transfer._stateCode.equalsIgnoreCase("快速订货")){
						// The "快速订货" state code is the one OrderCollectFragment sets after a
						// successful submit.
						Command cmd = new Command(0);
				        cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.HomeQuickOrderFragment";
				        Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance(), R.id.act_hm_main_content, false);
				        Operation.getInstance().sendTurnFragmentCmd(cmd);
		        	}else {
		        		Base.getInstance().goHome(HomeActivity.getInstance());
		        	}
		        	
		        	flag = true;
		            break;
		        default:
		            flag = super.onKeyDown(keyCode, event);
		            break;
		    }
		  return flag;
	  }
}
