/*
 * Shows a supplier's brand list and the user's recent search history as two tappable word clouds,
 * and opens a goods search for the chosen entry. Views are bound and the supplier's eid and mgid
 * are read from the arguments in onCreateView. onActivityCreated then loads up to 20 history
 * entries and asks the presenter for brands. The presenter answers through showBrandlist or
 * showMessage, and both of them close the progress dialog opened before the request. A tap on
 * either cloud fills searchBean and starts SearchGoodsResultActivity through doFinish.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.goodssearch.bean.SearchBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.BrandBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchBrandRequest;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchBrandResponse;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.SearchGoodsParamBean;
import com.torvodor.yoop.zdb.business.mg.mggoods.presenter.MGGoodsPresenter;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchBrandView;
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchGoodsResultActivity;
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

/**
 * Acts as the view callback for MGGoodsPresenter, which is handed this instance in initData, and
 * as a touch listener that consumes every touch it is given.
 */
public class SupplierBrandFragment extends BaseFragment implements OnTouchListener, SearchBrandView {

    private final String TAG = SupplierBrandFragment.class.getName();

    /**
     * Both flags start true, so showNullView shows the empty layout only after the history and
     * brand sections have each cleared their own flag.
     */
    private boolean showHistory = true;
    private boolean showBrand = true;

    private SearchBean searchBean;
    private SupplierInfoBean supplierInfoBean;
    /**
     * History entries from the local store, at most 20, shown in the history cloud.
     */
    private List<SearchHistoryBean> beans;
    /**
     * Brands from the last successful reply; getBrandData and searchBrandId both read it, so it
     * must be set before the brand cloud is built or tapped.
     */
    private List<BrandBean> list_bb;
    /**
     * Display settings for the history cloud; it stays null when there was no history to show.
     */
    private WaterFallTextParam params;
    private WaterFallTextParam paramsBrand;
    private SearchHistoryService shs;
    /**
     * Neither field is reassigned here, so every brand request carries an empty search word and
     * category, and doFinish passes the same empty category on.
     */
    private String seachWord = "";
    private String catid = "";
    private SearchBrandRequest request;
    private MGGoodsPresenter mgGoodsPresenter;
    /**
     * Seller and market ids copied from the supplier argument; they stay 0 if the argument or bean
     * is missing, and go both into the brand request and to the goods search.
     */
    private int eid, mgid;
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
    @BindView(R.id.brandsearch_brand)
    WaterFallTextViews mBrandsearchBrand;
    @BindView(R.id.brandsearch_linlayout_history)
    LinearLayout linlayout_history;
    @BindView(R.id.brandsearch_linlayout_brand)
    LinearLayout linlayout_brand;

