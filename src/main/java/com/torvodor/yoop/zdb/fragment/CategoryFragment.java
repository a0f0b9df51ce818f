/*
 * Shows a two-pane product category browser: a left list of top-level categories and a right panel
 * that stacks each second-level category with its third-level children placed three to a row.
 * Building the view starts a request for the top-level list. When it returns, the first entry's
 * children fill the right panel and the left adapter is created. Each later selection in the left
 * list sends a new request whose response rebuilds the right panel. Tapping a third-level image or
 * name serializes that category and switches the main content area to a supplier query result
 * fragment.
 */
package com.torvodor.yoop.zdb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.yoop.pulltorefresh.ui.SimpleLVAdapter;
import com.torvodor.yoop.request.PlugHttpRequest;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.common.model.CategoryValue;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.PlugSearchBar;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.GsonUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;
import com.torvodor.yoop.zdb.util.JsonStrSerial;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品分目录
public class CategoryFragment extends BaseFragment implements View.OnTouchListener {
	//头部布局
	@ViewInject(R.id.header_img_return)
	private ImageView header_img_return;
	//搜索布局相关
	@ViewInject(R.id.frm_cgy_include_search)
	private RelativeLayout rlyt_search;
	@ViewInject(R.id.search_bar_left_lyt)
	private LinearLayout search_bar_left_lyt;
	@ViewInject(R.id.search_bar_img_icon)
	private ImageView search_bar_img_icon;
	@ViewInject(R.id.search_bar_txt_name)
	private EditText search_bar_txt_name;
	@ViewInject(R.id.search_bar_right_img)
	private ImageView search_bar_right_img;
	@ViewInject(R.id.search_bar_right_scan)
	private TextView search_bar_right_scan;
	//左侧布局
	@ViewInject(R.id.frm_cgy_left_lv)
	private ListView left_lv;
	//右侧布局
	@ViewInject(R.id.ll_catsLv23)
	private LinearLayout ll_catsLv23;
	//接口请求
	private PlugHttpRequest requestCatLv1;		//一级
	/**
	 * Replaced with a new request object on every left-list selection, so only the latest one
	 * stays referenced.
	 */
	private PlugHttpRequest requestCatLv23;	//二级
	//分类数据
	private SimpleLVAdapter catLv1Adapter;	//一级
	//搜索栏
	private PlugSearchBar plugSearchBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view= inflater.inflate(R.layout.frm_category, container, false);
		view.setOnTouchListener(this);
		ViewUtils.inject(this, view);
		init(view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		HomeActivity.getInstance_2().setCurrentFragment(this);
	}
	
	//=========================数据===============================
	
	private void init(View view){
		// The search bar is built from the widgets injected by ViewUtils.inject, so init must run
		// after injection in onCreateView, or these fields would still be null.
		plugSearchBar= new PlugSearchBar(this, search_bar_img_icon, search_bar_right_img, search_bar_txt_name, search_bar_right_scan, 2);
		Base.getInstance().initHeadView(CategoryFragment.this, view, "分类商品", false, false, null, null);
		HomeActivity.getInstance_2().displayFooterBar(false);
		search_bar_left_lyt.setVisibility(View.GONE);
		requestCatLv1();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Every activity result is handed to the search bar; nothing here filters by requestCode
		// or resultCode.
		plugSearchBar.onAfterScan(requestCode, resultCode, intent);
	}

