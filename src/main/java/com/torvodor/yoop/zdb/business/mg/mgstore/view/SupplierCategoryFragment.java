/*
 * Shows a supplier's product categories in two levels: a list of top-level categories on the left
 * and a two-column grid of that category's middle categories. The supplier's ids come from the
 * fragment arguments; once the activity exists, a presenter is asked for the category tree, and
 * the result comes back through showCategoryList or showMessage. Choosing a top-level row
 * refreshes the label, picture and grid. Tapping the grid or the "all goods" row opens
 * SearchGoodsResultActivity with a fresh search-parameter bean for the chosen category id.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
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
import com.torvodor.yoop.zdb.business.mg.mggoods.view.SearchGoodsResultActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

/**
 * 供应商分类Fragment
 */
public class SupplierCategoryFragment extends BaseFragment implements View.OnTouchListener, SearchCategoryView {

    private final String TAG = SupplierCategoryFragment.class.getName();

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
    private MGGoodsPresenter mgGoodsPresenter;
    private SearchCategoryRequest request;
    /**
     * eid and mgid are copied from the supplier info argument; selectCatId starts at -1 and is the
     * id setSelect looks for among small categories.
     */
    private int eid, mgid, selectCatId = -1;
    /**
     * Id of the currently chosen top-level category; it goes into the request and is what the "all
     * goods" row searches for.
     */
    private long bcateid = 0;
    /**
     * Top-level categories from the last response, indexed by the ListView position in the click
     * handler.
     */
    private List<CateBean> list_cb;
    private List<MiddleCateBean> list_mcb;

    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     */
    private View rootView;

    private SearchGoodsParamBean searchBean;

    private BaseSingleAdapter<MiddleCateBean> middleCateAdapter;
    private CateAdapter cateAdapter;
    /**
     * Both stay empty here and are copied into the request and into each goods search bean.
     */
    private String seachword = "";
    private String brandid = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing an existing rootView means it may still be attached to an old container, so it
        // is detached first; adding a view that already has a parent throws IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_categorysearch, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Returning true from onTouch marks touches that reach the root view as handled.
        rootView.setOnTouchListener(this);
        ButterKnife.bind(this, rootView);
        // Arguments must be read before initData runs in onActivityCreated, because setRequest
        // copies eid and mgid from them.
        receiveData();
        initUi();
        initListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Also read in showCatgoryGoods for the supplier name passed to the results screen.
     */
    private SupplierInfoBean supplierInfoBean;