    @BindView(R.id.brandsearch_null_layout_info)
    LinearLayout null_layout_info;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps run in this order because initUi reads the searchBean created by receiveData
        // and creates the history service that initListener's clear action and initData use.
        View view = inflater.inflate(R.layout.activity_brandsearch, container, false);
        ButterKnife.bind(this, view);
        receiveData();
        initUi();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading here means the views are already bound and shs exists when the history query and
        // network request start.
        initData();
    }

    /**
     * Reads the supplier under key_supplierinfo; searchBean is created only when arguments exist,
     * and initUi reads it right after.
     */
    private void receiveData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
            if (supplierInfoBean != null) {
                eid = supplierInfoBean.getEid();
                mgid = supplierInfoBean.getMgid();
            }
            searchBean = new SearchBean();
        }

        if (supplierInfoBean == null) {
        }
    }

    /**
     * Hides the header, the search bar and both sections until data arrives; the search bar is
     * still filled with searchBean's brand text although it stays hidden.
     */
    private void initUi() {
        mBrandsearchHeader.setVisibility(View.GONE);
        mBrandsearchSearchscanbar.setVisibility(View.GONE);
        shs = new SearchHistoryService(getActivity());
        mBrandsearchSearchscanbar.getEditTextView().setText(searchBean.getBrandStr());
        linlayout_history.setVisibility(View.GONE);
        linlayout_brand.setVisibility(View.GONE);
    }

    /**
     * The presenter must exist before searchBrandList is called, and the history section is laid
     * out before the request so it can appear while the brand list is loading.
     */
    private void initData() {
        mgGoodsPresenter = new MGGoodsPresenter(this);
        beans = shs.getSearchHistoryWithNum(20);
        mBrandsearchSearchHistorys.invalidate();
        initSearachHistoryParams();
        // This dialog is closed only in showMessage or showBrandlist, so the presenter's reply is
        // what dismisses it.
        Base.getInstance().showProgressDialog(getActivity());
        setRequest();
        mgGoodsPresenter.searchBrandList(request);
    }

    /**
     * The clear action deletes all stored history, empties the in-memory list, redraws the history
     * cloud with it and hides the history section.
     */
    private void initListener() {
        mBrandsearchTextClear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                shs.clearSearchHistory();
                beans.clear();
                params.setBeans(beans);
                mBrandsearchSearchHistorys.setBeans(params);
                mBrandsearchSearchHistorys.invalidate();
                linlayout_history.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reuses one request object across calls, refreshing its four fields each time from the
     * current ids, search word and category.
     */
    private void setRequest() {
        if (request == null) {
            request = new SearchBrandRequest();
        }
        request.setEid(eid);
        request.setMgid(mgid);
        request.setSeachword(seachWord);
        request.setCatid(catid);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStart() {

        super.onStart();

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Returning true marks every touch given to this listener as handled, so it is not passed on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void showMessage(String message) {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    /**
     * If isSuccess is false only the dialog is closed and both sections keep their state; a
     * non-empty result builds the brand cloud, while an empty or null one clears showBrand and may
     * show the empty layout.
     */
    @Override
    public void showBrandlist(SearchBrandResponse response) {
        Base.getInstance().closeProgressDialog();
        if (response.isSuccess()) {
            list_bb = response.getResult();
            if (list_bb != null && list_bb.size() > 0) {
                mBrandsearchBrand.invalidate();
                initBrandParams();
            } else {
                showBrand = false;
                showNullView();
            }
        }
    }

    /**
     * Builds the history cloud from beans with three words per line; with no history it hides the
     * section and clears showHistory, but the empty layout appears only if showBrand is already
     * false.
     */
    private void initSearachHistoryParams() {
        if (beans != null && beans.size() > 0) {
            params = new WaterFallTextParam();
            params.setBeans(beans);
            params.setNumSingleLine(3);
            params.setTextBG(R.drawable.textview_noborder_graybg);
            params.setTextColor(getResources().getColor(R.color.color_232326));
            params.setTextMarginRight(20);
            params.setTextMarginTop(20);
            params.setTextSize(13);
            mBrandsearchSearchHistorys.setClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A history word carries no brand id, so brandId is set to -1 and the text is
                    // kept as the brand string before the goods search opens.
                    String str = ((TextView) v).getText().toString();
                    if (str != null) {

                        searchBean.setBrandStr(str);
                        searchBean.setBrandId(-1);
                        doFinish();
                    }
                }
            });
            mBrandsearchSearchHistorys.setBeans(params);
            linlayout_history.setVisibility(View.VISIBLE);
            showHistory = true;
        } else {
            linlayout_history.setVisibility(View.GONE);
            showHistory = false;
            showNullView();
        }
    }

    /**
     * Builds the goods search parameters from the current ids and searchBean and starts
     * SearchGoodsResultActivity; the search word is always empty and brandIds holds the single id
     * as text, such as "-1" for a history word.
     */
    private void doFinish() {
        Intent h_intent = new Intent(getContext(), SearchGoodsResultActivity.class);
        Bundle bundle = new Bundle();
        SearchGoodsParamBean value = new SearchGoodsParamBean();
        value.setMgId(mgid);
        value.setMgName(supplierInfoBean.getMgName());
        value.setBrandIds(String.valueOf(searchBean.getBrandId()));
        value.setSearchWord("");
        value.setCateIds(catid);
        value.setSellereIds(String.valueOf(eid));
        // The receiving activity must read the bundle under this same key.
        bundle.putSerializable("kek_searchgoods", value);
        h_intent.putExtras(bundle);
        startActivity(h_intent);
    }


    /**
     * Re-reads up to 20 history entries and reports whether any has exactly the given text; the
     * comparison is case sensitive and untrimmed.
     */
    private boolean checkStr(String str) {
        boolean exits = false;
        List<SearchHistoryBean> beans = shs.getSearchHistoryWithNum(20);
        for (int i = 0; i < beans.size(); i++) {
            String search_str = beans.get(i).getSearch_str();
            if (search_str.equals(str)) {
                exits = true;
                break;
            }
        }
        return exits;
    }

    /**
     * Turns the brand list into SearchHistoryBean items so the same word cloud widget can show
     * them, styled like the history cloud.
     */
    private void initBrandParams() {
        paramsBrand = new WaterFallTextParam();
        List<SearchHistoryBean> brand = getBrandData();
        if (brand != null && brand.size() > 0) {
            paramsBrand.setBeans(brand);
            paramsBrand.setNumSingleLine(3);
            paramsBrand.setTextBG(R.drawable.textview_noborder_graybg);
            paramsBrand.setTextColor(getResources().getColor(R.color.color_232326));
            paramsBrand.setTextMarginRight(20);
            paramsBrand.setTextMarginTop(20);
            paramsBrand.setTextSize(13);
            mBrandsearchBrand.setClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String str = ((TextView) v).getText().toString();
                    if (str != null) {

                        // The id is looked up again from the tapped text; if no brand name
                        // matches, brandId is -1 and the brand string is cleared.
                        int brandid = searchBrandId(str);
                        searchBean.setBrandId(brandid);
                        if (brandid == -1) {
                            searchBean.setBrandStr("");
                        } else {
                            searchBean.setBrandStr(str);
                        }
                        doFinish();
                    }
                }
            });
            mBrandsearchBrand.setBeans(paramsBrand);
            linlayout_brand.setVisibility(View.VISIBLE);
            showBrand = true;
        } else {
            linlayout_brand.setVisibility(View.GONE);
            showBrand = false;
        }
    }

    /**
     * Maps each brand to a cloud item: its cateid becomes the search id and its trimmed catename
     * the shown text. A cateid that is not a number makes Integer.valueOf throw
     * NumberFormatException.
     */
    private List<SearchHistoryBean> getBrandData() {
        List<SearchHistoryBean> brand = new ArrayList<SearchHistoryBean>();
        if (list_bb != null && list_bb.size() > 0) {
            for (int i = 0; i < list_bb.size(); i++) {
                SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                if (list_bb.get(i).getCateid() != null) {
                    searchHistoryBean.setSearch_id(Integer.valueOf(list_bb.get(i).getCateid()));
                }
                searchHistoryBean.setSearch_str(list_bb.get(i).getCatename().trim());
                brand.add(searchHistoryBean);
            }
        }
        return brand;
    }

    /**
     * Returns the cateid of the first brand whose trimmed catename equals the trimmed text, or -1
     * when none does. For example, a tapped " Tea " matches a brand named "Tea" with cateid "12"
     * and yields 12.
     */
    private int searchBrandId(String brandStr) {
        int brandid = -1;
        if (list_bb != null && list_bb.size() > 0) {
            for (int i = 0; i < list_bb.size(); i++) {
                if (brandStr.trim().equals(list_bb.get(i).getCatename().trim())) {
                    brandid = Integer.valueOf(list_bb.get(i).getCateid());
                    break;
                }
            }
        }
        return brandid;
    }

    /**
     * Shows the empty layout only when both flags are false, for example after no history was
     * found and the brand reply came back empty; any other combination hides it.
     */
    private void showNullView() {
        if (!showHistory && !showBrand) {
            null_layout_info.setVisibility(View.VISIBLE);
        } else {
            null_layout_info.setVisibility(View.GONE);
        }
    }


}
