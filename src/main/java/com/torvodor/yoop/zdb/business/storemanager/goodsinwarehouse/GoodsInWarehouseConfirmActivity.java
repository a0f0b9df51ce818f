/*
 * Shows the goods chosen for stock-in, lets the user pick a source and a cause, edit or delete
 * lines, and then submit everything as one inventory record. The goods list arrives as an intent
 * extra and is mirrored by local LitePal rows with type 1. Edits go to ModifyInputNumActivity
 * under request code 2; the result is merged into that cache, and the on-screen list is reloaded
 * from it. Deletes drop both the list entry and its cache row. The source and cause picked in the
 * popup are kept in mSourceId and mCause and read when confirm builds the request. A successful
 * save clears the type-1 cache and opens HomeActivity.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsinwarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMyVenderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.SaveInventoryRecordRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMyVenderResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.storemanager.GoodsDto;
import com.torvodor.yoop.zdb.business.storemanager.GoodsListGoodsBean;
import com.torvodor.yoop.zdb.business.storemanager.HalfListPopupWindow;
import com.torvodor.yoop.zdb.business.storemanager.ModifyInputNumActivity;
import com.torvodor.yoop.zdb.business.storemanager.StringLengthTextWatcher;
import com.torvodor.yoop.zdb.business.storemanager.StringSelectBean;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.DividerItemDecoration;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.CommonAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.adapter.base.ViewHolder;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerView;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.torvodor.yoop.zdb.ui.lrecyclerview.recyclerview.LinearLayoutManagerWrapper;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

public class GoodsInWarehouseConfirmActivity extends BaseActivity implements Header.OnNormalClickListener, HalfListPopupWindow.SelectedCallback, StringLengthTextWatcher.TextLengthCallback {

    /**
     * Both calls are kept in fields and handed to Engine.request; the vendor query starts from
     * initData and the save call starts from confirm.
     */
    Call<QueryMyVenderResponse> queryVendersCall;
    Call<BaseNewResponse> saveInventoryRecordCall;

    @BindView(R.id.activity_goods_in_warehouse_confirm)
    LinearLayout mActivityGoodsInWarehouseConfirm;
    @BindView(R.id.goods_in_warehouse_confirm_header)
    Header mHeader;
    @BindView(R.id.in_warehouse_confirm_from_company)
    TextView mTvFromCompany;
    @BindView(R.id.in_warehouse_confirm_select_from)
    LinearLayout mLlSelectFrom;
    @BindView(R.id.in_warehouse_confirm_select_cause_specific)
    TextView mTvSelectCauseSpecific;
    @BindView(R.id.in_warehouse_confirm_select_cause)
    LinearLayout mLlSelectCause;
    @BindView(R.id.in_warehouse_confirm_note)
    EditText mEdtNote;
    @BindView(R.id.in_warehouse_confirm_list)
    LRecyclerView mLRvConfirmList;
    @BindView(R.id.in_warehouse_confirm_species_count)
    TextView mTvSpeciesCount;
    @BindView(R.id.in_warehouse_confirm_confirm)
    TextView mBtnConfirm;

    /**
     * Starts empty and is replaced by the vendor query result, so opening the source popup before
     * that reply arrives shows an empty list.
     */
    private List<QueryMyVenderResponse.Vender> mFromCompanyList = new ArrayList<>();
    /**
     * Holds one unselected entry per item of the in_warehouse_cause string array; a popup index
     * into this list becomes mCause.
     */
    private List<StringSelectBean> mCauseSpecificList = new ArrayList<>();

    private HalfListPopupWindow mHalfListPopupWindow = new HalfListPopupWindow();

    /**
     * -1 means no cause was picked. Otherwise it holds popup index plus one, so the first entry
     * gives 1.
     */
    private int mCause = -1;
    /**
     * -1 means no source; confirm sends coeid only when this differs from -1.
     */
    private long mSourceId = -1;
    /**
     * Comes from the intent extra; mergeData later refills it in place from a fresh query, so it
     * stays the same list object the adapter was built with.
     */
    private List<GoodsListGoodsBean> mGoodsList;
    private CommonAdapter mGoodsListAdapter;
    private LRecyclerViewAdapter mLRvGoodsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_in_warehouse_confirm);
        // Binding must happen before initData and initUi, because both touch the bound views
        // through the calls they make.
        ButterKnife.bind(this);

        // initData must run before initUi, since initUi reads mGoodsList.size() and hands the list
        // to the adapter; without the "in_warehouse_goods_list" extra the list stays null.
        initData();
        initUi();
        initListener();

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mGoodsList = (List<GoodsListGoodsBean>) bundle.getSerializable("in_warehouse_goods_list");
        }

        // Fires an asynchronous vendor query; the cause list below fills at once, while
        // mFromCompanyList fills only when the reply arrives.
        queryCooperationSupplier();

        // Clearing first keeps the cause list from holding duplicate entries if this method runs
        // more than once.
        mCauseSpecificList.clear();
        String[] strings = getResources().getStringArray(R.array.in_warehouse_cause);
        for (String string : strings) {
            mCauseSpecificList.add(new StringSelectBean(string, false));
        }
    }

    private void initUi() {

        mLRvConfirmList.setLayoutManager(new LinearLayoutManagerWrapper(this));
        mLRvConfirmList.setItemAnimator(new DefaultItemAnimator());
        mLRvConfirmList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.listview_divider_line)));
        mLRvConfirmList.setRefreshProgressStyle(22);
        // Pull-to-refresh is off, so the refreshComplete calls elsewhere only reset the widget's
        // state.
        mLRvConfirmList.setPullRefreshEnabled(false);

        mTvSpeciesCount.setText("种类数: " + mGoodsList.size());

        mGoodsListAdapter = new CommonAdapter<GoodsListGoodsBean>(this, R.layout.item_in_out_warehouse_confirm, mGoodsList) {
            @Override
            protected void convert(ViewHolder holder, GoodsListGoodsBean goods, int position) {
                // The bean comes from mGoodsList at position-1 rather than from the goods
                // argument. The edit and delete listeners below capture this same object.
                final GoodsListGoodsBean goodsBean = mGoodsList.get(position-1);
                TextView goodsSize = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_spec);
                TextView goodsName = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_name);
                TextView goodsCode = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_code);
                TextView goodsStorage = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_storage);
                TextView goodsAmount = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_amount);
                TextView goodsIn = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_in);
                ImageView goodsImg = (ImageView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_img);
                ImageView editImg = (ImageView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_edit);
                ImageView delImg = (ImageView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_del);
                TextView type = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_type);
                TextView unitprice = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_unitprice);

                type.setText("入库: ");
                goodsName.setText(goodsBean.getGoodsname());
                goodsSize.setText("规格: " + goodsBean.getSpec());
                goodsCode.setText("条码: " + goodsBean.getBarcode());
                // The stock line joins the formatted stock quantity with the unit name. The amount
                // shows total price rounded half-up to 2 places, behind a "¥" sign.
                goodsStorage.setText(FormatUtil.formatNum(goodsBean.getStkqty(), "####.####") + goodsBean.getUname());
                goodsAmount.setText("¥" + FormatUtil.formatSum(FormatUtil.formatHalfUp(goodsBean.getTotalprice(), 2)));
                unitprice.setText("¥" + FormatUtil.formatNum(goodsBean.getCost(), "####.####"));
                // Shows whole packs, then the pack unit, then the bulk quantity, then the base
                // unit. For example, 2, "box", 3 and "pc" give "2box3pc".
                goodsIn.setText(String.valueOf(goodsBean.getInputpackqty()) + goodsBean.getPackunit() + FormatUtil.formatNum(goodsBean.getInputbulkqty(), "####.####") + goodsBean.getUname());

                DisplayImageUtils.display(FileServiceUtil.getImgUrl(goodsBean.getPicurl(), null, 0),goodsImg,-1);

                editImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GoodsInWarehouseConfirmActivity.this, ModifyInputNumActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("key_goods_from", ModifyInputNumActivity.FROM_GOODS_IN_WAREHOUSE);
                        bundle.putSerializable("key_goods_bean", goodsBean);
                        intent.putExtras(bundle);
                        // The result comes back in onActivityResult, which matches request code 2
                        // and reads the edited bean from "key_goods_bean".
                        startActivityForResult(intent, 2);
                    }
                });

                delImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item by object from the in-memory list and its row from the
                        // local type-1 cache.
                        mGoodsList.remove(goodsBean);
                        DataSupport.deleteAll(GoodsListGoodsBean.class, "goodsid = ? and type = ?", String.valueOf(goodsBean.getGoodsid()), "1");
                        // The adapter is notified and the kinds count is recomputed from the list
                        // that is now one shorter.
                        mLRvConfirmList.refreshComplete();
                        mGoodsListAdapter.notifyDataSetChanged();
                        mTvSpeciesCount.setText("种类数: " + mGoodsList.size());
                    }
                });
            }
        };

        mLRvGoodsListAdapter = new LRecyclerViewAdapter(GoodsInWarehouseConfirmActivity.this, mGoodsListAdapter);


        mLRvConfirmList.setAdapter(mLRvGoodsListAdapter);
    }

    private void initListener() {
        mHeader.setOnButtonClickListener(this);
    }

    /**
     * 点击信息修改成功后保存数据
     */
    private void setGoodsInfo(GoodsListGoodsBean data, EditText unitprice, EditText packQty, EditText bulkQty, TextView amount) {
        // The amount text has its first character dropped before parsing, which assumes a
        // one-character prefix such as "¥"; an empty field gives 0. Non-numeric text throws
        // NumberFormatException.
        data.setTotalprice(TextUtils.isEmpty(amount.getText().toString().trim())?0:Double.parseDouble(amount.getText().toString().trim().substring(1)));
        data.setCost(!TextUtils.isEmpty(unitprice.getText().toString().trim())?Double.parseDouble(unitprice.getText().toString().trim()):0);
        // Pack and bulk inputs are added to the current quantities rather than replacing them, and
        // an empty field keeps the old value. For example, existing 2 packs plus input "3" gives
        // 5.
        data.setInputpackqty(TextUtils.isEmpty(packQty.getText().toString().trim())?data.getInputpackqty():(Integer.parseInt(packQty.getText().toString().trim()) + data.getInputpackqty()));
        data.setInputbulkqty(TextUtils.isEmpty(bulkQty.getText().toString().trim())?data.getInputbulkqty():(Double.parseDouble(bulkQty.getText().toString().trim()) + data.getInputbulkqty()));
    }

    private void mergeData(GoodsListGoodsBean data) {
        // The goodsid and type 1 pair identifies a cache row. If one exists, its columns are
        // overwritten from data; otherwise data is flagged as a record, given type 1, and
        // inserted.
        List<GoodsListGoodsBean> goods = DataSupport.where("goodsid = ? and type = ?", String.valueOf(data.getGoodsid()),"1").find(GoodsListGoodsBean.class);
        if (goods.size() > 0) {
            data.updateAll("goodsid = ? and type = ?", String.valueOf(data.getGoodsid()),"1");
        } else {
            data.setRecord(true);
            data.setType(1);
            data.save();
        }
        // The contents are replaced in place, so the adapter passed to CommonAdapter keeps
        // the same list reference.
        List<GoodsListGoodsBean> cached = DataSupport.where("type = ?","1").find(GoodsListGoodsBean.class);
        // After this, the list holds exactly the type-1 cache rows, not the original extra, so the
        // list and the cache agree.
        mGoodsList.clear();
        mGoodsList.addAll(cached);
    }

    /**
     * 选择来源 ：供应商+客户
     */
    private void queryCooperationSupplier() {

        QueryMyVenderRequest mRequest = new QueryMyVenderRequest();
        mRequest.setEid(Session.getInstance().getUser().getEid());              //登录用户对应公司Id
        mRequest.setUserId(Session.getInstance().getUser().getUserId());        //登录用户id
        mRequest.setVendType(-1);                                               //客户供应商属性

        // The vendor type of -1 set above is passed through, along with the request's query key,
        // which is never set here. The numbers 1000 and 1 go straight to the service.
        queryVendersCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class)
                .queryVendersForStoreManagment(
                        mRequest.getVendType(),
                        mRequest.getQueryKey(),
                        1000,
                        1);
        Engine.request(this, queryVendersCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {

                QueryMyVenderResponse listResponse = ((QueryMyVenderResponse) response.body());
                if (listResponse.isSuccess()) {
                    if (listResponse.getResult() != null && listResponse.getResult().size() > 0) {
                        // The whole list reference is replaced. selectFrom reads the field on each
                        // click, so later popups see the new list.
                        mFromCompanyList = listResponse.getResult();
                    } else {
                        // An empty or null result leaves the previous list in place and shows "no
                        // cooperating source found".
                        ToastShow.showToast(TempletApplication.getInstance(), "没有找到已合作的来源", 2000);
                    }
                } else {
                    ToastShow.showToast(TempletApplication.getInstance(), listResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    @OnClick(R.id.in_warehouse_confirm_confirm)
    void confirm(View view) {
        SaveInventoryRecordRequest request = new SaveInventoryRecordRequest();
        // An empty list stops here with a toast, so no request is built or sent.
        if(mGoodsList.size() <= 0) {
            ToastShow.showToast(TempletApplication.getInstance(), "没有商品，无需进行提交", 2000);
        } else {
            // If no cause was chosen, the list size is sent. That is the same value picking the
            // last entry would give: index size-1 plus one. It is also stored back into mCause, so
            // a later pick overwrites it.
            if (mCause == -1) {
                mCause = mCauseSpecificList.size();
            }

            if (mSourceId != -1) {
                request.setCoeid(mSourceId);
            }

            request.setEid(Session.getInstance().getUser().getEid());              //登录用户对应公司Id
            request.setUserId(Session.getInstance().getUser().getUserId());        //登录用户id
            request.setOperType(mCause);                                           //出入库原因
            request.setNotes(mEdtNote.getText().toString().trim());                //备注信息

            // Each list entry becomes one GoodsDto. Only the goods id, unit cost, pack-to-base
            // conversion factor and the entered pack and bulk quantities are sent; names, prices
            // and images stay local.
            List<GoodsDto> beanList = new ArrayList<>();
            for (int i = 0; i < mGoodsList.size(); i++) {
                GoodsDto bean = new GoodsDto();
                bean.setGoodsId(mGoodsList.get(i).getGoodsid());
                bean.setCost(mGoodsList.get(i).getCost());                          // 进货单价
                bean.setPackUnitQty(mGoodsList.get(i).getPackunitqty());            // 大单位与基本单位的转换系数
                bean.setBulkQty(mGoodsList.get(i).getInputbulkqty());               // 散数
                bean.setPackQty(mGoodsList.get(i).getInputpackqty());               // 整箱数
                beanList.add(bean);
            }

            request.setGoodsList(beanList);                                         //入库商品列表

            saveInventoryRecordCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class)
                    .saveInventoryRecordForShopManagement(request);

            Engine.request(this, saveInventoryRecordCall, new HttpInterface() {
                @Override
                public <T> void onSeccess(Response<T> response) {

                    BaseNewResponse listResponse = ((BaseNewResponse) response.body());
                    if (listResponse.isSuccess()) {
                        ToastShow.showToast(TempletApplication.getInstance(), "商品入库成功", 2000);
                        // The type-1 cache is cleared only after the server reports success. On
                        // failure it stays, so the entries can be reloaded later.
                        DataSupport.deleteAll(GoodsListGoodsBean.class, "type = ?","1");// 提交后清空入库缓存数据
                        Intent intent = new Intent(GoodsInWarehouseConfirmActivity.this, HomeActivity.class);
                        Bundle bundle = new Bundle();
                        // HomeActivity is opened with "index" 1; this activity is not finished
                        // here.
                        bundle.putInt("index", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastShow.showToast(TempletApplication.getInstance(), listResponse.getRetMsg(), 2000);
                    }
                }
            });
        }
    }

    @OnClick(R.id.in_warehouse_confirm_select_from)
    void selectFrom(View view) {
        // The popup reports the choice back through selectedString with TYPE_SOURCE and the picked
        // index.
        mHalfListPopupWindow.selectSource(this, "选择来源", view, HalfListPopupWindow.TYPE_SOURCE, mFromCompanyList, this);
    }

    @OnClick(R.id.in_warehouse_confirm_select_cause)
    void selectCause(View view) {
        mHalfListPopupWindow.selectCause(this, "选择原因", view, HalfListPopupWindow.TYPE_CAUSE, mCauseSpecificList, this);
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void textLengthcallback(View v, int limitLength, boolean isEcxceed) {

    }

    @Override
    public void selectedString(String selectString, int type, int index) {
        switch (type) {
            case HalfListPopupWindow.TYPE_SOURCE:
                mTvFromCompany.setText(selectString);
                // The index must line up with mFromCompanyList as passed to the popup; -1 clears
                // the source, so no coeid is sent.
                if (index != -1) {
                    mSourceId = mFromCompanyList.get(index).getCoEid();
                } else {
                    mSourceId = -1;
                }
                break;
            case HalfListPopupWindow.TYPE_CAUSE:
                mTvSelectCauseSpecific.setText(selectString);
                // Stores index plus one, which matches the fallback in confirm.
                mCause = index + 1;
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The edited bean is read back under the same key that the edit click used to send it.
            GoodsListGoodsBean goodsListGoodsBean = (GoodsListGoodsBean) data.getExtras().getSerializable("key_goods_bean");
            if (goodsListGoodsBean != null) {
                // mergeData rewrites the cache and reloads the list in place, so the count and
                // both adapters are refreshed from the new contents.
                mergeData(goodsListGoodsBean);
                mTvSpeciesCount.setText("种类数: " + mGoodsList.size());
                mLRvConfirmList.refreshComplete();
                mGoodsListAdapter.notifyDataSetChanged();
                mLRvGoodsListAdapter.notifyDataSetChanged();
            }
        }
    }
}
