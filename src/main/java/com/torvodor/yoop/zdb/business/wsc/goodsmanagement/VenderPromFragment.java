/*
 * Shows a vender's promotion goods as a pull-to-refresh grid, which the user can narrow by search
 * text, a scanned barcode or a filter dialog, and sort by one of three buttons. Each change of
 * criteria ends in doSearch. It resets paging to 1, empties the rows, cancels the running call,
 * copies the criteria fields into the one shared request through setRequest, and sends it.
 * nextPage instead raises _pageNo and sends the same request. The response handler appends rows to
 * _list_vgd and hands them to the adapter, shows an empty view when the first page is empty, and
 * marks the end when a later page is empty. A tapped row opens the goods detail screen with ids
 * taken from that row.
 */
package com.torvodor.yoop.zdb.business.wsc.goodsmanagement;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicVenderGoodsListRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicVenderGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.result.LoadBrandResult;
import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderCovendersResult;
import com.torvodor.yoop.zdb.business.wsc.WscStoreGoodDetailsActivity;
import com.torvodor.yoop.zdb.business.wsc.adapter.VenderPromAdapter;
import com.torvodor.yoop.zdb.dialog.WscFilterDialog;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshBase;
import com.torvodor.yoop.zdb.ui.pulltorefresh.PullToRefreshListView;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.GridEmptyValue;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VenderPromFragment extends BaseFragment {

    @BindView(R.id.wsc_vender_goods_list)
    PullToRefreshListView wsc_vender_goods_list;

    @BindView(R.id.wsc_rebate_tv)
    TextView wsc_rebate_tv;

    @BindView(R.id.wsc_unpack_tv)
    TextView wsc_unpack_tv;

    @BindView(R.id.wsc_countdown_tv)
    TextView wsc_countdown_tv;

    @BindView(R.id.wsc_rebate_img)
    ImageView wsc_rebate_img;

    @BindView(R.id.wsc_unpack_img)
    ImageView wsc_unpack_img;

    @BindView(R.id.wsc_countdown_img)
    ImageView wsc_countdown_img;

    @BindView(R.id.search_bar_txt_name)
    EditText search_bar_txt_name;

    @BindView(R.id.search_bar_left_lyt)
    LinearLayout search_bar_left_lyt;

    /**
     * Value of the "from" extra that onChooseGoods passes to WscStoreGoodDetailsActivity.
     */
    public static String VENDER_PROMGOOD_DETAILS = "vender_promgood_Details";

    private VenderPromAdapter _venderPromAdapter;// 数据适配器
    /**
     * Rows on screen. The first non-empty response list becomes this list itself, later pages are
     * appended to it, and the adapter is given this same list.
     */
    private List<QueryMicVenderGoodsListResponse.MicVenderGoodsBean> _list_vgd;// 更多数据

    private WscFilterDialog dlg_filter;// 筛选对话框

    /**
     * Last choices returned by the filter dialog; querySX hands them back to the next
     * WscFilterDialog it builds.
     */
    public QuickOrderCovendersResult.QuickOrderCovendersInfo vender;
    public LoadBrandResult.BrandInfo brand;
    public String prom_time;
    /**
     * Display names for the filter dialog under venderName, brandName and promTime. initParamMap
     * seeds them and each dialog result overwrites them.
     */
    public HashMap<String, Object> querymap = new HashMap<String, Object>();
    private int orderBy;
    /**
     * True while the current sort column is ascending; clicking the same column again flips it.
     */
    private boolean sortFlag = false;
    /**
     * Set after a barcode search; while true, onResume skips its reload.
     */
    private boolean is_barcode = false;

    /**
     * One request object reused for every query; setRequest rewrites all of its fields from the
     * criteria fields below.
     */
    private QueryMicVenderGoodsListRequest request;
    /**
     * Last sent call, kept so that doSearch can cancel it before starting a new one.
     */
    private Call<QueryMicVenderGoodsListResponse> queryVenderGoodsCall;

    /**
     * Starts at 1 and is reset by doSearch; nextPage raises it and a failed response lowers it
     * again.
     */
    private int _pageNo = 1;
    private int _pageSize = 10;
    /**
     * Set once an empty later page came back; while set, nextPage sends no request.
     */
    private boolean _endPage = false;

    /**
     * Criteria copied into request by setRequest; clearPara resets them to these start values.
     * Vender and brand ids are -1 when the dialog returns none.
     */
    private String _filter = "";
    private int _venderId = -1;
    private int _brandId = -1;
    private String _starDate = "";
    private String _endDate = "";
    /**
     * 2, 4 or 3 for the rebate, unpack and countdown sort buttons; 2 with desc is the start order.
     */
    private int _orderBy = 2;
    private String _sortType = "desc";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wsc_act_vender_discount,
                container, false);
        // Views must be bound before init, which uses them at once.
        ButterKnife.bind(this, view);
        // 初始化
        init();
        return view;
    }

    /**
     * 初始化界面、监听及首次查询
     */
    private void init() {
        // 隐藏左边图标
        search_bar_left_lyt.setVisibility(View.GONE);
        // 设值展示方式
        wsc_vender_goods_list.displayGrid();
        // 输入框搜索
        search_bar_txt_name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the Enter key-down searches, so the key-up does not run a second search;
                // returning false still lets the EditText handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) view
                            .getContext().getSystemService(
                                    Service.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // clearPara drops vender, brand, dates and sort, so a text search runs over
                    // the whole list in the start order. The text is read after clearing because
                    // clearPara also blanks _filter.
                    clearPara();
                    _filter = search_bar_txt_name.getText().toString();
                    doSearch();
                }
                return false;
            }
        });

        // setRequest creates the shared request here; doSearch fills it again and sends the first
        // query.
        setRequest();
        doSearch();

        // Seeds the dialog display names; any later dialog result replaces them.
        initParamMap();

        // 刷新
        wsc_vender_goods_list
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull-down reloads from page 1 with the current criteria.
                        doSearch();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Pull-up asks for the next page, or only repeats the end notice once
                        // _endPage is set.
                        nextPage();
                    }
                });
        wsc_vender_goods_list
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View v,
                                            int position, long id) {
                        // The position indexes _list_vgd directly, the same list the adapter
                        // shows.
                        onChooseGoods(_list_vgd.get(position));
                    }
                });
    }

    @Override
    public void onResume() {
        // Reloads page 1 each time the fragment resumes, unless a barcode search was done, so the
        // barcode results are not replaced by a plain reload.
        if (!is_barcode)
            doSearch();
        super.onResume();
    }

    /**
     * 点击事件打开筛选界面
     *
     * @param view
     */
    @OnClick(R.id.wsc_filter_ll)
    void showFilterDialog(View view) {
        querySX();
    }

    /**
     * 筛选属性
     */

    public void querySX() {
        DialogParam dlgParam = new DialogParam();
        dlgParam.type = 1;
        dlg_filter = new WscFilterDialog(getActivity(), R.style.DialogFilter,
                dlgParam, null, new WscFilterDialog.BackResultLister() {
            @Override
            public void backResult(QuickOrderCovendersResult.QuickOrderCovendersInfo result1,
                                   LoadBrandResult.BrandInfo result2,
                                   String result3) {
                // A null choice clears that filter: the id becomes -1 and the display name becomes
                // empty.
                vender = result1;
                if (vender == null) {
                    _venderId = -1;
                    querymap.put("venderName", "");
                } else {
                    _venderId = vender.venderId;
                    querymap.put("venderName", vender.venderName);
                }
                brand = result2;
                if (brand == null) {
                    _brandId = -1;
                    querymap.put("brandName", "");
                } else {
                    _brandId = brand.brandId;
                    querymap.put("brandName", brand.brandName);
                }
                // A period string longer than three characters is split on hyphens: the part
                // before the first hyphen becomes the start and the next part becomes the end.
                // Anything shorter sets both dates to null.
                if(result3!=null&&result3.length()>3){
                    prom_time = result3;
                    String[] dates = prom_time.split("-");
                    _starDate = dates[0];
                    _endDate = dates[1];
                    querymap.put("promTime", prom_time);
                }else{
                    _starDate = null;
                    _endDate = null;
                    querymap.put("promTime", "");
                }

                // Applies the new filters from page 1; the current sort and search text are kept.
                doSearch();
            }
        }, querymap, prom_time, vender, brand);
        dlg_filter.show();
    }

    /** 恢复颜色 */

    private void recoverColor() {

        // Puts all three sort buttons back to grey text and the up arrow, so that only the clicked
        // button is drawn red afterwards.
        wsc_rebate_tv.setTextColor(getResources().getColor(R.color.color_686868));
        wsc_rebate_img
                .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_default);
        wsc_unpack_tv.setTextColor(getResources().getColor(R.color.color_686868));
        wsc_unpack_img
                .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_default);
        wsc_countdown_tv.setTextColor(getResources().getColor(R.color.color_686868));
        wsc_countdown_img
                .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_default);

    }

    /**
     * 按返利排序
     *
     * @param view
     */
    @OnClick(R.id.wsc_rebate_ll)
    void clickReBack(View view) {
        recoverColor();
        wsc_rebate_tv.setTextColor(getResources().getColor(R.color.color_ea1c1c));
        wsc_rebate_img
                .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);

        // At start _orderBy is 2 and sortFlag is false, so the first rebate click gives asc with
        // the up arrow and the next gives desc with the down arrow, and so on. Coming from another
        // column always starts at asc, with the red up arrow set above.
        if (_orderBy == 2) {
            if (sortFlag) {
                _sortType = "desc";
                sortFlag = false;
                wsc_rebate_img
                        .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_down_red);
            } else {
                _sortType = "asc";
                sortFlag = true;
                wsc_rebate_img
                        .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);
            }
        } else {
            _sortType = "asc";
            sortFlag = true;
        }
        // Stored only after the check, because the check compares against the previously sorted
        // column.
        _orderBy = 2;
        doSearch();
    }

    /**
     * 按拆包排序
     *
     * @param view
     */
    @OnClick(R.id.wsc_unpack_ll)
    void clickUnpack(View view) {
        recoverColor();
        wsc_unpack_tv.setTextColor(getResources().getColor(R.color.color_ea1c1c));
        wsc_unpack_img
                .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);
        // Same toggle as the rebate button, for column 4: the first click coming from another
        // column gives asc.
        if (_orderBy == 4) {
            if (sortFlag) {
                _sortType = "desc";
                sortFlag = false;
                wsc_unpack_img
                        .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_down_red);
            } else {
                _sortType = "asc";
                sortFlag = true;
                wsc_unpack_img
                        .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);
            }
        } else {
            _sortType = "asc";
            sortFlag = true;
        }
        _orderBy = 4;
        doSearch();
    }

    /**
     * 按倒计时排序
     *
     * @param view
     */
    @OnClick(R.id.wsc_countdown_ll)
    void clickCountdown(View view) {
        recoverColor();
        wsc_countdown_tv.setTextColor(getResources().getColor(R.color.color_ea1c1c));
        wsc_countdown_img
                .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);
        // Same toggle again, for column 3.
        if (_orderBy == 3) {
            if (sortFlag) {
                _sortType = "desc";
                sortFlag = false;
                wsc_countdown_img
                        .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_down_red);
            } else {
                _sortType = "asc";
                sortFlag = true;
                wsc_countdown_img
                        .setBackgroundResource(R.drawable.sykline_promotion_querybar_ico_up_red);
            }
        } else {
            _sortType = "asc";
            sortFlag = true;
        }
        _orderBy = 3;
        doSearch();
    }

    /**
     * 二维码或条码扫描
     *
     * @param view
     */
    @OnClick(R.id.search_bar_right_scan)
    void clickScanImg(View view) {
        // 需要运行时权限的版本先判断权限状态
        if (PermissionUtil.isMNC()) {
            // Camera permission is only checked where PermissionUtil.isMNC reports runtime
            // permissions. If the permission is missing, it is requested with code 2 and no scan
            // starts on this click.
            if (PermissionUtil.checkPermissionStatus(getActivity(), Manifest.permission.CAMERA)) {
                // 已获取到权限 直接去执行相应的逻辑操作
                onScan();
            } else {
                // 未获取到权限 执行权限申请
                PermissionUtil.requestPermission(getActivity(), Manifest.permission.CAMERA, 2);
            }
        } else {
            onScan();
        }
    }
    private void initParamMap(){
        querymap.put("venderName", "全部");
        querymap.put("brandName", "全部");
        querymap.put("promTime", "全部");
    }
    private void onScan() {
        // The implicit SCAN action is limited to this app's own package, so only a scanner inside
        // the app receives it; 1000 is the code that onActivityResult matches.
        Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        intentScan
                .setPackage(getActivity().getApplicationContext().getPackageName());
        startActivityForResult(intentScan, 1000);
    }

    /**
     * 点击具体的一行数据时执行
     *
     * @param dto
     */
    private void onChooseGoods(QueryMicVenderGoodsListResponse.MicVenderGoodsBean dto) {
        Intent intent = new Intent(getActivity(), WscStoreGoodDetailsActivity.class);
        // Goods, vender and sheet ids of the tapped row identify the item for the detail screen.
        intent.putExtra("goodId", dto.getGoodsId());
        intent.putExtra("venderId", dto.getVenderId());
        intent.putExtra("sheetId", dto.getSheetId());
        intent.putExtra("from", VENDER_PROMGOOD_DETAILS);
        getActivity().startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1000:// 打开二维码或条码扫描
                // A cancelled scan does nothing. An empty extras bundle shows the "not scanned"
                // toast, and a result shorter than three characters is ignored without a message.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String barcodeId = bundle.getString("result");
                        if (barcodeId != null && barcodeId.length() >= 3) {
                            // Like a text search, a barcode clears all other criteria and is used
                            // as the filter text.
                            is_barcode = true;
                            clearPara();
                            _filter = barcodeId;
                            doSearch();
                        }
                    } else {
                        Toast.makeText(getActivity(), "抱歉,未扫描到结果",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 设置查询参数
     */
    private void setRequest() {
        // The request is created once and only updated afterwards.
        if (request == null) {
            request = new QueryMicVenderGoodsListRequest();
        }
        // User eid and id are read from the Session singleton on every call, not cached in this
        // fragment.
        request.setEid(Session.getInstance().getUser().getEid());// 用户eid
        request.setUserId(Session.getInstance().getUser().getUserId());// 用户ID
        request.setFilter(_filter);
        request.setVenderId(_venderId);
        request.setBrandId(_brandId);
        request.setStarDate(_starDate);
        request.setEndDate(_endDate);
        request.setOrderBy(_orderBy);
        request.setSortType(_sortType);
        request.setPageNo(_pageNo);
        request.setPageSize(_pageSize);
    }

    /**
     * 重置查询条件
     */
    private void clearPara() {
        // Leaves _pageNo, sortFlag and the sort button colours as they are; callers run doSearch
        // afterwards.
        _filter = "";
        _venderId = -1;
        _brandId = -1;
        _starDate = "";
        _endDate = "";
        _orderBy = 2;
        _sortType = "desc";
    }

    /**
     * 查询供应商促销商品列表
     */
    private void queryMicVenderGoodsList() {

        // The request is serialised with Gson at this moment, so setRequest must run first. The
        // call is stored so that doSearch can cancel it.
        queryVenderGoodsCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                .queryVenderGoods(request.getUrl(),
                        new Gson().toJson(request));

        Engine.request(getActivity(), queryVenderGoodsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryMicVenderGoodsListResponse responseBea = (QueryMicVenderGoodsListResponse) response.body();
                if (responseBea.isSuccess()) {
                    if (responseBea.getRows() != null && responseBea.getRows().size() > 0) {
                        // On page 1 the old rows are dropped before adding. On later pages rows
                        // are appended: for example, a second page of 10 rows grows a 10-row list
                        // to 20.
                        if (_list_vgd != null && _pageNo == 1) {
                            _list_vgd.clear();
                        }
                        if (_list_vgd == null) {
                            _list_vgd = responseBea.getRows();
                        } else {
                            _list_vgd.addAll(responseBea.getRows());
                        }
                        wsc_vender_goods_list.onRefreshComplete();
                        // The adapter is made once and is then given the same list again on each
                        // response.
                        if (_venderPromAdapter == null) {
                            // 新建视图
                            _venderPromAdapter = new VenderPromAdapter(getActivity(), _list_vgd);
                            wsc_vender_goods_list.setAdapter(_venderPromAdapter);
                            wsc_vender_goods_list.displayGrid();
                        } else {
                            // 更新适配器
                            _venderPromAdapter.setData(_list_vgd);
                            wsc_vender_goods_list.displayGrid();
                        }
                    } else {
                        wsc_vender_goods_list.onRefreshComplete();
                        // An empty first page shows the empty view. An empty later page sets
                        // _endPage, which stops further pull-up requests.
                        if (_pageNo == 1) {
                            GridEmptyValue gridEmptyValue = new GridEmptyValue(
                                    -1, R.drawable.skyline_result_null,
                                    "没有找到符合条件的商品");
                            // Errors while building the empty view are only printed, and the list
                            // is left as it is.
                            try {
                                wsc_vender_goods_list.emptyRecord(getNoReceordView(gridEmptyValue));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 已经是最后一页了
                            _endPage = true;
                            ToastShow.showToast(getActivity(), "已经是最后一页了!", 2000);
                        }
                    }
                } else {
                    // When the server reports failure, the refresh indicator is stopped, the
                    // failed page is asked again on the next pull-up and the server message is
                    // shown.
                    wsc_vender_goods_list.onRefreshComplete();
                    if (_pageNo > 1) {
                        _pageNo = _pageNo - 1;
                    }
                    ToastShow.showToast(getActivity(), responseBea.getMessage(), 2000);
                }

            }
        });
    }

    /**
     * 搜索商品
     */
    private void doSearch() {
        // Each new search restarts paging and empties both _list_vgd and the adapter before the
        // response arrives, so rows for the old criteria are not shown meanwhile.
        _pageNo = 1;
        if (_list_vgd != null) {
            _list_vgd.clear();
        }
        if (_venderPromAdapter != null) {
            _venderPromAdapter.clearData();
        }
        _endPage = false;
        // Cancels any call still pending for the previous criteria.
        if (queryVenderGoodsCall != null) {
            queryVenderGoodsCall.cancel();
        }
        setRequest();
        queryMicVenderGoodsList();
    }

    /**
     * 获取下一页
     */
    private void nextPage() {
        if (!_endPage) {
            // The page number is raised before the request; a failed request lowers it again.
            _pageNo = _pageNo + 1;
            setRequest();
            queryMicVenderGoodsList();
        } else {
            // Once the end has been reached, no request is sent; the refresh indicator is stopped
            // and the toast is shown again.
            wsc_vender_goods_list.onRefreshComplete();
            _endPage = true;
            ToastShow.showToast(getActivity(), "已经是最后一页了!", 2000);
        }
    }

    /**
     * 自定义空数据时的视图
     *
     * @param gridEmptyValue
     * @return View
     * @throws Exception
     */
    private View getNoReceordView(GridEmptyValue gridEmptyValue) throws Exception {
        // Each missing part gets a default: a null value, a layout id of 0 or less, an image id of
        // 0 or less, or null text. The call above passes layout -1, so plug_norecord1 is used
        // together with skyline_result_null and the given text.
        if (gridEmptyValue == null) {
            gridEmptyValue = new GridEmptyValue(-1, -1, null);
        }
        int _layouRId;
        if (gridEmptyValue.getLayouRId() <= 0) {
            _layouRId = R.layout.plug_norecord1;
        } else {
            _layouRId = gridEmptyValue.getLayouRId();
        }
        int _imgRId;
        if (gridEmptyValue.getImgRId() <= 0) {
            _imgRId = R.drawable.plug_norecrod1;
        } else {
            _imgRId = gridEmptyValue.getImgRId();
        }

        String _promptMess;
        if (gridEmptyValue.getPromptMess() == null) {
            _promptMess = getResources().getString(R.string.grid_norecord);
        } else {
            _promptMess = gridEmptyValue.getPromptMess();
        }
        // Inflated with no parent, so the root's own layout params are not applied; full-size
        // LinearLayout params are set by hand below.
        View itemLayout = getActivity().getLayoutInflater().inflate(_layouRId, null);
        ImageView pic_ImageView = (ImageView) itemLayout
                .findViewById(R.id.iv_norecord);
        pic_ImageView.setImageResource(_imgRId);
        TextView info_Textview = (TextView) itemLayout
                .findViewById(R.id.tv_norecord);
        info_Textview.setText(_promptMess);
        // 重新定义大小及属性
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        itemLayout.setLayoutParams(layoutParams);
        return itemLayout;
    }

}
