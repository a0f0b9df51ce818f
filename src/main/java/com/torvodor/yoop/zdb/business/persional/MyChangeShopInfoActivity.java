/*
 * Edits a shop's profile. The MgPersonInfo passed in is copied into the form and into private
 * fields for area id, coordinates, map address and picture name. The fields and the bottom bar are
 * enabled only for user type 0. Area, map location and photo are picked in other activities, the
 * camera or the gallery, and come back through onActivityResult, which updates those fields.
 * Confirm validates the typed values, uploads a newly chosen photo first when one exists, and then
 * sends every field in one request; success opens SucceedActivity and closes this screen.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.BitmapUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.district_select.CommonDataActivity;
import com.torvodor.yoop.zdb.business.mg.mgmine.MgMineService;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgPersonInfo;
import com.torvodor.yoop.zdb.business.suppliers.StroeMarkActivity;
import com.torvodor.yoop.zdb.model.DataActionID;
import com.torvodor.yoop.zdb.model.FileUploadResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpEngine;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SelectImagePopupWindow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.io.File;

import retrofit2.Call;

/**
 * 修改基本信息：门店名称、区域、地址、地图位置、管理人、联系人、电话、邮箱、QQ和门店照片
 * extras: "KEY_MGUEER_PERSONINFO" 当前的门店信息；只有主管理员（usertype 0）可以修改
 */
public class MyChangeShopInfoActivity extends BaseActivity {

