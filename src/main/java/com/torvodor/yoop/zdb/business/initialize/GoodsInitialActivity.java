/*
 * Entry screen for bringing goods into the store. It lists first-level categories in a grid and
 * recommended vendors in a list, and each way out opens GoodsInitActivity with a GoodsInitPara
 * under "key_init_goods". Loading is chained: reqFirstCategorys fills the grid from the category
 * reply, and only then does reqVenderList load the vendors. A vendor tap sends from 2 with that
 * vendor's id and name. The underlined link sends from 1 with the checked category ids. Typed
 * search text and scanned barcodes send from 1 with a search key. Scanning checks the camera
 * permission first when PermissionUtil.isMNC() is true.
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.commonutils.UiHelpUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.InitCategoryRequest;
import com.torvodor.yoop.zdb.business.analysis.request.ReqRecmmendRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.InitCategoryResponse;
import com.torvodor.yoop.zdb.business.analysis.response.ReqRecmmentResponse;
import com.torvodor.yoop.zdb.business.initialize.adapter.GoodInitCategoryAdapter;
import com.torvodor.yoop.zdb.business.initialize.adapter.GoodsInitVenderAdapter;
import com.torvodor.yoop.zdb.business.initialize.model.GoodsInitPara;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.InitialService;
import com.torvodor.yoop.zdb.ui.GridViewForScollview;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Constant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 供应商 首页
 */
public class GoodsInitialActivity extends BaseActivity implements SearchScanBar.OnSearchScanBarClickListener, Header.OnNormalClickListener {

