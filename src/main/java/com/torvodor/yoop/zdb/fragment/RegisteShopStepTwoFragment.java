/*
 * Runs the second step of store registration: it fills a form from the store record held by
 * HomeActivity, checks the input, and sends a ModifyStoreRequest. Each picker (area, map location,
 * store type, photo) saves or returns its result through that shared store record or through
 * onActivityResult, and the form reads it back from there. Submitting needs the agreement box
 * ticked and validateInfo to pass. If a cropped photo exists at FILE_PATH it is uploaded first and
 * its storage name is submitted; otherwise the stored picture URL is reused. On success the flow
 * moves to step three.
 */
package com.torvodor.yoop.zdb.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.proto.YoopResponse;
import com.torvodor.yoop.proto.zdb.common.request.ModifyStoreRequest;
import com.torvodor.yoop.proto.zdb.common.response.ModifyStoreResponse;
import com.torvodor.yoop.zdb.ChooseStoreTypeActivity;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.StroeMarkActivity;
import com.torvodor.yoop.zdb.analysis.result.RegisteStepTwoResult;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.model.FileUploadResponse;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.rpc.RPCEngine;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;
import com.torvodor.yoop.zdb.util.ImageUtil;
import com.torvodor.zdb.common.exception.HobbyException;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;

import java.io.File;

/**
 * 代表p0注册商铺第二步_基本信息
 * 
 */
public class RegisteShopStepTwoFragment extends BaseFragment {
	/**
	 * Checkbox image; its picture follows hasAcceptAgreement, both in SetChoose and in its own
	 * click handler.
	 */
	private ImageView frm_registeshop_button_accept_agreement;
	private Button frm_registeshop_btn_step_two;
	/**
	 * Set by a successful submit with the user fields from the response, and kept static so that
	 * other screens can read it after this fragment is replaced.
	 */
	public static RegisteStepTwoResult cpresult;
	private ClearEditText frm_registeshop_edittext_shopname;
	private TextView frm_registeshop_edittext_address;
	private ClearEditText frm_registeshop_edittext_addressdetail;
	private ClearEditText frm_registeshop_edittext_contact;
	@ViewInject(R.id.frm_registeshop_manager)
	private ClearEditText frm_registeshop_manager;
	@ViewInject(R.id.frm_registeshop_contact_phone)
	private ClearEditText frm_registeshop_contact_phone;

	@ViewInject(R.id.frm_registeshop_type_ll)
	private LinearLayout frm_registeshop_type_ll;

	@ViewInject(R.id.frm_registeshop_type_ll_image)
	private ImageView frm_registeshop_type_ll_image;


	private LinearLayout frm_registeshop_edittext_addressarea;
	/**
	 * Organisation type sent as orgType. It is loaded from the store record, and the type picker
	 * can change it; 20 and 31 get fixed labels and lock the picker.
	 */
	private int storeType;
	/**
	 * Starts unticked on every view creation, so the user must tick it again after coming back to
	 * this screen.
	 */
	boolean hasAcceptAgreement = false;
	private String baiduAddr;
	@ViewInject(R.id.rellayout_info_baiduAddr)
	private RelativeLayout rellayout_info_baiduAddr;
	@ViewInject(R.id.frm_registeshop_type)
	private TextView frm_registeshop_type;

	@ViewInject(R.id.frm_mychangeshopinfo_image_baiduAddr)
	private ImageView frm_mychangeshopinfo_image_baiduAddr;

