/*
 * Lets a store user view and edit the store's profile (name, area, address, contacts, email, photo
 * and a map-marked location) and send the changes to the site service. When the view is built,
 * `init` fills the form from one of three sources: a province-city-district choice just made,
 * values stashed in static fields before leaving for area selection, or a `querystoreinfo`
 * request. A photo taken with the camera or picked from the gallery goes through the system
 * cropper and is saved to a fixed file. On confirm that file is uploaded first, and the
 * `modifystoreinfo` request is sent with the returned storage name. The static fields act as
 * shared state across fragment instances and are reset by `CleanStr` on destroy, on back and after
 * a successful save.
 */
package com.torvodor.yoop.zdb.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.QRCodeMessageActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.StroeMarkActivity;
import com.torvodor.yoop.zdb.TempletApplication;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.ChangeShopInfoResult;
import com.torvodor.yoop.zdb.common.model.ChangeShopInfoValue;
import com.torvodor.yoop.zdb.common.model.ShopInfoValue;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.dialog.TempletProgressDialog;
import com.torvodor.yoop.zdb.model.FileUploadResponse;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.rpc.RPCEngine;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;
import com.torvodor.yoop.zdb.util.ImageUtil;
import com.torvodor.yoop.zdb.util.StringUtil;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;
import framework.utils.view.annotation.event.OnClick;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment shown inside HomeActivity's main content container; views marked with ViewInject are
 * bound in onCreateView, so they are null until then.
 */
public class MyChangeShopInfoFragment extends BaseFragment {

	@ViewInject(R.id.frm_mychangeshopinfo_linearLayout_area)
	private LinearLayout frm_mychangeshopinfo_linearLayout_area;
	@ViewInject(R.id.frm_mychangeshopinfo_linlayout)
	private LinearLayout frm_mychangeshopinfo_linlayout;
	@ViewInject(R.id.bottom_ll)
	private LinearLayout bottom_ll;
	@ViewInject(R.id.header_img_return)
	private ImageView header_img_return;
	@ViewInject(R.id.frm_mychangeshopinfo_text_area)
	private TextView frm_mychangeshopinfo_text_area;
	@ViewInject(R.id.frm_mychangeshopinfo_edittext_shopname)
	private ClearEditText frm_mychangeshopinfo_edittext_shopname;
	@ViewInject(R.id.frm_mychangeshopinfo_edittext_loginname)
	private EditText frm_mychangeshopinfo_edittext_loginname;
	@ViewInject(R.id.frm_mychangeshopinfo_edittext_phone)
	private EditText frm_mychangeshopinfo_edittext_phone;
	@ViewInject(R.id.frm_mychangeshopinfo_edittext_ardess)
	private ClearEditText frm_mychangeshopinfo_edittext_ardess;
	@ViewInject(R.id.frm_mychangeshopinfo_edittext_linkman)
	private ClearEditText frm_mychangeshopinfo_edittext_linkman;
	@ViewInject(R.id.frm_mychangeshopinfo_edittext_manager)
	private ClearEditText frm_mychangeshopinfo_edittext_manager;
	@ViewInject(R.id.img_go_qrmsg)
	private ImageView img_go_qrmsg;
	@ViewInject(R.id.frm_mychangeshopinfo_edittext_tel)
	private ClearEditText frm_mychangeshopinfo_edittext_tel;
	@ViewInject(R.id.frm_mychangeshopinfo_edittext_email)
	private ClearEditText frm_mychangeshopinfo_edittext_email;
	@ViewInject(R.id.frm_mychangeshopinfo_button_confirm)
	private Button frm_mychangeshopinfo_button_confirm;
	@ViewInject(R.id.frm_mychangeshopinfo_image_photo)
	private CustomView frm_mychangeshopinfo_image_photo;
	@ViewInject(R.id.header_tv_return)
	private TextView header_tv_return;
	@ViewInject(R.id.frm_mychangeshopinfo_image_baiduAddr)
	private ImageView frm_mychangeshopinfo_image_baiduAddr;
	@ViewInject(R.id.frm_mychangeshopinfo_text_baiduAddr)
	private TextView frm_mychangeshopinfo_text_baiduAddr;
	@ViewInject(R.id.rellayout_info_baiduAddr)
	private RelativeLayout rellayout_info_baiduAddr;

	/**
	 * contactTele is only ever set from the server's store record in GetShopInfo; manager and
	 * contactMobile are filled in confirm and read later by ChangeInfo, so confirm must run before
	 * ChangeInfo; picUrl keeps the resolved image URL of the stored photo.
	 */
	private String contactTele, manager, contactMobile, picUrl;
	/**
	 * Request code for the map-marking activity, told apart in onActivityResult from the three
	 * photo request codes 1, 2 and 3.
	 */
	public static final int request_code = 0x33;

