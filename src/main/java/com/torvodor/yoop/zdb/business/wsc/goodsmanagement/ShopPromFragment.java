/*
 * Shows the store's promotional goods in a pull-to-refresh grid, which the user can filter by
 * promotion status and sort by listing time or by sales. A filter change, a sort change or a
 * pull-down goes through doSearch, which resets to page 1 and clears the items on screen. A
 * pull-up goes through nextPage, which asks for the following page. Both copy the shared filter,
 * sort and paging fields into one reused request via setRequest, then send it with
 * queryStorePromGoodsList, whose callback appends the returned rows to the shared list and
 * refreshes the adapter. Tapping an item opens its details screen, and the release button opens
 * the screen for publishing goods.
 */
package com.torvodor.yoop.zdb.business.wsc.goodsmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.analysis.request.QueryStorePromGoodsListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStorePromGoodsListResponse;
import com.torvodor.yoop.zdb.business.wsc.ReleaseGoodsActivity;
import com.torvodor.yoop.zdb.business.wsc.WscStoreGoodDetailsActivity;
import com.torvodor.yoop.zdb.business.wsc.adapter.ShopPromAdapter;
import com.torvodor.yoop.zdb.dialog.ListViewPopupwindow;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshBase;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.GridEmptyValue;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.SelectItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 微商城优惠商品管理
 *
 */
public class ShopPromFragment extends BaseFragment {
    /**
     * Holds the latest list query, so that a new query can cancel it first.
     */
    Call<QueryStorePromGoodsListResponse> queryPromGoodsCall;
    @BindView(R.id.ptlistView)
    PullToRefreshListView ptlistView;
    @BindView(R.id.img_release_good)
    ImageView img_release_good;
    /**
     * The status drop-down is kept in a field so that its own item-click handler can dismiss it.
     */
    private ListViewPopupwindow listdlg;
    /**
     * Holds the rows from every page loaded since the last doSearch; grid click positions index
     * into this list.
     */
    private List<QueryStorePromGoodsListResponse.StorePromGoodsBean> _list_spgb;
    private ShopPromAdapter _shopPromAdapter;
    private QueryStorePromGoodsListRequest request;
    private int _status = 1;    //促销状态(0:已过期,1:促销中,2:未启动)
    /**
     * Stays -1 until a sort header is tapped, then becomes 3 or 4; the sort handlers compare
     * against it to tell a repeat tap from a switch of sort field.
     */
    private int _orderBy = -1;      //排序字段(3：上架时间 4：销量)
    private String _sortType = "desc";  //asc 升序，desc 降序
    /**
     * True when the current sort direction is ascending; a repeat tap on the same sort header
     * flips it.
     */
    private boolean sortFlag = true;
    private int _pageNo = 1;    //当前页数
    private int _pageSize = 10; //每页显示条数
    /**
     * Set once a later page comes back empty, so nextPage stops asking for more; only doSearch
     * clears it.
     */
    private boolean _endPage = false;

    /**
     * Passed as the "from" extra when the details screen is opened.
     */
    public static String STORE_PROMGOOD_DETAILS = "store_promgood_Details";


    //上下架类型筛选
    @BindView(R.id.wsc_shelf_goods_rl)
    RelativeLayout wsc_shelf_goods_rl;
    @BindView(R.id.wsc_shelf_goods_tv_shelf)
    TextView wsc_shelf_goods_tv_shelf;
    @BindView(R.id.wsc_shelf_goods_img_down_arrow)
    ImageView wsc_shelf_goods_img_down_arrow;

    //按时间排序
    @BindView(R.id.wsc_sort_goods_by_time_rl)
    RelativeLayout wsc_sort_goods_by_time_rl;
    @BindView(R.id.wsc_sort_goods_by_time_icon)
    ImageView wsc_sort_goods_by_time_icon;
    @BindView(R.id.wsc_sort_goods_by_time_tv)
    TextView wsc_sort_goods_by_time_tv;

