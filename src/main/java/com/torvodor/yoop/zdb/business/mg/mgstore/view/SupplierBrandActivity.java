/*
 * Lets the user pick a brand to filter a supplier's goods by, then returns that choice to the
 * caller as an activity result. onCreate reads the supplier's eid and mgid from the intent, shows
 * the saved search history and sends a brand search through MGGoodsPresenter. The presenter
 * answers through showBrandlist or showMessage, and both close the progress dialog opened before
 * each request. Tapping a history or brand chip, or the header's right button, stores the choice
 * in searchBean, and doFinish packs eid, mgid and the brand id into a SearchGoodsParamBean. The
 * showHistory and showBrand flags together decide whether the empty-state layout shows.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.goodssearch.bean.SearchBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.BrandBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchBrandRequest;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchBrandResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.presenter.MGGoodsPresenter;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchBrandView;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.sqlite.search_history.SearchHistoryBean;
import com.torvodor.yoop.zdb.sqlite.search_history.SearchHistoryService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.WaterFallTextParam;
import com.torvodor.yoop.zdb.ui.WaterFallTextViews;
import com.torvodor.yoop.zdb.util.Base;

import java.util.ArrayList;
import java.util.List;

/**供应商品牌搜索
 */
public class SupplierBrandActivity extends BaseActivity implements SearchBrandView {

