/*
 * Shows and edits one goods item in either add mode or modify mode, chosen once by mGoodsId in
 * receiveData. In modify mode queryGoodsDetail fills the views and the fields mBrandId, mCatId,
 * mPicUrl and mUpSale through showGoods. The brand popup, the category screen and the photo
 * choices then change those fields, and save sends them with the view texts. Saving uploads a new
 * picture first and then builds an update or an add request; a success closes the screen. Opening
 * a warehouse screen sets mReload, which makes onRestart fetch the item again.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.BitmapUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.AddnewGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.SaveGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsDetailResponse;
import com.torvodor.yoop.zdb.business.goodssearch.ChoosePlatCategoryActivity;
import com.torvodor.yoop.zdb.business.goodssearch.bean.SearchBean;
import com.torvodor.yoop.zdb.business.storemanager.HalfListPopupWindow;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.model.FileUploadResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpEngine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SelectImagePopupWindow;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品信息: one goods item of the shop's own list. Opened with "goodsId" (and "upSale") it shows
 * the item from the server, saves changes to it, puts it on or off sale and leads to its
 * warehouse in, warehouse out and stock flow screens. Opened with a goodsId of -1 or a scanned
 * "barCode" that matched nothing, it adds a new item.
 */
public class GoodsInfoActivity extends BaseActivity implements Header.OnNormalClickListener, HalfListPopupWindow.SelectedCallback {

    /**
     * Request codes that tell the three results apart in onActivityResult; they must stay
     * distinct.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_PICK_PHOTO = 2;
    private static final int REQUEST_CATEGORY = 1008;
    /** upsale of an item that is off sale; the goods list marks such rows. */
    private static final short OFF_SALE = 2;
    /**
     * Default when the "upSale" extra is missing, and the value a toggle sets for an item that is
     * off sale.
     */
    private static final short ON_SALE = 1;

