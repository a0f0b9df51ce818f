/*
 * Shows the districts of the city chosen earlier, identified by
 * ProvinceDataFragment.mCurrentCityId, in a list fetched from the site service with a
 * queryarealist request. Tapping a row writes the district name and id into static fields of
 * ProvinceDataFragment. Then, depending on ProvinceDataFragment.fraType, it either stores the full
 * area name and id in the shop being registered and opens the second registration step, or hands
 * the id to MyChangeShopInfoFragment and opens that screen. The back key returns to
 * CityDataFragment.
 */
package com.torvodor.yoop.zdb.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.yoop.proto.zdb.common.response.LoadStoreResponse;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.adapter.AreaAdapter;
import com.torvodor.yoop.zdb.analysis.result.AreaResult;
import com.torvodor.yoop.zdb.common.model.AreaValue;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.model.DistrictModel;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改当前区
 * 
 */
public class CurrentDistrictFragment extends BaseFragment {
	private String[] mCurrentDistrictDatas;
	/**
	 * District names in server order; list_areaid holds the matching ids at the same positions, so
	 * one row position indexes both.
	 */
	private List<String> list;
	private List<Integer> list_areaid = new ArrayList<Integer>();
	private AreaAdapter areaAdapter;
	@ViewInject(R.id.frm_area_listview)
	ListView frm_area_listview;
	@ViewInject(R.id.header_img_return)
	ImageView header_img_return;
	@ViewInject(R.id.header_tv_return)
	TextView header_tv_return;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 界面生成函数
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frm_area, container, false);
		// Returning true consumes every touch that reaches the root view, so it is not passed on
		// to views beneath this screen.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		ViewUtils.inject(this, view);
		Base.getInstance().initHeadView(this, view, "选择区", false, true, null,
				null);
		
		init();
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		HomeActivity.getInstance_2().setCurrentFragment(this);
	}
	public void init() {
		// This must run before the adapter is built, because GetDistrictData replaces list with a
		// new object. The adapter then wraps that same object, which the later network response
		// fills before calling notifyDataSetChanged.
		GetDistrictData(ProvinceDataFragment.mCurrentCityId);
		
		areaAdapter = new AreaAdapter(HomeActivity.getInstance_2(),list);
		frm_area_listview.setAdapter(areaAdapter);
		areaAdapter.notifyDataSetChanged();
		frm_area_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the tapped row position, used as the same index into list and
				// list_areaid.
				ProvinceDataFragment.mCurrentDistrictName = list.get(arg2)
						.toString();
				ProvinceDataFragment.mCurrentDistrictId = list_areaid.get(arg2);
				// fraType 1 is the registration flow; any other value edits an existing shop's
				// area.
				if (ProvinceDataFragment.fraType == 1) {// 注册
					saveRegisteMsg();
				} else {// 修改区域
					// The area id is passed to the edit screen through its static field before
					// navigating.
					MyChangeShopInfoFragment.areaid = list_areaid.get(arg2);
					Command cmd = new Command(0);
					cmd.getTransfer()._target_fragment_name =
							new StringBuilder(String.valueOf(Constant.PACKAGENAME))
							.append(".fragment.MyChangeShopInfoFragment").toString();
					Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
					Operation.getInstance().sendTurnFragmentCmd(cmd);
				}
			}
		});
		
	}

	/**
	 * 存储注册进Shop信息中
	 */
	private void saveRegisteMsg() {
		LoadStoreResponse shopInfo = HomeActivity.getInstance_2().getRegisteShopInfo();
		// Joins the three saved names with hyphens, e.g. province "P", city "C", district "D"
		// gives "P-C-D".
		String areaName = new StringBuilder(
				String.valueOf(ProvinceDataFragment.mCurrentProviceName))
				.append("-")
				.append(ProvinceDataFragment.mCurrentCityName)
				.append("-")
				.append(ProvinceDataFragment.mCurrentDistrictName)
				.toString();
		
		int areaId = ProvinceDataFragment.mCurrentDistrictId;
		shopInfo.getStore().setAreaName(areaName);
		shopInfo.getStore().setAreaId(areaId);

		
		Command cmd = new Command(0);
		cmd.getTransfer()._target_fragment_name = new StringBuilder(String.valueOf(Constant.PACKAGENAME)).append(
				".fragment.RegisteShopStepTwoFragment").toString();
		// The target fragment name is set on the command first; the handler is pointed at the main
		// content container before the command is sent.
		Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
		Operation.getInstance().sendTurnFragmentCmd(cmd);
	}

	/**
	 * 从城市列表取区县数据
	 * 
	 * @param cityname
	 * @return
	 */
	private List<String> getData(String cityname) {
		list = new ArrayList<String>();
		for (int i = 0; i < CityDataFragment.cityList.size(); i++) {
			String temp = CityDataFragment.cityList.get(i).getName();
			if (temp.equalsIgnoreCase(cityname)) {
				List<DistrictModel> districtList = CityDataFragment.cityList
						.get(i).getDistrictList();
				for (int j = 0; j < districtList.size(); j++) {
					list.add(districtList.get(j).getName());
				}
			}

		}
		return list;
	}
	public void GetDistrictData(int areaid) {
		AreaValue request = new AreaValue();
		request.setParentId(areaid);
		list = new ArrayList<String>();
		Base.getInstance().showProgressDialog();
		// The request carries the command name plus the AreaValue whose parentId is the city id,
		// so the server returns that city's child areas.
		final String requestparam = Constant.createRequestParam("cmd=queryarealist&param=", request);
		CodeUtil.dBug("BaseFragment", requestparam);
		StringRequest sr =
		Base.getInstance().getStringPostRequest(ShopRemoteService.instance().getSiteServiceUrl(), requestparam, new Response.Listener<Object>() {
			@Override
			public void onResponse(Object response) {
				// The progress dialog opened above is closed on both the success and the error
				// path.
				Base.getInstance().closeProgressDialog();
				final String json = (String)response;
				final AreaResult arresult = new Gson().fromJson(json, new TypeToken<AreaResult>() {}.getType());
				if(arresult.isSuccess()){
				// On success each row appends its name and id together, keeping both lists
				// aligned. An empty result leaves the list blank and shows no message.
				if (arresult.rows.size() > 0) {
					for (int i = 0; i < arresult.rows.size(); i++) {
						AreaResult.AreaInfo ai = arresult.rows.get(i);
						list.add(ai.areaName);
						list_areaid.add(ai.areaId);
					}
					areaAdapter.notifyDataSetChanged();
				}
				}else{
					// On failure the server's message is shown in a centred short toast.
					Toast toast = Toast.makeText(HomeActivity.getInstance_2(), arresult.getMessage(), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Base.getInstance().closeProgressDialog();
				Base.getInstance().onErrorResponse("BaseFragment", error);
			}
		});
		Base.getInstance().getRequestQueue().add(sr);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the city list; returning true for every key marks all keys as handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Base.getInstance().goBack(HomeActivity.getInstance_2(), "CityDataFragment");
		}
		return true;
	}

}
