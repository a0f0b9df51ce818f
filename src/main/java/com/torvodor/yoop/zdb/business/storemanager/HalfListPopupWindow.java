/*
 * Shows one shared, bottom-anchored PopupWindow as a single-choice picker for a supplier, a
 * reason, a brand, a packing unit or a two-level goods category, and reports the pick through
 * SelectedCallback. Each select method inflates a fresh layout and sets it as the window's
 * content. It wires a header whose left button dismisses, and binds a CommonAdapter, wrapped in an
 * LRecyclerViewAdapter, over a list of beans that each carry their own selected flag. An item
 * click clears every flag in that list, sets the clicked one, calls back with a display string, a
 * type code or caller state, and a position or id, then dismisses. The brand picker fills its list
 * from a Retrofit query through Engine and queries again on each search, while the unit picker
 * reorders its list locally as the user types.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.QueryBrandListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryBrandListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryCategoriesResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryCategoriesResponse.Bcategory;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMidCatResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMyVenderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryUnitListResponse;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.DividerItemDecoration;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.CommonAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base.ViewHolder;
import com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces.OnItemClickListener;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Create one instance and call a select method each time a picker should appear; every select
 * method reuses the single window built in the constructor.
 */
public class HalfListPopupWindow {

    /**
     * Codes passed as the state argument of SelectedCallback. The brand, unit and classify pickers
     * pass their own fixed code, and the source reset passes TYPE_SOURCE. Item clicks in
     * selectSource and selectCause pass whatever state the caller supplied instead.
     */
    public static final int TYPE_SOURCE = 1;
    public static final int TYPE_CAUSE = 2;
    public static final int TYPE_BRAND = 3;
    public static final int TYPE_CLASSIFY = 4;
    public static final int TYPE_UNIT = 5;

    /**
     * The index of the last item picked, shared by every select method. The reset buttons in
     * selectSource and selectGoodsBrand do not use it; they unflag every item of their list.
     */
    private int mPosition = 0;
    /**
     * Built once in the constructor; each select method sets its own inflated view as the content
     * of this same window.
     */
    private PopupWindow mPopupWindow;
    /**
     * Holds the latest brand query; each search overwrites it with a new Call.
     */
    private Call<QueryBrandListResponse> queryBrandCall;

    /**
     * The suppression covers setWindowLayoutMode, which is deprecated and is used here to make the
     * window fill the screen.
     */
    @SuppressWarnings("deprecation")
    public HalfListPopupWindow() {
        mPopupWindow = new PopupWindow();
        // Focusable so that the search field in the brand and unit pickers can take keyboard
        // input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWindowLayoutMode(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);// 宽窄
        // ColorDrawable takes an ARGB int, so this is black at alpha 0x66 (102 of 255, about 40
        // percent), dimming whatever lies behind the full-screen window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        mPopupWindow.setAnimationStyle(R.style.anim_pop_modify);
    }

    /**
     * 来源选择，厂商
     */
    public void selectSource(final Context context, String strHeader, View mView, final int state, final List<QueryMyVenderResponse.Vender> selectBeanList, final SelectedCallback callback) {
        // The flags are read from and written to the caller's Vender beans, so a checkmark set
        // here is still there the next time the same list is passed in.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_company_or_cause, null);
        Header selectSourceHeader = ButterKnife.findById(view, R.id.select_company_or_cause_header);
        LRecyclerView selectSourceList = ButterKnife.findById(view, R.id.select_company_or_cause_list);
        selectSourceHeader.setTitle(strHeader);
        mPopupWindow.setContentView(view);
        // Shown at once, before the list is bound, because the rows come from the caller and need
        // no network round trip.
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);

        selectSourceHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                mPopupWindow.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                // The reset reports a fixed prompt string with TYPE_SOURCE and -1 in place of a
                // position, so the caller can tell a cleared choice apart from a real pick.
                callback.selectedString("\u8bf7\u9009\u62e9\u6765\u6e90", TYPE_SOURCE, -1);
                // Unflags every item, so whichever one was flagged is cleared.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    selectBeanList.get(i).setSelect(false);
                }
                mPopupWindow.dismiss();
            }
        });

        selectSourceList.setLayoutManager(new LinearLayoutManager(context));
        selectSourceList.setItemAnimator(new DefaultItemAnimator());
        // 添加分隔线
        selectSourceList.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL, context.getResources().
                getDrawable(R.drawable.listview_divider_line)));
        selectSourceList.setRefreshProgressStyle(22);

        CommonAdapter<QueryMyVenderResponse.Vender> mAdapter = new CommonAdapter<QueryMyVenderResponse.Vender>(context, R.layout.item_select_string, selectBeanList) {
            @Override
            protected void convert(ViewHolder holder, QueryMyVenderResponse.Vender selectBean, int pos) {
                TextView selectName = (TextView) holder.getConvertView().findViewById(R.id.select_name);
                ImageView selectFlag = (ImageView) holder.getConvertView().findViewById(R.id.select_flag);
                selectName.setText(selectBean.getVendName());
                // INVISIBLE keeps the flag's space, so names stay aligned whether or not a row is
                // checked.
                selectFlag.setVisibility(selectBean.isSelect() ? View.VISIBLE : View.INVISIBLE);
            }
        };

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(context, mAdapter);
        selectSourceList.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Remember the pick.
                mPosition = position;
                // Single choice: every flag is cleared before the clicked one is set. For example,
                // clicking row 2 after row 0 leaves only row 2 flagged.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    selectBeanList.get(i).setSelect(false);
                }
                selectBeanList.get(position).setSelect(true);
                // Returns the caller's state unchanged and the row index, not a vendor id.
                callback.selectedString(selectBeanList.get(position).getVendName(), state, position);
                mPopupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 原因选择
     */
    public void selectCause(final Context context, String strHeader, View mView, final int state, final List<StringSelectBean> selectBeanList, final SelectedCallback callback) {
        // Follows the same flow as selectSource over StringSelectBean, but offers no reset.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_company_or_cause, null);
        Header selectCauseHeader = ButterKnife.findById(view, R.id.select_company_or_cause_header);
        LRecyclerView selectCauseList = ButterKnife.findById(view, R.id.select_company_or_cause_list);

        selectCauseHeader.setTitle(strHeader);
        mPopupWindow.setContentView(view);
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        // Hides the right header button; its handler below is empty as well.
        selectCauseHeader.setRightVisibility(View.GONE);

        selectCauseHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                mPopupWindow.dismiss();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        selectCauseList.setLayoutManager(new LinearLayoutManager(context));
        selectCauseList.setItemAnimator(new DefaultItemAnimator());
        // 添加分隔线
        selectCauseList.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL, context.getResources().
                getDrawable(R.drawable.listview_divider_line)));
        selectCauseList.setRefreshProgressStyle(22);

        CommonAdapter<StringSelectBean> mAdapter = new CommonAdapter<StringSelectBean>(context, R.layout.item_select_string, selectBeanList) {
            @Override
            protected void convert(ViewHolder holder, StringSelectBean selectBean, int pos) {
                TextView selectName = (TextView) holder.getConvertView().findViewById(R.id.select_name);
                ImageView selectFlag = (ImageView) holder.getConvertView().findViewById(R.id.select_flag);
                selectName.setText(selectBean.getTitle());
                selectFlag.setVisibility(selectBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        };

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(context, mAdapter);
        selectCauseList.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < selectBeanList.size(); i++) {
                    selectBeanList.get(i).setSelected(false);
                }
                selectBeanList.get(position).setSelected(true);
                // As in selectSource, the third argument is the row index, and state is passed
                // back untouched.
                callback.selectedString(selectBeanList.get(position).getTitle(), state, position);
                mPopupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 品牌选择
     */
    public void selectGoodsBrand(final Context context, String strHeader, View mView, final String brandName, final SelectedCallback callback, final SearchBarClickListener searchBarClickListener) {
        // mBrandInfos is the adapter's backing list. It starts empty and is filled only from
        // server responses, so later searches clear and refill this same instance instead of
        // replacing it.
        final List<QueryBrandListResponse.BrandInfo> mBrandInfos = new ArrayList<>();
        final List<QueryBrandListResponse.BrandInfo> selectBeanList = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_goods_brand, null);
        Header goodsBrandHeader = ButterKnife.findById(view, R.id.select_goods_brand_header);
        SearchScanBar mSearchScanBar = ButterKnife.findById(view, R.id.select_goods_brand_search);
        LinearLayout mNoDataView = ButterKnife.findById(view, R.id.select_goods_brand_no_data);
        LRecyclerView selectBrandList = ButterKnife.findById(view, R.id.select_goods_brand_list);

        goodsBrandHeader.setTitle(strHeader);
        mSearchScanBar.getEditTextView().setHint("\u8bf7\u8f93\u5165\u5546\u54c1\u54c1\u724c");
        selectBrandList.setLayoutManager(new LinearLayoutManager(context));
        selectBrandList.setItemAnimator(new DefaultItemAnimator());
        // 添加分隔线
        selectBrandList.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL, context.getResources().
                getDrawable(R.drawable.listview_divider_line)));
        selectBrandList.setRefreshProgressStyle(22);
        // Pull-to-refresh is off; rows arrive only from the initial query and from searches.
        selectBrandList.setPullRefreshEnabled(false);
        // The content is set now, but the window is shown only in the success branch of the first
        // query. A response that fails or has a null result leaves the picker unshown.
        mPopupWindow.setContentView(view);

        QueryBrandListRequest request = new QueryBrandListRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setPageNo(1);
        // Asks for page 1 with a page size of 100000, so one request covers up to that many
        // brands. The empty query key is replaced by the typed text in searches.
        request.setPageSize(100000);
        request.setQueryKey("");
        queryBrandCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class)
                .queryBrandInHalfListPopup(request.getPageSize(), request.getPageNo(), request.getQueryKey());
        Engine.request(context, queryBrandCall, new HttpInterface() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The cast holds because queryBrandCall was created for QueryBrandListResponse.
                QueryBrandListResponse infoResponse = (QueryBrandListResponse) response.body();
                if (!infoResponse.isSuccess() || infoResponse.getResult() == null) {
                    selectBrandList.setVisibility(View.GONE);
                    mNoDataView.setVisibility(View.GONE);
                    return;
                }

                // Flags the brand whose name equals brandName, so the current brand shows as
                // checked. For example, brandName "B" over ["A", "B"] flags only the second.
                // String.equals makes the match exact and case-sensitive.
                mBrandInfos.addAll(infoResponse.getResult());
                for (int i = 0; i < mBrandInfos.size(); i++) {
                    if (mBrandInfos.get(i).getBrandName().equals(brandName)) {
                        mBrandInfos.get(i).setSelected(true);
                    } else {
                        mBrandInfos.get(i).setSelected(false);
                    }
                }
                mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
            }
        });

        goodsBrandHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                mPopupWindow.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                // The reset reports a fixed prompt string with TYPE_BRAND and -1 in place of an
                // id.
                callback.selectedString("\u8bf7\u9009\u62e9\u54c1\u724c", TYPE_BRAND, -1);
                // Unflags every brand in the current list, which can shrink after a search.
                for (int i = 0; i < mBrandInfos.size(); i++) {
                    mBrandInfos.get(i).setSelected(false);
                }
                mPopupWindow.dismiss();
            }
        });

        CommonAdapter<QueryBrandListResponse.BrandInfo> mAdapter = new CommonAdapter<QueryBrandListResponse.BrandInfo>(context, R.layout.item_select_string, mBrandInfos) {
            @Override
            protected void convert(ViewHolder holder, QueryBrandListResponse.BrandInfo selectBean, int pos) {
                TextView selectName = (TextView) holder.getConvertView().findViewById(R.id.select_name);
                ImageView selectFlag = (ImageView) holder.getConvertView().findViewById(R.id.select_flag);
                selectName.setText(selectBean.getBrandName());
                // GONE collapses the flag's space on unflagged rows, whereas the other pickers use
                // INVISIBLE.
                selectFlag.setVisibility(selectBean.isSelected() ? View.VISIBLE : View.GONE);
            }
        };

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(context, mAdapter);
        selectBrandList.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                mPosition = position;
                for (int i = 0; i < mBrandInfos.size(); i++) {
                    mBrandInfos.get(i).setSelected(false);
                }
                mBrandInfos.get(position).setSelected(true);
                // Unlike the source and cause pickers, the third argument is the brand id, not the
                // row index.
                callback.selectedString(mBrandInfos.get(position).getBrandName(), TYPE_BRAND, mBrandInfos.get(position).getBrandId());
                mPopupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mSearchScanBar.setSearchScanBarClickListener(new SearchScanBar.OnSearchScanBarClickListener() {
            @Override
            public void getSearchBarString(String name) {
                // Each search builds a new request with the same page settings and the typed text
                // as query key.
                QueryBrandListRequest likeRequest = new QueryBrandListRequest();
                likeRequest.setEid(Session.getInstance().getUser().getEid());
                likeRequest.setUserId(Session.getInstance().getUser().getUserId());
                likeRequest.setPageNo(1);
                likeRequest.setPageSize(100000);
                likeRequest.setQueryKey(name);
                queryBrandCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class)
                        .queryBrandInHalfListPopup(likeRequest.getPageSize(), likeRequest.getPageNo(), likeRequest.getQueryKey());
                Engine.request(context, queryBrandCall, new HttpInterface() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public <T> void onSeccess(Response<T> response) {
                        QueryBrandListResponse infoResponse = (QueryBrandListResponse) response.body();
                        // On failure the list is hidden and the no-data view is shown. mBrandInfos
                        // keeps its previous rows.
                        if (!infoResponse.isSuccess() || infoResponse.getResult() == null) {
                            selectBrandList.setVisibility(View.GONE);
                            mNoDataView.setVisibility(View.VISIBLE);
                            return;
                        }

                        // A successful search restores the list's visibility in case an earlier
                        // search hid it.
                        selectBrandList.setVisibility(View.VISIBLE);
                        mNoDataView.setVisibility(View.GONE);
                        // Clearing and refilling in place keeps the adapter bound to the same
                        // list. The flags are applied again from brandName, because the response
                        // brings new bean objects.
                        mBrandInfos.clear();
                        mBrandInfos.addAll(infoResponse.getResult());
                        for (int i = 0; i < mBrandInfos.size(); i++) {
                            if (mBrandInfos.get(i).getBrandName().equals(brandName)) {
                                mBrandInfos.get(i).setSelected(true);
                            } else {
                                mBrandInfos.get(i).setSelected(false);
                            }
                        }

                        // Only the search path notifies the adapter; the first load relies on the
                        // window being shown after the list is filled.
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onScanBarClick(View view) {

            }
        });
    }

    /**
     * 包装单位
     */
    public void selectGoodsUnit(final Context context, String strHeader, View mView, final List<QueryUnitListResponse.UnitInfo> selectBeanList, final SelectedCallback callback, final SearchBarClickListener searchBarClickListener) {
        // Reuses the brand layout for its header, search bar and list; the no-data view is not
        // touched here. The flags live on the caller's UnitInfo beans, and the typing filter
        // reorders that same list in place.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_goods_brand, null);
        Header goodsUnitHeader = ButterKnife.findById(view, R.id.select_goods_brand_header);
        SearchScanBar mSearchScanBar = ButterKnife.findById(view, R.id.select_goods_brand_search);
        LRecyclerView selectUnitList = ButterKnife.findById(view, R.id.select_goods_brand_list);

        goodsUnitHeader.setTitle(strHeader);
        selectUnitList.setLayoutManager(new LinearLayoutManager(context));
        selectUnitList.setItemAnimator(new DefaultItemAnimator());
        // 添加分隔线
        selectUnitList.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL, context.getResources().
                getDrawable(R.drawable.listview_divider_line)));
        selectUnitList.setRefreshProgressStyle(22);

        mSearchScanBar.getEditTextView().setHint("\u8bf7\u8f93\u5165\u5546\u54c1\u5355\u4f4d");
        mPopupWindow.setContentView(view);
        // Shown at once, since the units come from the caller.
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        goodsUnitHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                mPopupWindow.dismiss();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        CommonAdapter<QueryUnitListResponse.UnitInfo> mAdapter = new CommonAdapter<QueryUnitListResponse.UnitInfo>(context, R.layout.item_select_string, selectBeanList) {
            @Override
            protected void convert(ViewHolder holder, QueryUnitListResponse.UnitInfo selectBean, int pos) {
                TextView selectName = (TextView) holder.getConvertView().findViewById(R.id.select_name);
                ImageView selectFlag = (ImageView) holder.getConvertView().findViewById(R.id.select_flag);
                selectName.setText(selectBean.getParaName());
                selectFlag.setVisibility(selectBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        };

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(context, mAdapter);
        selectUnitList.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < selectBeanList.size(); i++) {
                    selectBeanList.get(i).setSelected(false);
                }
                selectBeanList.get(position).setSelected(true);
                // paraVal is passed as the third argument, so the caller receives the unit's value
                // rather than a row index.
                callback.selectedString(selectBeanList.get(position).getParaName(), TYPE_UNIT, selectBeanList.get(position).getParaVal());
                mPopupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //根据输入的字符把匹配的单位移到列表前面
        mSearchScanBar.getEditTextView().addTextChangedListener(new TextWatcher() {

            //在改变之前的操作
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Empty text does nothing, so clearing the field leaves the list in its last
                // reordered order.
                if (!TextUtils.isEmpty(s)) {
                    int index = 0;
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        // Matches when the typed text appears in the lower-case or the upper-case
                        // form of the name. Input "kg" matches a name "KG" through the lower-case
                        // form, while mixed-case input such as "Kg" matches neither form.
                        if (selectBeanList.get(i).getParaName().toLowerCase().contains(s) || selectBeanList.get(i).getParaName().toUpperCase().contains(s)) {
                            // index marks the next front slot. Trace over [A, B, C] where B and C
                            // match: at i=1 swap(0,1) gives [B, A, C] and index becomes 1; at i=2
                            // swap(1,2) gives [B, C, A]. Matches end up at the front in their
                            // original order, while non-matching items can change order.
                            Collections.swap(selectBeanList, index, i);
                            // Refreshes and scrolls to the top after each match, so text that
                            // matches nothing leaves the view as it was.
                            mAdapter.notifyDataSetChanged();
                            selectUnitList.refreshComplete();
                            selectUnitList.smoothScrollToPosition(0);
                            index++;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 商品分类
     */
    public void selectGoodsClassify(Context context, String strHeader, View mView, final QueryCategoriesResponse midCats, SelectedCallback callback) {
        // Two-level picker: the left ListView holds the top categories, and the right list shows
        // the subcategories of whichever one is selected. The callback string is built as
        // "top-sub".
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_goods_classify, null);
        Header goodsClassifyHeader = ButterKnife.findById(view, R.id.select_goods_classify_header);
        LRecyclerView selectClassifyList = ButterKnife.findById(view, R.id.select_goods_classify_list);
        ListView mGoodsCategory = ButterKnife.findById(view, R.id.select_goods_classify_category);

        goodsClassifyHeader.setTitle(strHeader);
        selectClassifyList.setLayoutManager(new LinearLayoutManagerWrapper(context));
        selectClassifyList.setItemAnimator(new DefaultItemAnimator());
        // 添加分隔线
        selectClassifyList.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL, context.getResources().
                getDrawable(R.drawable.listview_divider_line)));
        selectClassifyList.setRefreshProgressStyle(22);
        selectClassifyList.setPullRefreshEnabled(false);

        mPopupWindow.setContentView(view);
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        goodsClassifyHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                mPopupWindow.dismiss();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // Copies each top category's id and name into a CatListInfo, which is the type
        // GoodsCategoryAdapter takes.
        final List<QueryMidCatResponse.CatListInfo> midCatResponses = new ArrayList<>();
        for (int i = 0; i < midCats.getBcategories().size(); i++) {
            QueryMidCatResponse.CatListInfo info = new QueryMidCatResponse.CatListInfo();
            info.setCatId(midCats.getBcategories().get(i).getBcategoryId());
            info.setCatName(midCats.getBcategories().get(i).getBcategoryName());
            midCatResponses.add(info);
        }

        // builder holds the "top name-" prefix of the reported string, e.g. "Drinks-" while Drinks
        // is selected on the left.
        final StringBuilder builder = new StringBuilder();
        final GoodsCategoryAdapter mGoodsCategoryAdapter = new GoodsCategoryAdapter(context, midCatResponses);

        final List<Bcategory.CCategory> cCategories = new ArrayList<>();
        // Requires at least one top category, since get(0) throws on an empty list. The first one
        // is preselected, and its subcategories fill the right list.
        cCategories.addAll(midCats.getBcategories().get(0).getCategories());
        mGoodsCategoryAdapter.setSelectedIndex(0);
        mGoodsCategory.setAdapter(mGoodsCategoryAdapter);
        builder.append(midCats.getBcategories().get(0).getBcategoryName()).append("-");

        // cCategories is this adapter's backing list; switching top categories clears and refills
        // it in place.
        final CommonAdapter<Bcategory.CCategory> mAdapter = new CommonAdapter<Bcategory.CCategory>(context, R.layout.item_select_string, cCategories) {
            @Override
            protected void convert(ViewHolder holder, Bcategory.CCategory selectBean, int pos) {
                TextView selectName = (TextView) holder.getConvertView().findViewById(R.id.select_name);
                ImageView selectFlag = (ImageView) holder.getConvertView().findViewById(R.id.select_flag);
                selectName.setText(selectBean.getCategoryName());
                selectFlag.setVisibility(selectBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        };

        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(context, mAdapter);
        selectClassifyList.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Subcategory beans come from midCats itself, so their flags stay set on that
                // object after the popup closes.
                for (int i = 0; i < cCategories.size(); i++) {
                    cCategories.get(i).setSelected(false);
                }
                cCategories.get(position).setSelected(true);

                // Appends the subcategory to the prefix, e.g. "Drinks-" plus "Tea" gives
                // "Drinks-Tea". trim only strips outer whitespace, and the category id is passed
                // as the third argument.
                builder.append(cCategories.get(position).getCategoryName());
                callback.selectedString(builder.toString().trim(), TYPE_CLASSIFY, cCategories.get(position).getCategoryId());
                mPopupWindow.dismiss();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mGoodsCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching the top category resets the prefix and the right-hand rows together,
                // so the next pick is reported under the new parent. Flags on other top
                // categories' subcategories are left as they were.
                mGoodsCategoryAdapter.setSelectedIndex(position);
                cCategories.clear();
                builder.delete(0, builder.length());
                builder.append(midCats.getBcategories().get(position).getBcategoryName()).append("-");
                cCategories.addAll(midCats.getBcategories().get(position).getCategories());
                mAdapter.notifyDataSetChanged();
                selectClassifyList.refreshComplete();
            }
        });
    }

    /***
     *
     * 选择
     *
     **/
    public interface SelectedCallback {
        /**
         * positionOrId carries a row index for source and cause, the brand id for brands, paraVal
         * for units, the category id for categories, and -1 for a reset.
         */
        void selectedString(String value, int state, int positionOrId);
    }

    /**
     * 查询品牌
     */
    public interface SearchBarClickListener {
        /**
         * Takes the text entered in a brand search.
         */
        void searchBarString(String str);
    }
}