    @BindView(R.id.product_info_header)
    Header mHeader;
    @BindView(R.id.product_info_product_name)
    EditText mTvGoodsName;
    @BindView(R.id.product_info_sale_price)
    EditText mTvSalePrice;
    @BindView(R.id.product_info_cost_price)
    EditText mTvCostPrice;
    @BindView(R.id.product_info_out_warehouse)
    TextView mTvOutWarehouse;
    @BindView(R.id.product_info_in_warehouse)
    TextView mTvInWarehouse;
    @BindView(R.id.product_info_running_water)
    TextView mTvRunningWater;
    @BindView(R.id.product_info_num)
    EditText mTvNum;
    @BindView(R.id.product_info_product_code)
    TextView mTvGoodsBarCode;
    @BindView(R.id.product_info_product_spec)
    EditText mEdtGoodsSpec;
    @BindView(R.id.product_info_shop_code)
    EditText mEdtShopCode;
    @BindView(R.id.product_info_product_unit)
    TextView mTvGoodsUnit;
    @BindView(R.id.product_info_rl_product_unit)
    LinearLayout mRlProductUnit;
    @BindView(R.id.product_info_product_brand)
    TextView mTvGoodsBrand;
    @BindView(R.id.product_info_rl_product_brand)
    RelativeLayout mRlProductBrand;
    @BindView(R.id.product_info_product_classify)
    TextView mTvGoodsClassify;
    @BindView(R.id.product_info_rl_product_classify)
    RelativeLayout mRlProductClassify;
    @BindView(R.id.product_info_product_img)
    ImageView mIvProductImg;
    @BindView(R.id.product_info_rl_product_img)
    RelativeLayout mRlProductImg;
    @BindView(R.id.product_info_save)
    TextView mTvSave;
    @BindView(R.id.product_info_ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.activity_product_info)
    RelativeLayout mActivityProductInfo;
    @BindView(R.id.product_info_packunit)
    EditText mPackunit;
    @BindView(R.id.product_info_packqty)
    EditText mPackqty;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.product_info_upsale)
    TextView tvUpsale;
    @BindView(R.id.product_info_ll_button)
    LinearLayout ll_button;
    @BindView(R.id.empty_view0)
    View mView0;

    /** -1 adds a new item; any other id shows that item. */
    private int mGoodsId = -1;
    /**
     * Starts from the "upSale" extra, is replaced by the server value in showGoods and changes
     * after a successful toggle; the sale button's label reads it.
     */
    private short mUpSale;
    /**
     * Null until the detail reply arrives; openWarehouse refuses to open a screen while it is
     * null.
     */
    private QueryGoodsDetailResponse.BaseGoods mGoods;
    /**
     * 0 until the item is loaded or a brand is picked; saveGoods sends it as it stands.
     */
    private int mBrandId;
    /**
     * Passed to the category screen and sent on save; in add mode it stays 0 until a category is
     * chosen.
     */
    private int mCatId;
    /**
     * Stored picture name sent with the item; showGoods sets it from the server and a successful
     * upload replaces it.
     */
    private String mPicUrl;
    /** The picture taken or picked on this screen, uploaded when the item is saved. */
    private File mPhotoFile;
    /** Set when the warehouse screens open, whose saves change the stock shown here. */
    private boolean mReload;
    private HalfListPopupWindow mHalfListPopupWindow = new HalfListPopupWindow();
    /**
     * Built on the first tap of the picture row and reused after that.
     */
    private SelectImagePopupWindow mSelectImagePopupWindow;

    /**
     * Each request assigns its new call to these fields, replacing the previous one.
     */
    Call<QueryGoodsDetailResponse> queryGoodsDetailCall;
    Call<BaseNewResponse> saveGoodsCall;
    Call<BaseNewResponse> shelfCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        // Binding comes before receiveData, which writes the barcode view, and receiveData comes
        // before initUi, which reads mGoodsId and mUpSale.
        ButterKnife.bind(this);
        receiveData();
        initUi();
        mHeader.setOnButtonClickListener(this);
        // Add mode loads nothing and starts with empty fields, except for a scanned barcode.
        if (isModify()) {
            queryGoodsDetail();
        }
    }

    private void receiveData() {
        Intent intent = getIntent();
        // A missing extra gives -1, which is add mode.
        mGoodsId = intent.getIntExtra("goodsId", -1);
        // Without the extra the item counts as on sale, so the button offers "下架" until the server
        // value arrives.
        mUpSale = intent.getShortExtra("upSale", ON_SALE);
        String barCode = intent.getStringExtra("barCode");
        // A null barcode becomes empty text, so an add without a scan sends an empty barcode.
        mTvGoodsBarCode.setText(barCode == null ? "" : barCode);
    }

    private boolean isModify() {
        return mGoodsId != -1;
    }

    private void initUi() {
        if (isModify()) {
            mHeader.setTitle("商品详情");
            ll_button.setVisibility(View.VISIBLE);
            tvUpsale.setVisibility(View.VISIBLE);
            // Shows the label from the intent's value right away; showGoods updates it once the
            // detail arrives.
            showUpSale();
            // The stock changes only through the warehouse screens below.
            mTvNum.setEnabled(false);
        } else {
            mHeader.setTitle("新增商品");
            ll_button.setVisibility(View.GONE);
            tvUpsale.setVisibility(View.GONE);
        }
    }

    private void showUpSale() {
        // The label names the action, not the state: an off-sale item (2) shows "上架", and any
        // other value, 0 included, shows "下架".
        tvUpsale.setText(mUpSale == OFF_SALE ? "上架" : "下架");
    }

    /**
     * 查询商品明细
     */
    private void queryGoodsDetail() {
        // Asks for the item by mGoodsId; called from onCreate and again from onRestart after a
        // warehouse screen.
        queryGoodsDetailCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryGoodsDetalsForShopManagement(mGoodsId);
        Engine.request(this, queryGoodsDetailCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryGoodsDetailResponse detailResponse = (QueryGoodsDetailResponse) response.body();
                // A success without a result is handled like a failure: only the server message is
                // shown, mGoods stays null and the views keep what they had.
                if (detailResponse.isSuccess() && detailResponse.getResult() != null) {
                    showGoods(detailResponse.getResult());
                } else {
                    ToastShow.showToast(GoodsInfoActivity.this, detailResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    private void showGoods(QueryGoodsDetailResponse.BaseGoods goods) {
        // Kept whole for the warehouse screens, which receive it as a Serializable extra.
        mGoods = goods;
        mBrandId = goods.getBrandId();
        mCatId = goods.getCatId();
        mPicUrl = goods.getPicUrl();
        // The server's sale state overrides the one from the intent.
        mUpSale = goods.getUpSale();
        showUpSale();
        mTvGoodsName.setText(goods.getGoodsName());
        // save reads these number fields back through number(), where any text that
        // Double.parseDouble rejects counts as 0.
        mTvSalePrice.setText(FormatUtil.formatNum(goods.getSalePrice(), "####.####"));
        mTvCostPrice.setText(FormatUtil.formatNum(goods.getCost(), "####.####"));
        mTvNum.setText(FormatUtil.formatNum(goods.getStkQty(), "####.####"));
        mTvGoodsBarCode.setText(goods.getBarcode());
        mEdtGoodsSpec.setText(goods.getSpec());
        mEdtShopCode.setText(goods.getMyGoodsid());
        mTvGoodsUnit.setText(goods.getuName());
        mTvGoodsBrand.setText(goods.getBrandName());
        // getCatLName wins when it is non-empty; a null or empty value falls back to getCatName.
        mTvGoodsClassify.setText(TextUtils.isEmpty(goods.getCatLName()) ? goods.getCatName() : goods.getCatLName());
        mPackunit.setText(goods.getPackUnit());
        mPackqty.setText(FormatUtil.formatNum(goods.getPackUnitQty(), "####.####"));
        // Built from mPicUrl, so after a reload the stored picture replaces any local preview.
        DisplayImageUtils.display(FileServiceUtil.getImgUrl(mPicUrl, null, 0), mIvProductImg, -1);
    }

    @OnClick(R.id.product_info_out_warehouse)
    void showOutWarehouse() {
        openWarehouse(OutWarehouseActivity.class);
    }

    @OnClick(R.id.product_info_in_warehouse)
    void showInWarehouse() {
        openWarehouse(InWarehouseActivity.class);
    }

    private void openWarehouse(Class<? extends Activity> screen) {
        // Both screens read the item shown here; they can't open before it has arrived.
        if (mGoods == null) {
            ToastShow.showToast(this, "未获取到商品信息", 2000);
            return;
        }
        // The item goes along under "BaseGoods", and the reload on return is what brings the
        // warehouse screen's changes back here.
        Intent intent = new Intent(this, screen);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BaseGoods", mGoods);
        intent.putExtras(bundle);
        // Set before starting, so the next onRestart, after the warehouse screen closes, reloads
        // the item.
        mReload = true;
        startActivity(intent);
    }

    @OnClick(R.id.product_info_running_water)
    void showRuningWater() {
        Intent intent = new Intent(this, StockRunningWaterActivity.class);
        // Only the id goes along, and mReload stays unset, so returning from the flow screen
        // reloads nothing.
        intent.putExtra("goodsId", mGoodsId);
        startActivity(intent);
    }

    @OnClick(R.id.product_info_rl_product_brand)
    void selectProductBrand(View view) {
        // The current brand text is passed in, with this screen as the callback; the choice comes
        // back through selectedString.
        mHalfListPopupWindow.selectGoodsBrand(this, "选择品牌", view, mTvGoodsBrand.getText().toString(), this, null);
    }

    @OnClick(R.id.product_info_rl_product_classify)
    void selectProductClassify(View view) {
        SearchBean searchBean = new SearchBean();
        // The current category is passed in, and the answer returns in onActivityResult under the
        // same extra key.
        searchBean.setCatId(mCatId);
        Intent intent = new Intent(this, ChoosePlatCategoryActivity.class);
        intent.putExtra("key_searchcategory", searchBean);
        startActivityForResult(intent, REQUEST_CATEGORY);
    }

    @OnClick(R.id.product_info_rl_product_img)
    void selectProductImg() {
        if (mSelectImagePopupWindow == null) {
            // The listener closes the popup first and then starts the camera or the picker; any
            // other button only closes it.
            mSelectImagePopupWindow = new SelectImagePopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectImagePopupWindow.dismiss();
                    if (v.getId() == R.id.popup_button_takephoto) {
                        // The camera writes into the app's files folder, which the app's file
                        // provider shares.
                        mPhotoFile = new File(getFilesDir(), BitmapUtil.getPhotoFileName());
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app gets a content URI from the file provider and, through
                        // the flag, the right to write to it.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(GoodsInfoActivity.this, getPackageName() + ".fileprovider", mPhotoFile));
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                    } else if (v.getId() == R.id.popup_button_pickphoto) {
                        // Picks from the shared image store; pickedFile turns the returned URI
                        // into a file.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQUEST_PICK_PHOTO);
                    }
                }
            });
        }
        mSelectImagePopupWindow.showAtLocation(mActivityProductInfo, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.product_info_upsale)
    void onClick() {
        // Asks for the opposite state: an off-sale item goes to ON_SALE, and anything else goes to
        // OFF_SALE.
        final short status = mUpSale == OFF_SALE ? ON_SALE : OFF_SALE;
        shelfCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).oprateShelf(mGoodsId, status);
        Engine.request(this, shelfCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                BaseNewResponse shelfResponse = (BaseNewResponse) response.body();
                if (shelfResponse.isSuccess()) {
                    // The local state and the label change only after the server confirms; a
                    // failure leaves both as they were and shows the server message.
                    mUpSale = status;
                    showUpSale();
                    ToastShow.showToast(GoodsInfoActivity.this, status == OFF_SALE ? "商品已下架" : "商品已上架", 2000);
                } else {
                    ToastShow.showToast(GoodsInfoActivity.this, shelfResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    @OnClick(R.id.product_info_save)
    void save() {
        // Only the name and the sale price are required; the other number fields are sent as 0
        // when empty.
        if (TextUtils.isEmpty(text(mTvGoodsName))) {
            ToastShow.showToast(this, "商品名称不能为空", 2000);
            return;
        }
        if (TextUtils.isEmpty(text(mTvSalePrice))) {
            ToastShow.showToast(this, "商品售价不能为空", 2000);
            return;
        }
        // A new picture goes to the file server first; the item is saved with its stored name.
        if (mPhotoFile != null && mPhotoFile.exists()) {
            FileServiceUtil.upOnePictrueToFileServie(this, mPhotoFile, null, new HttpEngine.FileUploadResponseListener() {
                @Override
                public void onResponse(FileUploadResponse response) {
                    if (response != null && response.getObj() != null) {
                        // The stored name replaces mPicUrl, and the file is dropped so that a
                        // retry after a failed save does not upload it again.
                        mPicUrl = response.getObj().getStorageName();
                        mPhotoFile = null;
                        saveGoods();
                    } else {
                        // A failed upload stops the save entirely, so the item is not sent with
                        // the old picture.
                        ToastShow.showToast(GoodsInfoActivity.this, "图片上传失败", 2000);
                    }
                }
            }, null);
        } else {
            saveGoods();
        }
    }

    private void saveGoods() {
        ShopManagementService service = Engine.getRetrofitMGInstance().create(ShopManagementService.class);
        // Reads the logged-in user from Session for every request; both branches fill the same
        // fields apart from the goods id.
        String userName = Session.getInstance().getUser().getLoginName();
        // Modify mode updates the item by mGoodsId; add mode creates a new item and sends no id.
        if (isModify()) {
            SaveGoodsRequest request = new SaveGoodsRequest();
            request.setEid(Session.getInstance().getUser().getEid());
            request.setUserId(Session.getInstance().getUser().getUserId());
            request.setUserName(userName);
            request.setGoodsId(mGoodsId);
            request.setGoodsName(text(mTvGoodsName));
            request.setBarcode(text(mTvGoodsBarCode));
            request.setSpec(text(mEdtGoodsSpec));
            request.setMyGoodsid(text(mEdtShopCode));
            request.setSalePrice(number(mTvSalePrice));
            request.setCost(number(mTvCostPrice));
            // In modify mode the stock field is disabled, so this is the loaded value as it is
            // displayed.
            request.setStkQty(number(mTvNum));
            request.setuName(text(mTvGoodsUnit));
            request.setPackUnit(text(mPackunit));
            request.setPackUnitQty(number(mPackqty));
            // 0 when no brand was loaded or the popup's empty choice was picked.
            request.setBrandId(mBrandId);
            request.setCatId(mCatId);
            request.setPicUrl(mPicUrl);
            saveGoodsCall = service.modifyGoodInfo(request);
        } else {
            AddnewGoodsRequest request = new AddnewGoodsRequest();
            request.setEid(Session.getInstance().getUser().getEid());
            request.setUserId(Session.getInstance().getUser().getUserId());
            request.setUserName(userName);
            request.setGoodsName(text(mTvGoodsName));
            request.setBarcode(text(mTvGoodsBarCode));
            request.setSpec(text(mEdtGoodsSpec));
            request.setMyGoodsid(text(mEdtShopCode));
            request.setSalePrice(number(mTvSalePrice));
            request.setCost(number(mTvCostPrice));
            request.setStkQty(number(mTvNum));
            request.setuName(text(mTvGoodsUnit));
            request.setPackUnit(text(mPackunit));
            request.setPackUnitQty(number(mPackqty));
            request.setBrandId(mBrandId);
            request.setCatId(mCatId);
            request.setPicUrl(mPicUrl);
            saveGoodsCall = service.addGoodInfo(request);
        }
        Engine.request(this, saveGoodsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                BaseNewResponse saveResponse = (BaseNewResponse) response.body();
                // On success the screen closes; on failure it stays open with all entries, so the
                // user can correct them and save again.
                if (saveResponse.isSuccess()) {
                    ToastShow.showToast(GoodsInfoActivity.this, isModify() ? "商品修改成功" : "商品新增成功", 2000);
                    finish();
                } else {
                    ToastShow.showToast(GoodsInfoActivity.this, saveResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    private static String text(TextView view) {
        // Trims both ends, so a name made only of spaces fails the empty check in save.
        return view.getText().toString().trim();
    }

    /** The number typed in a field; an empty or unreadable field counts as 0. */
    private static double number(TextView view) {
        try {
            // Example: "12.50" gives 12.5, while "" or "abc" throw and give 0.
            return Double.parseDouble(text(view));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared before the query, so each return from a warehouse screen reloads once. The
        // reload rewrites every field from the server, replacing unsaved edits.
        if (mReload) {
            mReload = false;
            queryGoodsDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, neither the category nor the photo.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CATEGORY:
                // data may be null, and then the category is left as it was.
                SearchBean searchBean = data == null ? null : (SearchBean) data.getSerializableExtra("key_searchcategory");
                // A cleared category (-1) keeps the item's category.
                if (searchBean != null && searchBean.getCatId() != -1) {
                    mCatId = searchBean.getCatId();
                    mTvGoodsClassify.setText(searchBean.getCatStr());
                }
                break;
            case REQUEST_TAKE_PHOTO:
                // The camera returns no data; the picture is the file written at mPhotoFile.
                showPhoto();
                break;
            case REQUEST_PICK_PHOTO:
                // A pick without a URI keeps the previous picture.
                if (data != null && data.getData() != null) {
                    mPhotoFile = pickedFile(data.getData());
                    showPhoto();
                }
                break;
            default:
                break;
        }
    }

    private File pickedFile(Uri uri) {
        // Resolves the picked URI to a file path through the MediaStore DATA column.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            // A null cursor falls back to the URI's own path.
            return new File(uri.getPath());
        }
        try {
            // An empty cursor gives null, so showPhoto shows nothing new and save uploads nothing.
            return cursor.moveToFirst() ? new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))) : null;
        } finally {
            // Closed in finally, so the cursor is released even when the column lookup throws.
            cursor.close();
        }
    }

    private void showPhoto() {
        if (mPhotoFile != null && mPhotoFile.exists()) {
            // A local preview only; the upload waits for save.
            mIvProductImg.setImageBitmap(BitmapFactory.decodeFile(mPhotoFile.getAbsolutePath()));
        }
    }

    @Override
    public void selectedString(String value, int state, int id) {
        // Only brand answers are handled; any other state is ignored.
        if (state == HalfListPopupWindow.TYPE_BRAND) {
            mTvGoodsBrand.setText(value);
            // -1 is the popup's "no brand".
            mBrandId = id == -1 ? 0 : id;
        }
    }

    @Override
    public void onLeftButtonClick() {
        // Closes without saving, so edits on the screen are dropped.
        finish();
    }

    /**
     * The right header button does nothing here.
     */
    @Override
    public void onRightButtonClick() {
    }
}