    /**
     * The login name is shown read-only from the session, not from personInfo, and changeInfo
     * never sends it.
     */
    @BindView(R.id.frm_mychangeshopinfo_edittext_loginname)
    EditText edittext_loginname;
    @BindView(R.id.frm_mychangeshopinfo_edittext_phone)
    ClearEditText edittext_phone;
    @BindView(R.id.frm_mychangeshopinfo_edittext_shopname)
    ClearEditText edittext_shopname;
    @BindView(R.id.frm_mychangeshopinfo_text_area)
    TextView text_area;
    @BindView(R.id.rellayout_info_baiduAddr)
    RelativeLayout rellayout_info_baiduAddr;
    @BindView(R.id.frm_mychangeshopinfo_image_baiduAddr)
    ImageView image_baiduAddr;
    @BindView(R.id.frm_mychangeshopinfo_text_baiduAddr)
    TextView text_baiduAddr;
    @BindView(R.id.frm_mychangeshopinfo_edittext_ardess)
    ClearEditText edittext_ardess;
    @BindView(R.id.frm_mychangeshopinfo_edittext_manager)
    ClearEditText edittext_manager;
    @BindView(R.id.frm_mychangeshopinfo_edittext_linkman)
    ClearEditText edittext_linkman;
    @BindView(R.id.frm_mychangeshopinfo_edittext_tel)
    ClearEditText edittext_tel;
    @BindView(R.id.frm_mychangeshopinfo_edittext_email)
    ClearEditText edittext_email;
    @BindView(R.id.frm_mychangeshopinfo_image_photo)
    CustomView image_photo;
    @BindView(R.id.frm_mychangeshopinfo_button_confirm)
    Button button_confirm;
    @BindView(R.id.frm_mychangeshopinfo_linearLayout_area)
    RelativeLayout linearLayout_area;
    @BindView(R.id.frm_mychangeshopinfo_edittext_qq)
    ClearEditText frmMychangeshopinfoEdittextQq;
    @BindView(R.id.frm_mychangeshopinfo_edittext_homephone)
    ClearEditText frmMychangeshopinfoEdittextHomephone;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.frm_mychangeshopinfo_ly2)
    RelativeLayout rl_shopinfoLy2;

    /**
     * Uses the province request id so the reply from CommonDataActivity can be matched in
     * onActivityResult.
     */
    private static final int REQUEST_AREA = DataActionID.request_province;
    private static final int REQUEST_MARK = 0x33;
    /**
     * Each request code selects one branch in onActivityResult, so all four must differ.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;
    private static final int PHOTO_REQUEST_GALLERY = 2;

    /**
     * Required, because initView reads it straight away; the screen needs the extra to be present.
     */
    private MgPersonInfo personInfo;
    /**
     * These fields start from personInfo and change only through the pickers. changeInfo sends
     * them, so values the user did not touch go back as loaded.
     */
    private int areaId;
    private double latitude;
    private double longitude;
    private String baiduaddr;
    /**
     * Storage name of the current photo; replaced by the upload reply when a new photo is sent.
     */
    private String picurl;
    /**
     * Set by the camera or gallery branch. Confirm uploads it only if it is non-null and exists on
     * disk; otherwise it submits the old picurl.
     */
    private File photoFile;
    private SelectImagePopupWindow selectImagePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frm_mychangeshopinfo);
        ButterKnife.bind(this);
        personInfo = (MgPersonInfo) getIntent().getSerializableExtra("KEY_MGUEER_PERSONINFO");
        initView();
        initListener();
    }

    private void initView() {
        edittext_loginname.setText(Session.getInstance().getUser().getLoginName());
        edittext_loginname.setEnabled(false);
        edittext_phone.setText(personInfo.getManagermobile());
        edittext_shopname.setText(personInfo.getVendername());
        text_area.setText(personInfo.getAreaname());
        edittext_ardess.setText(personInfo.getAddress());
        edittext_manager.setText(personInfo.getManager());
        edittext_linkman.setText(personInfo.getContact());
        edittext_tel.setText(personInfo.getContactmobile());
        frmMychangeshopinfoEdittextHomephone.setText(personInfo.getContacttele());
        edittext_email.setText(personInfo.getEmail());
        frmMychangeshopinfoEdittextQq.setText(personInfo.getQq());
        areaId = personInfo.getAreaid();
        latitude = personInfo.getLatitude();
        longitude = personInfo.getLongitude();
        baiduaddr = personInfo.getBaiduaddr();
        picurl = personInfo.getPicurl();
        // Builds a displayable URL from the stored picture name, with logo_store as the
        // placeholder.
        DisplayImageUtils.display(FileServiceUtil.getImgUrl(picurl, null, 0), image_photo, R.drawable.logo_store);
        setBaiduAddressView();
        // 只有主管理员可以修改
        boolean editable = Session.getInstance().getUser().getUserType() == 0;
        // Every input in this list follows the same rule; the login name is left out because it is
        // always disabled above. Example: user type 1 gets all of these disabled and the confirm
        // bar hidden.
        View[] fields = {edittext_phone, edittext_shopname, linearLayout_area, edittext_ardess, rellayout_info_baiduAddr,
                edittext_manager, edittext_linkman, edittext_tel, frmMychangeshopinfoEdittextHomephone, edittext_email,
                frmMychangeshopinfoEdittextQq, image_photo};
        for (View field : fields) {
            field.setEnabled(editable);
        }
        // Hiding the bar removes the confirm button, so only user type 0 can submit.
        rlBottom.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /**
     * 已标记位置时显示地图图标，否则显示提示文字
     */
    private void setBaiduAddressView() {
        // A coordinate that is exactly 0 on either axis counts as unmarked.
        boolean marked = latitude != 0 && longitude != 0;
        image_baiduAddr.setVisibility(marked ? View.VISIBLE : View.GONE);
        text_baiduAddr.setVisibility(marked ? View.GONE : View.VISIBLE);
    }

    private void initListener() {
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        linearLayout_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent area = new Intent(MyChangeShopInfoActivity.this, CommonDataActivity.class);
                area.putExtra(DataActionID.action, DataActionID.action_province);
                // The value 2 for "from" is passed to CommonDataActivity unchanged.
                area.putExtra("from", 2);
                startActivityForResult(area, REQUEST_AREA);
            }
        });
        rellayout_info_baiduAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyChangeShopInfoActivity.this, StroeMarkActivity.class);
                // The current position goes out under the same keys that onActivityResult reads
                // back.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("baiduaddress", baiduaddr);
                startActivityForResult(intent, REQUEST_MARK);
            }
        });
        image_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is made for each tap; itemsOnClick dismisses it through this field.
                selectImagePopupWindow = new SelectImagePopupWindow(MyChangeShopInfoActivity.this, itemsOnClick);
                selectImagePopupWindow.showAtLocation(rl_shopinfoLy2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * 拍照或从相册选取门店照片
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissed first, so the popup closes whichever option was tapped.
            selectImagePopupWindow.dismiss();
            if (v.getId() == R.id.popup_button_takephoto) {
                // The camera writes the full image to this file on external storage, and
                // onActivityResult then shows it from the same path.
                photoFile = new File(Environment.getExternalStorageDirectory(), BitmapUtil.getPhotoFileName());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
            } else if (v.getId() == R.id.popup_button_pickphoto) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_AREA:
                // Keeps the current area id if the result has none.
                areaId = data.getIntExtra("areaid", areaId);
                text_area.setText(data.getStringExtra("area"));
                break;
            case REQUEST_MARK:
                latitude = data.getDoubleExtra("latitude", latitude);
                longitude = data.getDoubleExtra("longitude", longitude);
                // Unlike the coordinates, the address has no fallback and becomes null when
                // absent; changeInfo sends a null address as "".
                baiduaddr = data.getStringExtra("baiduaddress");
                setBaiduAddressView();
                break;
            case PHOTO_REQUEST_TAKEPHOTO:
                image_photo.setImageURI(Uri.fromFile(photoFile));
                break;
            case PHOTO_REQUEST_GALLERY:
                // Resolves the picked content URI to a file path through the DATA column, so the
                // photo can later be uploaded as a File; a null intent or URI skips this branch.
                Cursor cursor = data == null || data.getData() == null ? null : getContentResolver().query(data.getData(),
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // photoFile is replaced only when a row exists; otherwise the previous
                        // choice stays.
                        photoFile = new File(cursor.getString(0));
                        image_photo.setImageURI(data.getData());
                    }
                    // Closed whether or not a row was found.
                    cursor.close();
                }
                break;
        }
    }

    /**
     * 校验后提交；换了照片时先上传照片，再用返回的存储名提交
     */
    @OnClick(R.id.frm_mychangeshopinfo_button_confirm)
    public void confirm(View v) {
        // Only these five values and the area text are checked; the other fields are sent as
        // typed.
        String shopname = edittext_shopname.getText().toString().trim();
        String address = edittext_ardess.getText().toString().trim();
        String manager = edittext_manager.getText().toString().trim();
        String contactMobile = edittext_tel.getText().toString().trim();
        String email = edittext_email.getText().toString().trim();
        if (StringUtil.isBlank(shopname)) {
            showToast("门店名称不能为空！");
        } else if (StringUtil.isBlank(text_area.getText().toString().trim())) {
            showToast("区域不能为空！");
        } else if (address.length() < 5) {
            showToast("详细地址长度不能小于5位！");
        } else if (manager.length() < 2) {
            showToast("管理人姓名长度不能小于2位！");
        } else if (!StringUtil.isMobileNO(contactMobile)) {
            showToast("请填写正确的联系手机！");
        } else if (!StringUtil.isBlank(email) && !email.contains("@")) {
            showToast("邮箱填写规则错误！");
        } else if (photoFile != null && photoFile.exists()) {
            FileServiceUtil.upOnePictrueToFileServie(this, photoFile, null, new HttpEngine.FileUploadResponseListener() {
                @Override
                public void onResponse(FileUploadResponse response) {
                    // changeInfo runs only when the reply carries an object holding the storage
                    // name.
                    if (response != null && response.getObj() != null) {
                        picurl = response.getObj().getStorageName();
                        changeInfo();
                    }
                }
            }, null);
        } else {
            changeInfo();
        }
    }

    private void changeInfo() {
        // The form fields are read again instead of reusing confirm's locals. A null picurl or
        // baiduaddr is sent as an empty string, and the argument order must match
        // changePersonInfo's parameter list.
        Call<BaseNewResponse> call = Engine.getRetrofitMGInstance().create(MgMineService.class).changePersonInfo(
                edittext_shopname.getText().toString().trim(),
                edittext_ardess.getText().toString().trim(),
                edittext_linkman.getText().toString().trim(),
                frmMychangeshopinfoEdittextHomephone.getText().toString().trim(),
                edittext_email.getText().toString().trim(),
                picurl == null ? "" : picurl,
                areaId,
                edittext_manager.getText().toString().trim(),
                edittext_tel.getText().toString().trim(),
                frmMychangeshopinfoEdittextQq.getText().toString().trim(),
                latitude,
                longitude,
                baiduaddr == null ? "" : baiduaddr,
                edittext_phone.getText().toString().trim());
        call.enqueue(new HttpCallback<BaseNewResponse>() {
            @Override
            public void onSuccess(BaseNewResponse response) {
                // On success this opens SucceedActivity with the shop-info flag, and finish
                // removes the form from the back stack.
                Intent intent = new Intent(MyChangeShopInfoActivity.this, SucceedActivity.class);
                intent.putExtra("key_modify", SucceedActivity.FLAG_MODIFY_SHOPINFO);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // Every message on this screen is shown centred instead of at the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