	@ViewInject(R.id.wsc_release_good_pic_img)
	private CustomView wsc_release_good_pic_img;
	/**
	 * Boxed coordinates from the store record or the map picker. A value of 0.0 in either one
	 * counts as no position marked, both in validation and in the marker icon check.
	 */
	private Double longitude;
	private Double latitude;
	private String address;
	/**
	 * Request code for the map location picker (StroeMarkActivity); onActivityResult tells its
	 * result apart by this value.
	 */
	private static final int REQUESTCODE = 10001;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Fields are injected before init runs, because init writes to the annotated views such as
	 * frm_registeshop_type and frm_registeshop_manager.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frm_registershop_step_two, container, false);
		ViewUtils.inject(this, v);
		Base.getInstance().initHeadView(this, v, "门店注册", false, true, null, null);
		init(v);

		// Hides the host's bottom bar while this registration step is shown.
		HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
		return v;
	}

	/**
	 * Rereads the area name from the store record, because the province picker writes the chosen
	 * area there while this fragment is in the background.
	 */
	@Override
	public void onResume() {
		super.onResume();

		frm_registeshop_edittext_address.setText(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getAreaName());//地址区域
		HomeActivity.getInstance_2().setCurrentFragment(this);
	}

	/**
	 * Wires every click handler and fills each field from the store record, so that values saved
	 * by saveCurrentMsg come back when the view is rebuilt.
	 */
	public void init(View v) {
		frm_registeshop_btn_step_two = (Button) v.findViewById(R.id.frm_registeshop_btn_step_two);
		frm_registeshop_btn_step_two.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The order is agreement, then validation, then an optional photo upload, and only
				// then the submit.
				if (hasAcceptAgreement) {
					boolean isValidatePassed = validateInfo();
					if (isValidatePassed) {
						// FILE_PATH only exists after a crop has been saved by setPicToView. A
						// successful submit deletes it, so a later submit without a new photo
						// falls back to the stored URL.
						File imgFile = new File(FILE_PATH);
						if (imgFile != null && imgFile.exists()) {
							RPCEngine.FileUploadResponseListener fileUploadResponseListener = new RPCEngine.FileUploadResponseListener() {
								@Override
								public void onResponse(FileUploadResponse response) {
									// If the upload response or its result object is null, nothing
									// is submitted and no message is shown.
									if (response != null) {
										FileUploadResponse.FileUploadResult result = response.getObj();
										if (result != null) {
											submitInfo(result.getStorageName());
										}
									}
								}
							};
							FileServiceUtil.upOnePictrueToFileServie(HomeActivity.getInstance_2(), imgFile, fileUploadResponseListener);
						} else {
							// No new photo, so the picture URL already on the store record is
							// submitted, which may be null or empty.
							submitInfo(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getPicUrl());
						}
					}
				} else {
					ToastShow.showToast(HomeActivity.getInstance_2(), "请勾选同意用户协议", 1000);
				}
			}
		});
		frm_registeshop_edittext_shopname = (ClearEditText) v.findViewById(R.id.frm_registeshop_edittext_shopname);
		frm_registeshop_edittext_shopname.setText(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getEname());
		frm_registeshop_edittext_shopname.setGravity(Gravity.TOP);

		frm_registeshop_edittext_address = (TextView) v.findViewById(R.id.frm_registeshop_edittext_address);
		frm_registeshop_edittext_address.setText(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getAreaName());
		frm_registeshop_edittext_address.setGravity(Gravity.TOP);
		// 初始化地址区域
		frm_registeshop_edittext_addressarea = (LinearLayout) v.findViewById(R.id.frm_registeshop_edittext_addressarea);
		// Opens ProvinceDataFragment in the main content area. The typed fields are saved first
		// because this view is rebuilt from the store record on return.
		frm_registeshop_edittext_addressarea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Static flag read by ProvinceDataFragment. The value 1 is passed as it stands.
				ProvinceDataFragment.fraType =1;
				saveCurrentMsg();
				Command cmd = new Command(0);
				cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.ProvinceDataFragment";
				Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content,
						true);
				Operation.getInstance().sendTurnFragmentCmd(cmd);
			}
		});

		frm_registeshop_edittext_addressdetail = (ClearEditText) v.findViewById(R.id.frm_registeshop_edittext_addressdetail);
		frm_registeshop_edittext_addressdetail.setText(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getAddress());

		frm_registeshop_edittext_contact = (ClearEditText) v.findViewById(R.id.frm_registeshop_edittext_contact);
		frm_registeshop_edittext_contact.setText(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getContact());

		// Types 20 and 31 get their labels (wholesaler and store) and disable the type row. Any
		// other value leaves the label empty and the row clickable.
		storeType = HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getOrgType();
		if(storeType ==20){
			frm_registeshop_type.setText("批发商");
			frm_registeshop_type_ll.setEnabled(false);
			frm_registeshop_type_ll_image.setVisibility(View.GONE);
		}else if(storeType==31){
			frm_registeshop_type.setText("门店");
			frm_registeshop_type_ll.setEnabled(false);
			frm_registeshop_type_ll_image.setVisibility(View.GONE);
		}else{
			frm_registeshop_type.setText("");
		}
		frm_registeshop_manager.setText(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getManager());
		frm_registeshop_contact_phone.setText(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getContactMobile());

		// Passes the current coordinates and map address to the map picker so that it can start at
		// the marked position; the result comes back under REQUESTCODE.
		rellayout_info_baiduAddr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(HomeActivity.getInstance_2(), StroeMarkActivity.class);
				intent.putExtra("latitude", latitude);
				intent.putExtra("longitude", longitude);
				intent.putExtra("baiduaddress", baiduAddr);
				mReturningWithResult = true;
				startActivityForResult(intent,REQUESTCODE);
			}
		});

		// Loaded here so that validateInfo and submitInfo use the stored position unless the map
		// picker replaces it.
		baiduAddr = HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getBaiduAddr();
		longitude = HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getLongitude();
		latitude = HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getLatitude();
		// The marker icon shows only when there is a non-empty map address and both coordinates
		// are non-zero. The unboxing here requires both Double values to be non-null.
		if(this.baiduAddr != null && !this.baiduAddr.equals("") && longitude !=0.0 && latitude !=0.0) {

				frm_mychangeshopinfo_image_baiduAddr.setVisibility(View.VISIBLE);

		} else {
			frm_mychangeshopinfo_image_baiduAddr.setVisibility(View.GONE);
		}





		frm_registeshop_button_accept_agreement = (ImageView) v.findViewById(R.id.frm_registeshop_button_accept_agreement);
		// Syncs the checkbox image with the unticked start state.
		SetChoose(hasAcceptAgreement);
		frm_registeshop_button_accept_agreement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!hasAcceptAgreement) {
					hasAcceptAgreement = true;
					frm_registeshop_button_accept_agreement.setImageDrawable(HomeActivity.getInstance_2().getResources()
							.getDrawable(R.drawable.skyline_orderreturngoods_cheakbutton_check_true));
				} else {
					hasAcceptAgreement = false;
					frm_registeshop_button_accept_agreement.setImageDrawable(HomeActivity.getInstance_2().getResources()
							.getDrawable(R.drawable.skyline_orderreturngoods_cheakbutton_check_false));
				}
			}
		});

		// Starts the type picker with request code 10023. onActivityResult compares resultCode,
		// not requestCode, against 10023.
		frm_registeshop_type_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(HomeActivity.getInstance_2(), ChooseStoreTypeActivity.class);
				mReturningWithResult = true;
				startActivityForResult(intent,10023);
			}
		});

		String picUrl = HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getPicUrl();

		// A store that already has a picture shows it from the file service and gets no click
		// handler, so the photo dialog is only reachable when no picture URL is stored.
		if(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getPicUrl() != null
				&& !HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getPicUrl().equals("")) {

			String	urlToShow = FileServiceUtil.getImgUrl(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getPicUrl(), "", 0);
			ImageHelperUtils.getImageLoaderView(wsc_release_good_pic_img, urlToShow, -1, -1, -1);
		}else{
			wsc_release_good_pic_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					showDialog();
				}
			});
		}
		// Sets up the keyboard action that moves focus from field to field.
		doEditTextEnter();
	}

	/**
	 * 效验
	 */
	public boolean validateInfo() {

		// The checks run in a fixed order, and only the first failing one shows its toast. For
		// example, an empty manager with a valid phone reports the manager, whatever else is
		// wrong.
		boolean bool = true;

		// 取text的值，判断是否合法
		String shopname = frm_registeshop_edittext_shopname.getText().toString();
		// The area comes from the read-only TextView filled from the store record, not from typed
		// input.
		String area= frm_registeshop_edittext_address.getText().toString();
		String detailaddr = frm_registeshop_edittext_addressdetail.getText().toString();
		String contact = frm_registeshop_edittext_contact.getText().toString();
		String manager = frm_registeshop_manager.getText().toString();
		String contactphone = frm_registeshop_contact_phone.getText().toString();


		// =数字+字母的长度+中文的长度
		int shopname$length = shopname.length() + getZHCount(shopname);
		// =数字+字母的长度+中文的长度
		int detailaddr$length = detailaddr.length() + getZHCount(detailaddr);
		int contact$length = contact.length() + getZHCount(contact);

		// Line count of the shop name field; the checks below do not use it.
		int linesnum =frm_registeshop_edittext_shopname.getLineCount();

		// An empty phone is allowed; a non-empty one must be exactly 11 characters, so
		// "1380013800" (10) fails.
		if(contactphone.length()!=11 && contactphone.length() >0){//手机号长度不为11位
			ToastShow.showToast(HomeActivity.getInstance_2(), "手机号长度不正确！", 1000);
			bool = false;
		}else if (manager == null || "".equals(manager)) {
			ToastShow.showToast(HomeActivity.getInstance_2(), "请填写管理人名称!", 1000);
			bool = false;
		}else if(manager.contains(" ")){
			ToastShow.showToast(HomeActivity.getInstance_2(), "名字中不能包含空格!", 1000);
			bool = false;
		}else if(manager.length() < 2 ||manager.length()> 20  ){
			ToastShow.showToast(HomeActivity.getInstance_2(), "管理人姓名长度为2-20!", 1000);
			bool = false;
		}
		else if (shopname == null || "".equals(shopname)) {
			// The shop name is required and must have no spaces; its raw character count must be
			// between 1 and 60, and the weighted length above is not used.
			ToastShow.showToast(HomeActivity.getInstance_2(), "请填写企业名称!", 1000);
			bool = false;
		}
		else if(shopname.contains(" ")){
			ToastShow.showToast(HomeActivity.getInstance_2(), "名字中不能包含空格!", 1000);
			bool = false;
		}
		else if (shopname.length() <1 || shopname.length() > 60 ) {
			ToastShow.showToast(HomeActivity.getInstance_2(), "企业名称长度超出限制!", 1000);
			bool = false;
		}
		else if (area == null || "".equals(area)) {
			ToastShow.showToast(HomeActivity.getInstance_2(), "请填写区域地址!", 1000);
			bool = false;
		}
		else if (detailaddr == null || "".equals(detailaddr)) {
			ToastShow.showToast(HomeActivity.getInstance_2(), "请填写详细地址!", 1000);
			bool = false;
		}else if(detailaddr.contains(" ")){
			ToastShow.showToast(HomeActivity.getInstance_2(), "地址中不能包含空格!", 1000);
			bool = false;
		}
		else if (detailaddr.length() <5 || detailaddr.length() > 120) {
			// The detail address must be 5 to 120 characters and have no spaces, so "Room1" passes
			// while "Rm12" fails.
			ToastShow.showToast(HomeActivity.getInstance_2(), "详细地址长度在5-120之间!", 1000);
			bool = false;
		}
		// 联系人可不填，填写时才校验
		else if(contact != null && !"".equals(contact) && contact.contains(" ")){
			// The contact is optional; when filled it must have no spaces and be 2 to 20
			// characters long.
			ToastShow.showToast(HomeActivity.getInstance_2(), "联系人中不能包含空格!", 1000);
			bool = false;
		}else if(contact != null && !"".equals(contact)
				&& (frm_registeshop_edittext_contact.getText().toString().length() < 2 ||
				frm_registeshop_edittext_contact.getText().toString().length() > 20)){
			ToastShow.showToast(HomeActivity.getInstance_2(), "联系人名称长度在2—20之间!", 1000);
			bool = false;
		}
		// 判断是否标记位置
		else if(longitude == 0.0 ||latitude == 0.0)
		{
			// Fails if either coordinate is exactly 0.0, so a position must come from the store
			// record or from the map picker.
			ToastShow.showToast(HomeActivity.getInstance_2(), "请标记企业位置!", 1000);
			bool = false;
		}

		return bool;
	}

	/**
	 * Counts characters in the range U+4E00–U+9FFF by splitting on them. Padding with spaces keeps
	 * the trailing empty piece, which split would otherwise drop. Example: "中文" becomes " 中文 ",
	 * which splits into " ", "", " ", giving 3 − 1 = 2; "ab" gives 1 − 1 = 0.
	 */
	private int getZHCount(String content) {
		String regEx = "[\\u4e00-\\u9fff]";
		// Each match adds one piece, so pieces minus one is the match count.
		int count = (" " + content + " ").split(regEx).length - 1;
		return count;
	}

	/**
	 * Writes the form back into the shared store record. Empty shop name, address or contact leave
	 * the stored value as it was, while type, manager and phone are written even when empty.
	 */
	private void saveCurrentMsg() {
		String shopname = frm_registeshop_edittext_shopname.getText().toString();
		if("".equals(shopname) || shopname == null){

		}else{
			HomeActivity.getInstance_2().getRegisteShopInfo().getStore().setEname(shopname);

		}
		String detailaddr = frm_registeshop_edittext_addressdetail.getText().toString();
		if("".equals(detailaddr) || detailaddr == null){

		}else{
			HomeActivity.getInstance_2().getRegisteShopInfo().getStore().setAddress(detailaddr);

		}
		String contact = frm_registeshop_edittext_contact.getText().toString();
		if("".equals(contact) || contact == null){

		}else{
			HomeActivity.getInstance_2().getRegisteShopInfo().getStore().setContact(contact);

		}
		// The area is not written here because only ProvinceDataFragment sets it; coordinates and
		// map address stay in fields until submit.
		HomeActivity.getInstance_2().getRegisteShopInfo().getStore().setOrgType(storeType);
		HomeActivity.getInstance_2().getRegisteShopInfo().getStore().setManager(frm_registeshop_manager.getText().toString());
		HomeActivity.getInstance_2().getRegisteShopInfo().getStore()
				.setContactMobile(frm_registeshop_contact_phone.getText().toString());
	}

	/**
	 * storateName is either a fresh upload storage name or the existing picture URL. The eid and
	 * area come from the store record, the mobile phone from HomeActivity, and the site id from
	 * the static field of step one.
	 */
	public void submitInfo(String storateName) {
		String ename = frm_registeshop_edittext_shopname.getText().toString();
		String address = frm_registeshop_edittext_addressdetail.getText().toString();
		String contact = frm_registeshop_edittext_contact.getText().toString();
		String manager = frm_registeshop_manager.getText().toString();
		String contactphone = frm_registeshop_contact_phone.getText().toString();

		// 提交信息
		ModifyStoreRequest msRequest = new ModifyStoreRequest();
		msRequest.setEid(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getEid());
		msRequest.setAddress(address);
		msRequest.setContact(contact);
		msRequest.setManager(manager);
		msRequest.setEname(ename);
		msRequest.setAreaId(HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getAreaId());//省市县...
		// The account mobile number from HomeActivity, which is separate from the contact phone
		// typed on this form.
		msRequest.setMobilePhone(HomeActivity.getInstance_2().getMobilePhone());
		msRequest.setOrgType(storeType);
		msRequest.setContactMobile(contactphone);
		msRequest.setBaiduAdder(baiduAddr);
		msRequest.setLatitude(latitude);
		msRequest.setLongitude(longitude);
		msRequest.setPicUrl(storateName);
		// Taken from the static field of step one, so step one must have run in this process
		// first.
		msRequest.setSiteId(RegisteShopStepOneFragment.siteId);
		// 请求数据
		RPCEngine.getInstance().sendRPCRequest(HomeActivity.getInstance_2(), msRequest,
				new RPCEngine.YoopResponseListener() {
					@Override
					public void onResponse(YoopResponse response) {
						// Cast without a type check; the listener expects the response to the
						// ModifyStoreRequest to be a ModifyStoreResponse.
						ModifyStoreResponse msResponse = (ModifyStoreResponse) response;
						if (msResponse.isSuccess()) {
							//拿到的信息保存到本地

							new File(FILE_PATH).delete();
							// Stores the submitted picture name so that a later rebuild shows it
							// and the fallback submit reuses it.
							HomeActivity.getInstance_2().getRegisteShopInfo().getStore().setPicUrl(storateName);
							cpresult = new RegisteStepTwoResult();
							cpresult.user.setEmail(msResponse.getUser().getEmail());
							cpresult.user.setLoginName(msResponse.getUser().getLoginName());
							cpresult.user.setTelePhone(msResponse.getUser().getTelePhone());
							cpresult.user.setUserId(msResponse.getUser().getUserId());
							try {
								// Records step one's app server info under the eid returned by the
								// server, then stores that eid. If setCurrentAppServer throws, the
								// eid update is skipped and the flow still moves on.
								ShopServerStorage.instance().setCurrentAppServer(msResponse.getUser().getEid()+"", RegisteShopStepOneFragment.appServerInfo);
								HomeActivity.getInstance_2().getRegisteShopInfo().getStore().setEid(msResponse.getUser().getEid());
							} catch (HobbyException e) {
								e.printStackTrace();
							}
							
							// Saves the form into the store record before leaving, so that going
							// back from step three rebuilds this form with the submitted values.
							saveCurrentMsg();
							Command cmd = new Command(0);
							cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME
									+ ".fragment.RegisteShopStepThreeFragment";
							Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),
									R.id.act_hm_main_content, true);
							Operation.getInstance().sendTurnFragmentCmd(cmd);
						} else {
							// Shows the server's message with duration 0 and stays on this screen.
							ToastShow.showToast(HomeActivity.getInstance_2(), msResponse.getMessage(), 0);
						}
					}
				}, ShopRemoteService.instance().getSiteServiceUrl());
	}

	/**
	 * Sets the checkbox picture from the given state; it does not change hasAcceptAgreement.
	 */
	public void SetChoose(boolean bool) {
		if (bool) {
			frm_registeshop_button_accept_agreement.setImageDrawable(HomeActivity.getInstance_2().getResources()
					.getDrawable(R.drawable.skyline_orderreturngoods_cheakbutton_check_true));
		} else {
			frm_registeshop_button_accept_agreement.setImageDrawable(HomeActivity.getInstance_2().getResources()
					.getDrawable(R.drawable.skyline_orderreturngoods_cheakbutton_check_false));
		}
	}

	/**
	 * 设置edittext的键盘回车事件
	 */
	public void doEditTextEnter() {
		// Returning false leaves the action to the default handling after focus has moved, so
		// enter on the shop name moves to the detail address and then to the contact.
		frm_registeshop_edittext_shopname.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				frm_registeshop_edittext_addressdetail.requestFocus();
				return false;
			}
		});
		frm_registeshop_edittext_addressdetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				frm_registeshop_edittext_contact.requestFocus();
				return false;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to step one by fragment name. Returning true consumes every key, back or not.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Base.getInstance().goBack(HomeActivity.getInstance_2(), "RegisteShopStepOneFragment");
		}
		return true;
	}
	//--------门店图片设置--------------
	//图片路径
	private final String FILE_PATH = Environment.getExternalStorageDirectory()+"/photo.jpg";
	/**
	 * Request codes for camera capture, gallery pick and crop; onActivityResult branches on them.
	 */
	private final int PHOTO_REQUEST_TAKEPHOTO = 10;// 拍照
	private final int PHOTO_REQUEST_GALLERY = 20;// 从相册中选择
	private final int PHOTO_REQUEST_CUT = 30;// 结果
	/**
	 * The camera writes here, a gallery pick is copied here, and the crop output goes to this path
	 * with "tmp" added. The file name is fixed once, when the fragment instance is created.
	 */
	private File tempFile = new File(Environment.getExternalStorageDirectory(), ImageUtil.getPhotoFileName());
	/**
	 * Set before each startActivityForResult call; onActivityResult handles nothing unless it is
	 * true.
	 */
	private boolean mReturningWithResult = false;


	/**
	 * Offers the camera or the gallery. Each path ends in startPhotoZoom and then setPicToView
	 * through onActivityResult.
	 */
	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.getInstance_2());
		builder.setTitle("图片选取");
		builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				//用户点击了从照相机获取
				Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intentFromCapture.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// With EXTRA_OUTPUT set, the photo is written to tempFile and the result Intent
				// may be null, which is why onActivityResult lets PHOTO_REQUEST_TAKEPHOTO through
				// without data.
				intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(tempFile));
				mReturningWithResult = true;

				startActivityForResult(intentFromCapture,
						PHOTO_REQUEST_TAKEPHOTO);
			}
		})
				.setNegativeButton("相册", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//用户点击了从相册获取
						dialog.dismiss();
						// Pick from MediaStore external images; the chosen content URI comes back
						// in the result data.
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
						mReturningWithResult = true;

						startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
					}
				}).show();
	}

	/**
	 * 发送裁剪照片的程序
	 */
	private void startPhotoZoom(Uri uri, int size) {

		// Uses the crop action of the camera app. The extras ask for a square crop of size × size,
		// 300 × 300 here, written as JPEG to tempFile plus "tmp".
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setDataAndType(uri, "image/*");
		// crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		intent.putExtra("crop", "true");
		// aspectX,aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是裁剪图片宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		// setPicToView reads the bitmap from this path, not from the returned extras.
		intent.putExtra("output", Uri.fromFile(new File(tempFile
				.getAbsoluteFile() + "tmp")));
		intent.putExtra("scale", true);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		// 告诉裁剪后的结果返回到本activity
		mReturningWithResult = true;

		startActivityForResult(intent, PHOTO_REQUEST_CUT);

	}

	/**
	 * 显示上传图片
	 */
	private void setPicToView(Intent picdata) {

		// Runs only when the crop result has an Intent with extras. The bitmap is read from the
		// crop output file, shown, and saved to FILE_PATH, which is the file the submit button
		// uploads.
		if (picdata != null) {
			Bundle extras = picdata.getExtras();
			if (extras != null) {
				Bitmap bm = BitmapFactory.decodeFile(tempFile.getAbsolutePath() + "tmp");
				Uri imgPath = picdata.getData();

				Drawable drawable = new BitmapDrawable(bm);
				wsc_release_good_pic_img.setImageDrawable(drawable);
				try {
					// If saving fails, the image is still shown but FILE_PATH may be missing, so
					// the submit falls back to the stored picture URL.
					ImageUtil.saveFile(bm, FILE_PATH);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Skips results that have no data, except camera results, whose photo is already in
		// tempFile.
		if(mReturningWithResult && (data != null || requestCode == PHOTO_REQUEST_TAKEPHOTO)) {
			// The type picker result is matched on resultCode 10023; any type other than 20 is
			// labeled as a store.
			if (resultCode == 10023) {
				storeType = data.getIntExtra("typeValue",0);
				if(storeType ==  20){
					frm_registeshop_type.setText("批发商");
				}else{
					frm_registeshop_type.setText("门店");
				}
			}else
			if (requestCode == REQUESTCODE) {
				// A missing extra reads as 0, which validation then treats as no position marked.
				latitude = data.getDoubleExtra("latitude", 0);
				longitude = data.getDoubleExtra("longitude", 0);
				baiduAddr = data.getStringExtra("baiduaddress");
				address = data.getStringExtra("address");
				Log.i("legang", "latitude="+latitude);
				Log.i("legang", "longitude="+longitude);
				Log.i("legang", "baiduAddr="+baiduAddr);
				// When both coordinates are non-zero, the marker shows and the detail address is
				// replaced by the address the picker returned.
				if(latitude != 0 &&
						longitude != 0 ) {
					frm_mychangeshopinfo_image_baiduAddr.setVisibility(View.VISIBLE);
					frm_registeshop_edittext_addressdetail.setText(address);
				} else {
					frm_mychangeshopinfo_image_baiduAddr.setVisibility(View.GONE);
				}
			}else
			if (requestCode == PHOTO_REQUEST_TAKEPHOTO) {
				// The camera output in tempFile goes straight to the 300 × 300 crop.
				startPhotoZoom(Uri.fromFile(tempFile), 300);
			}
			else if (requestCode == PHOTO_REQUEST_GALLERY) {
				if (data != null) {
					// 先把相册中选中的图片复制到临时文件，再进行裁剪
					Uri selectedImageUri = data.getData();
					String[] projection = {MediaStore.Images.Media.DATA};
					// Looks up the file path of the picked image through the DATA column and
					// copies that file into tempFile. The crop itself is started on the original
					// content URI.
					Cursor cursor = HomeActivity.getInstance_2().managedQuery(selectedImageUri, projection, null, null, null);
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);


					cursor.moveToFirst();

					// Reads the first row only; the query uses a single picked URI.
					String photo_path = cursor.getString(column_index);
					File loFile = new File(photo_path);
					ImageUtil.copyfile(loFile, tempFile, true);
					startPhotoZoom(data.getData(), 300);
				}
			}
			else if (requestCode == PHOTO_REQUEST_CUT) {
				//裁剪后返回的数据
				setPicToView(data);

			}
			// 结束本次Activity返回结果
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
