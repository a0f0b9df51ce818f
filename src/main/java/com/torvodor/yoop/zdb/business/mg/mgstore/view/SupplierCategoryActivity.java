/*
 * Shows a supplier's product categories: a left list of top-level categories and a two-column grid
 * of the middle categories under the one selected, loaded once through MGGoodsPresenter. onCreate
 * must run receiveData before initData, because setRequest copies the seller and store ids read
 * from the intent extras. The list only fills after the presenter calls back showCategoryList,
 * which selects the first category. Every exit path (all-goods row, middle-category tap, header
 * right button, search text, scan result) ends in doFinish, which packs the chosen category,
 * search word and ids into a SearchGoodsParamBean and returns it with RESULT_OK.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.mg.mggoods.adapter.CateAdapter;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.CateBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.MiddleCateBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchCategoryRequest;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchCategoryResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SmallCateBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.presenter.MGGoodsPresenter;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchCategoryView;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * @类 名  : SupplierCategoryActivity
 * @类描述 ：分类页面
 */
public class SupplierCategoryActivity extends BaseActivity implements SearchCategoryView {

    @BindView(R.id.categorysearch_header)
    Header mCategorysearchHeader;
    @BindView(R.id.categorysearch_listview)
    ListView mCategorysearchListview;
    @BindView(R.id.categorysearch_text_allGoods)
    TextView mCategorysearchTextAllGoods;
    @BindView(R.id.categorysearch_rellayout_allGoods)
    RelativeLayout mCategorysearchRellayoutAllGoods;

    @BindView(R.id.categorysearch_rcv)
    RecyclerView categorysearch_rcv;

    @BindView(R.id.img_bigcate)
    ImageView img_bigcate;

    @BindView(R.id.categorysearch_rellayout_main)
    RelativeLayout categorysearch_rellayout_main;
    @BindView(R.id.categorysearch_null_layout_info)
    LinearLayout null_layout_info;

    @BindView(R.id.categorysearch_ui_searchbar)
    SearchScanBar mSearchbar;
    /**
     * 无数据显示
     */
    @BindView(R.id.result_null_imageview)
    ImageView resultNullImageview;
    @BindView(R.id.result_null_text)
    TextView resultNullText;

    /**
     * Adapter for the top-level list; it is rebuilt on each showCategoryList call, while the
     * middle-category adapter below is created once and then only gets new data.
     */
    private CateAdapter cateAdapter;
    private BaseSingleAdapter<MiddleCateBean> middleCateAdapter;

    private MGGoodsPresenter mgGoodsPresenter;
    private SearchCategoryRequest request;
    /**
     * Top-level categories from the last response; the list click handler indexes it by row
     * position, so it must match what cateAdapter shows.
     */
    private List<CateBean> list_cb;
    private List<MiddleCateBean> list_mcb;
    private int mgid; //卖场id
    /**
     * A value of 0 means no seller filter; doFinish then sends an empty seller id string.
     */
    private int eid;  //品牌商id
    /**
     * Created only when the launching intent has extras, so it stays null when the activity is
     * started without any.
     */
    private SearchGoodsParamBean searchBean;
    private final int REQUEST_CODE = 1000;
    private final String SCAN_INTENT = "com.google.zxing.client.android.SCAN";//扫描模式
    private SupplierInfoBean supplierInfoBean;

    /**
     * 选中的小分类id
     */
    private int selectCatId = -1;
    /**
     * -1 means no category chosen; doFinish turns it into an empty category filter instead of
     * "-1".
     */
    private long bcateid = -1;//大分类id
    private String brandid = "";  //品牌列表

