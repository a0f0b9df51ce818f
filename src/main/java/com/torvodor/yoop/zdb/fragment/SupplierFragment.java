/*
 * Shows a searchable, pull-to-refresh list of suppliers. Creating the view inflates the layout,
 * injects the fields, configures the search bar, builds a PlugGridListView bound to
 * "loadrankvenders" with SupplierValue rows, and runs a first search. That first search uses
 * whatever name the box holds, or an empty one. Pressing Enter repeats the search. Picking a row
 * packs the supplier into a JSON parameter and navigates to the supplier query result fragment.
 * Back goes home.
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
import android.widget.TextView;

import com.torvodor.yoop.pulltorefresh.library.PullToRefreshListView;
import com.torvodor.yoop.pulltorefresh.ui.GridEmptyValue;
import com.torvodor.yoop.pulltorefresh.ui.PlugGridListView;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.common.model.SupplierValue;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.PlugSearchBar;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.ElementUtil;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.GsonUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 * 供应商
 */
public class SupplierFragment extends BaseFragment
{
	/*------------------------定义控件开始--------------------------------*/
	
	private PlugSearchBar plugSearchBar;
	
	@ViewInject(R.id.search_bar_left_lyt)private LinearLayout search_bar_left_lyt;
	
	@ViewInject(R.id.header_img_return)private ImageView header_img_return; 
	@ViewInject(R.id.search_bar_txt_name)private EditText search_bar_txt_name; //输入框
	@ViewInject(R.id.search_bar_right_img)private ImageView search_bar_right_img;//右边按钮
	@ViewInject(R.id.search_bar_img_icon)private ImageView search_bar_img_icon;
	@ViewInject(R.id.search_bar_right_scan)private TextView search_bar_right_scan;//搜索右边扫描按钮
	
	/*------------------------定义控件结束--------------------------------*/
	
	private PlugGridListView orgGirds;
	
	/**
	 * List widget that orgGirds wraps; loading, paging and item storage go through orgGirds rather
	 * than this field.
	 */
	@ViewInject(R.id.plv_orgs)private PullToRefreshListView plv_orgs;
	
    @Override
	public void onCreate(Bundle savedInstanceState)
	  {
		  super.onCreate(savedInstanceState);
	  }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    { 
       View view = inflater.inflate(R.layout.frm_suplier, container, false);
       // Consuming every touch on the root keeps taps from reaching views underneath this
       // fragment.
       view.setOnTouchListener(new View.OnTouchListener() 
	   {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;
			}
		});
       ViewUtils.inject(this, view);
       
       // Runs only after injection, because init reads the injected search bar and list fields.
       init(view);
       
