/*
 * Screen for booking incoming stock of one goods item. It reads the item from the launch intent,
 * fills the display fields, and loads a supplier list and a fixed list of causes for two selection
 * popups. Saving posts one inventory record. A single GoodsDto, bean, is shared by three
 * MyTextWatcher instances and by save(): the watchers write pack quantity, loose quantity and unit
 * cost into it on each edit and recompute the amount shown. save() then overwrites those fields
 * from the text boxes before sending. Popup picks come back through selectedString and set
 * mSourceId and mCause, which save() reads.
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
import com.torvodor.yoop.zdb.business.analysis.request.QueryMyVenderRequest;
import com.torvodor.yoop.zdb.business.analysis.request.SaveInventoryRecordRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsDetailResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMyVenderResponse;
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

/**
 * 商品清单-商品入库界面
 */
public class InWarehouseActivity extends BaseActivity implements Header.OnNormalClickListener, HalfListPopupWindow.SelectedCallback, StringLengthTextWatcher.TextLengthCallback {
    /**
     * Loose quantity input; its watcher limits it to 4 digits before and 4 after the decimal
     * point.
     */
    @BindView(R.id.in_warehouse_numbulkqty)
    EditText Numbulkqty;
    /**
     * Unit cost input, prefilled from the item's cost, with the same 4/4 digit limits.
     */
    @BindView(R.id.in_warehouse_singleprice)
    EditText Singleprice;
    @BindView(R.id.activity_goods_list_in_warehouse_main)
    LinearLayout mActivityProductListInWarehouseMain;
    @BindView(R.id.in_warehouse_save)
    Button mBtnSave;
    @BindView(R.id.in_warehouse_bulkunit)
    TextView mBulkunit;
    @BindView(R.id.in_warehouse_note)
    EditText mEdtNote;
    /**
     * 标题栏
     */
    @BindView(R.id.in_warehouse_header)
    Header mHeader;
    /**
     * 商品名称
     */
    @BindView(R.id.in_warehouse_product_name)
    EditText mTvProductName;
    /**
     * 库存数量
     */
    @BindView(R.id.in_warehouse_storage_num)
    EditText mTvStorageNum;
    /**
     * 入库来源选择框
     */
    @BindView(R.id.in_warehouse_select_from_company)
    TextView mTvSelectFromCompany;
    /**
     * 选择来源Layout
     */
    @BindView(R.id.in_warehouse_select_from)
    LinearLayout mLlySelectFrom;
    /**
     * 入库数量
     */
    @BindView(R.id.in_warehouse_num)
    EditText mTvInWarehouseNum;
    /**
     * 入库原因选择框
     */
    @BindView(R.id.in_warehouse_select_cause_specific)
    TextView mTvSelectCauseSpecific;

    @BindView(R.id.in_warehouse_packunit)
    TextView mPackunit;
    @BindView(R.id.in_warehouse_select_cause)
    LinearLayout mLlySelectCause;
    /**
     * Item read from the "BaseGoods" extra. initUi and save dereference it without a null check,
     * so the screen must be started with that extra.
     */
    private QueryGoodsDetailResponse.BaseGoods mGoods;


    /**
     * 单品金额
     */
    @BindView(R.id.in_warehouse_amount)
    TextView mTvAmount;
    Call<BaseNewResponse> saveInventoryRecordCall;
    Call<QueryMyVenderResponse> queryVendersCall;
    /**
     * Shared by all three watchers and save(); cost and pack unit quantity are seeded in initData.
     */
    private GoodsDto bean = new GoodsDto();
    /**
     * 入库来源list
     */
    private List<QueryMyVenderResponse.Vender> mFromCompanyList = new ArrayList<>();
    /**
     * 入库原因特指list
     */
    private List<StringSelectBean> mCauseSpecificList = new ArrayList<>();
    private HalfListPopupWindow mHalfListPopupWindow = new HalfListPopupWindow();
    /**
     * -1 means no cause picked yet; a pick stores the zero-based position plus one.
     */
    private int mCause = -1;
    /**
     * coEid of the chosen supplier, or -1 when the popup reports no position; before any pick it
     * holds Java's default 0.
     */
    private long mSourceId;