    private String seachword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_suppliercategory);
        ButterKnife.bind(this);
        receiveData();
        initUi();
        initData();
        initListener();
    }

    /**
     * @method
     * @description 接收到传递过来的参数
     */

    private void receiveData() {

        // Both ids keep their default of 0 when the extras or the supplier bean are missing, and
        // the category request is then sent with zeros.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
            if (supplierInfoBean != null) {
                eid = supplierInfoBean.getEid();
                mgid = supplierInfoBean.getMgid();
            }

            searchBean = new SearchGoodsParamBean();
        }
        if (supplierInfoBean == null) {
            return;
        }
    }


    /**
     * @method
     * @description 初始化UI
     */

    private void initUi() {
        mSearchbar.setVisibility(View.GONE);
        // Middle categories are laid out two per row.
        categorysearch_rcv.setLayoutManager(new GridLayoutManager(this, 2));
    }


    /**
     * @method
     * @description 加载请求网络数据
     */
    private void initData() {
        mgGoodsPresenter = new MGGoodsPresenter(this);
        // Runs before the request is sent, so the first request always carries bcateid -1 and
        // empty search word and brand ids.
        setRequest();
        // The dialog is closed in showMessage and showCategoryList, the presenter callbacks.
        Base.getInstance().showProgressDialog(this);
        mgGoodsPresenter.searchCategoryList(request);
    }

    /**
     * @method
     * @description 监听事件
     */
    private void initListener() {

        mCategorysearchHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Right button clears the search word and category, so the caller receives a
                // filter with only the store, brand and seller ids.
                mSearchbar.getEditTextView().setText("");
                seachword = "";
                bcateid = -1;
                doFinish(bcateid);
            }
        });

        //分类listview的点击
        mCategorysearchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 大分类点击
                CateBean cateBean = list_cb.get(position);
                if (cateBean != null) {
                    cateAdapter.setSelectItem(position);
                    // A count of 0 or below shows only the label; a count of 35 shows "全部商品(35)".
                    if (cateBean.getGoodscount() <= 0) {
                        mCategorysearchTextAllGoods.setText("全部商品");
                    } else {
                        mCategorysearchTextAllGoods.setText("全部商品(" + String.valueOf(cateBean.getGoodscount()) + ")");
                    }
                    String picUrl = FileServiceUtil.getOriginImgUrl(cateBean.getGpicurl());
                    DisplayImageUtils.display(picUrl, img_bigcate, R.drawable.img_class_default);
                    getCatId();
                    // The category id is a string; a non-numeric value makes Long.valueOf throw
                    // NumberFormatException here, which this handler does not catch.
                    bcateid = Long.valueOf(cateBean.getCateid());
                    searchBean.setCateIds(cateBean.getCateid());
                    // Replaces the grid with this category's middle categories, or hides the grid
                    // when it has none.
                    list_mcb = cateBean.getMcate();
                    showMiddleCate(list_mcb);
                }
            }
        });

        mCategorysearchRellayoutAllGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns with the currently selected top-level category, or with no category if
                // none was set.
                doFinish(bcateid);
            }
        });
        mSearchbar.setSearchScanBarClickListener(new SearchScanBar.OnSearchScanBarClickListener() {
            @Override
            public void getSearchBarString(String searchBarString) {
                seachword = searchBarString;
                doFinish(bcateid);
            }

            @Override
            public void onScanBarClick(View view) {
                // On runtime-permission Android versions the camera permission is checked first;
                // request code 2 is matched in onRequestPermissionsResult, which starts the scan
                // if it is granted.
                if (PermissionUtil.isMNC()) {
                    if (PermissionUtil.checkPermissionStatus(SupplierCategoryActivity.this, Manifest.permission.CAMERA)) {
                        onScan();
                    } else {
                        PermissionUtil.requestPermission(SupplierCategoryActivity.this, Manifest.permission.CAMERA, 2);
                    }
                } else {
                    onScan();
                }

            }
        });
    }

    /**
     * 启动扫描
     */
    private void onScan() {
        Intent inScan = new Intent(SCAN_INTENT);
        inScan.addCategory(Intent.CATEGORY_DEFAULT);
        // Restricting the intent to this app's own package means only a scan activity inside the
        // app can answer; the result comes back to onActivityResult under REQUEST_CODE.
        inScan.setPackage(getApplicationContext().getPackageName());

        startActivityForResult(inScan, REQUEST_CODE);
    }


    /**
     * 返回上一个界面
     *
     * @param cateid
     */
    private void doFinish(long cateid) {
        // A fresh bean is built each time, so values set on searchBean are not carried into the
        // result. Example: cateid 12 and eid 0 give cateIds "12" and sellerIds "".
        Bundle bundle = new Bundle();
        SearchGoodsParamBean value = new SearchGoodsParamBean();
        value.setMgId(mgid);
        value.setBrandIds(brandid);
        value.setSearchWord(seachword);
        value.setCateIds(cateid == -1 ? "" : String.valueOf(cateid));
        value.setSellereIds(eid == 0 ? "" : String.valueOf(eid));

        bundle.putSerializable("kek_searchgoods", value);
        // The result is written into the launching intent and sent back with it, under the key
        // "kek_searchgoods".
        getIntent().putExtras(bundle);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private void setRequest() {
        // The request object is reused, and each call overwrites every field with the current
        // state.
        if (request == null) {
            request = new SearchCategoryRequest();
        }
        request.setEid(eid);
        request.setMgid(mgid);
        request.setBcateid(bcateid);
        request.setSeachword(seachword);
        request.setBrandid(brandid);
    }

    private void getCatId() {
        if (middleCateAdapter != null && searchBean != null) {

        }
    }

    /**
     * 加载中分类的数据
     *
     * @param list
     */
    private void showMiddleCate(List<MiddleCateBean> list) {
        list_mcb = list;
        // An empty or null list hides the grid; otherwise the grid is shown and its data replaced.
        if (list_mcb != null && list_mcb.size() > 0) {
            categorysearch_rcv.setVisibility(View.VISIBLE);
            setSelect();
            // The click listener is attached only once; it reads items from the adapter at click
            // time, so it stays valid after setNewData swaps the list.
            if (middleCateAdapter == null) {
                middleCateAdapter = new BaseSingleAdapter<MiddleCateBean>(R.layout.item_middle_category, list) {

                    @Override
                    public void convertCallback(BaseViewHolder helper, MiddleCateBean item) {
                        helper.setText(R.id.tv_midcate_name, item.getCatename());
                        helper.setText(R.id.tv_midcate_num, String.valueOf(item.getGoodscount()));
                        String picUrl = FileServiceUtil.getOriginImgUrl(item.getGpicurl());
                        DisplayImageUtils.display(picUrl, (ImageView) helper.getView(R.id.img_midcate), R.drawable.img_type_default);
                    }
                };
                middleCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            String cateid = middleCateAdapter.getItem(position).getCateid();
                            // A null id returns with no category; a non-numeric id is caught,
                            // logged, and the page stays open.
                            doFinish(cateid == null ? -1 : Long.valueOf(cateid));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
                categorysearch_rcv.setAdapter(middleCateAdapter);
            } else {
                middleCateAdapter.setNewData(list_mcb);
            }
        } else {
            categorysearch_rcv.setVisibility(View.GONE);
        }
    }


    /**
     * 设置选中项
     */
    private void setSelect() {
        // Marks as selected the small categories whose numeric id equals selectCatId. The break
        // ends only the inner loop, so at most one small category is marked in each middle
        // category.
        if (searchBean != null) {
            int catId = selectCatId;
            if (list_mcb != null && list_mcb.size() > 0) {
                for (int i = 0; i < list_mcb.size(); i++) {
                    MiddleCateBean middleCateBean = list_mcb.get(i);
                    List<SmallCateBean> list_scb = middleCateBean.getScate();
                    if (list_scb != null && list_scb.size() > 0) {
                        for (int j = 0; j < list_scb.size(); j++) {
                            // Small-category ids are parsed as integers; a non-numeric id throws
                            // NumberFormatException here.
                            if (Integer.valueOf(list_scb.get(j).getCateid()) == catId) {
                                list_mcb.get(i).getScate().get(j).setSelect(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void showMessage(String message) {
        // Presenter failure path: closes the dialog opened in initData and shows the message as a
        // short toast.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showCategoryList(SearchCategoryResponse response) {
        Base.getInstance().closeProgressDialog();
        // A null response only closes the dialog. An empty result hides the main layout and shows
        // the empty-data layout instead.
        if (response != null) {
            list_cb = response.getResult();
            if (list_cb != null && list_cb.size() > 0) {
                cateAdapter = new CateAdapter(this, list_cb);
                mCategorysearchListview.setAdapter(cateAdapter);
                // Selects the first category by hand, with the same steps the list click handler
                // uses, so the page opens on a filled grid without a tap.
                cateAdapter.setSelectItem(0);
                if (list_cb.get(0).getGoodscount() <= 0) {
                    mCategorysearchTextAllGoods.setText("全部商品");
                } else {
                    mCategorysearchTextAllGoods.setText("全部商品(" + String.valueOf(list_cb.get(0).getGoodscount()) + ")");
                }

                String picUrl = FileServiceUtil.getOriginImgUrl(list_cb.get(0).getGpicurl());
                DisplayImageUtils.display(picUrl, img_bigcate, R.drawable.img_class_default);
                searchBean.setCateIds(list_cb.get(0).getCateid());
                mCategorysearchRellayoutAllGoods.setVisibility(View.VISIBLE);
                bcateid = Long.valueOf(list_cb.get(0).getCateid());
                showMiddleCate(list_cb.get(0).getMcate());
            } else {
                categorysearch_rellayout_main.setVisibility(View.GONE);
                null_layout_info.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE) {
                // The scanned code becomes the search word, and the page returns at once with the
                // current category.
                seachword = data.getExtras().getString("result");
                doFinish(bcateid);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // An empty grantResults counts as a denial and opens the permission settings dialog.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                onScan();
            } else {
                showPermissionSetDialog(this);
            }
        }
    }
}