	/**
	 * Static so the chosen or loaded area id survives this fragment being replaced; -1 until the
	 * server record or a district choice sets it, and CleanStr does not reset it.
	 */
	public static int areaid = -1;
	public static String _shopname = "";
	public static String _phone = "";
	public static String _address = "";
	public static String _manager = "";
	public static String _linkman = "";
	public static String _tel = "";
	public static String _email = "";
	public static String _area = "";
	/**
	 * Set to true when the form was stashed before navigating to area selection; init then
	 * restores the stashed values instead of querying the server.
	 */
	public static boolean cquery = false;
	/**
	 * Map coordinates of the store; a value of exactly 0 in either one counts as "not marked" both
	 * in setBaiduAddressView and in confirm's check.
	 */
	public static double _Latitude = 0.0F;
	public static double _Longitude = 0.0F;
	/**
	 * Address text returned by the map-marking activity, sent unchanged as the store's map
	 * address.
	 */
	public static String _baiduaddress = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts every new instance ignoring activity results until this fragment itself launches
		// an activity.
		mReturningWithResult = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.frm_mychangeshopinfo, container, false);
		// Returning true consumes every touch that reaches the root view, so taps on empty areas
		// do not fall through to views lying under this fragment.
		mView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Binds the ViewInject fields and the OnClick method; everything below that touches a view
		// depends on this running first.
		ViewUtils.inject(this, mView);
		((RelativeLayout) mView.findViewById(R.id.header_rly_top))
				.setBackgroundResource(R.drawable.body_bg_1);
		Base.getInstance().initHeadView(this, mView, "修改基本信息", false, true, null,
				null);
		// Must run after injection because it toggles the injected views according to the
		// logged-in user's type.
		setEditEnable(Session.getInstance().getUser().getUserType());
		// Before leaving for the area picker, each field's trimmed text is copied into the static
		// stash and cquery is set. When this fragment is shown again, init can then put the user's
		// edits back instead of reloading from the server.
		frm_mychangeshopinfo_text_area
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						MyChangeShopInfoFragment._shopname = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_shopname
								.getText().toString().trim();
						MyChangeShopInfoFragment._phone = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_phone
								.getText().toString().trim();
						MyChangeShopInfoFragment._address = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_ardess
								.getText().toString().trim();
						MyChangeShopInfoFragment._linkman = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_linkman
								.getText().toString().trim();
						MyChangeShopInfoFragment._manager = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_manager
								.getText().toString().trim();
						MyChangeShopInfoFragment._tel = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_tel
								.getText().toString().trim();
						MyChangeShopInfoFragment._email = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_email
								.getText().toString().trim();
						MyChangeShopInfoFragment._area = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_text_area
								.getText().toString().trim();
						MyChangeShopInfoFragment.cquery = true;
						// fraType 2 tells the picker, and init on return, that the choice is meant
						// for this form.
						ProvinceDataFragment.fraType = 2;
						Command cmd = new Command(0);
						cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME
								+ ".fragment.ProvinceDataFragment";
						// Targets HomeActivity's main content container; the Command's transfer
						// names the fragment class to show there.
						Operation.getInstance().setHandlerFragmentParam(
								HomeActivity.getInstance_2(),
								R.id.act_hm_main_content, true);
						Operation.getInstance().sendTurnFragmentCmd(cmd);
					}
				});
		// Same stash-and-navigate behaviour as the area text's listener, so tapping anywhere on
		// the area row behaves the same.
		frm_mychangeshopinfo_linearLayout_area
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						MyChangeShopInfoFragment._shopname = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_shopname
								.getText().toString().trim();
						MyChangeShopInfoFragment._phone = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_phone
								.getText().toString().trim();
						MyChangeShopInfoFragment._address = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_ardess
								.getText().toString().trim();
						MyChangeShopInfoFragment._linkman = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_linkman
								.getText().toString().trim();
						MyChangeShopInfoFragment._manager = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_manager
								.getText().toString().trim();
						MyChangeShopInfoFragment._tel = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_tel
								.getText().toString().trim();
						MyChangeShopInfoFragment._email = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_email
								.getText().toString().trim();
						MyChangeShopInfoFragment._area = MyChangeShopInfoFragment.this.frm_mychangeshopinfo_text_area
								.getText().toString().trim();
						MyChangeShopInfoFragment.cquery = true;
						ProvinceDataFragment.fraType = 2;
						Command cmd = new Command(0);
						cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME
								+ ".fragment.ProvinceDataFragment";
						Operation.getInstance().setHandlerFragmentParam(
								HomeActivity.getInstance_2(),
								R.id.act_hm_main_content, true);
						Operation.getInstance().sendTurnFragmentCmd(cmd);
					}
				});
		init();
		// Runs after init, so on the server path it first reflects the static coordinates, and
		// GetShopInfo's response calls it again once the real ones arrive.
		setBaiduAddressView();
		return mView;
	}

	/**
	 * Shows the marker image when both coordinates are non-zero; otherwise it shows the text
	 * prompt. For example, (0, 116.4) still shows the prompt.
	 */
	private void setBaiduAddressView() {
		if (_Latitude != 0 && _Longitude != 0) {
			frm_mychangeshopinfo_image_baiduAddr.setVisibility(View.VISIBLE);
			frm_mychangeshopinfo_text_baiduAddr.setVisibility(View.GONE);
		} else {
			frm_mychangeshopinfo_image_baiduAddr.setVisibility(View.GONE);
			frm_mychangeshopinfo_text_baiduAddr.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers this instance as the host activity's current fragment each time it comes to
		// the front.
		HomeActivity.getInstance_2().setCurrentFragment(
				MyChangeShopInfoFragment.this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static stash and coordinates, so a later instance starts from the server's
		// data.
		CleanStr();
	}

	public void init() {
		// Hides the host's bottom bar while this form is shown; the login name always comes from
		// the session, not from the server record.
		HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
		frm_mychangeshopinfo_edittext_loginname.setText(Session.getInstance()
				.getUser().getLoginName());

		// First branch: a district was picked with fraType 2. The area text is rebuilt as
		// province-city-district, e.g. "P-C-D", and the other fields come from the stash.
		if (ProvinceDataFragment.mCurrentDistrictName.length() > 0
				&& ProvinceDataFragment.fraType == 2) {
			// 添加
			frm_mychangeshopinfo_text_area.setText("");
			frm_mychangeshopinfo_text_area
					.setText(new StringBuilder(
							String.valueOf(ProvinceDataFragment.mCurrentProviceName))
							.append("-")
							.append(ProvinceDataFragment.mCurrentCityName)
							.append("-")
							.append(ProvinceDataFragment.mCurrentDistrictName)
							.toString());
			// The district id replaces any area id loaded earlier, so the save sends the newly
			// picked area.
			areaid = ProvinceDataFragment.mCurrentDistrictId;
			frm_mychangeshopinfo_edittext_shopname.setText(_shopname);
			frm_mychangeshopinfo_edittext_phone.setText(_phone);
			frm_mychangeshopinfo_edittext_ardess.setText(_address);
			frm_mychangeshopinfo_edittext_linkman.setText(_linkman);
			frm_mychangeshopinfo_edittext_manager.setText(_manager);
			frm_mychangeshopinfo_edittext_tel.setText(_tel);
			frm_mychangeshopinfo_edittext_email.setText(_email);
		} else {
			// No new district, but values were stashed: restore them along with the stashed area
			// text and skip the server query.
			if (cquery) {
				frm_mychangeshopinfo_edittext_shopname.setText(_shopname);
				frm_mychangeshopinfo_edittext_phone.setText(_phone);
				frm_mychangeshopinfo_edittext_ardess.setText(_address);
				frm_mychangeshopinfo_edittext_linkman.setText(_linkman);
				frm_mychangeshopinfo_edittext_manager.setText(_manager);
				frm_mychangeshopinfo_edittext_tel.setText(_tel);
				frm_mychangeshopinfo_edittext_email.setText(_email);
				frm_mychangeshopinfo_text_area.setText(_area);
			} else {
				// Fresh entry: the form is filled asynchronously from the server, so fields stay
				// empty until the response arrives.
				GetShopInfo();
			}
		}

		// The photo tap only opens the chooser; setEditEnable disables this view for non-boss
		// users.
		frm_mychangeshopinfo_image_photo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showDialog();
					}
				});

		// These editor-action listeners move focus to the next field with the cursor at the end of
		// its text. The chain is shop name, then address, then contact, then the mobile field,
		// then email; the manager field keeps focus on itself.
		frm_mychangeshopinfo_edittext_shopname
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						frm_mychangeshopinfo_edittext_ardess.requestFocus();
						frm_mychangeshopinfo_edittext_ardess
								.setSelection(frm_mychangeshopinfo_edittext_ardess
										.length());
						// Returning false lets the default editor action also run after focus
						// moves.
						return false;
					}
				});

		frm_mychangeshopinfo_edittext_ardess
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						frm_mychangeshopinfo_edittext_linkman.requestFocus();
						frm_mychangeshopinfo_edittext_linkman
								.setSelection(frm_mychangeshopinfo_edittext_linkman
										.length());
						return false;
					}
				});

		frm_mychangeshopinfo_edittext_manager
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						frm_mychangeshopinfo_edittext_manager.requestFocus();
						frm_mychangeshopinfo_edittext_manager
								.setSelection(frm_mychangeshopinfo_edittext_manager
										.length());
						return false;
					}
				});

		frm_mychangeshopinfo_edittext_linkman
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						frm_mychangeshopinfo_edittext_tel.requestFocus();
						frm_mychangeshopinfo_edittext_tel
								.setSelection(frm_mychangeshopinfo_edittext_tel
										.length());
						return false;
					}
				});

		frm_mychangeshopinfo_edittext_tel
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						frm_mychangeshopinfo_edittext_email.requestFocus();
						frm_mychangeshopinfo_edittext_email
								.setSelection(frm_mychangeshopinfo_edittext_email
										.length());
						return false;
					}
				});

		// Passes the current coordinates and address to the marking screen; its reply comes back
		// to onActivityResult under request_code.
		rellayout_info_baiduAddr
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								HomeActivity.getInstance_2(),
								StroeMarkActivity.class);
						intent.putExtra("latitude", _Latitude);
						intent.putExtra("longitude", _Longitude);
						intent.putExtra("baiduaddress", _baiduaddress);
						// 请求百度地图标记
						mReturningWithResult = true;
						// The flag is set before launching so onActivityResult will accept this
						// result.
						startActivityForResult(intent, request_code);
					}
				});

		// Opens the QR code message screen with a plain startActivity; no result is expected back.
		img_go_qrmsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.getInstance_2(),
						QRCodeMessageActivity.class));
			}
		});
	}

	@OnClick(R.id.frm_mychangeshopinfo_button_confirm)
	public void confirm(View v) {
		final String shopname = frm_mychangeshopinfo_edittext_shopname
				.getText().toString().trim();
		String area = frm_mychangeshopinfo_text_area.getText().toString()
				.trim();
		String ardess = frm_mychangeshopinfo_edittext_ardess.getText()
				.toString().trim();
		String linkman = frm_mychangeshopinfo_edittext_linkman.getText()
				.toString().trim();

		// The landline value is the one loaded from the server, not text the user typed; the
		// mobile field is read into contactMobile below.
		final String tel = contactTele;

		String email = frm_mychangeshopinfo_edittext_email.getText()
				.toString().trim();
		manager = frm_mychangeshopinfo_edittext_manager.getText()
				.toString().trim();
		contactMobile = frm_mychangeshopinfo_edittext_tel.getText()
				.toString().trim();
		// Rules in order: store name and area non-empty; address non-empty and at least 5
		// characters after trimming; landline valid if present; email valid if present; both
		// coordinates non-zero; manager non-empty and at least 2 characters; mobile non-empty and
		// exactly 11 characters. For example, the address "Rd 1" (4 characters) fails before the
		// email is ever checked.
		if ((shopname == null) || (shopname.equalsIgnoreCase(""))) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"门店名称不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if ((area == null) || (area.equalsIgnoreCase(""))) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"区域不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if ((ardess == null) || (ardess.equalsIgnoreCase(""))) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"详细地址不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (ardess.length() < 5) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"详细地址长度不能小于5位！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if ((tel != null) && (!tel.equalsIgnoreCase(""))
				&& (!StringUtil.isTelNO(tel))) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"请填写正确的座机号码(010-12345678)或者11位手机号码！",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		else if(email != null && !email.equalsIgnoreCase("") && !StringUtil.isEmail(email)) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
                    "邮箱填写规则错误！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if ((_Latitude == 0) || (_Longitude == 0)) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"请标记门店位置！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (manager == null || manager.equals("")) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"管理人不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (manager.length() < 2) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"管理人姓名长度不能小于2位！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (contactMobile == null
				|| contactMobile.equals("")) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"请填写联系手机！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (contactMobile.length() != 11) {
			Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
					"联系手机手机必须为11位!", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// Every rule passed; whether the photo was changed decides between the two save paths
			// below.
			double pp = _Latitude;
			System.out.println("PPP" + String.valueOf(_Latitude));

			/**
			 * 上传图片
			 */
			File imgFile = new File(FILE_PATH);
			// The file exists only when a cropped photo was saved by setPicToView and not yet
			// deleted after a successful save.
			if (imgFile != null && imgFile.exists()) {
				// The save waits for the upload: ChangeInfo runs only when the upload reply and
				// its result object are both non-null, and then receives the server's storage
				// name. Otherwise nothing further happens and no toast is shown.
				RPCEngine.FileUploadResponseListener fileUploadResponseListener = new RPCEngine.FileUploadResponseListener() {
					@Override
					public void onResponse(FileUploadResponse response) {
						if (response != null) {
							FileUploadResponse.FileUploadResult result = response.getObj();
							if (result != null) {
								ChangeInfo(result.getStorageName(),
										removeAllSpace(shopname),
										areaid,
										removeAllSpace(ardess),
										removeAllSpace(linkman),
										removeAllSpace(tel),
										removeAllSpace(email));
							}
						}
					}
				};
				// The upload runs asynchronously, so confirm returns before the save request is
				// even built.
				FileServiceUtil.upOnePictrueToFileServie(
						HomeActivity.getInstance_2(), imgFile,
						fileUploadResponseListener);
			} else {
				// No new photo: picname is null, so the request carries no picture name and the
				// session keeps its old picture URL.
				ChangeInfo(null, removeAllSpace(shopname),
						areaid, removeAllSpace(ardess),
						removeAllSpace(linkman),
						removeAllSpace(tel),
						removeAllSpace(email));
			}
		}
	}

	/**
	 * These photo request codes are matched in onActivityResult; request_code (0x33) must stay
	 * different from all of them.
	 */
	private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	private static final int PHOTO_REQUEST_CUT = 3;// 结果
	/**
	 * Compared with the session user's type in setEditEnable; only bossFlag unlocks editing.
	 * salemenFlag is not compared anywhere in this class.
	 */
	private static final int bossFlag = 0;
	private static final int salemenFlag = 1;
	private final String TAG = "MyChangeShopInfoFragment";
	/**
	 * Fixed path of the cropped photo; its existence is what tells confirm that a new photo needs
	 * uploading, and a successful save deletes it.
	 */
	private final String FILE_PATH = Environment.getExternalStorageDirectory()
			+ "/goods.jpg";
	/**
	 * Camera output target, named once when the instance is created, so every capture by the same
	 * instance writes to the same file.
	 */
	private File tempFile = new File(Environment.getExternalStorageDirectory(),
			getPhotoFileName());
	private TempletProgressDialog _progressDialog;
	/**
	 * Guards onActivityResult; it is set just before each startActivityForResult and is only reset
	 * in onCreate.
	 */
	private boolean mReturningWithResult = false;

	/*****************************
	 * 弹出头像dialog
	 *****************************/
	private void showDialog() {

		// Positive button launches the camera, writing into tempFile; negative button picks from
		// the external image gallery. Both results go through the cropper before anything is
		// shown.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				HomeActivity.getInstance_2());
		builder.setTitle("头像设置");
		builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(tempFile));
				mReturningWithResult = true;
				startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
			}
		}).setNegativeButton("相册", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				mReturningWithResult = true;
				startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
			}
		}).show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Drops results that arrive while this instance has not launched an activity of its own.
		if(mReturningWithResult==false){
			return;
		}
		
		// The camera returns no data Intent when EXTRA_OUTPUT is given, so only that request may
		// continue with null data; every other request, the map one included, needs data.
		if (data == null && requestCode != PHOTO_REQUEST_TAKEPHOTO) {
			return;
		}

		switch (requestCode) {
		case PHOTO_REQUEST_TAKEPHOTO:
			// Reads the captured image back from tempFile and sends it to a 300x300 square crop.
			startPhotoZoom(Uri.fromFile(tempFile), 300);
			break;

		case PHOTO_REQUEST_GALLERY:
			if (data != null) {
				// The gallery returns the chosen image's content URI in the data Intent.
				startPhotoZoom(data.getData(), 300);
			}
			break;

		case PHOTO_REQUEST_CUT:
			if (data != null) {
				// The cropper's reply carries the bitmap itself, because startPhotoZoom asked for
				// return-data.
				setPicToView(data);
			}
			break;
		
		case request_code:
			HomeActivity.getInstance_2();
			// Updates the coordinates only on RESULT_OK, so a cancelled map screen keeps the
			// previous marking.
			if (resultCode == HomeActivity.RESULT_OK) {
				// A missing extra falls back to the current value; for example, a reply without
				// "longitude" keeps the old longitude.
				double latitude = data.getDoubleExtra("latitude", _Latitude);
				double longitude = data.getDoubleExtra("longitude", _Longitude);
				String baiduaddress = data.getStringExtra("baiduaddress");
				_Latitude = latitude;
				_Longitude = longitude;
				_baiduaddress = baiduaddress;
				setBaiduAddressView();
			}
			break;
		}

		// Passed on to the base class after this fragment's own handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 调用系统裁剪工具对图片进行裁剪
	 * 
	 * @param uri
	 */
	private void startPhotoZoom(Uri uri, int size) {
		// Builds the crop request: square aspect 1:1 and output size x size pixels. With size 300
		// the bitmap returned is 300x300.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setDataAndType(uri, "image/*");
		// crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是裁剪框宽高比
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		// Asks for the bitmap in the reply's extras under "data", which setPicToView reads; no
		// output file is set, so this path depends on it.
		intent.putExtra("return-data", true);
		mReturningWithResult = true;
		startActivityForResult(intent, PHOTO_REQUEST_CUT);

	}

	/**
	 * 从裁切完毕的图片数据拿出bitmap来显示
	 */
	private void setPicToView(Intent picdata) {
		// A reply without extras leaves the current photo and any earlier saved file untouched.
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			// 获取内存中的BITMAP的数据
			Bitmap photo = bundle.getParcelable("data");
			// 拿到要显示的image
			Drawable drawable = new BitmapDrawable(photo);
			// 此处是自定义的控件
			frm_mychangeshopinfo_image_photo.setImageDrawable(drawable);
			// A failed save is only printed. FILE_PATH may then not exist, so confirm would send
			// the form without uploading the photo that is shown.
			try {
				ImageUtil.saveFile(photo, FILE_PATH);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 使用系统当前日期加以调整作为照片的名称
	 */
	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {
		// Produces a name of the shape IMG_yyyyMMdd_HHmmss.jpg; the quoted 'IMG' is literal text
		// and the rest comes from the current time.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	/**
	 * 修改基本信息
	 * 
	 * @param shopname
	 * @param areaid
	 * @param ardess
	 * @param linkman
	 * @param tel
	 * @param email
	 */
	public void ChangeInfo(final String picname, final String shopname,
			int areaid, final String ardess, final String linkman,
			final String tel, final String email) {
		// Builds the modify request from the session's eid and userId, the arguments, the static
		// coordinates and map address, and the manager and contactMobile fields set in confirm.
		ChangeShopInfoValue request = new ChangeShopInfoValue();
		request.setEid(Session.getInstance().getUser().getEid());
		request.setUserId(Session.getInstance().getUser().getUserId());
		request.setStoreName(shopname);
		request.setAreaId(areaid);
		request.setAddress(ardess);
		request.setContact(linkman);
		request.setContactTele(tel);
		request.setEmail(email);
		request.setLatitude(_Latitude);
		request.setLongitude(_Longitude);
		request.setBaiduaddress(_baiduaddress);
		request.setPicUrl(picname);
		request.setManager(manager);
		request.setContactMobile(contactMobile);

		// The command name and the serialized request are combined into the POST body by
		// Constant.createRequestParam.
		String requestparam = Constant.createRequestParam("cmd=modifystoreinfo&param=", request);
		CodeUtil.dBug(TAG, requestparam);

		// Posted as a string request to the site service URL; the listener runs when the reply
		// arrives, possibly after the user has left this screen.
		StringRequest sr = Base.getInstance().getStringPostRequest(
				ShopRemoteService.instance().getSiteServiceUrl(),
				requestparam, new Response.Listener() {

					@Override
					public void onResponse(Object data) {

						// The reply is deserialized with Gson into ChangeShopInfoResult; any
						// failure is reported through its isSuccess flag and message.
						String json = (String) data;
						Gson gson = new Gson();
						ChangeShopInfoResult csresult = gson.fromJson(json,
								new TypeToken<ChangeShopInfoResult>() {
								}.getType());
						// An empty reply body makes csresult null; the callback then ends without
						// acting on it.
						if (csresult == null) {
							return;
						}
						// On success the stash and coordinates are cleared, the saved photo file
						// is removed and the session user is updated before the success screen is
						// shown.
						if (csresult.isSuccess()) {

							// CleanStr resets only static fields, so reading the view texts just
							// below still gets what the user submitted.
							CleanStr();
							new File(FILE_PATH).delete();
							// The session address is the area text followed directly by the detail
							// address with no separator. For example, "P-C-D" and "Rd 12" give
							// "P-C-DRd 12".
							Session.getInstance()
									.getUser()
									.setAddress(
											new StringBuilder(
													String.valueOf(MyChangeShopInfoFragment.this.frm_mychangeshopinfo_text_area
															.getText()
															.toString()
															.trim()))
													.append(MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_ardess
															.getText()
															.toString().trim())
													.toString());

							// The store name comes from the view's trimmed text, not from the
							// space-stripped value that was sent in the request.
							Session.getInstance()
									.getUser()
									.setVenderName(
											MyChangeShopInfoFragment.this.frm_mychangeshopinfo_edittext_shopname
													.getText().toString()
													.trim());
							// With no new photo, picname is null and the session picture URL
							// is kept as it was.
							if (picname != null) {
								Session.getInstance().getUser().setPicUrl(picname);
							}
							// fratype 2 tells SucceedFragment which flow finished before this
							// class asks the host container to show it.
							SucceedFragment.fratype = 2;
							Command cmd = new Command(0);
							cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME
									+ ".fragment.SucceedFragment";
							Operation.getInstance()
									.setHandlerFragmentParam(
											HomeActivity.getInstance_2(),
											R.id.act_hm_main_content, true);
							Operation.getInstance().sendTurnFragmentCmd(cmd);
						} else {
							// On failure the server's message is shown and the form stays as it
							// is, so the user can correct it and confirm again.
							Toast toast = Toast.makeText(
									HomeActivity.getInstance_2(),
									csresult.getMessage(), Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError erroer) {
						Base.getInstance().onErrorResponse(TAG, erroer);
					}
				});
		// Nothing is sent until the request is added to the shared queue.
		Base.getInstance().getRequestQueue().add(sr);
	}

	/**
	 * 获取门店基本信息
	 */
	public void GetShopInfo() {

		// The progress dialog opened here is closed on every outcome this method handles: a parsed
		// reply, a JSON error and a network error.
		Base.getInstance().showProgressDialog();

		ShopInfoValue sfv = new ShopInfoValue();
		sfv.setEid(Session.getInstance().getUser().getEid());
		sfv.setUserId(Session.getInstance().getUser().getUserId());

		// Queries the store record for the session's eid and userId.
		String requestparam = Constant.createRequestParam("cmd=querystoreinfo&param=", sfv);
		CodeUtil.dBug(TAG, requestparam);

		StringRequest sr = Base.getInstance().getStringPostRequest(
				ShopRemoteService.instance().getSiteServiceUrl(),
				requestparam, new Response.Listener() {

					@Override
					public void onResponse(Object data) {
						String json = (String) data;

						try {
							// retCode 0 means success; any other code shows the reply's message. A
							// missing key throws JSONException, which leaves the fields filled up
							// to that point.
							JSONObject jomessage = new JSONObject(json);
							String messgae = jomessage.getString("message");
							int redcode = jomessage.getInt("retCode");
							if (redcode == 0) {
								JSONObject dataobj = jomessage
										.getJSONObject("store");
								frm_mychangeshopinfo_edittext_phone
										.setText(dataobj
												.getString("mobilePhone"));
								frm_mychangeshopinfo_edittext_shopname
										.setText(dataobj
												.getString("venderName"));
								frm_mychangeshopinfo_text_area
										.setText(dataobj.getString("areaName"));
								MyChangeShopInfoFragment.areaid = dataobj
										.getInt("areaId");
								frm_mychangeshopinfo_edittext_ardess
										.setText(dataobj.getString("address"));

								// The landline is kept in a field rather than shown, and confirm
								// validates and sends this server value.
								contactTele = dataobj.getString("contactTele");
								frm_mychangeshopinfo_edittext_linkman
										.setText(dataobj.getString("contact"));
								frm_mychangeshopinfo_edittext_manager
										.setText(dataobj.getString("manager"));
								frm_mychangeshopinfo_edittext_tel
										.setText(dataobj
												.getString("contactMobile"));
								frm_mychangeshopinfo_edittext_email
										.setText(dataobj.getString("email"));

								// The photo is loaded at a 181dp square converted to pixels, with
								// a default image shown when loading fails.
								int w = CodeUtil.dip2px(
										TempletApplication.getInstance(), 181);
								int h = CodeUtil.dip2px(
										TempletApplication.getInstance(), 181);

								// Turns the stored picture name into a full URL through
								// FileServiceUtil before loading it.
								picUrl = FileServiceUtil.getImgUrl(dataobj.getString("picUrl"), null, 0);
								ImageHelperUtils.getImageLoaderView(frm_mychangeshopinfo_image_photo, picUrl, w, h, R.drawable.img_default_bg_273x273);	

								// The server's coordinates and map address replace the static
								// ones, and the marker view is refreshed to match.
								_Latitude = dataobj.getDouble("latitude");
								_Longitude = dataobj.getDouble("longitude");
								_baiduaddress = dataobj.getString("baiduAddr");
								setBaiduAddressView();

								// A district picked earlier overrides the server's area name and
								// id; unlike init, this check does not look at fraType.
								if (ProvinceDataFragment.mCurrentDistrictName
										.length() > 0) {
									// 添加
									frm_mychangeshopinfo_text_area
											.setText(new StringBuilder(
													String.valueOf(ProvinceDataFragment.mCurrentProviceName))
													.append("-")
													.append(ProvinceDataFragment.mCurrentCityName)
													.append("-")
													.append(ProvinceDataFragment.mCurrentDistrictName)
													.toString());
									areaid = ProvinceDataFragment.mCurrentDistrictId;
								}
							} else {
								Toast toast = Toast.makeText(
										HomeActivity.getInstance_2(), messgae,
										Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}
							// Closed here for both the success and the non-zero retCode paths.
							Base.getInstance().closeProgressDialog();
						} catch (JSONException e) {
							e.printStackTrace();
							Base.getInstance().closeProgressDialog();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError erroer) {
						// Network failures are reported through Base before the dialog is closed.
						Base.getInstance().onErrorResponse(TAG, erroer);
						Base.getInstance().closeProgressDialog();
					}
				});
		Base.getInstance().getRequestQueue().add(sr);
	}

	/** 设置控件是否可编辑 */
	private void setEditEnable(int flag) {
		// A user type equal to bossFlag (0) enables every input, the photo, the area row and the
		// map row, and shows the two layout groups; any other type disables them all.
		if (flag == bossFlag) {
			frm_mychangeshopinfo_edittext_loginname.setEnabled(true);
			frm_mychangeshopinfo_edittext_phone.setEnabled(true);
			frm_mychangeshopinfo_edittext_shopname.setEnabled(true);
			frm_mychangeshopinfo_linearLayout_area.setEnabled(true);
			frm_mychangeshopinfo_edittext_ardess.setEnabled(true);
			frm_mychangeshopinfo_text_area.setEnabled(true);
			frm_mychangeshopinfo_edittext_linkman.setEnabled(true);
			rellayout_info_baiduAddr.setEnabled(true);
			frm_mychangeshopinfo_edittext_tel.setEnabled(true);
			frm_mychangeshopinfo_edittext_email.setEnabled(true);
			frm_mychangeshopinfo_edittext_manager.setEnabled(true);
			frm_mychangeshopinfo_image_photo.setEnabled(true);
			frm_mychangeshopinfo_linlayout.setVisibility(View.VISIBLE);
			bottom_ll.setVisibility(View.VISIBLE);
		} else {
			// Disabled inputs still show the loaded values; the two groups below become INVISIBLE,
			// so they keep their layout space.
			frm_mychangeshopinfo_edittext_loginname.setEnabled(false);
			frm_mychangeshopinfo_edittext_phone.setEnabled(false);
			frm_mychangeshopinfo_edittext_shopname.setEnabled(false);
			frm_mychangeshopinfo_linearLayout_area.setEnabled(false);
			frm_mychangeshopinfo_edittext_ardess.setEnabled(false);
			frm_mychangeshopinfo_text_area.setEnabled(false);
			frm_mychangeshopinfo_edittext_linkman.setEnabled(false);
			rellayout_info_baiduAddr.setEnabled(false);
			frm_mychangeshopinfo_edittext_tel.setEnabled(false);
			frm_mychangeshopinfo_edittext_email.setEnabled(false);
			frm_mychangeshopinfo_edittext_manager.setEnabled(false);
			frm_mychangeshopinfo_image_photo.setEnabled(false);
			frm_mychangeshopinfo_linlayout.setVisibility(View.INVISIBLE);
			bottom_ll.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Removes only ASCII spaces, so "A B C" becomes "ABC". Tabs and full-width spaces stay. A null
	 * argument returns null.
	 */
	public String removeAllSpace(String text) {
		if (text == null) {
			return null;
		}
		String tmpstr = text.replace(" ", "");
		return tmpstr;
	}

	/**
	 * Resets the stash, the coordinates and the map address, and clears the picker's district name
	 * so the next init does not reuse an old choice; areaid is left unchanged.
	 */
	public void CleanStr() {
		_shopname = "";
		_phone = "";
		_address = "";
		_linkman = "";
		_manager = "";
		_tel = "";
		_email = "";
		_area = "";
		// With the district name empty, both init and GetShopInfo skip the district override.
		ProvinceDataFragment.mCurrentDistrictName = "";
		MyChangeShopInfoFragment.cquery = false;
		_Latitude = 0.0D;
		_Longitude = 0.0D;
		_baiduaddress = null;
	}

	/**
	 * Returns true for every key, so no key press reaches the default handling; only Back triggers
	 * an action.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back discards the stash and the map marking, then returns to the personal home screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CleanStr();
			Base.getInstance().goBack(HomeActivity.getInstance_2(),
					"HomePersonalFragment");
		}
		return true;
	}

}