    @BindView(R.id.vender_init_searchscanbar)
    SearchScanBar vender_init_searchscanbar;
    @BindView(R.id.grid_calssification)
    GridViewForScollview grid_calssification;
    @BindView(R.id.list_recmmend_vender)
    ListView list_recmmend_vender;//推荐供应商LIST
    @BindView(R.id.tv_go_recmment)
    TextView tv_go_recmment;//去推荐菜单
    @BindView(R.id.init_good_header)
    Header init_good_header;
    private GoodInitCategoryAdapter categoryAdapter;
    private GoodsInitVenderAdapter venderAdapter;
    /**
     * Both replies are kept because later taps read them: ICResponse supplies the checked category
     * ids, and RRResponse supplies the tapped vendor.
     */
    private InitCategoryResponse ICResponse;
    private ReqRecmmentResponse RRResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_initial);
        ButterKnife.bind(this);
        // Clears the shared Constant.initActivityStack and registers this activity, so the stack
        // starts with this screen as its only entry.
        Constant.initActivityStack.clear();
        Constant.initActivityStack.add(this);
        init();

    }

    private void init() {
        intiHeader();
        // Html.fromHtml makes the link text show underlined.
        tv_go_recmment.setText(Html.fromHtml("<u>去引入商品>></u>"));
        // Hides the search bar's right-hand image on this screen.
        vender_init_searchscanbar.getRightImageView().setVisibility(View.GONE);
        initSearchBar();
        initListView();
        reqFirstCategorys();
    }

    private void initListView() {
        list_recmmend_vender.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A vendor tap passes an empty category list, an empty search key and the vendor
                // at the tapped position, read from RRResponse. RRResponse is set before the list
                // gets its adapter.
                GoodsInitPara gip = new GoodsInitPara();
                List<String> strings = new ArrayList<>();
                Intent intent = new Intent(GoodsInitialActivity.this, GoodsInitActivity.class);
                gip.setCatIds(strings);
                gip.setFrom(2);//供应商筛选
                gip.setVenderName(RRResponse.getVenders().get(position).getVenderName());
                gip.setVenderId(RRResponse.getVenders().get(position).getVenderId());
                gip.setSearchKey("");
                intent.putExtra("key_init_goods", gip);
                startActivity(intent);
            }
        });
    }

    Call<InitCategoryResponse> reqCategory;

    private void reqFirstCategorys() {
        InitCategoryRequest request = new InitCategoryRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setLoginName(Session.getInstance().getUser().getLoginName());
        // The eid is narrowed to int with Long.intValue, keeping only its low 32 bits.
        reqCategory = Engine.getRetrofitMGInstance().create(InitialService.class).reqCategory(new Long(request.getEid()).intValue(), request.getUserId());
        Engine.request(this, reqCategory, new HttpInterface() {
            @Override
            public <T> void onSeccess(retrofit2.Response<T> response) {
                ICResponse = (InitCategoryResponse) response.body();
                // A null body shows the generic no-data toast, and a missing result or failure
                // flag shows retMsg. Only a usable reply reaches the grid.
                if (ICResponse == null) {
                    ToastShow.showToast(GoodsInitialActivity.this, R.string.request_null_data, Toast.LENGTH_SHORT);
                } else if (ICResponse.getResult() == null || !ICResponse.isSuccess()) {
                    ToastShow.showToast(GoodsInitialActivity.this, ICResponse.getRetMsg(), Toast.LENGTH_SHORT);
                } else {
                    displayFirstCategoyrs();
                }
            }
        });
    }

    private void displayFirstCategoyrs() {
        categoryAdapter = new GoodInitCategoryAdapter(this, ICResponse.getResult());
        grid_calssification.setAdapter(categoryAdapter);
        // Vendors are requested only after the categories are shown, so a failed category load
        // leaves the vendor list empty.
        reqVenderList();
    }

    Call<ReqRecmmentResponse> queryRecmondVenders;

    private void reqVenderList() {
        ReqRecmmendRequest request = new ReqRecmmendRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        // Posts the request, serialised by Gson, to the URL that ReqRecmmendRequest.getUrl()
        // returns.
        queryRecmondVenders = Engine.getRetrofitInstance().create(InitialService.class).queryRecmondVenders(request.getUrl(), new Gson().toJson(request));
        Engine.request(this, queryRecmondVenders, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                RRResponse = (ReqRecmmentResponse) response.body();
                // The vendor adapter is set only when the category response is present and the
                // vendor reply reports success. Otherwise the vendor reply's message is shown as a
                // toast.
                if (ICResponse != null && RRResponse.isSuccess()) {
                    venderAdapter = new GoodsInitVenderAdapter(GoodsInitialActivity.this, RRResponse.getVenders());
                    list_recmmend_vender.setAdapter(venderAdapter);
                    // Sets the list height from the vendor count so that every row is laid out,
                    // not just the rows that fit.
                    UiHelpUtils.setListViewHeightBasedOnChildren(list_recmmend_vender, RRResponse.getVenders().size());
                } else {
                    ToastShow.showToast(GoodsInitialActivity.this, RRResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick(R.id.tv_go_recmment)
    void recmment(View view) {
        GoodsInitPara gip = new GoodsInitPara();
        Intent intent = new Intent(this, GoodsInitActivity.class);
        // For example, categories with catIds 3 and 7 checked give ["3", "7"]. With nothing
        // checked the toast below appears and nothing opens.
        gip.setCatIds(getCheckedGatgoryIds());
        gip.setFrom(1);//首页按钮筛选
        // The link, typed search and scan all pass venderId -1 with an empty vendor name.
        gip.setVenderId(-1);
        gip.setVenderName("");
        gip.setSearchKey("");
        if (gip.getCatIds().size() == 0) {
            ToastShow.showToast(this, "请选择一个推荐分类", Toast.LENGTH_SHORT);
        } else {
            intent.putExtra("key_init_goods", gip);
            startActivity(intent);
        }
    }

    private List<String> getCheckedGatgoryIds() {
        List<String> catIds = new ArrayList<>();
        // Until the categories have loaded, no category counts as checked.
        if (ICResponse == null || ICResponse.getResult() == null) {
            return catIds;
        }
        List<InitCategoryResponse.Categoryinfo> infos = ICResponse.getResult();
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).isChecked()) {
                catIds.add(String.valueOf(infos.get(i).getCatId()));
            }
        }
        return catIds;
    }

    private void initSearchBar() {
        vender_init_searchscanbar.setSearchScanBarClickListener(this);
        vender_init_searchscanbar.getEditTextView().setHint("请输入商品名称");

    }

    private void intiHeader() {
        init_good_header.setOnButtonClickListener(this);
    }

    /**
     * 中间扫码
     */
    private void onScan() {
        Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        // Limiting the scan intent to this app's package means only an activity inside the app can
        // answer it. Request code 1 is matched in onActivityResult.
        intentScan.setPackage(getApplicationContext().getPackageName());
        startActivityForResult(intentScan, 1);
    }

    /**
     * 扫码回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with no intent ends here without any message.
        if (intent == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // A result code other than RESULT_OK falls through to the break and shows nothing.
                if (RESULT_OK == resultCode) {
                    Bundle bundle = intent.getExtras();
                    if (bundle == null) {
                        Toast.makeText(GoodsInitialActivity.this, "抱歉,未扫描到结果", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    } else {
                        String barcodeId = bundle.getString("result");
                        // Codes longer than 8 characters after trimming are accepted; a
                        // 13-character code opens the goods search, while an 8-character one shows
                        // the error toast. The untrimmed string is what is used as the search key.
                        if (barcodeId != null && barcodeId.trim().length() > 8) {
                            String _filter = barcodeId;
                            GoodsInitPara gip = new GoodsInitPara();
                            Intent intent1 = new Intent(this, GoodsInitActivity.class);
                            // Scan and typed search pass null catIds, whereas a vendor tap passes
                            // an empty list.
                            gip.setCatIds(null);
                            gip.setFrom(1);//首页按钮筛选
                            gip.setVenderId(-1);
                            gip.setVenderName("");
                            gip.setSearchKey(_filter);
                            intent1.putExtra("key_init_goods", gip);
                            startActivity(intent1);
                            return;
                        } else {
                            Toast.makeText(GoodsInitialActivity.this, "错误的条码", Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }
                    }
                }

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getSearchBarString(String searchBarString) {
        GoodsInitPara gip = new GoodsInitPara();
        Intent intent = new Intent(GoodsInitialActivity.this, GoodsInitActivity.class);
        gip.setCatIds(null);
        gip.setFrom(1);//首页按钮筛选
        gip.setVenderId(-1);
        gip.setVenderName("");
        gip.setSearchKey(searchBarString);
        intent.putExtra("key_init_goods", gip);
        startActivity(intent);
    }

    @Override
    public void onScanBarClick(View view) {
        // The camera check runs only when PermissionUtil.isMNC() is true. A missing permission is
        // requested with code 2, and scanning resumes from onRequestPermissionsResult.
        if (PermissionUtil.isMNC()) {
            if (PermissionUtil.checkPermissionStatus(GoodsInitialActivity.this, Manifest.permission.CAMERA)) {
                onScan();
            } else {
                PermissionUtil.requestPermission(GoodsInitialActivity.this, Manifest.permission.CAMERA, 2);
            }
        } else {
            onScan();
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        // Both header buttons close this screen.
        finish();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // Scanning starts only if the first result is granted. An empty or denied result calls
            // showPermissionSetDialog instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onScan();
            } else {
                showPermissionSetDialog(GoodsInitialActivity.this);
            }
        }
    }
}