    /**
     * Binding comes first because every init step touches bound views, and initData must precede
     * initUi because initUi reads mGoods. Listeners are attached last so the prefilled setText
     * calls don't fire the watchers, which keeps the amount view hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list_in_warehouse_main);
        ButterKnife.bind(this);
        initData();
        initUi();
        initListener();
    }

    /**
     * Seeding packUnitQty here matters because no watcher ever sets it, so the amount formula
     * depends on this value. Every cause string starts unselected. The supplier query starts here
     * and completes asynchronously.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mGoods = (QueryGoodsDetailResponse.BaseGoods) bundle.getSerializable("BaseGoods");
            bean.setCost(mGoods.getCost());
            bean.setPackUnitQty(mGoods.getPackUnitQty());
        }
        //入库原因数据
        String[] strings = getResources().getStringArray(R.array.in_warehouse_cause);
        for (String string : strings) {
            mCauseSpecificList.add(new StringSelectBean(string, false));
        }
        //获取合作供应商列表
        queryCooperationSupplier();
    }

    /**
     * Stock and cost show at most four decimals through the "####.####" pattern.
     */
    private void initUi() {
        mTvAmount.setVisibility(View.GONE);
        mTvProductName.setText(mGoods.getGoodsName());
        mTvStorageNum.setText(FormatUtil.formatNum(mGoods.getStkQty(), "####.####"));
        Singleprice.setText(FormatUtil.formatNum(mGoods.getCost(), "####.####"));
        mPackunit.setText(mGoods.getPackUnit());
        mBulkunit.setText(mGoods.getuName());


    }

    /**
     * Each watcher gets its own EditText so it can tell by view id which DTO field to update; all
     * three share bean and mTvAmount.
     */
    private void initListener() {
        mHeader.setOnButtonClickListener(this);
        mTvInWarehouseNum.addTextChangedListener(new MyTextWatcher(mTvInWarehouseNum, bean, mTvAmount));
        Numbulkqty.addTextChangedListener(new MyTextWatcher(Numbulkqty, bean, mTvAmount));
        Singleprice.addTextChangedListener(new MyTextWatcher(Singleprice, bean, mTvAmount));

    }

