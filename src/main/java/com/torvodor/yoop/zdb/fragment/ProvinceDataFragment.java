/*
 * Shows a list of provinces fetched from a remote area-list service. When one is tapped, it
 * records that province's name and id in public static fields and asks the Operation controller to
 * switch to the city fragment. onCreateView inflates the layout, injects the views, sets the
 * header and calls init. init clears the selection fields, starts the request and binds the
 * adapter. The response callback fills a names list and a parallel id list, then refreshes the
 * adapter. The static fraType value picks which fragment the back key returns to.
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
import com.torvodor.yoop.zdb.model.ProvinceModel;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceDataFragment extends BaseFragment {
	//当前选中的省份
	public static String mCurrentProviceName ;
	public static int mCurrentProviceId ;
	//当前选中的城市
	public static String mCurrentCityName;
	public static int mCurrentCityId;
	//当前选中的城区
	public static String mCurrentDistrictName = "";
	/**
	 * init resets every name field here to "" and every id field to -1, so an unselected level
	 * reads as -1.
	 */
	public static int mCurrentDistrictId ;

	//当前跳转的类型  1为商户注册  2为信息更新
	public static int fraType ;
	//省份
    public static List<ProvinceModel> provinceList = null;
	@ViewInject(R.id.header_tv_return)
	private TextView header_tv_return;
	@ViewInject(R.id.header_img_return)
	private ImageView header_img_return;
	@ViewInject(R.id.frm_area_listview)
	private ListView frm_area_listview;
	
	private AreaAdapter areaAdapter;
	
	//所有省
    protected String[] mProvinceDatas;
    //key - 省 value - 市
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    //key - 市 values - 区
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    //key - 区 values - 邮编
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();
    //当前区的邮编
    protected String mCurrentZipCode = "";
    
    /**
     * Province names in server order; index i here pairs with index i in list_areaid.
     */
    private List<String> list;
    private List<Integer> list_areaid= new ArrayList<Integer>();
	private List<Map<String, Object>> list_data;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frm_area, container, false);
		// Returning true consumes every touch on the root, so taps on empty space do not reach
		// views behind this layout.
		view.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;
			}
		});
		// Injection must run before init, which uses frm_area_listview.
		ViewUtils.inject(this, view);
		Base.getInstance().initHeadView(this, view, "选择省份", false, true, null, null);
		init();
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
    	HomeActivity.getInstance_2().setCurrentFragment(this);
	}
	
	public void init()
	{
		// Runs on each view creation, so a previous pick never survives a fresh visit.
		mCurrentProviceName = "";
		mCurrentCityName = "";
		mCurrentDistrictName = "";
		mCurrentProviceId = -1;
		mCurrentCityId = -1;
		mCurrentDistrictId = -1;
	    //获取省份
	    GetProvinceData();
		// Built after GetProvinceData has assigned a new list, so the adapter holds the same list
		// the response later fills. The request is asynchronous, so the list is empty at this
		// point.
		areaAdapter = new AreaAdapter(HomeActivity.getInstance_2(), list);
		frm_area_listview.setAdapter(areaAdapter);
		areaAdapter.notifyDataSetChanged();
		frm_area_listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			//记录当前选中的省份，切换到城市的fragment
			mCurrentProviceName = list.get(position).toString();
			// The same position indexes both lists, so a tap on row 2 yields list.get(2) as the
			// name and list_areaid.get(2) as the id.
			mCurrentProviceId = list_areaid.get(position);
            Command cmd = new Command(0);
            // The next fragment is named by a class-name string built from the package constant.
            cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME+".fragment.CityDataFragment";
            Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
            Operation.getInstance().sendTurnFragmentCmd(cmd);
			}
		});
	}
	/**
	 * 获取省份
	 */
	public void GetProvinceData()
	{
		AreaValue param = new AreaValue();
		// Parent id 0 asks for top-level areas, which this method treats as provinces.
		param.setParentId(0);
		list = new ArrayList<String>();
		String url = Constant.createRequestParam("cmd=queryarealist&param=", param);
		CodeUtil.dBug("BaseFragment", url);
		
		StringRequest sr =  Base.getInstance().getStringPostRequest(ShopRemoteService.instance().getSiteServiceUrl(), url, new Response.Listener()
		{
			@Override
			public void onResponse(Object response) {
				String data = (String) response;
				Gson gson = new Gson();
				AreaResult arresult = gson.fromJson(data, new TypeToken<AreaResult>(){}.getType());
				// On success with zero rows, the list stays empty and no refresh is issued.
				if (arresult.isSuccess()) {
					if (arresult.rows.size()>0) {
						for(int i=0;i<arresult.rows.size();i++)
						{
							AreaResult.AreaInfo ai = arresult.rows.get(i);
							list.add(ai.areaName);
							list_areaid.add(ai.areaId);
						}
						areaAdapter.notifyDataSetChanged();
					}
				}else {
					// A failure reported by the server shows its message centred on screen.
					Toast toast = Toast.makeText(HomeActivity.getInstance_2(),arresult.getMessage(), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				// Network-level errors are handed to Base rather than shown here.
				Base.getInstance().onErrorResponse("BaseFragment", arg0);
			}
		});
		Base.getInstance().getRequestQueue().add(sr);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// fraType 1 returns to the shop registration step, and 2 returns to the shop info
			// change screen. Any other value does nothing.
			if (fraType == 1) {
				Base.getInstance().goBack(HomeActivity.getInstance_2(), "RegisteShopStepTwoFragment");
			}else if (fraType == 2) {
				Base.getInstance().goBack(HomeActivity.getInstance_2(), "MyChangeShopInfoFragment");
			}
			break;
		default:
			break;
		}
		// Returning true for every key means back is consumed even when fraType matches neither
		// case.
		return true;
	}
}
