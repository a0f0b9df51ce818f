/*
 * Lets a store user publish a new promotional goods item or edit a stored one: name, unit, spec,
 * barcode, original and promotion prices, title, promotion period, sale and purchase limits, and a
 * picture. Intent extras read in getGoodId set the mode, and a positive sheetId makes onCreate
 * call queryGoodDetails, whose setViews fills the form and may lock fields by status. A picture
 * from the camera or gallery is copied to tempFile, cropped into a square side file and saved to
 * FILE_PATH. On submit, validateDate checks the form. If FILE_PATH exists it is uploaded first and
 * the returned storage name is passed to addPromGood or modifyPromGood; otherwise those run at
 * once without a new picture.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.BitmapUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.AddStorePromGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.LoadStorePromGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.ModifyStorePromGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryStoreGoodsDataRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.AddStorePromGoodsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadStorePromGoodsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.ModifyStorePromGoodsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStoreGoodsDataResponse;
import com.torvodor.yoop.zdb.business.analysis.result.LoadBrandResult;
import com.torvodor.yoop.zdb.dialog.DateDialog;
import com.torvodor.yoop.zdb.model.FileUploadResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpEngine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SelectImagePopupWindow;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReleaseGoodsActivity extends BaseActivity  implements View.OnClickListener{
	/**
	 * Final cropped picture. Whether this file exists when the submit button is pressed decides
	 * whether an upload happens, so init and both success callbacks delete it.
	 */
	private final String FILE_PATH=Environment.getExternalStorageDirectory()+"/goods.jpg";
	
	/**
	 * Request codes that onActivityResult switches on; the barcode scanner uses 1000. Code 1 is
	 * also used as a permission request code, but that arrives through onRequestPermissionsResult,
	 * a separate channel, so the two do not clash.
	 */
	private final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	private final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	/**
	 * tempFile below receives the raw camera shot or a copy of the gallery image. The crop step
	 * writes its output to tempFile's path plus "tmp", and setPicToView reads it back from there.
	 */
	private final int PHOTO_REQUEST_CUT = 3;// 结果
	//生成拍照临时图片
	private File tempFile = new File(Environment.getExternalStorageDirectory(),BitmapUtil.getPhotoFileName());
	
	/**
	 * These views are injected by ButterKnife.bind in onCreate and are null before that call.
	 */
	@BindView(R.id.wsc_release_good_barcode_et)
	ClearEditText wsc_release_good_barcode_et;
	
	@BindView(R.id.wsc_release_good_choose_time_rl)
	RelativeLayout wsc_release_good_choose_time_rl;
	
	@BindView(R.id.wsc_release_good_name_et)
	ClearEditText wsc_release_good_name_et;

	@BindView(R.id.wsc_release_good_original_price_et)
	ClearEditText wsc_release_good_original_price_et;
	
	@BindView(R.id.wsc_release_good_prom_price_et)
	ClearEditText wsc_release_good_prom_price_et;
	
	/**
	 * Holds the period as start-end, with slashes inside each date. validateDate, addPromGood and
	 * modifyPromGood all split it on "-" and take part 0 as start and part 1 as end.
	 */
	@BindView(R.id.wsc_release_good_prom_time_et)
	TextView wsc_release_good_prom_time_et;
	
	@BindView(R.id.wsc_release_good_btn)
	Button wsc_release_good_btn;
	
	@BindView(R.id.wsc_release_good_prom_sell_limit__et)
	ClearEditText wsc_release_good_prom_sell_limit__et;
	
	@BindView(R.id.wsc_release_good_prom_buy_limit__et)
	ClearEditText wsc_release_good_prom_buy_limit__et;
	
	@BindView(R.id.wsc_release_good_standard_et)
	ClearEditText wsc_release_good_standard_et;
	
	@BindView(R.id.wsc_release_good_unit_et)
	ClearEditText wsc_release_good_unit_et;
	
	/**
	 * setViewIsEnable disables this view for a locked item that already has a picture, so its
	 * click can no longer open the picture popup.
	 */
	@BindView(R.id.wsc_release_good_pic_img)
	CustomView wsc_release_good_pic_img;
    
	@BindView(R.id.wsc_release_good_prom_title__et)
	ClearEditText wsc_release_good_prom_title__et;
	
	@BindView(R.id.header)
	Header mHeader;
	
	/**
	 * Read from the "goodId" extra, or -1 when it is absent; sent unchanged in the load, add and
	 * modify requests.
	 */
	private int goodId = -1;
	
	private LoadStorePromGoodsResponse lspgResponse;
	
	/**
	 * Read from the "sheetId" extra, or -1 when it is absent; onCreate loads the stored item only
	 * when it is above 0.
	 */
	private long sheetId = -1;
	
	/**
	 * Set by setViews once the load succeeds. Modify mode takes the sheet id and the previous
	 * picture path from it, so submit refuses while it is null.
	 */
	private LoadStorePromGoodsResponse.StorePromGoodsDTO dto;

	/**
	 * getGoodId sets this from the intent, and onYoopResponse resets it to 0 after a barcode
	 * match, which switches submit to the add path.
	 */
	private int flag_modify = 0;     // modify=0表示发布商品，modify=1表示修改商品	
	/**
	 * Created in init with itemsOnClick as its button handler; a tap on the picture view shows it.
	 */
	private SelectImagePopupWindow selectImagePopupWindow = null;
	
	/**
	 * Each field holds the latest call of its kind and is replaced whenever a new request of that
	 * kind is built.
	 */
	Call<QueryStoreGoodsDataResponse> searchGoodsCall;
	Call<LoadStorePromGoodsResponse> searchGoodsDetails;
	Call<ModifyStorePromGoodsResponse> modifyPromGoodCall;
	Call<AddStorePromGoodsResponse> addPromGoodCall;
	
	public ReleaseGoodsActivity() {

	}

	public List<LoadBrandResult.BrandInfo> getBrands() {
		return brands;
	}

	public void setBrands(List<LoadBrandResult.BrandInfo> brands) {
		this.brands = brands;
	}
	public List<LoadBrandResult.BrandInfo> brands = new ArrayList<LoadBrandResult.BrandInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_releasegoods);
		// Binding must come before init, because init sets the header title and the listeners and
		// watchers below attach to bound views.
		ButterKnife.bind(this);
		init();
		initListener();
		initTextWatcher();
		// init has already read sheetId through getGoodId, so only a launch that carries a
		// positive sheet id fetches the stored item.
		if (sheetId > 0) {
			queryGoodDetails();
		}
	}
  
	public void init(){
		// Must run first, since the title and scan-icon branch below depend on flag_modify.
		getGoodId();
		selectImagePopupWindow = new SelectImagePopupWindow(this, itemsOnClick);
	      
		if (flag_modify == 0) {
			mHeader.setTitle("发布商品");
			// The scan icon is shown only when publishing; its clicks go to this activity's
			// onClick.
			ImageView im_scan = (ImageView) findViewById(R.id.wsc_release_good_scan_img);
			im_scan.setVisibility(View.VISIBLE);
			im_scan.setOnClickListener(this);
		} else if (flag_modify == 1) {
			mHeader.setTitle("修改商品");
			(findViewById(R.id.wsc_release_good_scan_img)).setVisibility(View.GONE);
		}
	    
	    //清空原有图片
	    BitmapUtil.deleteImage(tempFile.getPath());
	    // Clearing both files means FILE_PATH can exist at submit time only if a picture was
	    // cropped during this visit.
	    BitmapUtil.deleteImage(FILE_PATH);
	}
	
	private void getGoodId(){
		Intent it = getIntent();
		if (it != null) {
			// A missing extra gives -1. The "modify" extra is compared ignoring case, and any
			// other value, including none, means publish.
			goodId = it.getIntExtra("goodId", -1);
			sheetId = it.getLongExtra("sheetId", -1);
			String flag = it.getStringExtra("modify");
			if (flag != null && flag.equalsIgnoreCase("modify")) {
				flag_modify =1;
			} else {
				flag_modify = 0;
			}
		}
	}
	
	public void initListener() {
		wsc_release_good_choose_time_rl.setOnClickListener(this);
		// Only the left header button is handled; it closes the screen without saving.
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
			
			@Override
			public void onButtonClick(int clickButton) {
				switch(clickButton)
				{
					case Header.BUTTON_LEFT:
						ReleaseGoodsActivity.this.finish();
						break;
				}
			}
		});
		
		wsc_release_good_pic_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 选择商品图片
				selectImagePopupWindow.showAtLocation((View) ReleaseGoodsActivity.this.findViewById(R.id.act_releasegoods_main),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		});
		
		wsc_release_good_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// validateDate shows its own toast and returns false at the first rule that fails,
				// so nothing is sent.
				Boolean isParamPassed = validateDate();
				if (isParamPassed) {
					if (flag_modify == 0) {
						// Publish with a new picture: it is uploaded first, and addPromGood runs
						// inside the upload callback with the returned storage name. A null
						// response or result sends no add request at all.
						File imgFile = new File(FILE_PATH);
						if (imgFile != null && imgFile.exists()) {
							HttpEngine.FileUploadResponseListener fileUploadResponseListener = new HttpEngine.FileUploadResponseListener() {
								@Override
								public void onResponse(FileUploadResponse response) {
									if (response != null) {
										FileUploadResponse.FileUploadResult result = response.getObj();
										if (result != null) {
											addPromGood(result.getStorageName());
										}
									}
								}
							};
							FileServiceUtil.upOnePictrueToFileServie(ReleaseGoodsActivity.this, imgFile, null, fileUploadResponseListener, null);
						} else {
							// No picture was cropped this visit, so the item is published with a
							// null picture path.
							addPromGood(null);
						}
					} else if (flag_modify == 1){
						// Modify needs the loaded item for its sheet id and old picture path. If
						// the load has not succeeded yet, the user is told and nothing is sent.
						if (dto == null) {
							ToastShow.showToast(ReleaseGoodsActivity.this, "商品信息未加载", 1000);
							return;
						}
						File imgFile = new File(FILE_PATH);
						if (imgFile != null && imgFile.exists()) {
							HttpEngine.FileUploadResponseListener fileUploadResponseListener = new HttpEngine.FileUploadResponseListener() {
								@Override
								public void onResponse(FileUploadResponse response) {
									if (response != null) {
										FileUploadResponse.FileUploadResult result = response.getObj();
										if (result != null) {
											modifyPromGood(result.getStorageName());
										}
									}
								}
							};
							FileServiceUtil.upOnePictrueToFileServie(ReleaseGoodsActivity.this, imgFile, null, fileUploadResponseListener, null);
						} else {
							modifyPromGood(dto.getPicUrl());//本次修改不修改图片，用以前的地址
						}
					}
				}
			}
		});
	}
	/**
	 * Length limits count each Chinese character twice: length plus getZHCount. With the name
	 * limit of 48, 24 Chinese characters fit, or 48 Latin ones. Past the limit, the character just
	 * before the cursor is removed, through the selection end, or the last character when the
	 * cursor is at the start (text set from code), and the cursor moves to the end.
	 */
	private void initTextWatcher(){
		wsc_release_good_name_et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int length = 48;
			int editStart;   
		    int editEnd;  
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				editStart = wsc_release_good_name_et.getSelectionStart();  
		        editEnd = wsc_release_good_name_et.getSelectionEnd();
				temp = s;
				String str = temp.toString();
				int ZHLen = StringUtil.getZHCount(str);
				int len = ZHLen + str.length();
				if(len>length){
					if (editStart > 0) {
						s.delete(editStart-1, editEnd);
					} else {
						s.delete(s.length()-1, s.length());
					}
					// temp is the same Editable as s, so this is the already shortened length and
					// the cursor goes to the end. setText re-enters this watcher, so if the text
					// is still too long, the nested call deletes again; a long paste is trimmed
					// one character per nesting level until it fits.
					int tempSelection = temp.toString().length();
                    wsc_release_good_name_et.setText(s);
                    wsc_release_good_name_et.setSelection(tempSelection);
				}
			}
		});
		
		// Same scheme for the spec field with a weighted limit of 32: 16 Chinese characters or 32
		// Latin ones.
		wsc_release_good_standard_et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int length = 32;
			int editStart;   
		    int editEnd;  
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				editStart = wsc_release_good_standard_et.getSelectionStart();  
		        editEnd = wsc_release_good_standard_et.getSelectionEnd();
				temp = s;
				String str = temp.toString();
				int ZHLen = StringUtil.getZHCount(str);
				int len = ZHLen + str.length();
				if(len>length){
					if (editStart > 0) {
						s.delete(editStart-1, editEnd);
					} else {
						s.delete(s.length()-1, s.length());
					}
					int tempSelection = temp.toString().length();
                    wsc_release_good_standard_et.setText(s);
                    wsc_release_good_standard_et.setSelection(tempSelection);
				}
			}
		});
		
		// Same scheme for the promotion title with a weighted limit of 40: 20 Chinese characters
		// or 40 Latin ones.
		wsc_release_good_prom_title__et.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int length = 40;
			int editStart;   
		    int editEnd;  
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				editStart = wsc_release_good_prom_title__et.getSelectionStart();  
		        editEnd = wsc_release_good_prom_title__et.getSelectionEnd();
				temp = s;
				String str = temp.toString();
				int ZHLen = StringUtil.getZHCount(str);
				int len = ZHLen + str.length();
				if(len>length){
					if (editStart > 0) {
						s.delete(editStart-1, editEnd);
					} else {
						s.delete(s.length()-1, s.length());
					}
					int tempSelection = temp.toString().length();
                    wsc_release_good_prom_title__et.setText(s);
                    wsc_release_good_prom_title__et.setSelection(tempSelection);
				}
			}
		});
	}

	/**
	 * Builds a load request from the session's eid and user id plus goodId. On success setViews
	 * fills the form; otherwise the server message is shown.
	 */
	private void queryGoodDetails() {
		LoadStorePromGoodsRequest lspgRequest = new LoadStorePromGoodsRequest();
		lspgRequest.setEid(Session.getInstance().getUser().getEid());
		lspgRequest.setUserId(Session.getInstance().getUser().getUserId());
		lspgRequest.setGoodsId(goodId);

		if (sheetId >= 0) {
			lspgRequest.setSheetId(sheetId);
			// The request object supplies its own URL, and Gson turns it into the JSON body.
			// Engine.request runs the call and passes the response to onSeccess.
			searchGoodsDetails = Engine.getRetrofitMicroInstance().create(MicroShopService.class).searchGoodsDetails(lspgRequest.getUrl(),new Gson().toJson(lspgRequest));
			Engine.request(this, searchGoodsDetails, new HttpInterface() {

				@Override
				public <T> void onSeccess(Response<T> response) {
					LoadStorePromGoodsResponse lspgResponse = (LoadStorePromGoodsResponse) response.body();
					if (lspgResponse.isSuccess()) {
						setViews(lspgResponse);
					} else {
						ToastShow.showToast(ReleaseGoodsActivity.this,lspgResponse.getMessage(), 2000);
					}
				}
			});
			}
	}

	private void setViews(LoadStorePromGoodsResponse lspgResponse) {
		// Assigned even when null, so a response without goods keeps modify submit blocked.
		dto = lspgResponse.getGoods();
		if (dto != null) {
			wsc_release_good_name_et.setText(dto.getGoodsName());
			wsc_release_good_unit_et.setText(dto.getBulkUnit());
			wsc_release_good_standard_et.setText(dto.getBulkSpec());
			wsc_release_good_barcode_et.setText(dto.getBarCode());
			// Prices are shown through FormatUtil.formatNum. Validation and both request builders
			// strip commas before parsing, so the shown text can be submitted again unchanged.
			wsc_release_good_original_price_et.setText(FormatUtil.formatNum(dto.getBulkPrice()));
			wsc_release_good_prom_price_et.setText(FormatUtil.formatNum(dto.getPromPrice()));
			wsc_release_good_prom_title__et.setText(dto.getTitle());
			int saleLimitQty = dto.getSaleLimitQty();
			// A limit of zero or less shows as an empty field. An empty field is sent as -1 on
			// submit, so a stored 0 comes back as -1.
			if (saleLimitQty <= 0) {
				wsc_release_good_prom_sell_limit__et.setText("");
			} else {
				wsc_release_good_prom_sell_limit__et.setText("" + saleLimitQty);
			}
			
			int buyLimitQty = dto.getBuyLimitQty();
			if (buyLimitQty <= 0) {
				wsc_release_good_prom_buy_limit__et.setText("");
			} else {
				wsc_release_good_prom_buy_limit__et.setText(""+ dto.getBuyLimitQty());
			}
			try {
				// Dashes inside each date become slashes, leaving the single dash between start
				// and end as the only "-" that the later splits see. A null date throws here and
				// is caught, the period stays empty, and validation then asks the user to pick a
				// time.
				String startDate=dto.getStarDate().replace("-", "/");
				String endDate=dto.getEndDate().replace("-", "/");
				wsc_release_good_prom_time_et.setText(startDate+"-"+endDate);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			ResolutionUnit.dip2px(TempletApplication.getInstance(), 360);
			ResolutionUnit.dip2px(TempletApplication.getInstance(), 360);
			// The stored picture path is resolved to a URL through FileServiceUtil, and
			// DisplayImageUtils loads it into the picture view with a default background drawable.
			String picUrl=FileServiceUtil.getImgUrl(dto.getPicUrl(), null, 0);
			DisplayImageUtils.display(picUrl, wsc_release_good_pic_img,R.drawable.img_default_bg_242x242);
			
			// Status comes from the launch intent; a missing extra gives -1, which setViewIsEnable
			// treats as fully editable.
			int status = getIntent().getIntExtra("status", -1);
			String goodUrl = dto.getPicUrl();//图片
			setViewIsEnable(status, goodUrl);
		}
	}

	/**
	 * Status 0 or 1 locks every text field and leaves only the promotion period open, plus the
	 * picture when none is stored yet. Any other status, including -1, enables everything.
	 * Example: status 1 with an empty picUrl keeps the picture editable but locks the name.
	 */
	private void setViewIsEnable(int status, String picUrl) {
		if (status == 0 || status == 1) {
			if (picUrl != null && !picUrl.equals("")) {//有图片，修改为不可设置
				wsc_release_good_pic_img.setEnabled(false);
			} else {
				wsc_release_good_pic_img.setEnabled(true);//无图片，修改为可设置
			}
			wsc_release_good_choose_time_rl.setEnabled(true);
			wsc_release_good_name_et.setEnabled(false);
			wsc_release_good_unit_et.setEnabled(false);
			wsc_release_good_standard_et.setEnabled(false);
			wsc_release_good_barcode_et.setEnabled(false);
			wsc_release_good_original_price_et.setEnabled(false);
			wsc_release_good_prom_price_et.setEnabled(false);
			wsc_release_good_prom_title__et.setEnabled(false);
			wsc_release_good_prom_sell_limit__et.setEnabled(false);
			wsc_release_good_prom_buy_limit__et.setEnabled(false);
		} else {
			wsc_release_good_choose_time_rl.setEnabled(true);
			wsc_release_good_name_et.setEnabled(true);
			wsc_release_good_unit_et.setEnabled(true);
			wsc_release_good_standard_et.setEnabled(true);
			wsc_release_good_barcode_et.setEnabled(true);
			wsc_release_good_original_price_et.setEnabled(true);
			wsc_release_good_prom_price_et.setEnabled(true);
			wsc_release_good_prom_title__et.setEnabled(true);
			wsc_release_good_prom_sell_limit__et.setEnabled(true);
			wsc_release_good_prom_buy_limit__et.setEnabled(true);
			wsc_release_good_pic_img.setEnabled(true);
		}
	}
		
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wsc_release_good_scan_img:
			// On newer systems the camera permission is checked at runtime. Request code 2 makes
			// onRequestPermissionsResult call onScan once it is granted.
			if (PermissionUtil.isMNC()) {//判断是否6.0以上系统
				if (PermissionUtil.checkPermissionStatus(ReleaseGoodsActivity.this, Manifest.permission.CAMERA)) {
					onScan();
				} else {
					PermissionUtil.requestPermission(ReleaseGoodsActivity.this, Manifest.permission.CAMERA, 2);
				}
			} else {
				onScan();
			}
			break;
		case R.id.wsc_release_good_choose_time_rl:
			// The chosen text goes straight into the period field. validateDate later needs at
			// least two parts when that text is split on "-".
			DateDialog dd = new DateDialog(this, R.style.DialogFilter,true);
			dd.setOnItemOKDateLister(new DateDialog.OnItemOKDate() {

				@Override
				public void onItemOKDate(String date) {
					TextView prom_time = (TextView) findViewById(R.id.wsc_release_good_prom_time_et);
					prom_time.setText(date);
				}
			});
			dd.show();
			break;
		}
	}

	public void onScan() {
		// The scan action is limited to this app's own package, so its in-app scanner handles it.
		// The result returns under request code 1000 with the code in the "result" extra.
		Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
		intentScan.addCategory(Intent.CATEGORY_DEFAULT);
		intentScan.setPackage(getApplicationContext().getPackageName());
		startActivityForResult(intentScan, 1000);
	}
	
	public void search(String barcode) {
		wsc_release_good_barcode_et.setText(barcode);
		// The scanned barcode is fixed in the field before the lookup is sent.
		wsc_release_good_barcode_et.setEnabled(false);
		QueryStoreGoodsDataRequest request = new QueryStoreGoodsDataRequest();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setBarCode(barcode);
		
		// Looks the barcode up among the store's goods; a successful answer goes to
		// onYoopResponse, a failed one shows the server message.
		searchGoodsCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class).searchGoods(request.getUrl(), new Gson().toJson(request));
		Engine.request(this, searchGoodsCall, new HttpInterface() {

					@Override
					public <T> void onSeccess(Response<T> response) {
						QueryStoreGoodsDataResponse goodResponse = (QueryStoreGoodsDataResponse) response.body();
						if (goodResponse.isSuccess()) {
							onYoopResponse(goodResponse);
						} else {
							ToastShow.showToast(ReleaseGoodsActivity.this,goodResponse.getMessage(), 2000);
						}
					}
				});

	}
	private void onYoopResponse(QueryStoreGoodsDataResponse goodResponse) {
			// A match fills name, spec and unit, locks them, and makes the name unfocusable. Goods
			// of null leave the form as it was.
			if (goodResponse.isSuccess()) {
				QueryStoreGoodsDataResponse.StoreGoodsDTO sgDto = goodResponse.getGoods();
				if (sgDto != null) {
					ClearEditText good_name = (ClearEditText) findViewById(R.id.wsc_release_good_name_et);
					ClearEditText wsc_release_good_standard_et = (ClearEditText) findViewById(R.id.wsc_release_good_standard_et);
					flag_modify = 0;// 回来重新发布商品
					good_name.setText(sgDto.getGoodsName());
					wsc_release_good_standard_et.setText(sgDto.getBulkSpec());
					wsc_release_good_unit_et.setText(sgDto.getBulkUnit());
					wsc_release_good_name_et.setEnabled(false);
					wsc_release_good_name_et.setFocusable(false);
					wsc_release_good_unit_et.setEnabled(false);
					wsc_release_good_standard_et.setEnabled(false);
				}
			} else {
				ToastShow.showToast(ReleaseGoodsActivity.this, goodResponse.getMessage(), 1000);
			}
	}
	
	/**
	 * Reads every field again and relies on validateDate having passed, so the number parses and
	 * date[1] succeed. The sheet id comes from the loaded dto, not the intent. fileserviceRelPath
	 * is a new storage name or the old picture path.
	 */
	private void modifyPromGood(String fileserviceRelPath) {
		ModifyStorePromGoodsRequest mspgRequest = new ModifyStorePromGoodsRequest();
		mspgRequest.setGoodsName(wsc_release_good_name_et.getText().toString().trim());
		mspgRequest.setEid(Session.getInstance().getUser().getEid());
		mspgRequest.setUserId(Session.getInstance().getUser().getUserId());
		mspgRequest.setGoodsId(goodId);
		mspgRequest.setSheetId(dto.getSheetId());
		mspgRequest.setBulkUnit(wsc_release_good_unit_et.getText().toString());
		mspgRequest.setBulkSpec(wsc_release_good_standard_et.getText().toString());
		mspgRequest.setBarCode(wsc_release_good_barcode_et.getText().toString());
		
		// Commas are removed before parsing, e.g. "1,299.50" becomes 1299.5.
		mspgRequest.setBulkPrice(Double.parseDouble(wsc_release_good_original_price_et.getText().toString().replace(",", "")));
		
		mspgRequest.setPromPrice(Double.parseDouble(wsc_release_good_prom_price_et.getText().toString().replace(",", "")));
		
		mspgRequest.setTitle(wsc_release_good_prom_title__et.getText().toString());
		// For a period text with one "-", part 0 is the start and part 1 the end.
		String[] date = wsc_release_good_prom_time_et.getText().toString().split("-");
		mspgRequest.setStarDate(date[0]);
		mspgRequest.setEndDate(date[1]);
		// An empty limit field is sent as -1, which setViews shows as an empty field when the item
		// is loaded again.
		String saleLimitQty = wsc_release_good_prom_sell_limit__et.getText().toString();
		if (saleLimitQty != null && saleLimitQty.length() > 0) {
			mspgRequest.setSaleLimitQty(Integer.parseInt(saleLimitQty));
		} else {
			mspgRequest.setSaleLimitQty(-1);
		}
		String buyLimitQty = wsc_release_good_prom_buy_limit__et.getText().toString();
		if (buyLimitQty != null && buyLimitQty.length() > 0) {
			mspgRequest.setBuyLimitQty(Integer.parseInt(buyLimitQty));
		} else {
			mspgRequest.setBuyLimitQty(-1);
		}

		mspgRequest.setPicData(fileserviceRelPath);
		modifyPromGoodCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class).modifyPromGood(mspgRequest.getUrl(), new Gson().toJson(mspgRequest));
		Engine.request(this, modifyPromGoodCall, new HttpInterface() {

					@Override
					public <T> void onSeccess(Response<T> response) {
						ModifyStorePromGoodsResponse mspgResponse = (ModifyStorePromGoodsResponse) response.body();
						// On success both image files are deleted so a later visit does not upload
						// them again, then the screen closes. On failure the server message is
						// shown and the form stays.
						if (mspgResponse.isSuccess()) {
							BitmapUtil.deleteImage(tempFile.getPath());
							BitmapUtil.deleteImage(FILE_PATH);
							System.out.println("上传成功");
							ToastShow.showToast(ReleaseGoodsActivity.this, "修改商品成功", 1000);
							rgFinish();
						} else {
							ToastShow.showToast(ReleaseGoodsActivity.this,mspgResponse.getMessage(), 1000);
						}
					}
				});
	}
	
	/**
	 * Mirrors modifyPromGood without a sheet id, and the name is sent without trimming; a null
	 * path means the item has no picture.
	 */
	private void addPromGood(String fileserviceRelPath) {
		AddStorePromGoodsRequest mspgRequest = new AddStorePromGoodsRequest();
		mspgRequest.setEid(Session.getInstance().getUser().getEid());
		mspgRequest.setUserId(Session.getInstance().getUser().getUserId());
		mspgRequest.setGoodsId(goodId);
		mspgRequest.setBarCode(wsc_release_good_barcode_et.getText().toString());
		mspgRequest.setGoodsName(wsc_release_good_name_et.getText().toString());
		mspgRequest.setBulkUnit(wsc_release_good_unit_et.getText().toString());
		mspgRequest.setBulkSpec(wsc_release_good_standard_et.getText().toString());
		String bulkprice = wsc_release_good_original_price_et.getText().toString().replace(",", "");
		mspgRequest.setBulkPrice(Double.parseDouble(bulkprice));
		String promPrice = wsc_release_good_prom_price_et.getText().toString().replace(",", "");
		mspgRequest.setPromPrice(Double.parseDouble(promPrice));
		mspgRequest.setTitle(wsc_release_good_prom_title__et.getText().toString());
		String[] date = wsc_release_good_prom_time_et.getText().toString().split(
				"-");
		mspgRequest.setStarDate(date[0]);
		mspgRequest.setEndDate(date[1]);

		String saleLimitQty = wsc_release_good_prom_sell_limit__et.getText().toString();
		if (saleLimitQty != null && saleLimitQty.length() > 0) {
			mspgRequest.setSaleLimitQty(Integer.parseInt(saleLimitQty));
		} else {
			mspgRequest.setSaleLimitQty(-1);
		}
		String buyLimitQty = wsc_release_good_prom_buy_limit__et.getText().toString();
		if (buyLimitQty != null && buyLimitQty.length() > 0) {
			mspgRequest.setBuyLimitQty(Integer.parseInt(buyLimitQty));
		} else {
			mspgRequest.setBuyLimitQty(-1);
		}
		mspgRequest.setPicData(fileserviceRelPath);

		addPromGoodCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class).addPromGood(mspgRequest.getUrl(),new Gson().toJson(mspgRequest));
		Engine.request(
				this, addPromGoodCall, new HttpInterface() {

					@Override
					public <T> void onSeccess(Response<T> response) {
						AddStorePromGoodsResponse mspgResponse = (AddStorePromGoodsResponse) response.body();
						// On success the local image files are deleted and the screen closes, as
						// in the modify path.
						if (mspgResponse.isSuccess()) {
							
							mspgResponse.getSheetId();
							BitmapUtil.deleteImage(tempFile.getPath());
							BitmapUtil.deleteImage(FILE_PATH);
							System.out.println("上传成功");
							ToastShow.showToast(ReleaseGoodsActivity.this,"发布商品成功", 1000);
							rgFinish();
						} else {
							ToastShow.showToast(ReleaseGoodsActivity.this,mspgResponse.getMessage(), 1000);
						}
					}
				});
	}
	

	/**
	 * Checks in this order: name, original price, promotion price, promotion below original,
	 * title, period, limits. Example: original "10" with promotion "10" fails the below-original
	 * rule, while "9.99" passes.
	 */
	private boolean validateDate() {
		String barcode = wsc_release_good_barcode_et.getText().toString();
		String goodsName = wsc_release_good_name_et.getText().toString();
		if (goodsName == null || goodsName.equalsIgnoreCase("")) {
			ToastShow.showToast(ReleaseGoodsActivity.this, "请输入商品名称", 1000);
			return false;
		}
		
        double b_price=0;//原价
		String bulkprice = wsc_release_good_original_price_et.getText().toString();
		// Commas are removed before the empty check, so a field holding only "," counts as empty.
		bulkprice=bulkprice.replaceAll(",","");
		if (bulkprice == null || bulkprice.equalsIgnoreCase("")) {
			ToastShow.showToast(ReleaseGoodsActivity.this, "请输入商品原价", 1000);
			return false;
		}
		
		try {
			// Non-numeric text throws NumberFormatException, caught below to show a format
			// message. An exact zero such as "0.00" is refused.
			b_price=Double.valueOf(bulkprice);
			if (b_price==0) {
				ToastShow.showToast(ReleaseGoodsActivity.this, "商品原价必须大于0", 1000);
				return false;
			}
			
			boolean isBpriceOK=valPrice(bulkprice);
			if (!isBpriceOK) {
				return false;
			}
		} catch (NumberFormatException e) {
			ToastShow.showToast(ReleaseGoodsActivity.this, "原价的格式不正确", 1000);
			return false;
		}
		
		
		double p_price=0;//促销价
		String promPrice = wsc_release_good_prom_price_et.getText().toString();
		promPrice=promPrice.replaceAll(",","");
		if (promPrice == null || promPrice.equalsIgnoreCase("")) {
			ToastShow.showToast(ReleaseGoodsActivity.this, "请输入商品促销价", 1000);
			return false;
		} 
		
		try {
			p_price=Double.valueOf(promPrice);
			if (p_price==0) {
				ToastShow.showToast(ReleaseGoodsActivity.this, "商品促销价必须大于0", 1000);
				return false;
			}
			boolean isPpriceOK=valPrice(promPrice);
			if (!isPpriceOK) {
				return false;
			}
		} catch (NumberFormatException e) {
			ToastShow.showToast(ReleaseGoodsActivity.this, "促销价的格式不正确", 1000);
			return false;
		}
		
		// Both prices have passed valPrice here, so this compares at most four integer digits with
		// two decimals.
		if (p_price >= b_price) {
			ToastShow.showToast(ReleaseGoodsActivity.this, "商品促销价必须小于原价", 1000);
			return false;
		}

		String prom_title = wsc_release_good_prom_title__et.getText().toString();
		if (prom_title == null || prom_title.length() <= 0) {
			ToastShow.showToast(ReleaseGoodsActivity.this, "请输入促销主题", 1000);
			return false;
		}

		// An unchosen or dash-free period gives a single part, which counts as no time chosen.
		String[] date = wsc_release_good_prom_time_et.getText().toString().split("-");
		if (date.length < 2) {
			ToastShow.showToast(ReleaseGoodsActivity.this, "请选择促销时间", 1000);
			return false;
		}
		
		String sell_limit = wsc_release_good_prom_sell_limit__et.getText().toString();
		String buy_limit = wsc_release_good_prom_buy_limit__et.getText().toString();
		// Checked only when both limits are filled: the per-person limit may not exceed the event
		// limit. Event 10 with person 12 is refused; person 10 is allowed.
		if (sell_limit != null && sell_limit.length() > 0) {
			if (buy_limit != null && buy_limit.length() > 0) {
				int s_limit = Integer.valueOf(sell_limit);
				int b_limit = Integer.valueOf(buy_limit);
				if (b_limit > s_limit) {
					ToastShow.showToast(ReleaseGoodsActivity.this, "个人限购不能大于活动限购", 1000);
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Allows at most four integer digits and two decimals. "12345" and "1234.567" are refused,
	 * "1234.56" passes, and ".5" passes with an empty integer part. split drops the trailing empty
	 * string, so "12." yields one part only.
	 */
	private  boolean valPrice(String price){
	      int intI=4;
	      int dec=2;
	      if (price.contains(".")) {
	    	  String p[]=price.split("\\.");
	    	  if (p[0].length()>intI) {
					ToastShow.showToast(this, "整数位不能大于四位", 1000);
					return false;
				}
	    	  
	    	  // 以小数点结尾时没有小数部分
	    	  if (p.length > 1 && p[1].length()>dec) {
	    		  	ToastShow.showToast(this, "小数位不能超过两位", 1000);
	    		  	return false;
				}
	    	  
	      } else {
	    	  if (price.length()>intI) {
					ToastShow.showToast(this, "整数位不能大于四位", 1000);
					return false;
				}
	      }
	   
	      return true;
	}
	//启动系统相机拍照
	private void getSysCamToTakePhoto(){
		// On newer systems the camera permission is checked first. Request code 1 makes
		// onRequestPermissionsResult call goTakePhoto once it is granted.
		if (PermissionUtil.isMNC()) {//判断是否6.0以上系统
			if (PermissionUtil.checkPermissionStatus(ReleaseGoodsActivity.this, Manifest.permission.CAMERA)) {
				goTakePhoto();
			} else {
				PermissionUtil.requestPermission(ReleaseGoodsActivity.this, Manifest.permission.CAMERA, 1);
			}
		} else {
			goTakePhoto();
		}
	}
	
	private void goTakePhoto(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The camera writes the full image into tempFile instead of returning it in the result
        // intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
	}
	
	// 裁剪后并保存
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		  case PHOTO_REQUEST_TAKEPHOTO:
			  // Only a confirmed shot is cropped; a cancelled one does nothing.
			  if (resultCode == Activity.RESULT_OK) {
		          startPhotoZoom(Uri.fromFile(tempFile), 300);
		        }
		        break;
		  case PHOTO_REQUEST_GALLERY:
		        if (data != null) 
		        {
		           Uri uri = data.getData();   
		           String[] proj = {MediaStore.Images.Media.DATA}; 
		           if (uri != null) {
			           // The gallery URI is resolved to a file path through the media DATA column
			           // and copied into tempFile. If there is no cursor, the URI's own path is
			           // used as the file path. Cropping then runs on the URI that was picked.
			           Cursor cursor = managedQuery(uri, proj, null, null, null);  
			           if(cursor!=null){
			        	   int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);   
						   cursor.moveToFirst(); 
						   String path = cursor.getString(column_index); 
						   File loFile = new File(path);
						   //先把文件复制到临时文件
						   BitmapUtil.copyfile(loFile,tempFile,true);
					       startPhotoZoom(data.getData(),300);
			           }else{
			        	    File loFile = new File(uri.getPath());
					        //先把文件复制到临时文件
					        BitmapUtil.copyfile(loFile,tempFile,true);
					        startPhotoZoom(data.getData(),300);
			           }
		           }
		        }
		        break;
		  case PHOTO_REQUEST_CUT:
			  // setPicToView itself handles a null result from a cancelled crop.
			  setPicToView(data);	    
			  break;
		  case 1000:
				if (resultCode == Activity.RESULT_OK) {
					Bundle bundle = data.getExtras();
					if (bundle != null)// 保证不是空的
					{
						String barcodeId = bundle.getString("result");
						// A barcode of three or more characters starts the lookup; a shorter one
						// returns without searching.
						if (barcodeId != null && barcodeId.length() >= 3) {
							search(barcodeId);
						} else {
							return;
						}
					} else {
						Toast.makeText(this, "抱歉,未扫描到结果", Toast.LENGTH_SHORT).show();
					}
					break;
				}
			break;
		}
		// Also reached by request codes this switch does not handle, and by a cancelled scan.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//裁剪图片
	private void startPhotoZoom(Uri uri, int size) {
        // Asks the crop activity for a square 1:1 cut scaled to size by size pixels (300 here),
        // written as JPEG to tempFile's path plus "tmp".
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("output", Uri.fromFile(new File(tempFile.getAbsoluteFile()+"tmp")));
        intent.putExtra("scale",true);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }
	
	private void setPicToView(Intent picdata) {  
        
        if(picdata != null){
            Bundle bundle = picdata.getExtras();  
              
            if(bundle != null)
            {  
                // The bitmap is decoded from the crop output file rather than taken from the
                // returned extras. Saving it to FILE_PATH is what lets the submit button detect a
                // new picture. If the save fails, only a stack trace is printed, and the item is
                // then sent without this picture.
                Bitmap bm = BitmapFactory.decodeFile(tempFile.getAbsolutePath()+"tmp"); 
                Uri uri = picdata.getData();
                Drawable drawable= new BitmapDrawable(bm);
                wsc_release_good_pic_img.setImageDrawable(drawable);
                try {
					BitmapUtil.saveFile(bm,FILE_PATH);
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        }  
	}
	
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The popup is dismissed first, then either the permission-gated camera or the gallery
			// picker is started.
			selectImagePopupWindow.dismiss();
			switch (v.getId()) {
			case R.id.popup_button_takephoto:
				getSysCamToTakePhoto();
				break;
			case R.id.popup_button_pickphoto:
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
				startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Used by both success callbacks to close the screen after a publish or modify.
	 */
	private void rgFinish() {
		ReleaseGoodsActivity.this.finish();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 2 belongs to the scan permission and code 1 to the photo permission. A denial or an
		// empty result array opens showPermissionSetDialog instead of retrying.
		if (requestCode == 2) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				onScan();
			} else {
				showPermissionSetDialog(ReleaseGoodsActivity.this);
			}
		} else if (requestCode == 1) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				goTakePhoto();
			} else {
				showPermissionSetDialog(ReleaseGoodsActivity.this);
			}
		}
	}
}