       return view;
    }
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * 初始化
	 * @param view
	 */
	private void init(View view)
	{
		// The order matters: doSearch uses orgGirds, which only initGrid creates. Any exception is
		// logged and swallowed, so later steps are skipped while the view is still returned.
		try 
		{
			initUI(view);
			
			initGrid();
			
			doSearch();
		}
		catch (Exception e) 
		{
			CodeUtil.dBug("BaseFragment",e+"初始化异常");
		}
	}
	
	/**
	 * 初始化UI
	 * @throws Exception
	 */
	private void initUI(View view) throws Exception
	{
		Base.getInstance().initHeadView(this, view, "供应商", false, true, null, null);
		
		// The footer bar is hidden while the supplier list is shown.
		HomeActivity.getInstance_2().displayFooterBar(false);
		
		// Only the text box and return icon stay usable; the left area and both right-side buttons
		// are hidden.
		search_bar_left_lyt.setVisibility(View.GONE);
		
		header_img_return.setVisibility(View.VISIBLE);
		search_bar_right_img.setVisibility(View.GONE);
		search_bar_right_scan.setVisibility(View.GONE);
		
		search_bar_txt_name.setHint("请输入供应商名称");
		search_bar_txt_name.setOnKeyListener(new View.OnKeyListener() 
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// Matching ACTION_DOWN only runs one search per Enter press rather than one for
				// the down and another for the up event.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))
				{
					doSearch();
				}
				// Returning false leaves the key event unconsumed, so default handling still
				// happens after the search.
				return false;
			}
		});
	}
	
	/**
	 * 将扫描结果交给搜索栏处理
	 * @param requestCode
	 * @param resultCode
	 * @param intent
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// plugSearchBar is never assigned in this class, so the result is passed on only when it
		// has been set elsewhere.
		if (plugSearchBar != null)
			plugSearchBar.onAfterScan(requestCode, resultCode, intent);
	}

	/**
	 * 初始化GRID
	 * @throws Exception
	 */
	private void initGrid() throws Exception
	{
		// Placeholder image and message the grid shows when a search returns no suppliers.
		GridEmptyValue gev = new GridEmptyValue(-1,R.drawable.skyline_result_null,"抱歉，没有找到符合条件的供应商");
		  
	    // The anonymous subclass routes row creation to getMyCustView and selection to
	    // onChooseOrg, casting each item to SupplierValue.
	    orgGirds = new PlugGridListView(plv_orgs, "loadrankvenders", SupplierValue.class,  -1,gev) 
	    {
		  @Override
		  public View getRowView(int position, View convertView, ViewGroup parent)
		  {
			 return getMyCustView(position, convertView, parent);
		  }

		  @Override
		  public void onItemSelect(View view, int position)
		  {
			  onChooseOrg((SupplierValue) getItem(position));
		  }
	    };
	 }
	
	/**
	 * 搜索供应商
	 */
	public void doSearch()
	{
		// The query carries the single key venderName. A null value from the box becomes an empty
		// string, so a blank box still sends the parameter.
		Map<String,Object> paras = new HashMap<String,Object>(); 
    	String key = ElementUtil.getVal(search_bar_txt_name);
    	if(key==null) key = "";
    	paras.put("venderName", key);
    	orgGirds.doSearch(paras);
	}
	
	/**
	 * 自定义GRID行
	 * @param position
	 * @param view
	 * @param parent
	 * @return
	 */
	private View getMyCustView(int position, View view, ViewGroup parent)
	{
    	// A recycled row is reused as is; a new one is inflated only when none is passed in.
    	if (view == null)
    		view = HomeActivity.getInstance_2().getLayoutInflater().inflate(R.layout.frm_suplier_lv_row,null);
    	
    	// Rows alternate by position: 0 gets grid_oddrow_bg, 1 gets white, 2 gets grid_oddrow_bg
    	// again. Every row is set explicitly so a recycled view never keeps its old background.
    	if (position % 2 != 0)  
    	     view.setBackgroundResource(R.color.white);
    	else 
    	     view.setBackgroundResource(R.color.grid_oddrow_bg);
    	
    	SupplierValue item = (SupplierValue)orgGirds.getItem(position);
    	
    	TextView tv_ename = (TextView)view.findViewById(R.id.tv_ename);
 	    tv_ename.setText(item.getVenderName());//厂商名
    	
 	    TextView tv_itemCount = (TextView)view.findViewById(R.id.tv_itemCount);
 	   // Converting to a string keeps a numeric count from being taken as a resource id by
 	   // TextView.setText.
 	   tv_itemCount.setText(String.valueOf(item.getGoodsCount()));//商品数
    	
 	    
 	   ImageView img_fram_supller_is_coprationed = (ImageView)view.findViewById(R.id.img_fram_supller_is_coprationed);
 	   // The badge switches between the cooperating and non-cooperating drawables on the item's
 	   // isIsco flag. Both branches set it, so recycled rows never keep a stale badge.
 	   if(item.isIsco())
 	   {
 		  img_fram_supller_is_coprationed.setBackgroundResource(R.drawable.fram_supller_coprationed);
 	   }
 	   else
 	   {
 		  img_fram_supller_is_coprationed.setBackgroundResource(R.drawable.fram_supller_uncoprationed);
 	   }
 	   
    	CustomView iv_smalllogofile = (CustomView) view.findViewById(R.id.iv_smalllogofile);
    	// The item's picture path is turned into a full image URL before being handed to the image
    	// loader with the CustomView.
    	String picUrl = FileServiceUtil.getImgUrl(item.getPicUrl(),null,0);
    	
    	ImageHelperUtils.getImageLoaderView(iv_smalllogofile, picUrl, -1,-1,-1);
    	
		return view;
	}
	
	/**
	 * 选择供应商
	 * @param orgValue
	 */
	private void onChooseOrg(SupplierValue orgValue)
	{
		Command cmd = new Command(0);
		Map<String,Object> datas = new HashMap<String,Object>();
		datas.put("comeFrom", "supply");
		datas.put("item", orgValue);
		// The map is serialized to JSON, so the target fragment receives a string holding both the
		// origin tag "supply" and the chosen supplier.
		cmd.getTransfer()._param = GsonUtil.getInstance().toJson(datas);
		cmd.getTransfer()._target_fragment_name =Constant.PACKAGENAME+".fragment.SupplierQeueryResultFragment";
	    // The handler parameters are set before sending so the result fragment opens in
	    // HomeActivity's main content container.
	    Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
	    Operation.getInstance().sendTurnFragmentCmd(cmd);
	}
	
    @Override
    public void onResume()
    {
	    super.onResume();
    	// Registering on resume lets HomeActivity treat this fragment as current again after the
    	// result screen closes.
    	HomeActivity.getInstance_2().setCurrentFragment(this);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
        {
			Base.getInstance().goHome(HomeActivity.getInstance_2());
        }
      // Every key is reported as handled, and only back triggers the move home.
      return true;
   }

  }