    @BindView(R.id.brandsearch_header)
    Header mBrandsearchHeader;
    @BindView(R.id.brandsearch_searchscanbar)
    SearchScanBar mBrandsearchSearchscanbar;
    @BindView(R.id.brandsearch_text_clear)
    TextView mBrandsearchTextClear;
    @BindView(R.id.brandsearch_rellayout_history)
    RelativeLayout mBrandsearchRellayoutHistory;
    @BindView(R.id.brandsearch_search_historys)
    WaterFallTextViews mBrandsearchSearchHistorys;
    @BindView(R.id.brandsearch_linlayout_history)
    LinearLayout linlayout_history;
    @BindView(R.id.brandsearch_brand)
    WaterFallTextViews mBrandsearchBrand;
    @BindView(R.id.brandsearch_linlayout_brand)
    LinearLayout linlayout_brand;
    @BindView(R.id.brandsearch_null_layout_info)
    LinearLayout null_layout_info;
    /**
     * params styles the history chips and is created only when history is non-empty; paramsBrand
     * is rebuilt on every non-empty brand response.
     */
    private WaterFallTextParam params,paramsBrand;
    private SupplierInfoBean supplierInfoBean;
    private SearchHistoryService shs;
    private MGGoodsPresenter mgGoodsPresenter;
    /**
     * Created once by setRequest and reused for every search, with its fields overwritten each
     * time.
     */
    private  SearchBrandRequest request;
    private List<SearchHistoryBean> beans;
    /**
     * Brand list from the latest successful response; getBrandData and searchBrandId both read it,
     * so chip names map back to ids from the same list.
     */
    private List<BrandBean> list_bb;
    /**
     * Both stay 0 when the intent carries no supplier bean.
     */
    private int eid,mgid;
    /**
     * Both start true, so the empty-state view stays hidden until a section is found empty;
     * showNullView needs both to be false.
     */
    private boolean showHistory = true, showBrand = true;
    /**
     * seachWord holds the last text submitted from the search bar and is copied into each request.
     */
    private String seachWord="", catid = "";
    private SearchBean searchBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // receiveData must run before initUi, which reads searchBean. initData must run before any
        // listener fires, because the search listener uses the presenter that initData creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_supplierbrand);
        ButterKnife.bind(this);
        receiveData();
        initUi();
        initData();
        initListener();
    }

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The caller must put the supplier bean under this same key when starting this screen.
            supplierInfoBean = (SupplierInfoBean)bundle.getSerializable("key_supplierinfo");
            if (supplierInfoBean!=null){
                eid = supplierInfoBean.getEid();
                mgid = supplierInfoBean.getMgid();
            }
            // searchBean is created only when the intent has extras.
            searchBean =new SearchBean();
        }
        if(supplierInfoBean == null){

        }
    }

    private void initUi() {
        shs = new SearchHistoryService(this);
        // Pre-fills the search bar with the brand text held in searchBean.
        mBrandsearchSearchscanbar.getEditTextView().setText(searchBean.getBrandStr());
        // Both sections start hidden; initData and showBrandlist reveal them once their data is
        // known.
        linlayout_history.setVisibility(View.GONE);
        linlayout_brand.setVisibility(View.GONE);
    }

    private void initData() {
        mgGoodsPresenter= new MGGoodsPresenter(this);
        // The history list is loaded with 20 as its limit argument.
        beans = shs.getSearchHistoryWithNum(20);

        mBrandsearchSearchHistorys.invalidate();
        initSearachHistoryParams();//搜索历史

        // The dialog opened here is closed in showBrandlist or showMessage, whichever the
        // presenter calls.
        Base.getInstance().showProgressDialog(this);
        setRequest();
        mgGoodsPresenter.searchBrandList(request);
    }

    private void initListener() {
        mBrandsearchHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Clearing the text and setting brand id 0 makes doFinish send an empty brandIds
                // string, so the screen returns with no brand chosen.
                mBrandsearchSearchscanbar.getEditTextView().setText("");
                searchBean.setBrandId(0);
                doFinish();
            }
        });

        mBrandsearchTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears both the stored history and the in-memory list, then redraws the chips
                // from the emptied list and hides the section.
                shs.clearSearchHistory();
                beans.clear();
                params.setBeans(beans);
                mBrandsearchSearchHistorys.setBeans(params);
                mBrandsearchSearchHistorys.invalidate();
                linlayout_history.setVisibility(View.GONE);
            }
        });

        mBrandsearchSearchscanbar.setSearchScanBarClickListener(new SearchScanBar.OnSearchScanBarClickListener() {
            @Override
            public void getSearchBarString(String searchBarString) {
                // The submitted text becomes the search word for the next brand request.
                seachWord=searchBarString;
                reqbrandValue();//品牌接口
            }

            @Override
            public void onScanBarClick(View view) {
                scan();//扫描
            }
        });
    }

    private void scan() {
    }

    private void reqbrandValue() {
        Base.getInstance().showProgressDialog(this);
        setRequest();
        mgGoodsPresenter.searchBrandList(request);
    }

    /**
     * Copies the current supplier ids, search word and category into the shared request before
     * each search.
     */
    private void setRequest() {
        if(request == null){
            request = new SearchBrandRequest();
        }
        request.setEid(eid);
        request.setMgid(mgid);
        request.setSeachword(seachWord);
        request.setCatid(catid);
    }

    private void initSearachHistoryParams() {
        // With no history, the section is hidden and showNullView runs. At startup showBrand is
        // still true here, so the empty view stays hidden until the brand response says otherwise.
        if(beans!=null&&beans.size()>0) {
            params = new WaterFallTextParam();
            params.setBeans(beans);
            params.setNumSingleLine(3);
            params.setTextBG(R.drawable.textview_noborder_graybg);
            params.setTextColor(getResources().getColor(R.color.color_232326));
            params.setTextMarginRight(20);
            params.setTextMarginTop(20);
            params.setTextSize(13f);
            mBrandsearchSearchHistorys.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = ((TextView) v).getText().toString();
                    if(str != null){
                        searchBean.setBrandStr(str);
                        // A history chip carries only text, so the brand id is set to -1.
                        searchBean.setBrandId(-1);
                        doFinish();
                    }
                }
            });
            mBrandsearchSearchHistorys.setBeans(params);
            linlayout_history.setVisibility(View.VISIBLE);
            showHistory = true;
        }else{
            linlayout_history.setVisibility(View.GONE);
            showHistory = false;
            showNullView();
        }
    }

    private void doFinish(){
        Bundle bundle = new Bundle();
        SearchGoodsParamBean paramBean = new SearchGoodsParamBean();
        paramBean.setMgId(mgid);
        // Brand id 0 becomes an empty string; any other id is sent as its decimal text, e.g. 42
        // becomes "42" and -1 becomes "-1".
        paramBean.setBrandIds(searchBean.getBrandId() == 0?"":String.valueOf(searchBean.getBrandId()));
        paramBean.setSearchWord("");
        paramBean.setCateIds(catid);
        paramBean.setSellereIds(String.valueOf(eid));
        bundle.putSerializable("kek_searchgoods", paramBean);
        // The result is returned on the same intent this screen was started with, with the
        // parameter bean added under its key.
        setResult(Activity.RESULT_OK, getIntent().putExtras(bundle));
        finish();
    }
    private void showNullView()
    {
        // The empty-state layout shows only when both sections are hidden, e.g. there is no
        // history and the brand response has no items.
        if(!showHistory && !showBrand){
            null_layout_info.setVisibility(View.VISIBLE);
        }else{
            null_layout_info.setVisibility(View.GONE);
        }
    }
    @Override
    public void showMessage(String message) {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(this, message, Toast.LENGTH_SHORT);

    }

    @Override
    public void showBrandlist(SearchBrandResponse response) {
        Base.getInstance().closeProgressDialog();
        // A response that is not successful changes nothing on screen, though the dialog is still
        // closed above.
        if(response.isSuccess()){
            list_bb = response.getResult();
            if(list_bb!=null&&list_bb.size()>0){
                // When a later search returns an empty list, the brand grid from before is hidden.
                mBrandsearchBrand.invalidate();
                initBrandParams();
            }else{
                linlayout_brand.setVisibility(View.GONE);
                showBrand = false;
                showNullView();
            }
        }
    }

    /**
     * Builds the brand chips from list_bb; a fresh paramsBrand is made each time, so beans from an
     * earlier search are not reused.
     */
    private void initBrandParams()
    {
        paramsBrand=new WaterFallTextParam();
        List<SearchHistoryBean> brand = getBrandData();
        if(brand != null && brand.size() > 0){
            paramsBrand.setBeans(brand);
            paramsBrand.setNumSingleLine(3);
            paramsBrand.setTextBG(R.drawable.textview_noborder_graybg);
            paramsBrand.setTextColor(getResources().getColor(R.color.color_232326));
            paramsBrand.setTextMarginRight(20);
            paramsBrand.setTextMarginTop(20);
            paramsBrand.setTextSize(13f);
            // Tapping a chip maps its text back to a brand id through searchBrandId before
            // finishing.
            mBrandsearchBrand.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = ((TextView) v).getText().toString();
                    if(str != null){
                        // -1 means the text matched no brand in list_bb, so the stored brand text
                        // is cleared instead of kept.
                        int brandId = searchBrandId(str);
                        searchBean.setBrandId(brandId);
                        if(brandId == -1){//搜索品牌
                            searchBean.setBrandStr("");
                        }else{
                            searchBean.setBrandStr(str);
                        }
                        doFinish();
                    }
                }
            });
            mBrandsearchBrand.setBeans(paramsBrand);
            linlayout_brand.setVisibility(View.VISIBLE);
            showBrand = true;
        }else{
            linlayout_brand.setVisibility(View.GONE);
            showBrand = false;
        }
    }
    /**
     * Converts each BrandBean into a chip bean. cateid is parsed as an int into search_id and left
     * unset when null, and catename is trimmed into search_str; e.g. cateid "15" with catename "
     * Tea " gives id 15 and text "Tea". A non-numeric cateid throws NumberFormatException.
     */
    private List<SearchHistoryBean> getBrandData(){
        List<SearchHistoryBean> brand=new ArrayList<>();
        if(list_bb!=null&&list_bb.size()>0) {
            for (int i = 0; i < list_bb.size(); i++) {
                SearchHistoryBean startHistoryBean = new SearchHistoryBean();
                if(list_bb.get(i).getCateid() != null){
                    startHistoryBean.setSearch_id(Integer.valueOf(list_bb.get(i).getCateid()));
                }
                startHistoryBean.setSearch_str(list_bb.get(i).getCatename().trim());
                brand.add(startHistoryBean);
            }
        }
        return brand;
    }

    /**
     * Linear search by trimmed name that returns the first match's parsed cateid, or -1 when
     * nothing matches; e.g. names "Tea" and "Rice" with ids "7" and "9" give 9 for " Rice" and -1
     * for "Salt".
     */
    private int searchBrandId(String brandStr){
        int brandId = -1;
        if(list_bb!=null&&list_bb.size()>0) {
            for (int i = 0; i < list_bb.size(); i++) {
                if(brandStr.trim().equals(list_bb.get(i).getCatename().trim())){
                    brandId = Integer.valueOf(list_bb.get(i).getCateid());
                    break;
                }
            }
        }
        return brandId;
    }
}
