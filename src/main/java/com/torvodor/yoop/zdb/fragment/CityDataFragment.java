/*
 * Lists the cities of the province picked in ProvinceDataFragment by posting a queryarealist
 * request whose parent id is that fragment's static mCurrentProviceId. The list fills when the
 * response arrives. Names and area ids are kept in two parallel lists whose positions match the
 * list rows. Picking a row stores the city name and id in ProvinceDataFragment's static fields and
 * opens CurrentDistrictFragment in the main content area. Back returns to ProvinceDataFragment.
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
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.adapter.AreaAdapter;
import com.torvodor.yoop.zdb.analysis.result.AreaResult;
import com.torvodor.yoop.zdb.common.model.AreaValue;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.model.CityModel;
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
 * 城市
 *
 */
public class CityDataFragment  extends BaseFragment{
	@ViewInject(R.id.frm_area_listview)
	ListView frm_area_listview;

	@ViewInject(R.id.header_img_return)
	ImageView header_img_return;
	@ViewInject(R.id.header_tv_return)
	TextView header_tv_return;

	/**
	 * Holds area ids in the same order as the names in list, so a clicked row's position indexes
	 * both.
	 */
	private List<Integer> list_areaid=new ArrayList<Integer>();
	/**
	 * Written only by getData, which stores the matched province's cities here.
	 */
	public static List<CityModel> cityList=null;
	private String[] citydata;
	private AreaAdapter areaAdapter;
	private List<String> list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frm_area, container, false);
		// Returning true consumes touches on the root view so they go no further.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		ViewUtils.inject(this, view);
		Base.getInstance().initHeadView(CityDataFragment.this, view,"选择城市", false, true, null, null);
		init();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		HomeActivity.getInstance_2().setCurrentFragment(this);
	}

	public void init() {
		// GetCityData runs first because it assigns the list that the adapter is then built on.
		// The response adds to that same list and calls notifyDataSetChanged, so the rows appear
		// once it arrives.
		GetCityData(ProvinceDataFragment.mCurrentProviceId);
		areaAdapter = new AreaAdapter(HomeActivity.getInstance_2(), list);
		frm_area_listview.setAdapter(areaAdapter);
		areaAdapter.notifyDataSetChanged();

		frm_area_listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The chosen city is stored in ProvinceDataFragment's static fields before
				// navigating.
				ProvinceDataFragment.mCurrentCityName = list.get(position).toString();
				ProvinceDataFragment.mCurrentCityId = (int)list_areaid.get(position);
				Command cmd= new Command(0);
				cmd.getTransfer()._target_fragment_name= Constant.PACKAGENAME+".fragment.CurrentDistrictFragment";
				Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),R.id.act_hm_main_content, true);
				Operation.getInstance().sendTurnFragmentCmd(cmd);
			}
		});
	}


	/**
	 * A province matches when the given name ends with that province's name. City names of every
	 * match are collected into a new list, and cityList is left holding the last match's cities.
	 */
	private List<String> getData(String provincel) {
		list = new ArrayList<String>();
		for(int i=0;i<ProvinceDataFragment.provinceList.size();i++){
			String temp=ProvinceDataFragment.provinceList.get(i).getName();
			if(provincel.endsWith(temp)){
				cityList=ProvinceDataFragment.provinceList.get(i).getCityList();
				for(int j=0;j<cityList.size();j++){
					list.add(cityList.get(j).getName());
				}
			}
		}
		return list;
	}


	public void GetCityData(int areaid) {
		AreaValue request = new AreaValue();
		request.setParentId(areaid);
		list = new ArrayList<String>();
		String requestparam = Constant.createRequestParam("cmd=queryarealist&param=", request);
		CodeUtil.dBug("BaseFragment", requestparam);
		StringRequest sr = Base.getInstance().getStringPostRequest(ShopRemoteService.instance().getSiteServiceUrl(), requestparam, new Response.Listener() {

			@Override
			public void onResponse(Object response) {
				String json = (String) response;
				Gson g = new Gson();
				// On failure the result's message is shown in a centred toast. A success with no
				// rows leaves the list empty.
				AreaResult arresult = g.fromJson(json, new TypeToken<AreaResult>() {
				}.getType());
				if (arresult.isSuccess()) {
					if (arresult.rows.size() > 0) {
						for (int i = 0; i < arresult.rows.size(); i++) {
							AreaResult.AreaInfo ai =  arresult.rows.get(i);
							list.add(ai.areaName);
							list_areaid.add(ai.areaId);
						}
						areaAdapter.notifyDataSetChanged();
					}
				} else {
					final Toast toast= Toast.makeText(HomeActivity.getInstance_2(), arresult.getMessage(),
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Network errors go to the shared handler under the tag "BaseFragment".
				Base.getInstance().onErrorResponse("BaseFragment", error);
			}
		});
		Base.getInstance().getRequestQueue().add(sr);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns to the province fragment by name; true is returned for every key.
			Base.getInstance().goBack(HomeActivity.getInstance_2(), "ProvinceDataFragment");
		}
		return true;
	}

}
