/*
 * Records goods leaving stock for a single item. onCreate runs initData, then initUi, then
 * initListener: the first reads the item and loads the causes, the second fills the display fields
 * from that item, and the third attaches one watcher to each of three input fields. Those watchers
 * and save() share one GoodsDto, `bean`: the watchers keep its quantities and price current and
 * redraw the amount, and save() fills in the item identity and posts it through Engine as a
 * one-entry goods list. Choosing a cause from the popup comes back through selectedString and
 * changes the operation type that is sent.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.CalcUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.SaveGoodsOutPutOrderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.CooperationSupplierListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsDetailResponse;
import com.torvodor.yoop.zdb.business.storemanager.GoodsDto;
import com.torvodor.yoop.zdb.business.storemanager.HalfListPopupWindow;
import com.torvodor.yoop.zdb.business.storemanager.StringLengthTextWatcher;
import com.torvodor.yoop.zdb.business.storemanager.StringSelectBean;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OutWarehouseActivity extends BaseActivity implements Header.OnNormalClickListener, HalfListPopupWindow.SelectedCallback,StringLengthTextWatcher.TextLengthCallback{

    @BindView(R.id.out_warehouse_header)
    Header mHeader;
    @BindView(R.id.out_warehouse_product_name)
    EditText mTvProductName;
    @BindView(R.id.out_warehouse_storage_num)
    EditText mTvStorageNum;

    @BindView(R.id.out_warehouse_select_from_company)
    EditText mTvSelectFromCompany;
    @BindView(R.id.out_warehouse_select_from)
    LinearLayout mLlySelectFrom;

    @BindView(R.id.out_warehouse_num)
    EditText mTvInWarehouseNum;
    @BindView(R.id.out_warehouse_amount)
    EditText mTvAmount;

    @BindView(R.id.out_warehouse_select_cause_specific)
    TextView mTvSelectCauseSpecific;
    @BindView(R.id.out_warehouse_select_cause)
    LinearLayout mLlySelectCause;

    @BindView(R.id.out_warehouse_note)
    EditText mEdtNote;
    @BindView(R.id.out_warehouse_save)
    Button mBtnSave;
    @BindView(R.id.activity_product_list_out_warehouse_main)
    LinearLayout mActivityProductListInWarehouseMain;
    /**
     * Item read from the "BaseGoods" extra; initUi and save() use it without a null check, so the
     * intent must carry that extra.
     */
    private QueryGoodsDetailResponse.BaseGoods mGoods;

    Call<BaseNewResponse> saveOutPutCall;

    private List<CooperationSupplierListResponse.RowsBean> mFromCompanyList = new ArrayList<>();
    private List<StringSelectBean> mCauseSpecificList = new ArrayList<>();

    private HalfListPopupWindow mHalfListPopupWindow = new HalfListPopupWindow();
    @BindView(R.id.out_warehouse_numpackqty)
    EditText mBulkqty;
    @BindView(R.id.out_warehouse_singleprice)
    EditText mSingleprice;
    @BindView(R.id.out_warehouse_packunit)
    TextView mPackunit;
    @BindView(R.id.out_warehouse_bulkunit)
    TextView mBulkunit;

    /**
     * Set from mFromCompanyList when a source is picked in selectedString.
     */
    private int mSourceId;
    /**
     * One-based index of the chosen cause, sent as the request's operType.
     */
    private int mCause;
    /**
     * Shared by the three watchers and save(); it holds the running quantities and price and
     * becomes the only entry of the goods list.
     */
    private GoodsDto bean = new GoodsDto();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_warehouse);
        ButterKnife.bind(this);

        initData();
        initUi();
        initListener();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mGoods = (QueryGoodsDetailResponse.BaseGoods) bundle.getSerializable("BaseGoods");
            // Copying the sale price and pack size here lets the first edit compute an amount
            // before the price field is touched.
            bean.setSalePrice(mGoods.getSalePrice());
            bean.setPackUnitQty(mGoods.getPackUnitQty());

        }



        mCauseSpecificList.clear();
        String[] strings = getResources().getStringArray(R.array.out_warehouse_cause);
        for (String string : strings) {
            mCauseSpecificList.add(new StringSelectBean(string, false));
        }
        // The last cause starts selected, and mCause is one-based to match position+1 in
        // selectedString: with four causes, mCause is 4.
        mCauseSpecificList.get(mCauseSpecificList.size() - 1).setSelected(true);
        mCause = mCauseSpecificList.size() - 1+1;

    }

    private void initUi() {
        // The amount stays hidden until a watcher's beforeTextChanged shows it on the first edit.
        mTvAmount.setVisibility(View.GONE);

        mTvProductName.setText(mGoods.getGoodsName());
        mTvStorageNum.setText(FormatUtil.formatNum(mGoods.getStkQty(), "####.####"));
        mSingleprice.setText(FormatUtil.formatNum(mGoods.getSalePrice(), "####.####"));
        mPackunit.setText(mGoods.getPackUnit());
        mBulkunit.setText(mGoods.getuName());
    }


    private void initListener() {
        mHeader.setOnButtonClickListener(this);
        // Each watcher keeps its own field so that afterTextChanged can tell from the id which
        // value to update; all three write the same bean and amount view.
        mTvInWarehouseNum.addTextChangedListener(new MyTextWatcher(mTvInWarehouseNum, bean, mTvAmount));
        mBulkqty.addTextChangedListener(new MyTextWatcher(mBulkqty, bean, mTvAmount));
        mSingleprice.addTextChangedListener(new MyTextWatcher(mSingleprice, bean, mTvAmount));


    }

    @OnClick(R.id.out_warehouse_select_from)
    void selectFromCompany(View view) {
    }

    @OnClick(R.id.out_warehouse_select_cause)
    void selectCauseSpecific(View view) {
        // The popup reports the choice back through selectedString with TYPE_CAUSE.
        mHalfListPopupWindow.selectCause(this, "出库原因", view, HalfListPopupWindow.TYPE_CAUSE, mCauseSpecificList, this);
    }

    @OnClick(R.id.out_warehouse_save)
    void save() {
        List<GoodsDto> beanList = new ArrayList<>();
        bean.setGoodsName(mGoods.getGoodsName());
        bean.setBarCode(mGoods.getBarcode());
        bean.setGoodsId(mGoods.getGoodsId());
        // A blank field or a lone dot holds no number and is sent as 0.
        bean.setCost(StringUtil.strToDobule(mSingleprice.getText().toString(), 0d));
        bean.setBulkQty(StringUtil.strToDobule(mBulkqty.getText().toString(), 0d));
        bean.setPackQty(StringUtil.strToDobule(mTvInWarehouseNum.getText().toString(), 0d));

        beanList.add(bean);

        SaveGoodsOutPutOrderRequest saveGoodsOutPutOrderRequest = new SaveGoodsOutPutOrderRequest();
        saveGoodsOutPutOrderRequest.setEid(Session.getInstance().getUser().getEid());
        saveGoodsOutPutOrderRequest.setUserId(Session.getInstance().getUser().getUserId());
        saveGoodsOutPutOrderRequest.setOperType(mCause);
        saveGoodsOutPutOrderRequest.setNotes(mEdtNote.getText().toString().trim());
        saveGoodsOutPutOrderRequest.setCoeName(mTvSelectFromCompany.getText().toString().trim());
        saveGoodsOutPutOrderRequest.setGoodsList(beanList);
        // The request is already built, but it is sent only when a price is present and at least
        // one of the bulk or pack quantities is filled in.
        if(TextUtils.isEmpty(mSingleprice.getText().toString())||(TextUtils.isEmpty(mBulkqty.getText().toString())&&TextUtils.isEmpty(mTvInWarehouseNum.getText().toString()))){
            ToastShow.showToast(this,"出库数量不能为空",2000);
        }else {
            saveOutPutCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).saveOutPutRecordForShopManagement(saveGoodsOutPutOrderRequest);
            // On success the activity closes; when the response reports failure, its retMsg is
            // shown and the user can retry.
            Engine.request(OutWarehouseActivity.this, saveOutPutCall, new HttpInterface() {
                @Override
                public <T> void onSeccess(Response<T> response) {

                    BaseNewResponse listResponse = (BaseNewResponse) response.body();
                    if (listResponse.isSuccess()) {
                        ToastShow.showToast(OutWarehouseActivity.this, "商品出库成功", 2000);
                        finish();
                    } else {
                        ToastShow.showToast(OutWarehouseActivity.this, listResponse.getRetMsg(), 2000);
                    }
                }
            });
        }

    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void selectedString(String selectString, int type, int position) {
        switch (type) {
            case HalfListPopupWindow.TYPE_SOURCE:
                mTvSelectFromCompany.setText(selectString);
                mSourceId = mFromCompanyList.get(position).getVenderId();
                break;
            case HalfListPopupWindow.TYPE_CAUSE:
                mCause = position+1;
                mTvSelectCauseSpecific.setText(selectString);
                break;
            default:
                break;
        }
    }
    @Override
    public void textLengthcallback(View view, int limitLength, boolean isExceed) {

        // Only an over-limit report shows a toast naming the limit.
        if(isExceed){
            Toast.makeText(this,"最大长度为"+limitLength+"个字符",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Parses one field into the shared GoodsDto and recomputes the line amount after every change.
     */
    class MyTextWatcher implements TextWatcher {
        private EditText lineEditText;
        private GoodsDto goods;
        private EditText amount;

        public MyTextWatcher(EditText lineEditText, GoodsDto goods, EditText amount) {
            this.lineEditText = lineEditText;
            this.goods = goods;
            this.amount = amount;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before every edit, so the first keystroke in any watched field reveals the
            // amount.
            amount.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str;
            // An empty field or a lone dot counts as "0", so Double.valueOf does not throw when the
            // user clears it or types only a dot.
            if (s.toString().equals("") || s.toString().equals(".")) {
                str = "0";
            } else {
                str = s.toString();
            }

            // Bulk quantity is limited to four integer and four decimal digits, and price to four
            // integer and two decimal digits. Pack quantity has no digit limit.
            switch (lineEditText.getId()) {
                case R.id.out_warehouse_numpackqty:
                    if (!isDotLengthRightAndLeft(s, 4, 4)) {//限制整数四位  小数四位
                        // The trim inside isDotLengthRightAndLeft changes the Editable, which
                        // calls this watcher again with the shortened text, so this pass skips the
                        // now-stale calculation.
                        return;
                    }
                    goods.setBulkQty(Double.valueOf(str));
                    break;
                case R.id.out_warehouse_singleprice:
                    if (!isDotLengthRightAndLeft(s, 4, 2)) {//限制整数四位  小数两位
                        return;
                    }
                    goods.setSalePrice(Double.valueOf(str));
                    break;
                case R.id.out_warehouse_num:
                    goods.setPackQty(Double.valueOf(str));
                    break;
            }

            // Amount is (packs × units per pack + bulk) × price; for example, 2 packs of 12 plus 3
            // loose items at 1.5 gives (24 + 3) × 1.5 = 40.5.
            double Amount = CalcUtil.multiply(CalcUtil.plus(CalcUtil.multiply(goods.getPackQty(), goods.getPackUnitQty()), goods.getBulkQty()), goods.getSalePrice());//商品数量*单价
            LogUtils.dBug("商品清单-商品出库-单品金额计算结果--->", "" + Amount);
            // Rounds half-up to two decimals before formatting.
            amount.setText(FormatUtil.formatSum(FormatUtil.formatHalfUp(Amount, 2)));
        }

        /**
         * 判断整数和小数位数是否符合规定，超出时截掉多余的位数
         * @param str 编辑框字符
         * @param integerLength 整数位数
         * @param length 保留的小数位数
         * @return 是否符合规定
         */
        private boolean isDotLengthRightAndLeft(Editable str, int integerLength, int length) {
            // Only one limit is enforced per pass, checking decimals before integers; the
            // re-entrant call after each trim catches any remaining excess.
            if (str.toString().contains(".")) {
                if (getLengthAfterPoint(str.toString())>length) {
                    int posDot = str.toString().indexOf(".");
                    // Keeps the dot and `length` digits after it: "12.345" with length 2 has the
                    // dot at 2, so deleting from 5 leaves "12.34".
                    str.delete(posDot+length+1, str.length());
                    ToastShow.showToast(TempletApplication.getInstance(), "小数点后最多" + length + "位", 2000);

                    return false;
                }else if (getLengthBeforePoint(str.toString())>integerLength) {
                    ToastShow.showToast(TempletApplication.getInstance(), "小数点前最多" + integerLength + "位", 2000);
                    String[] strings = str.toString().split("\\.");
                    // Drops the last integer digit and keeps the decimals: "12345.6" becomes
                    // "1234.6".
                    String afterShift = strings[0].substring(0, strings[0].length()-1)+"."+strings[1];
                    str.replace(0, str.length(),afterShift);
                    return false;
                }

            } else {
                if (getLengthBeforePoint(str.toString())>integerLength) {
                    ToastShow.showToast(TempletApplication.getInstance(), "整数最多" + integerLength + "位", 2000);
                    // Without a dot, the newest trailing digit is removed: "12345" becomes "1234".
                    str.delete(str.length() - 1, str.length());
                    return false;
                }
            }
            return true;
        }

        /**
         * Counts the digits after the dot; "1." returns 0 because split discards the trailing
         * empty part.
         */
        private int getLengthAfterPoint(String str) {
            int length = 0;
            if (str.contains(".")) {
                String[] strs = str.split("\\.");
                if (strs.length > 1) {
                    length = strs[1].length();
                }
            }
            return length;
        }

        /**
         * Counts the digits before the dot when digits follow it, so ".5" gives 0. It also returns
         * 0 for "12345.", where split yields a single part, and the full length when there is no
         * dot.
         */
        private int getLengthBeforePoint(String str) {
            int length = 0;
            if (str.contains(".")) {
                String[] strs = str.split("\\.");
                if (strs.length > 1) {
                    length = strs[0].length();
                }

            } else {
                length = str.length();
            }
            return length;
        }
    }
}