    //按销量排序
    @BindView(R.id.wsc_goods_sales_rl)
    RelativeLayout wsc_goods_sales_rl;
    @BindView(R.id.wsc_goods_sales_img_icon)
    ImageView wsc_goods_sales_img_icon;
    @BindView(R.id.wsc_goods_sales_tv)
    TextView wsc_goods_sales_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wsc_act_shop_discount,container,false);
        // Binding must run before initViews, because initViews uses the bound list and image
        // views.
        ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    private void initViews(){
        img_release_good.setBackgroundResource(R.drawable.wsc_store_prom_release_goos);
        ptlistView.displayGrid();
        // This list is never filled or read.
        prompStateList = new ArrayList<>();
        // Pull-down restarts from page 1; pull-up appends the next page.
        ptlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                doSearch();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                nextPage();
            }
        });
        ptlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes _list_spgb, the same list that the adapter was given.
                onChooseGoods(_list_spgb.get(position));
            }
        });
    }

    //发布优惠商品
    @OnClick(R.id.img_release_good)
    void OnAddGoodsClick(View v){
        Intent intent = new Intent(getActivity(), ReleaseGoodsActivity.class);
        startActivity(intent);

    }

    //选择上下架类型
    @OnClick(R.id.wsc_shelf_goods_rl)
    void chooseShelfType(View v){
         setColor(R.id.wsc_shelf_goods_rl);
        showShelfTypes();
    }

    //按时间排序
    @OnClick(R.id.wsc_sort_goods_by_time_rl)
    void sortByTime(View v){
        // Worked example: a first tap while sorted by sales (_orderBy 4) gives asc with the up
        // icon from setColor. A second tap sees _orderBy 3 and sortFlag true, so it switches to
        // desc and the down icon. A third tap goes back to asc.
        setColor(R.id.wsc_sort_goods_by_time_rl);
        if (_orderBy != 3) {
            _sortType = "asc";
            sortFlag = true;
        } else {
            if (sortFlag) {
                _sortType = "desc";
                sortFlag = false;
                wsc_sort_goods_by_time_icon.setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_down_red);
            } else {
                _sortType = "asc";
                sortFlag = true;
                wsc_sort_goods_by_time_icon.setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);
            }
        }
        _orderBy = 3;
        doSearch();
    }

    //按销量排序
    @OnClick(R.id.wsc_goods_sales_rl)
    void sortBySales(View v){
        // Uses the same toggle as sortByTime, keyed on order field 4 and the sales icon.
        setColor(R.id.wsc_goods_sales_rl);
        if (_orderBy != 4) {
            _sortType = "asc";
            sortFlag = true;
        } else {
            if (sortFlag) {
                _sortType = "desc";
                sortFlag = false;
                wsc_goods_sales_img_icon.setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_down_red);
            } else {
                _sortType = "asc";
                sortFlag = true;
                wsc_goods_sales_img_icon.setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);
            }
        }
        _orderBy = 4;
        doSearch();
    }

    private void showShelfTypes(){
        final List<SelectItem> datas = getTypeList();
        DialogParam dlgparam = new DialogParam();
        dlgparam.direction = 5;
        LinearLayout ll = (LinearLayout)getView().findViewById(R.id.ll_below_top);
        // Places the popup at the bottom edge of the bar above the list.
        dlgparam.y = ll.getBottom();
        final TextView shelfType = (TextView)wsc_shelf_goods_rl.findViewById(R.id.wsc_shelf_goods_tv_shelf);
        // Preselects the entry whose label matches the current filter label; if the label shows
        // the second item's text, selPos becomes 1.
        for(int i=0;i<datas.size();i++){
            String title = datas.get(i).getText();
            if(title!=null&&title.equals(shelfType.getText().toString()))
                dlgparam.selPos = i;
            dlgparam.alist_content.add(datas.get(i).getText());
        }
        listdlg = new ListViewPopupwindow(getActivity(), R.style.DialogListView, false, false, dlgparam, null, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int postion, long arg3) {
                // The item value is the status code. Choosing the second entry parses "2" into
                // _status, then doSearch reloads page 1 with that status.
                _status = Integer.parseInt(datas.get(postion).getValue());
                shelfType.setText(datas.get(postion).getText());
                dlgparam.selPos=postion;
                doSearch();
                listdlg.dismiss();
            }
        },null);
        listdlg.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wsc_shelf_goods_img_down_arrow.setBackgroundResource(R.drawable.wsc_filter_up_icon);
            }
        });
        // The arrow icon changes while the popup is open, and the dismiss listener above switches
        // it back.
        wsc_shelf_goods_img_down_arrow.setBackgroundResource(R.drawable.wsc_filter_down_shelf_icon);
        listdlg.showAsDropDown(ll);

    }

    /**
     * Returns the entries in display order, with status codes 1, 2 and 0 as values; their labels
     * fill the drop-down.
     */
    private List<SelectItem> getTypeList(){
        List<SelectItem> datas = new ArrayList<SelectItem>();
        SelectItem item1 = new SelectItem("1","促销中");
        SelectItem item2 = new SelectItem("2","未启动");
        SelectItem item3 = new SelectItem("0","已过期");

        datas.add(item1);
        datas.add(item2);
        datas.add(item3);
        return datas;
    }

    //设置销量、上下架分类颜色选择
    private void setColor(int resID){
        // Each branch first resets both sort headers to plain. A sort header is then highlighted
        // with the up icon, while the status filter leaves both plain.
        switch (resID){
            case R.id.wsc_shelf_goods_rl:
                recoverColor();
                break;

            //按时间排序
            case R.id.wsc_sort_goods_by_time_rl:
                recoverColor();
                wsc_sort_goods_by_time_tv.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                wsc_sort_goods_by_time_icon.setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);
                break;

            //按销量排序
            case R.id.wsc_goods_sales_rl:
                recoverColor();
                wsc_goods_sales_tv.setTextColor(getResources().getColor(R.color.color_ea1c1c));
                wsc_goods_sales_img_icon.setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);
                break;
        }
    }

    //点击事件之前恢复默认颜色
    private void recoverColor(){
        wsc_sort_goods_by_time_tv.setTextColor(getResources().getColor(R.color.color_333333));
        wsc_goods_sales_tv.setTextColor(getResources().getColor(R.color.color_333333));
        wsc_sort_goods_by_time_icon.setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_default);
        wsc_goods_sales_img_icon.setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_default);
    }
    /**
     * 选择商品
     *
     * @param dto
     */
    private void onChooseGoods(QueryStorePromGoodsListResponse.StorePromGoodsBean dto) {
        // The details screen receives the goods id, the sheet id and the source tag.
        Intent intent = new Intent(getActivity(), WscStoreGoodDetailsActivity.class);
        intent.putExtra("goodId", dto.getGoodsId());
        intent.putExtra("sheetId", dto.getSheetId());
        intent.putExtra("from", STORE_PROMGOOD_DETAILS);
        getActivity().startActivity(intent);
    }

    @Override
    public void onResume() {
        // Reloads from page 1 each time the fragment resumes, which includes its first display and
        // the return from the release or details screen.
        doSearch();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One request object is reused. Each call overwrites every field from the current filter, sort
     * and paging state, and reads the user's eid and userId from the session.
     */
    private void setRequest() {
        if (request == null) {
            request = new QueryStorePromGoodsListRequest();
        }
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setStatus(_status);
        request.setOrderBy(_orderBy);
        request.setSortType(_sortType);
        request.setPageSize(_pageSize);
        request.setPageNo(_pageNo);
    }

    private void clearPara() {
        _status = 1;
        _orderBy = -1;
        _sortType = "desc";
    }

    /**
     * 查询优惠商品
     */
    private void queryStorePromGoodsList() {
        // Cancels the previous call before starting another, so only the newest query is tracked
        // in the field.
        if (queryPromGoodsCall != null) {
            queryPromGoodsCall.cancel();
        }
        // Sends the request, serialized to JSON by Gson, to the URL the request itself supplies.
        queryPromGoodsCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                .queryPromGoods(request.getUrl(), new Gson().toJson(request));

        Engine.request(getActivity(), queryPromGoodsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryStorePromGoodsListResponse queryStorePromGoodsListResponse = (QueryStorePromGoodsListResponse) response.body();
                // There are three outcomes: rows returned, success with no rows, or a server
                // failure that carries a message.
                if (queryStorePromGoodsListResponse.isSuccess()) {
                    if (queryStorePromGoodsListResponse.getRows() != null && queryStorePromGoodsListResponse.getRows().size() > 0) {
                        // The first non-empty page's list becomes the backing list and later pages
                        // append to it. doSearch clears it in place, so the same list object
                        // carries over between searches.
                        if (_list_spgb == null) {
                            _list_spgb = queryStorePromGoodsListResponse.getRows();
                        } else {
                            _list_spgb.addAll(queryStorePromGoodsListResponse.getRows());
                        }
                        ptlistView.onRefreshComplete();
                        // The adapter is created once; after that it is handed the grown list.
                        if (_shopPromAdapter == null) {
                            _shopPromAdapter = new ShopPromAdapter(getActivity(), _list_spgb);
                            ptlistView.setAdapter(_shopPromAdapter);
                            ptlistView.displayGrid();
                        } else {
                            _shopPromAdapter.setData(_list_spgb);
                            ptlistView.displayGrid();
                        }
                    } else {
                        ptlistView.onRefreshComplete();
                        // An empty first page means nothing matched and shows the no-record view.
                        // An empty later page marks the end of paging.
                        if (_pageNo == 1) {
                            GridEmptyValue gridEmptyValue = new GridEmptyValue(-1, R.drawable.skyline_result_null, "没有找到符合条件的商品");
                            try {
                                ptlistView.emptyRecord(getNoReceordView(gridEmptyValue));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            _endPage = true;
                            ToastShow.showToast(getActivity(), "已经是最后一页了!", 2000);
                        }
                    }
                } else {
                    ptlistView.onRefreshComplete();
                    // On failure the page number steps back, so the next pull-up asks for the same
                    // page again; page 1 is never reduced.
                    if (_pageNo > 1) {
                        _pageNo--;
                    }
                    ToastShow.showToast(getActivity(), queryStorePromGoodsListResponse.getMessage(), 2000);
                }
            }
       });
    }

    /**
     * Order matters here: paging and the lists are reset before setRequest copies _pageNo, so the
     * request always asks for page 1.
     */
    private void doSearch() {
        _pageNo = 1;
        if(_list_spgb!=null)
            _list_spgb.clear();
        if(_shopPromAdapter!=null)
            _shopPromAdapter.clearData();
        _endPage = false;
        setRequest();
        queryStorePromGoodsList();
    }

    private void nextPage() {
        if (!_endPage) {
            // The page number is incremented before setRequest, so after page 2 the request asks
            // for page 3. At the end of paging it only ends the refresh and warns.
            _pageNo++;
            setRequest();
            queryStorePromGoodsList();
        } else {
            ptlistView.onRefreshComplete();
            _endPage = true;
            ToastShow.showToast(getActivity(), "已经是最后一页了!", 2000);
        }
    }

    /**
     * Fills in defaults for unset values: a non-positive layout or image id, or a null prompt,
     * falls back to the plug layout, the plug image and the grid_norecord string. The call in
     * queryStorePromGoodsList passes layout -1, so it gets the default layout but keeps its own
     * image and message.
     */
    private View getNoReceordView(GridEmptyValue gridEmptyValue) throws Exception {
        if (gridEmptyValue == null)
            gridEmptyValue = new GridEmptyValue(-1, -1, null);
        int layouRId = 0;
        if (gridEmptyValue.getLayouRId() <= 0) {
            layouRId = R.layout.plug_norecord1;
        } else {
            layouRId = gridEmptyValue.getLayouRId();
        }
        int imgRId = 0;
        if (gridEmptyValue.getImgRId() <= 0) {
            imgRId = R.drawable.plug_norecrod1;
        } else {
            imgRId = gridEmptyValue.getImgRId();
        }
        String prompt = null;
        if (gridEmptyValue.getPromptMess() == null) {
            prompt = getResources().getString(R.string.grid_norecord);
        } else {
            prompt = gridEmptyValue.getPromptMess();
        }
        View listEnptyView = getActivity().getLayoutInflater().inflate(layouRId, null);
        ImageView img = (ImageView) listEnptyView.findViewById(R.id.iv_norecord);
        img.setImageResource(imgRId);
        TextView promptView = (TextView) listEnptyView
                .findViewById(R.id.tv_norecord);
        promptView.setText(prompt);
        // Makes the empty view fill the parent in both directions.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listEnptyView.setLayoutParams(lp);
        return listEnptyView;
    }

    class PromState{
        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        private boolean state;
    }

    private List<PromState> prompStateList;
}
