/*
 * Builds a dialog that shows either a plain text option list or a list of goods to choose in bulk,
 * picked by whether a goods list is passed in. The constructor always runs initUi first to inflate
 * the layout and bind the views, then configures one of the two modes. Text mode positions the
 * window from DialogParam coordinates and sizes the list to its row count. Goods mode docks a
 * 2/3-height window at the bottom and wires its own buttons. getSelectGoods reads back the chosen
 * goods by matching indices in arrysel against the goods adapter.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderStoreGoodsResult.StoreOrderGood;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.GeneralButton;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;

import java.util.ArrayList;
import java.util.List;

public class ListViewDialog extends Dialog
{
	public static final String TAG = "ListViewDialog";
	
	Context _context;
	RelativeLayout rlyt_all;
	TextView txt_title;
	ImageView bg_boottom;
	Button btn_ok,btn_cancle;
	LinearLayout lyt_boottom;
	ListView listview_content;
	RelativeLayout rlyt_head;
	ImageView img_right_head;
	/**
	 * Set only in goods mode; it stays null in text mode, so getSelectGoods then returns an empty
	 * list.
	 */
	private DialogAdapter2 dlgadapter=null;
	
	String default_sok,default_scancle;
	
	/**
	 * Positions into the goods list. Nothing in this class adds to it, so selections must be
	 * recorded through this public field before getSelectGoods is called.
	 */
	public ArrayList<Integer> arrysel=new ArrayList<Integer>() ;
	
	/**
	 * A null pbeans selects text-list mode, which reads its data from dlgparam; any non-null list,
	 * even an empty one, selects goods mode.
	 */
	public ListViewDialog(Context context, int theme,boolean isTitle,boolean isBottomBtn,DialogParam dlgparam,ArrayList<StoreOrderGood>pbeans,AdapterView.OnItemClickListener midItemClickListenter, View.OnClickListener onclick) {
		super(context, theme);
		_context=context;
		// Must come before either setup method, because both use views that are looked up here.
		initUi(dlgparam);
		if(null==pbeans){
			setTitleListView(isTitle,isBottomBtn, dlgparam,midItemClickListenter);
		}else{
			//商品批量选择
			setTitleListView2(isTitle,isBottomBtn, pbeans,midItemClickListenter,onclick);
		}
	}
	
	/**
	 * Views are looked up by id after setContentView. If any id is missing from the layout, the
	 * matching field stays null, and the setup methods would then fail when they use it.
	 */
	public void initUi(DialogParam dlgparam){
		setContentView(R.layout.dlg_listview);
		rlyt_all=(RelativeLayout)findViewById(R.id.dlg_lv_rlyt_all);
		txt_title=(TextView)findViewById(R.id.dlg_lv_txt_head_title);
		btn_ok=(Button)findViewById(R.id.dlg_lv_btn_ok);
		btn_cancle=(Button)findViewById(R.id.dlg_lv_btn_cancle);
		listview_content=(ListView)findViewById(R.id.dlg_lv_listview);
		lyt_boottom=(LinearLayout)findViewById(R.id.dlg_lv_lyt_boottom);
		rlyt_head=(RelativeLayout)findViewById(R.id.dlg_lv_rlyt_head);
		img_right_head=(ImageView)findViewById(R.id.dlg_lv_txt_head_right_img);
		bg_boottom=(ImageView)findViewById(R.id.dlg_lv_mb_boottom);
		
		// The title is set only when the root view was found and a param object exists. Goods mode
		// may therefore pass a null dlgparam without harm here.
		if(null!=rlyt_all&&null!=dlgparam){
			setTitle(dlgparam.title);
		}
	}
	
	/**
	 * 获取用户选中的商品
	 * @return 用户选中的商品
	 */
	public List<StoreOrderGood> getSelectGoods() {
		List<StoreOrderGood> returnGoods = new ArrayList<StoreOrderGood>();
		for (int i = 0; i < arrysel.size(); i++) {
			int addIndex = arrysel.get(i);
			if (dlgadapter != null && dlgadapter._datas != null && dlgadapter._datas.size() > addIndex) {
				returnGoods.add(dlgadapter._datas.get(addIndex));
			}
		}
		return returnGoods;
	}
	
	public void setTitle(String title){
		txt_title.setText(title);
	}
	
	public void setOkListenter(android.view.View.OnClickListener okListenter){
		btn_ok.setOnClickListener(okListenter);
	}
	
	public void setCancleListenter(android.view.View.OnClickListener cancleListenter){
		btn_cancle.setOnClickListener(cancleListenter);
	}
	
	/**
	 * Text-list mode needs a non-null dlgparam, because its x and y are read without a null check.
	 */
	public void setTitleListView(boolean isTitle,boolean isBoottomBtn,DialogParam dlgparam,AdapterView.OnItemClickListener midItemClickListenter){
		
		if(!isTitle){
			rlyt_head.setVisibility(View.GONE);
		}
		listview_content.setVisibility(View.VISIBLE);
		if(!isBoottomBtn){
			lyt_boottom.setVisibility(View.GONE);
		}
		bg_boottom.setVisibility(View.VISIBLE);
		
		Window window = this.getWindow();
		WindowManager.LayoutParams params=window.getAttributes();
		// Gravity TOP|LEFT makes params.x and params.y absolute offsets from the top-left corner
		// of the screen, not from its centre.
		window.setGravity(Gravity.TOP|Gravity.LEFT);	
		params.x=dlgparam.x;
		params.y=dlgparam.y;
		
		ArrayList<String> datas=dlgparam.alist_content;
		// With no content, the method only logs. The adapter is not set and setAttributes is not
		// called in this branch.
		if(null==datas){
			LogUtils.dBug(TAG, "datas:"+(datas==null?true:false));
		}else{
			// This local variable hides the dlgadapter field, so the field stays null in this
			// mode.
			DialogAdapter dlgadapter=new DialogAdapter(datas,dlgparam.selPos);
			listview_content.setAdapter(dlgadapter);
			
			// The window covers the whole screen. The visible panel is then placed inside it by
			// the root view's top margin and height set below.
			params.width=TempletApplication.SCREENWIDTH;
			params.height=TempletApplication.SCREENHEIGHT;
			params.alpha=1.0f;
			window.setAttributes(params);
			
			int pxHeigth=ResolutionUnit.dip2px(_context,43);
			RelativeLayout.LayoutParams rlytParam=(RelativeLayout.LayoutParams)rlyt_all.getLayoutParams();
			rlytParam.topMargin=dlgparam.y;
			// Each row is given 43dp, matching the 43 passed to setGeneralButtonHight in
			// DialogAdapter. For example, 5 options give a panel 215dp tall, converted to pixels.
			rlytParam.height=datas.size()*pxHeigth;
			rlyt_all.setLayoutParams(rlytParam);
			
			listview_content.setOnItemClickListener(midItemClickListenter);
		}
	}
	
	/**添加商品选择
	 * 商品批量选择 */
	@SuppressWarnings("deprecation")
	public void setTitleListView2(boolean isTitle,boolean isBoottomBtn,ArrayList<StoreOrderGood>pbeans,AdapterView.OnItemClickListener midItemClickListenter,View.OnClickListener onclick){
		
		// The header height is raised to 80dp before visibility is decided, so hiding it
		// afterwards still works.
		RelativeLayout.LayoutParams param=(RelativeLayout.LayoutParams)rlyt_head.getLayoutParams();
		param.height=ResolutionUnit.dip2px(_context,80);
		rlyt_head.setLayoutParams(param);
		
		if(!isTitle){
			rlyt_head.setVisibility(View.GONE);
		}
		listview_content.setVisibility(View.VISIBLE);
		if(!isBoottomBtn){
			lyt_boottom.setVisibility(View.GONE);
		}
		bg_boottom.setVisibility(View.GONE);
		
		Window window = this.getWindow();
		WindowManager.LayoutParams params=window.getAttributes();
		window.setGravity(Gravity.BOTTOM);	
		
		params.width=TempletApplication.SCREENWIDTH;
		// The window is full width and two thirds of the screen height, docked at the bottom. For
		// example, a screen 1920 pixels high gives 1280.
		params.height=TempletApplication.SCREENHEIGHT*2/3;
		params.alpha=1.0f;
		window.setAttributes(params);
		
		if(null==pbeans){
			LogUtils.dBug(TAG, "datas:"+(pbeans==null?true:false));
		}else{
			dlgadapter=new DialogAdapter2(pbeans);
			listview_content.setAdapter(dlgadapter);
			listview_content.setOnItemClickListener(midItemClickListenter);
			// The confirm action comes from the caller. The cancel button and the header image
			// below both just dismiss the dialog.
			btn_ok.setOnClickListener(onclick);
			
			btn_ok.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action=event.getAction();
					// Any event other than cancel, outside or up shows the pressed look: red
					// background with white text. Releasing or cancelling the touch restores white
					// with dark text.
					if(MotionEvent.ACTION_CANCEL!=action&&MotionEvent.ACTION_OUTSIDE!=action&&MotionEvent.ACTION_UP!=action){
						btn_ok.setBackgroundColor(_context.getResources().getColor(R.color.color_ea1c1c));
						btn_ok.setTextColor(_context.getResources().getColor(R.color.color_ffffff));
					}else{
						btn_ok.setBackgroundColor(_context.getResources().getColor(R.color.color_ffffff));
						btn_ok.setTextColor(_context.getResources().getColor(R.color.color_222222));
					}
					// Returning false lets the button keep handling the event, so the click
					// listener still fires after the colour change.
					return false;
				}
			});
			
			btn_cancle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			
			btn_cancle.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action=event.getAction();
					if(MotionEvent.ACTION_CANCEL!=action&&MotionEvent.ACTION_OUTSIDE!=action&&MotionEvent.ACTION_UP!=action){
						btn_cancle.setBackgroundColor(_context.getResources().getColor(R.color.color_ea1c1c));
						btn_cancle.setTextColor(_context.getResources().getColor(R.color.color_ffffff));
					}else{
						btn_cancle.setBackgroundColor(_context.getResources().getColor(R.color.color_ffffff));
						btn_cancle.setTextColor(_context.getResources().getColor(R.color.color_222222));
					}
					// Returns false, as for the confirm button, so the dismiss click listener
					// above still runs.
					return false;
				}
			});
			
			img_right_head.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ListViewDialog.this.dismiss();
				}
			});
			
		}
	}
	
	/**
	 * 文字选项列表适配器
	 */
	class DialogAdapter extends BaseAdapter{
		
		ArrayList<String> _datas;
		int _selPos;
		
		public DialogAdapter(ArrayList<String>datas,int selPos) {
			_datas=datas;
			_selPos=selPos;
		}
		
		@Override
		public int getCount() {
			return _datas.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			Hold tag=null;
			// Reuses the inflated row and its holder when the ListView hands back a recycled view,
			// so each row is looked up only once.
			if (convertView == null)
			{
				convertView = LayoutInflater.from(_context).inflate(R.layout.dlg_base_listview_item, null);
				tag=new Hold();
				tag.gb=(GeneralButton)convertView.findViewById(R.id.dlg_base_lv_item_lyt);
				convertView.setTag(tag);
				
			}else
			{
				tag = (Hold) convertView.getTag();
			}
			
			// Only the row at _selPos shows the right-hand mark. The else branch must clear the
			// mark, because a recycled row may still show it from an earlier position.
			if(_selPos==position){
				tag.gb.getImg_right().setVisibility(View.VISIBLE);
			}else{
				tag.gb.getImg_right().setVisibility(View.GONE);
			}
			tag.gb.getTxt_left().setText(_datas.get(position));
			tag.gb.setGeneralButtonHight(43, 3);
			tag.gb.setTxt_leftColor(0xFFAAAAAA);
			tag.gb.setTxt_leftMargins(20, 0, 0, 0, 2);
			
			return convertView;
		}
		
		class Hold{
			GeneralButton gb;
		}
	}
	
	/** 商品批量选择列表适配器 **/
	class DialogAdapter2 extends BaseAdapter{
		ArrayList<StoreOrderGood>_datas;
		
		public DialogAdapter2(ArrayList<StoreOrderGood>datas){
			_datas=datas;
		}

		@Override
		public int getCount() {
			return _datas.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ContactItemView holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(_context).inflate(R.layout.item_frm_promotion, null);
				holder = new ContactItemView();
				holder.rlyt_img_left = (RelativeLayout) convertView.findViewById(R.id.item_frm_pmt_rlyt_img_left);
				holder.img_left=(CustomView) convertView.findViewById(R.id.item_frm_pmt_img_left);
				holder.lyt_mid=(LinearLayout) convertView.findViewById(R.id.item_frm_pmt_lyt_mid);
				holder.mid_txt0=(TextView) convertView.findViewById(R.id.item_frm_pmt_mid_txt0);
				holder.mid_txt1=(TextView) convertView.findViewById(R.id.item_frm_pmt_mid_txt1);
				holder.mid_txt2=(TextView) convertView.findViewById(R.id.item_frm_pmt_mid_txt2);
				holder.mid_txt3=(TextView) convertView.findViewById(R.id.item_frm_pmt_mid_txt4);
				holder.mid_txt4=(TextView) convertView.findViewById(R.id.item_frm_pmt_mid_txt3);
				holder.lyt_right=(LinearLayout) convertView.findViewById(R.id.item_frm_pmt_lyt_right);
				holder.lyt_right2=(LinearLayout) convertView.findViewById(R.id.item_frm_pmt_lyt_right2);
				holder.img_sel=(ImageView) convertView.findViewById(R.id.item_frm_pmt_img_sel);
				holder.img_selno=(ImageView) convertView.findViewById(R.id.item_frm_pmt_img_selno);
				holder.img_seldisabled=(ImageView)convertView.findViewById(R.id.item_frm_pmt_img_seldisabled);
				holder.mid_rtxt2=(TextView) convertView.findViewById(R.id.item_frm_pmt_rtxt2);
				convertView.setTag(holder);
			} else {
				holder = (ContactItemView) convertView.getTag();
			}
			
			// The first right-side block is always hidden and the second always shown, since this
			// list uses only the selection-icon column.
			holder.lyt_right.setVisibility(View.GONE);
			holder.lyt_right2.setVisibility(View.VISIBLE);
			
			StoreOrderGood good=_datas.get(position);
			
			holder.mid_txt0.setText(good.vendName);
			holder.mid_txt1.setText(good.goodsName);
			holder.mid_txt2.setText("规格:"+good.spec);
			
			// A bulk price of zero or less hides that line. The view's visibility is set on every
			// bind so recycled rows do not keep a stale state.
			if(0>=good.bulkPrice){
				holder.mid_txt3.setVisibility(View.GONE);
			}else{
				holder.mid_txt3.setVisibility(View.VISIBLE);
				holder.mid_txt3.setText("散价:¥"+good.bulkPrice+"/"+good.bulkUnit);
			}
			
			if(0>=good.packPrice){
				holder.mid_txt4.setVisibility(View.GONE);
			}else{
				holder.mid_txt4.setVisibility(View.VISIBLE);
				holder.mid_txt4.setText("件价:¥"+good.packPrice+"/"+good.packUnit);
			}
			
			// When a minimum quantity is set, it is joined directly to the pack unit. For example,
			// 10 and a unit of "箱" display "10箱起批".
			if(0==good.minOrderQty){
				holder.mid_rtxt2.setVisibility(View.GONE);
			}else{
				holder.mid_rtxt2.setVisibility(View.VISIBLE);
				holder.mid_rtxt2.setText(good.minOrderQty+good.packUnit+"起批");
			}
			
			String picUrl=FileServiceUtil.getImgUrl(good.picUrl, null,0);
			ImageHelperUtils.getImageLoaderView(holder.img_left, picUrl, -1, -1, -1);
			
			// Goods with register set show the disabled icon. All other goods show the unselected
			// icon. getView never makes the selected icon visible.
			if(good.register){
				holder.img_seldisabled.setVisibility(View.VISIBLE);
				holder.img_selno.setVisibility(View.GONE);
				holder.img_sel.setVisibility(View.GONE);
			}else{
				holder.img_sel.setVisibility(View.GONE);
				holder.img_selno.setVisibility(View.VISIBLE);
				holder.img_seldisabled.setVisibility(View.GONE);
			}
			
			return convertView;
		}
		
		/**
		 * Holds the row's child views so rebinding a recycled row skips findViewById.
		 */
		class ContactItemView {
			public RelativeLayout rlyt_img_left;
			public CustomView img_left;
			public LinearLayout lyt_mid;
			public TextView mid_txt0;
			public TextView mid_txt1;
			public TextView mid_txt2;
			public TextView mid_txt3;
			public TextView mid_txt4;
			public LinearLayout lyt_right;
			public LinearLayout lyt_right2;
			public ImageView img_sel;
			public ImageView img_selno;
			public ImageView img_seldisabled;
			public TextView mid_rtxt2;
		}
	}
	
}
