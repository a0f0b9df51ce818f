/*
 * Shows the goods picked for an outbound stock order and submits that order. The goods list
 * arrives in the intent extras and is shown through a CommonAdapter wrapped in an
 * LRecyclerViewAdapter; both hold the same mGoodsList object. Editing a row opens
 * ModifyInputNumActivity with request code 2. The returned bean passes through mergeData, which
 * writes it to the local store as a type 2 row and refills the list from every type 2 row.
 * Deleting a row removes it from the list and from the store. Confirm turns the list into GoodsDto
 * items and sends a SaveGoodsOutPutOrderRequest. On success it deletes all type 2 rows and opens
 * HomeActivity.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodsoutwarehouse;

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
import com.torvodor.yoop.zdb.business.analysis.request.SaveGoodsOutPutOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.CooperationSupplierListResponse;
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

/**
 * The activity is its own listener for header buttons, popup selections and text length. Of these,
 * only the left header button and the cause selection do anything.
 */
public class GoodsOutWarehouseConfirmActivity extends BaseActivity implements Header.OnNormalClickListener,
    HalfListPopupWindow.SelectedCallback, StringLengthTextWatcher.TextLengthCallback {
  @BindView(R.id.goods_out_warehouse_confirm_header)
  Header mHeader;
  @BindView(R.id.out_warehouse_confirm_from_company)
  EditText mTvFromCompany;
  @BindView(R.id.out_warehouse_confirm_select_from)
  LinearLayout mLlSelectFrom;
  @BindView(R.id.out_warehouse_confirm_select_cause_specific)
  TextView mTvSelectCauseSpecific;
  @BindView(R.id.out_warehouse_confirm_select_cause)
  LinearLayout mLlSelectCause;
  @BindView(R.id.out_warehouse_confirm_note)
  EditText mEdtNote;
  @BindView(R.id.out_warehouse_confirm_list)
  LRecyclerView mLRvConfirmList;
  @BindView(R.id.out_warehouse_confirm_species_count)
  TextView mTvSpeciesCount;
  @BindView(R.id.out_warehouse_confirm_confirm)
  TextView mBtnConfirm;
  @BindView(R.id.activity_goods_out_warehouse_confirm)
  LinearLayout mActivityGoodsInWarehouseConfirm;

  private CommonAdapter mGoodsListAdapter;
  private LRecyclerViewAdapter mLRvGoodsListAdapter;
  private List<CooperationSupplierListResponse.RowsBean> mFromCompanyList = new ArrayList<>();
  private List<StringSelectBean> mCauseSpecificList = new ArrayList<>();
  /**
   * A single popup instance shows the cause list each time; the chosen option comes back through
   * selectedString.
   */
  private HalfListPopupWindow mHalfListPopupWindow = new HalfListPopupWindow();
  /**
   * This list object is shared: the row adapter reads it, the delete handler removes from it,
   * mergeData refills it, and confirm sends it. Replacing it after initUi would leave the adapter
   * showing the old list.
   */
  private List<GoodsListGoodsBean> mGoodsList = new ArrayList<>();
  private int mSourceId;
  /**
   * -1 means no cause has been picked. A pick stores the list position plus one, so picked values
   * start at 1.
   */
  private int mCause = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goods_out_warehouse_confirm);
    ButterKnife.bind(this);
    initData();
    initUi();
    initListener();
  }

  private void initData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Without extras, mGoodsList stays the empty list it was created with, and the screen shows
      // a count of 0.
      mGoodsList = (List<GoodsListGoodsBean>) bundle.getSerializable("out_warehouse_goods_list");
    }
    mCauseSpecificList.clear();
    // Every cause option starts unselected. Its index in this array, plus one, becomes the
    // operType sent on confirm.
    String[] strings = getResources().getStringArray(R.array.out_warehouse_cause);
    for (String string : strings) {
      mCauseSpecificList.add(new StringSelectBean(string, false));
    }
  }

  private void initUi() {
    mLRvConfirmList.setLayoutManager(new LinearLayoutManagerWrapper(this));
    mLRvConfirmList.setItemAnimator(new DefaultItemAnimator());
    mLRvConfirmList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
        getResources().getDrawable(R.drawable.listview_divider_line)));
    // Pull-to-refresh is off, so refreshComplete calls elsewhere only end the view's loading state
    // after the data changes.
    mLRvConfirmList.setRefreshProgressStyle(22);
    mLRvConfirmList.setPullRefreshEnabled(false);
    mTvSpeciesCount.setText("种类数: " + mGoodsList.size());

    mGoodsListAdapter = new CommonAdapter<GoodsListGoodsBean>(this, R.layout.item_in_out_warehouse_confirm,
        mGoodsList) {
      @Override
      protected void convert(ViewHolder holder, GoodsListGoodsBean bean, int position) {
        // Row text comes from mGoodsList at position - 1, not from the bean argument, so the row
        // and the list must stay in the same order.
        final GoodsListGoodsBean goods = mGoodsList.get(position - 1);
        final TextView goodsSize = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_spec);
        TextView goodsName = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_name);
        TextView goodsCode = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_code);
        TextView goodsStorage = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_storage);
        TextView goodsAmount = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_amount);
        TextView goodsIn = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_in);
        ImageView goodsImg = (ImageView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_img);
        ImageView editImg = (ImageView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_edit);
        ImageView delImg = (ImageView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_goods_del);

        TextView type = (TextView) holder.getConvertView().findViewById(R.id.item_modify_warehouse_type);
        TextView unitprice = (TextView) holder.getConvertView().findViewById(R
            .id.item_modify_warehouse_goods_unitprice);

        // The fixed label marks the quantity shown in this row as outbound.
        type.setText("出库: ");

        goodsName.setText(goods.getGoodsname());
        goodsSize.setText("规格: " + goods.getSpec());
        goodsCode.setText("条码: " + goods.getBarcode());
        goodsStorage.setText(FormatUtil.formatNum(goods.getStkqty(), "####.####") + goods.getUname());
        goodsAmount.setText("¥" + FormatUtil.formatSum(FormatUtil.formatHalfUp(goods.getTotalprice(),
            2)));
        unitprice.setText("¥" + FormatUtil.formatNum(goods.getSaleprice(), "####.####"));
        // The outbound quantity is shown as the pack count with its pack unit, followed by the
        // bulk count with the base unit.
        goodsIn.setText(String.valueOf(goods.getInputpackqty()) + goods.getPackunit() +
            FormatUtil.formatNum(goods.getInputbulkqty(), "####.####") + goods.getUname());
        DisplayImageUtils.display(FileServiceUtil.getImgUrl(goods.getPicurl(), null, 0), goodsImg,
            -1);
        // The edit screen gets the bean and the out-warehouse origin tag. Request code 2 here
        // matches the check in onActivityResult.
        editImg.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(GoodsOutWarehouseConfirmActivity.this, ModifyInputNumActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("key_goods_from", ModifyInputNumActivity.FROM_GOODS_OUT_WAREHOUSE);
            bundle.putSerializable("key_goods_bean", goods);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
          }
        });
        delImg.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Removes the goods from this in-memory list and its row from the type 2 store.
            mGoodsList.remove(goods);
            DataSupport.deleteAll(GoodsListGoodsBean.class, "goodsid = ? and type = ?", String.valueOf(goods.getGoodsid()), "2");
            // After the removal, the list view is notified and the kind count is recomputed, so
            // the row and the total both update.
            mLRvConfirmList.refreshComplete();
            mGoodsListAdapter.notifyDataSetChanged();
            mTvSpeciesCount.setText("种类数: " + mGoodsList.size());
          }
        });
      }
    };
    // Later changes are announced on this wrapper, not on the inner adapter, in onActivityResult.
    mLRvGoodsListAdapter = new LRecyclerViewAdapter(this, mGoodsListAdapter);
    mLRvConfirmList.setAdapter(mLRvGoodsListAdapter);
    mLRvConfirmList.refreshComplete();
  }

  /**
   * Stores the edited bean as a type 2 row, then reloads the displayed list from the store.
   * Example: if the bean's goodsid already has a type 2 row, that row is overwritten with the
   * bean's values. Otherwise a new row is saved with the record flag set and type 2.
   */
  private void mergeData(GoodsListGoodsBean bean) {
    List<GoodsListGoodsBean> goodsListGoodsBeans = DataSupport.where("goodsid = ? and type = ?", String
        .valueOf(bean.getGoodsid()), "2").find(GoodsListGoodsBean.class);
    if (goodsListGoodsBeans.size() > 0) {
      bean.updateAll("goodsid = ? and type = ?", String.valueOf(bean.getGoodsid()), "2");
    } else {
      bean.setRecord(true);
      bean.setType(2);
      bean.save();
    }

    // The list is refilled in place, because the adapter built in initUi holds this same list
    // object.
    List<GoodsListGoodsBean> stored = DataSupport.where("type = ?", "2").find(GoodsListGoodsBean.class);
    mGoodsList.clear();
    mGoodsList.addAll(stored);
  }

  private void setGoodsInfo(GoodsListGoodsBean goods, EditText price,
                            EditText pic, EditText dis, TextView amount) {
    goods.setTotalprice(TextUtils.isEmpty(amount.getText().toString().trim()) ? 0.00 : Double.parseDouble(amount.getText().toString()
        .trim().substring(1)));
    goods.setSaleprice(!TextUtils.isEmpty(price.getText().toString().trim()) ? Double.parseDouble(price.getText().toString().trim()) : 0.00);
    goods.setInputpackqty(TextUtils.isEmpty(pic.getText().toString().trim()) ? goods.getInputpackqty() :
        Integer.parseInt(pic.getText().toString().trim()) + goods.getInputpackqty());
    goods.setInputbulkqty(TextUtils.isEmpty(dis.getText().toString().trim()) ? goods.getInputbulkqty() :
            Double.parseDouble(dis.getText().toString().trim()) + goods.getInputbulkqty());
  }

  /**
   * Only the header needs a listener set here; the binding class wires the click methods.
   */
  private void initListener() {
    mHeader.setOnButtonClickListener(this);
  }

  @OnClick({R.id.out_warehouse_confirm_confirm})
  void confirm(View view) {
        if (mGoodsList.size() <= 0) {
          ToastShow.showToast(TempletApplication.getInstance(), "没有商品，无需进行提交", 2000);
        } else {
          // no cause selected: fall back to the last option
          if (mCause == -1) {
            // With 4 cause options and none picked, mCause becomes 4. Picking the last option
            // (position 3) also gives 4.
            mCause = mCauseSpecificList.size();
          }
          // Each goods item becomes one DTO. The sale price is sent as cost, and the entered pack
          // and bulk quantities are sent as the amounts.
          List<GoodsDto> beanList = new ArrayList<GoodsDto>();
          for (int i = 0; i < mGoodsList.size(); i++) {
            GoodsDto bean = new GoodsDto();
            bean.setGoodsId(mGoodsList.get(i).getGoodsid());
            bean.setCost(mGoodsList.get(i).getSaleprice());
            bean.setPackUnitQty(mGoodsList.get(i).getPackunitqty());
            bean.setBulkQty(mGoodsList.get(i).getInputbulkqty());
            bean.setPackQty(mGoodsList.get(i).getInputpackqty());
            beanList.add(bean);
          }
          SaveGoodsOutPutOrderRequest request = new SaveGoodsOutPutOrderRequest();
          // The enterprise id and user id come from the logged-in user in the session.
          request.setEid(Session.getInstance().getUser().getEid());
          request.setUserId(Session.getInstance().getUser().getUserId());
          request.setOperType(mCause);
          request.setNotes(mEdtNote.getText().toString().trim());
          // The company name is read from the free-text field, because selectFrom does not fill it
          // in.
          request.setCoeName(mTvFromCompany.getText().toString().trim());
          request.setGoodsList(beanList);
           // The call is kept in a field and handed to Engine.request, which runs it and reports
           // back through the HttpInterface callback.
           saveOutPutCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).saveOutPutRecordForShopManagement(request);
          Engine.request(this, saveOutPutCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
              // The body is cast to BaseNewResponse, matching the Call type declared for this
              // request.
              BaseNewResponse listResponse = (BaseNewResponse) response.body();
              if(listResponse.isSuccess()){
                ToastShow.showToast(TempletApplication.getInstance(), "商品出库成功", 2000);
                // Deletes the stored type 2 rows so the next outbound order starts empty. This
                // runs only after the server reports success.
                DataSupport.deleteAll(GoodsListGoodsBean.class, "type = ?","2");
                Intent intent = new Intent(GoodsOutWarehouseConfirmActivity.this, HomeActivity.class);
                Bundle bundle = new Bundle();
                // HomeActivity is opened with index 1 in its extras.
                bundle.putInt("index",1);
                intent.putExtras(bundle);
                startActivity(intent);
              }else{
                // On a server-side failure, the server's message is shown and both the stored rows
                // and the list are left as they were.
                ToastShow.showToast(GoodsOutWarehouseConfirmActivity.this,listResponse.getRetMsg(),2000);
              }
            }
          });
        }
  }
  Call<BaseNewResponse>  saveOutPutCall;
  @OnClick({R.id.out_warehouse_confirm_select_from,})
  void selectFrom(View view) {
  }


  @OnClick({R.id.out_warehouse_confirm_select_cause})
  void selectCause(View view) {
    // Opens the cause list titled with the shown prompt, anchored to the tapped view. The choice
    // comes back to selectedString with TYPE_CAUSE.
    mHalfListPopupWindow.selectCause(GoodsOutWarehouseConfirmActivity.this, "选择原因", view, HalfListPopupWindow.TYPE_CAUSE, mCauseSpecificList, this);
  }

  @Override
  public void onLeftButtonClick() {
    // The back button closes the screen without submitting. Stored type 2 rows stay in place.
    finish();
  }

  @Override
  public void onRightButtonClick() {

  }

  @Override
  public void selectedString(String selectString, int type, int position) {
    switch (type) {
      case 0:
        break;
      case HalfListPopupWindow.TYPE_SOURCE:
        break;
      case HalfListPopupWindow.TYPE_CAUSE:
        mTvSelectCauseSpecific.setText(selectString);
        // For example, choosing the first option (position 0) stores cause 1, which confirm sends
        // as operType.
        mCause = position + 1;
        break;
    }
  }

  @Override
  public void textLengthcallback(View view, int limitLength, boolean isExceed) {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2 && resultCode == RESULT_OK) {
      GoodsListGoodsBean goodsListGoodsBean = (GoodsListGoodsBean)data.getExtras().getSerializable("key_goods_bean");
      if (goodsListGoodsBean != null) {
        // mergeData refills mGoodsList in place, so notifying the wrapper adapter afterwards shows
        // the stored list and its new size.
        mergeData(goodsListGoodsBean);
        mLRvGoodsListAdapter.notifyDataSetChanged();
        mLRvConfirmList.refreshComplete();
        mTvSpeciesCount.setText("种类数: " + mGoodsList.size());
      }
    }
  }
}