    /**
     * Reads the SupplierInfoBean stored under "key_supplierinfo" and takes the seller id and
     * supplier id from it.
     */
    private void receiveData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            supplierInfoBean = (SupplierInfoBean) bundle.getSerializable("key_supplierinfo");
            if (supplierInfoBean != null) {
                eid = supplierInfoBean.getEid();
                mgid = supplierInfoBean.getMgid();
            }
            searchBean = new SearchGoodsParamBean();
            searchBean.setMgName(supplierInfoBean.getMgName());
        }
        if (supplierInfoBean == null) {

        }
    }

    private void initUi() {
        // The header and the "all goods" row start hidden; the row is shown only once a non-empty
        // category list arrives.
        mCategorysearchHeader.setVisibility(View.GONE);
        mCategorysearchRellayoutAllGoods.setVisibility(View.GONE);
        categorysearch_rcv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    /**
     * A progress dialog is opened here, and showMessage or showCategoryList closes it when the
     * presenter answers.
     */
    private void initData() {
        mgGoodsPresenter = new MGGoodsPresenter(this);
        Base.getInstance().showProgressDialog(getActivity());
        setRequest();
        mgGoodsPresenter.searchCategoryList(request);
    }

    private void initListener() {
        mCategorysearchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list_cb directly, so the adapter must have been built from
                // that same list in showCategoryList.
                CateBean cateBean = list_cb.get(position);
                if (cateBean != null) {
                    cateAdapter.setSelectItem(position);
                    // A count of zero or below shows the bare label; for example 12 shows
                    // "全部商品(12)".
                    if (cateBean.getGoodscount() <= 0) {
                        mCategorysearchTextAllGoods.setText("全部商品");
                    } else {
                        mCategorysearchTextAllGoods.setText("全部商品" + "(" + String.valueOf(cateBean.getGoodscount()) + ")");
                    }
                    String picUrl = FileServiceUtil.getOriginImgUrl(cateBean.getGpicurl());
                    DisplayImageUtils.display(picUrl, img_bigcate, R.drawable.img_class_default);
                    getCatId();
                    // The category id is parsed as a number, so "105" becomes 105L; a non-numeric
                    // id throws NumberFormatException.
                    bcateid = Long.valueOf(cateBean.getCateid());
                    searchBean.setCateIds(cateBean.getCateid());
                    list_mcb = cateBean.getMcate();
                    showMiddleCate(list_mcb);
                }
            }
        });

        //查看一级分类下全部商品
        mCategorysearchRellayoutAllGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里跳到商品列表，就查一级商品列表
                showCatgoryGoods(bcateid);
            }
        });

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

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Reuses one request object and rewrites every field each time, so it always mirrors the
     * current ids and filters.
     */
    private void setRequest() {
        if (request == null) {
            request = new SearchCategoryRequest();
        }
        request.setEid(eid);
        request.setMgid(mgid);
        request.setBcateid(bcateid);
        request.setSeachword(seachword);
        request.setBrandid(brandid);
    }

    @Override
    public void showMessage(String message) {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showCategoryList(SearchCategoryResponse response) {
        Base.getInstance().closeProgressDialog();
        if (response != null) {
            list_cb = response.getResult();
            if (list_cb != null && list_cb.size() > 0) {
                cateAdapter = new CateAdapter(getActivity(), list_cb);
                mCategorysearchListview.setAdapter(cateAdapter);
                // The first category is selected by default and takes the same steps as a list
                // click: label, picture, cateIds, bcateid and middle categories.
                cateAdapter.setSelectItem(0);

                if (list_cb.get(0).getGoodscount() <= 0) {
                    mCategorysearchTextAllGoods.setText("全部商品");
                } else {
                    mCategorysearchTextAllGoods.setText("全部商品" + "(" + String.valueOf(list_cb.get(0).getGoodscount()) + ")");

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

    /**
     * Shows the grid only when the list has items, otherwise hides it. The adapter is built once
     * with its click listener; later calls only swap its data with setNewData.
     */
    private void showMiddleCate(List<MiddleCateBean> list) {
        list_mcb = list;
        if (list_mcb != null && list_mcb.size() > 0) {
            categorysearch_rcv.setVisibility(View.VISIBLE);
            setSelect();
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
                        //这里跳到商品列表，就查所点中分类下的商品列表
                        showCatgoryGoods(Long.valueOf(middleCateAdapter.getItem(position).getCateid()));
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
     * Builds a new parameter bean on each call rather than reusing searchBean, so only the
     * supplier, brand, keyword, category and seller ids set here reach the results screen under
     * "kek_searchgoods".
     */
    private void showCatgoryGoods(long cateId) {
        Intent h_intent = new Intent(getContext(), SearchGoodsResultActivity.class);
        Bundle bundle = new Bundle();

        SearchGoodsParamBean value = new SearchGoodsParamBean();

        value.setMgId(mgid);
        value.setMgName(supplierInfoBean.getMgName());
        value.setBrandIds(String.valueOf(brandid));
        value.setSearchWord(seachword);

        value.setCateIds(String.valueOf(cateId));
        value.setSellereIds(String.valueOf(eid));

        bundle.putSerializable("kek_searchgoods", value);
        h_intent.putExtras(bundle);

        startActivity(h_intent);
    }

    private void getCatId() {
        if (middleCateAdapter != null && searchBean != null) {
        }
    }

    /**
     * For each middle category, marks the first small category whose parsed id equals selectCatId;
     * the inner break stops after one match per middle category, so duplicate ids lower in that
     * list stay unmarked.
     */
    private void setSelect() {
        if (searchBean != null) {
            int catId = selectCatId;
            if (list_mcb != null && list_mcb.size() > 0) {
                for (int i = 0; i < list_mcb.size(); i++) {
                    MiddleCateBean middleCateBean = list_mcb.get(i);
                    List<SmallCateBean> list_scb = middleCateBean.getScate();
                    if (list_scb != null && list_scb.size() > 0) {
                        for (int j = 0; j < list_scb.size(); j++) {
                            // Integer.valueOf is unboxed for the == comparison against the int, so
                            // values are compared, not references.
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

}