    /**
     * 查询合作供应商列表
     */
    private void queryCooperationSupplier() {
        QueryMyVenderRequest mRequest = new QueryMyVenderRequest();
        mRequest.setEid(Session.getInstance().getUser().getEid());
        mRequest.setUserId(Session.getInstance().getUser().getUserId());
        //查询全部供应商
        mRequest.setVendType(-1);

        queryVendersCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).queryVendersForStoreManagment(mRequest.getVendType(),
                mRequest.getQueryKey(), 1000, 1);
        Engine.request(this, queryVendersCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // A success with a non-empty result replaces the supplier list; an empty result or
                // a failed call only shows a toast.
                QueryMyVenderResponse listResponse = (QueryMyVenderResponse) response.body();
                if (listResponse.isSuccess()) {
                    if (listResponse.getResult() != null && listResponse.getResult().size() > 0) {
                        mFromCompanyList = listResponse.getResult();
                    } else {
                        ToastShow.showToast(InWarehouseActivity.this, "没有找到已合作的来源", 2000);
                    }
                } else {
                    ToastShow.showToast(InWarehouseActivity.this, listResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    @OnClick(R.id.in_warehouse_select_from)
    void selectFromCompany(View view) {
        // The pick is reported back through selectedString with TYPE_SOURCE.
        mHalfListPopupWindow.selectSource(this, "入库来源", view, HalfListPopupWindow.TYPE_SOURCE, mFromCompanyList, this);
    }

    @OnClick(R.id.in_warehouse_select_cause)
    void selectCauseSpecific(View view) {
        // The pick is reported back through selectedString with TYPE_CAUSE.
        mHalfListPopupWindow.selectCause(this, "入库原因", view, HalfListPopupWindow.TYPE_CAUSE, mCauseSpecificList, this);
    }

    /**
     * Quantities and cost are re-read from the text boxes, with empty or unparsable text becoming
     * 0 through the default, so the sent values follow what is on screen.
     */
    @OnClick(R.id.in_warehouse_save)
    void save() {
        List<GoodsDto> beanList = new ArrayList<>();

        bean.setGoodsName(mGoods.getGoodsName());
        bean.setBarCode(mGoods.getBarcode());
        bean.setGoodsId(mGoods.getGoodsId());
        bean.setCost(StringUtil.strToDobule(Singleprice.getText().toString(), 0d));
        bean.setBulkQty(StringUtil.strToDobule(Numbulkqty.getText().toString(), 0d));
        bean.setPackQty(StringUtil.strToDobule(mTvInWarehouseNum.getText().toString(), 0d));

        beanList.add(bean);
        SaveInventoryRecordRequest request = new SaveInventoryRecordRequest();
        // With no pick, the operation type becomes the list size, which equals the value of the
        // last cause; with three causes both give 3.
        if (mCause == -1) {
            mCause = mCauseSpecificList.size();
        }
        // -1 leaves coeid unset; if no supplier was ever picked, mSourceId is still 0 and that
        // value is sent.
        if (mSourceId != -1) {
            request.setCoeid(mSourceId);
        }

        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setOperType(mCause);
        request.setNotes(mEdtNote.getText().toString().trim());
        request.setGoodsList(beanList);
        // Requires a price and at least one of the two quantities; price "2", pack "" and bulk "5"
        // passes. The request and mCause are already set up before this check runs.
        if (!TextUtils.isEmpty(Singleprice.getText().toString()) && (!TextUtils.isEmpty(Numbulkqty.getText().toString()) || !TextUtils.isEmpty(mTvInWarehouseNum.getText().toString())))

        {
            saveInventoryRecordCall = Engine.getRetrofitMGInstance().create(ShopManagementService.class).saveInventoryRecordForShopManagement(request);
            Engine.request(this, saveInventoryRecordCall, new HttpInterface() {
                @Override
                public <T> void onSeccess(Response<T> response) {
                    BaseNewResponse listResponse = (BaseNewResponse) response.body();
                    if (listResponse.isSuccess())

                    {
                        // The screen closes only after a successful save; on failure it stays open
                        // with the server message shown.
                        ToastShow.showToast(InWarehouseActivity.this, "商品入库成功", 2000);
                        finish();
                    } else

                    {
                        ToastShow.showToast(InWarehouseActivity.this, listResponse.getRetMsg(), 2000);
                    }
                }
            });
        } else

        {
            ToastShow.showToast(this, "入库数量不能为空", 2000);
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
        // position indexes the list that was handed to the popup for that type.
        switch (type) {
            case HalfListPopupWindow.TYPE_SOURCE:
                mTvSelectFromCompany.setText(selectString);
                if (position != -1) {
                    mSourceId = mFromCompanyList.get(position).getCoEid();
                } else {
                    mSourceId = -1;
                }

                break;
            case HalfListPopupWindow.TYPE_CAUSE:
                // Positions are zero-based and the operation type is one-based, so the first cause
                // sends 1.
                mCause = position + 1;
                mTvSelectCauseSpecific.setText(selectString);
                break;

            default:

                break;
        }

    }

    @Override
    public void textLengthcallback(View view, int limitLength, boolean isExceed) {
        // Shows the limit only when the reported length was exceeded.
        if (isExceed) {
            Toast.makeText(this, "最大长度为" + limitLength + "个字符", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One instance per numeric input; it writes the parsed value into the shared DTO and refreshes
     * the amount after each change.
     */
    class MyTextWatcher implements TextWatcher {
        private EditText lineEditText;
        private GoodsDto goods;
        private TextView amount;

        public MyTextWatcher(EditText lineEditText, GoodsDto goods, TextView amount) {
            this.lineEditText = lineEditText;
            this.goods = goods;
            this.amount = amount;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The first edit to any of the three inputs reveals the amount view that initUi hid.
            amount.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text or a lone "." counts as 0, so Double.valueOf does not throw while the
            // user is still typing.
            String str = s.toString().equals("") || s.toString().equals(".") ? "0" : s.toString();

            switch (lineEditText.getId()) {
                // Pack quantity is stored without any digit-length check.
                case R.id.in_warehouse_num:
                    goods.setPackQty(Double.valueOf(str));
                    break;
                case R.id.in_warehouse_numbulkqty:
                    if (isDotLengthRightAndLeft(s, 4, 4)) {
                        goods.setBulkQty(Double.valueOf(str));
                    } else {
                        // Returning skips the DTO update and the recalculation. The trim inside
                        // the check edits the Editable, and Android then calls afterTextChanged
                        // again with the trimmed text, which does the update.
                        return;
                    }

                    break;
                case R.id.in_warehouse_singleprice:
                    if (isDotLengthRightAndLeft(s, 4, 4)) {
                        goods.setCost(Double.valueOf(str));
                    } else {
                        return;
                    }

                    break;
            }
            // Amount is (packQty × packUnitQty + bulkQty) × cost; for 2 packs of 12, 3 loose and
            // cost 1.5 that is (24 + 3) × 1.5 = 40.5.
            double Amount = CalcUtil.multiply(CalcUtil.plus((
                    CalcUtil.multiply(goods.getPackQty(), goods.getPackUnitQty())), goods.getBulkQty()), goods.getCost());
            LogUtils.dBug("商品清单-商品入库-单品金额计算结果--->", "" + Amount);
            // The amount is rounded half-up to 2 decimals before it is formatted for display.
            amount.setText(FormatUtil.formatSum(FormatUtil.formatHalfUp(Amount, 2)));

        }

        /**
         * 小数点左边和右边长度校验
         *
         * @param str          输入的字符串
         * @param integerLength 小数点左边长度数
         * @param length       小数点右边长度数
         */
        private boolean isDotLengthRightAndLeft(Editable str, int integerLength, int length) {
            // The decimal limit is checked before the integer limit, and each failing pass makes
            // one edit and returns false.
            if (str.toString().contains(".")) {
                if (getLengthAfterPoint(str.toString()) > length) {
                    int posDot = str.toString().indexOf(".");
                    // For "12.34567" with a limit of 4, the dot is at index 2, so everything from
                    // index 7 is deleted, leaving "12.3456".
                    str.delete(posDot + length + 1, str.length());
                    ToastShow.showToast(TempletApplication.getInstance(), "小数点后最多" + length + "位", 2000);
                    return false;
                }
                if (getLengthBeforePoint(str.toString()) > integerLength) {
                    ToastShow.showToast(TempletApplication.getInstance(), "小数点前最多" + integerLength + "位", 2000);
                    /**
                     * 当输入框有输入多余长度时底层处理
                     */
                    String[] strings = str.toString().split("\\.");
                    // Only the last integer digit is dropped, turning "12345.6" into "1234.6";
                    // longer overruns shrink one digit per re-entry.
                    str.replace(0, str.length(), strings[0].substring(0, strings[0].length() - 1) + "." + strings[1]);
                    return false;
                }
            } else {
                if (getLengthBeforePoint(str.toString()) > integerLength) {
                    ToastShow.showToast(TempletApplication.getInstance(), "整数最多" + integerLength + "位", 2000);
                    // Without a dot, the last character goes, so "12345" becomes "1234".
                    str.delete(str.length() - 1, str.length());
                    return false;
                }
            }


            return true;
        }

        /**
         * 获取小数点右边长度数
         */
        private int getLengthAfterPoint(String str) {
            // split drops trailing empty strings, so "12." yields one part and a length of 0.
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
         * 获取小数点左边长度数
         */
        private int getLengthBeforePoint(String str) {
            // "12345." splits into one part and returns 0, so the integer limit is not applied
            // while the text ends with a dot; ".5" also returns 0.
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