	/**
	 * Sends the chosen third-level category to the result fragment as a JSON string of a map with
	 * comeFrom set to "category" and item holding the category itself.
	 */
	private void onChooseCat3(CategoryValue catLV3) {
		Command cmd= new Command(0);
		cmd.getTransfer()._target_fragment_name= Constant.PACKAGENAME+".fragment.SupplierQeueryResultFragment";
		Map<String,Object> datas= new HashMap<String, Object>();
		datas.put("comeFrom", "category");
		datas.put("item", catLV3);
		String json= GsonUtil.getInstance().toJson(datas);
		cmd.getTransfer()._param= json;
		// Sets the activity and the act_hm_main_content container that the turn command applies
		// to, before the command is sent.
		Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),R.id.act_hm_main_content, true);
		Operation.getInstance().sendTurnFragmentCmd(cmd);
	}

	/**
	 * 加载一级分类
	 */
	private void requestCatLv1(){
		// The response's rows array is parsed into CategoryValue objects and handed to
		// doSetCatLv1Grid; creating the request sends nothing until searchCat1 runs.
		requestCatLv1 = new PlugHttpRequest(HomeActivity.getInstance_2()) {
			@Override
			protected void comRequest(JsonStrSerial respReuslt) {
				List<CategoryValue> lv1s= respReuslt.getList("rows",CategoryValue.class);
				doSetCatLv1Grid(lv1s);
			}
		};
		searchCat1();
	}
	
	private void searchCat1(){
		String path="loadbigcategorylist";
		// The top-level list is requested with no parameters.
		requestCatLv1.requestParaObj(path, null);
	}
	
	/**
	 * On a null or empty list the left list gets no adapter and no second-level request is made,
	 * so both panes stay empty.
	 */
	private void doSetCatLv1Grid(List<CategoryValue> catLev1s){
		if(catLev1s!=null && !catLev1s.isEmpty()){
			
			// The right panel starts with the first top-level category's children even before the
			// user selects anything.
			requestCatLv23(catLev1s.get(0)); //默认加载第一个
			
			catLv1Adapter= new SimpleLVAdapter(left_lv) {
				@Override
				public View getCustView(int position, View view,
						ViewGroup parent) {
					return getViewLv1(position, view, parent);
				}
				
				@Override
				public void onItemSelect(View view, int position) {
					super.onItemSelect(view, position);
					// Invalidating the data set redraws every row, so getViewLv1 moves the white
					// background to the new select position.
					notifyDataSetInvalidated();
					requestCatLv23((CategoryValue)catLv1Adapter.getItem(position));
				}
			};
			catLv1Adapter.setItems(catLev1s);
		}
	}
	
	private View getViewLv1(int position, View view, ViewGroup parent){
		// A recycled row may still carry the previous highlight, which is why the background is
		// set on both branches below.
		if(view==null){
			view= HomeActivity.getInstance_2().getLayoutInflater().inflate(R.layout.item_category_txt, null);
		}
		if(position == catLv1Adapter.getSelectPosition()){
			view.setBackgroundResource(R.color.white);
		}else{
			view.setBackgroundResource(R.color.cat1_bg);
		}
		CategoryValue catLV1= (CategoryValue)catLv1Adapter.getItem(position);
		TextView tv_catLevel1 = (TextView)view.findViewById(R.id.item_cgy_txt);
		tv_catLevel1.setText(catLV1.getCatName());
		return view;
	}
	
	/**
	 * 加载所选一级分类下的二级、三级分类
	 * @param cat
	 */
	private void requestCatLv23(CategoryValue cat){
		String path="querymidcategorylist";
		Map<String,Object> paras= new HashMap<String, Object>();
		// The category id is sent as a string under catId.
		paras.put("catId", String.valueOf(cat.getCatId()));
		// Each call builds a fresh request whose response rebuilds the whole right panel through
		// doSetCatLv23Grid.
		requestCatLv23 = new PlugHttpRequest(HomeActivity.getInstance_2()) {
			@Override
			protected void comRequest(JsonStrSerial respReuslt) {
				List<CategoryValue> catLv2s= respReuslt.getList("rows",CategoryValue.class);
				doSetCatLv23Grid(catLv2s);
			}
		};
		requestCatLv23.requestParaObj(path, paras);
	}
	
	private void doSetCatLv23Grid(List<CategoryValue> catLv2s){
		// Cleared first so switching categories replaces the previous rows instead of appending to
		// them; a null or empty response therefore leaves the panel blank.
		ll_catsLv23.removeAllViews();
		if(catLv2s!=null && !catLv2s.isEmpty()){
			for (CategoryValue cat2 : catLv2s) {
				ll_catsLv23.addView(getViewLv2(cat2));
			}
		}
	}
	
	/**
	 * 二级布局
	 * @param catLV2
	 * @return
	 */
	private View getViewLv2(CategoryValue catLV2){
		// Every second-level entry gets a newly inflated view; nothing is recycled in the right
		// panel.
		View viewCat2= HomeActivity.getInstance_2().getLayoutInflater().inflate(R.layout.frm_category_lv_cat2, null);
		TextView tv_catLv2Name = (TextView)viewCat2.findViewById(R.id.tv_catLv2Name);
		tv_catLv2Name.setText(catLV2.getCatName());
		//二级下面的三级分类
		initCat3Grid(catLV2,viewCat2);
		return viewCat2;
	}
	
	/**
	 * 三级分类网格
	 * @param catLV2
	 */
	private void initCat3Grid(CategoryValue catLV2,View catLv2View){
		LinearLayout ll_custGridCat3_root = (LinearLayout)catLv2View.findViewById(R.id.ll_custGridCat3);
		// Emptied before rows are added so the grid only ever holds this second-level category's
		// children.
		ll_custGridCat3_root.removeAllViews();
		List<CategoryValue> catLV3s= catLV2.getChilds();
		if(catLV3s!=null && !catLV3s.isEmpty()){
			cycleAddCat3View(ll_custGridCat3_root, catLV3s);
		}
	}
	
	/**
	 * Each call fills one row of up to three cells, removes those entries from the front of the
	 * list and recurses on the rest. With seven children that gives rows of 3, 3 and 1, and a
	 * fourth call that returns on the empty list. The list passed in is changed in place.
	 */
	private void cycleAddCat3View(LinearLayout ll_custGridCat3_root,List<CategoryValue> leafCat3s){
		if(leafCat3s == null || leafCat3s.isEmpty()){
			return;
		}
		View frm_category_gv_cat3 = HomeActivity.getInstance_2().getLayoutInflater().inflate(R.layout.frm_category_gv_cat3, null);
		int delCount=0;
		if(leafCat3s.size()>=1){
			//1
			intCa3tCell((LinearLayout)frm_category_gv_cat3.findViewById(R.id.ll_catCell1), leafCat3s.get(0));
			delCount++;
		}
		if(leafCat3s.size()>=2){
			//2
			intCa3tCell((LinearLayout)frm_category_gv_cat3.findViewById(R.id.ll_catCell2), leafCat3s.get(1));
			delCount++;
		}
		if(leafCat3s.size()>=3){
			//3
			intCa3tCell((LinearLayout)frm_category_gv_cat3.findViewById(R.id.ll_catCell3), leafCat3s.get(2));
			delCount++;
		}
		// Removing index 0 delCount times drops exactly the items just placed in this row.
		for(int i=0;i<delCount;i++){
			leafCat3s.remove(0);	//每次减 1，让它的index始终为0。即每次都移掉List的第一个元素。
		}
		ll_custGridCat3_root.addView(frm_category_gv_cat3);
		cycleAddCat3View(ll_custGridCat3_root, leafCat3s);
	}
	
	private void intCa3tCell(LinearLayout cat3LL,final CategoryValue cat){
		// Only cells that receive a category are made visible here.
		cat3LL.setVisibility(View.VISIBLE);
		//1.
		CustomView catImg = (CustomView) cat3LL.findViewWithTag("tag_catImg");
		String picUrl = FileServiceUtil.getImgUrl(cat.getPicUrl(), null, 0);
		ImageHelperUtils.getImageLoaderView(catImg, picUrl, -1, -1, -1);
		//2.
		TextView tag_catName = (TextView) cat3LL.findViewWithTag("tag_catName");
		tag_catName.setText(cat.getCatName());
		//3.
		//绑定事件
		catImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChooseCat3(cat);
			}
		});
		tag_catName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChooseCat3(cat);
			}
		});
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes straight to home instead of to the previous fragment. The method returns true
        // for every key, so all key events are reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	Base.getInstance().goHome(HomeActivity.getInstance_2());
        }
        return true;
    }

	/**
	 * Registered on the root view in onCreateView; returning true consumes touches that reach the
	 * root, so they go no further.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
