/*
 * Builds a full-width filter dialog. A constructor stores the dialog parameters, the filter map
 * and the result listener, plus a preselected vendor, brand and category in the longer form, then
 * calls init(). init() inflates dlg_filter, sizes the window, binds the filter container and clear
 * button, and sets up the header. It then hands the container and the stored values to
 * GoodAndOrderFilterDialogBussness, whose filterBussness fills the filter. Selections come back
 * through BackResultLister; OrderResultLister is a second callback type for order search fields,
 * held through its own getter and setter.
 */
package com.torvodor.yoop.zdb.dialog.filterdialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.result.AllVendersResult;
import com.torvodor.yoop.zdb.business.analysis.result.LoadBrandResult;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.model.common.CategoryValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodAndOrderFilterDialog extends Dialog
{
	private Context _context;
	private DialogParam _dlgparam;

	private RelativeLayout dlg_filter_all_rlyt; // 筛选布局容器
	private Button btn_clear; // 清空按钮

	private HashMap<String, Object> _map;
	BackResultLister backResultLister;
	OrderResultLister orderResultLister;

	private int login = 0;
	private List<AllVendersResult.AllvendersInfo> venders = new ArrayList<AllVendersResult.AllvendersInfo>();
	private List<LoadBrandResult.BrandInfo> brands = new ArrayList<LoadBrandResult.BrandInfo>();
	private AllVendersResult.AllvendersInfo venderInfo;
	private AllVendersResult.AllvendersInfo brandInfo;
	private CategoryValue chooseCat;


	private GoodAndOrderFilterDialogBussness filterBusness;

	/**
	 * Every field is assigned before init() because init() passes the values straight to the
	 * business object, so a field assigned afterwards would not reach it. The brand preselection
	 * uses the vendor info type, as BackResultLister does.
	 */
	public GoodAndOrderFilterDialog(Context context, int theme,
			DialogParam dparam, BackResultLister backResultLister,HashMap<String, Object>map, CategoryValue _chooseCat,
			AllVendersResult.AllvendersInfo venderInfo, AllVendersResult.AllvendersInfo _brandInfo) {
		super(context, theme);
		_dlgparam = dparam;
		_context = context;
		_map = map;

		this.venderInfo = venderInfo;
		brandInfo = _brandInfo;

		this.chooseCat=_chooseCat;
		this.backResultLister = backResultLister;


		init();
	}

	/**
	 * Leaves venderInfo, brandInfo and chooseCat null, so the business object and filterBussness
	 * receive null preselections.
	 */
	public GoodAndOrderFilterDialog(Context context, int theme,
									DialogParam dparam,  HashMap<String, Object>map, BackResultLister backResultLister) {
		super(context, theme);
		_dlgparam = dparam;
		_context = context;
		_map = map;

		this.backResultLister = backResultLister;


		init();
	}




	private void init()
	{
		// The layout must be set first: findViews and initTitle look views up with findViewById,
		// and the business object needs the container found by findViews.
		setContentView(R.layout.dlg_filter);
		setDlgWindowParams();
		findViews();
		initTitle();

		// venders and brands go in as the same list objects the fields hold, which are still empty
		// at this point.
		filterBusness=new GoodAndOrderFilterDialogBussness(this, _context, dlg_filter_all_rlyt, backResultLister, _dlgparam, venderInfo, brandInfo);
		//筛选
		filterBusness.filterBussness(_map,venders,brands, chooseCat);

	}

	/**
	 * dialog 显示的界面样式
	 */
	private void setDlgWindowParams()
	{
		Window window = getWindow();
		// The attributes take effect only once written back with setAttributes; the full width
		// together with FILL gravity lets the dialog span the screen width.
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT; // Dialog的宽
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT; // Dialog的高
		wl.gravity = Gravity.FILL;
		wl.alpha = 1.0f; // Dialog的透明度(0-1f)

		window.setAttributes(wl);
	}
	


	private void findViews()
	{
		dlg_filter_all_rlyt = (RelativeLayout) findViewById(R.id.dlg_filter_all_rlyt);
		btn_clear = (Button) findViewById(R.id.dlg_filter_btn_clear);
		// Sets 17 dip in code, overriding any text size given in the layout.
		btn_clear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
	}

	private TextView header_txt_finish;
	private TextView header_txt_return;// 返回键/取消按钮
	private ImageView header_img_return;// 返回键退出
	private TextView header_tv_title;
	private ImageView header_img_home;// 首页键退出
	/**
	 * Replaces the back image with a cancel text and shows a confirm text, all in color_686868.
	 * Only the cancel text gets a listener here, and it dismisses the dialog without calling any
	 * result listener.
	 */
	private void initTitle()
	{

		// 设置首部背景
		RelativeLayout mtitle=(RelativeLayout) findViewById(R.id.search_header_rly_top);
		mtitle.setBackgroundResource(R.drawable.body_bg_1);

		header_img_home = (ImageView) findViewById(R.id.search_header_img_home);
		header_tv_title = (TextView) findViewById(R.id.search_header_tv_title);
		header_img_return = (ImageView) findViewById(R.id.search_header_img_return);
		header_txt_finish = (TextView) findViewById(R.id.search_header_txt_finish);
		header_txt_return = (TextView) findViewById(R.id.search_header_tv_return);


		// 返回键隐藏，采用“取消”的方式
		header_img_home.setVisibility(View.GONE);
		header_tv_title.setText(R.string.filter_dialog_title);
		header_tv_title.setTextColor(_context.getResources().getColor(R.color.color_686868));

		header_txt_return.setText("取消");
		header_txt_return.setTextColor(_context.getResources().getColor(R.color.color_686868));
		header_txt_return.setVisibility(View.VISIBLE);
		header_img_return.setVisibility(View.GONE);

		header_txt_finish.setText("确定");
		header_txt_finish.setTextColor(_context.getResources().getColor(R.color.color_686868));
		header_txt_finish.setVisibility(View.VISIBLE);
		if (header_txt_return != null) {
			header_txt_return.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		}


	}


	public BackResultLister getBackResultLister() {
		return backResultLister;
	}

	public void setBackResultLister(BackResultLister backResultLister) {
		this.backResultLister = backResultLister;
	}

	/**
	 * Receives the chosen vendor, brand and category; the brand is typed as vendor info, matching
	 * the constructor parameter.
	 */
	public interface BackResultLister{
		void backResult(AllVendersResult.AllvendersInfo venderInfo, AllVendersResult.AllvendersInfo brandInfo, CategoryValue category);

	}


	public OrderResultLister getOrderResultLister() {
		return orderResultLister;
	}

	public void setOrderResultLister(OrderResultLister orderResultLister) {
		this.orderResultLister = orderResultLister;
	}

	/**
	 * 返回某些搜索参数
	 */
	public interface OrderResultLister{
		/**
		 * All five search values arrive as strings, including the date and both states.
		 */
		void backResult(String goodsname, String orderno,  String date, String state, String payState);
	}
}
