/*
 * Shows one goods item for entering the packs and retail units of a stock-in, stock-out or
 * purchase document, together with the unit price, and hands the edited bean back to the caller.
 * onCreate binds the views, reads a source code and a bean from the Intent extras, fills the form,
 * and attaches text watchers that recompute the amount label as fields change. On confirm,
 * saveData parses the fields back into the bean; unless parsing failed, the bean is returned with
 * RESULT_OK under the key it came in on. The source code kept in mFrom picks which bean type,
 * watcher class and labels are used throughout.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.storemanager.purchaseinwarehouse.GoodsInfoBean;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.LineEditText;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.io.Serializable;

/**
 * The activity is its own click listener, but only the confirm and cancel views are registered
 * with it in initListener.
 */
public class ModifyInputNumActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = ModifyInputNumActivity.class.getSimpleName();
    @BindView(R.id.goods_warehouse_input_header)
    Header mInputHeader;

    @BindView(R.id.modify_input_goods_name)
    TextView mInputGoodsName;

    @BindView(R.id.modify_input_goods_stock)
    TextView mInputGoodsStock;

    @BindView(R.id.modify_input_goods_input_type)
    TextView mInputType;
    @BindView(R.id.modify_input_goods_amount)
    TextView mInputGoodsAmount;

    @BindView(R.id.modify_input_goods_code)
    TextView mInputGoodsCode;

    @BindView(R.id.modify_input_goods_spec)
    TextView mInputGoodsSpec;

    @BindView(R.id.modify_input_goods_pic)
    LineEditText mInputGoodsPic;

    @BindView(R.id.modify_input_goods_picunit)
    TextView mInputGoodsPicunit;

    @BindView(R.id.modify_input_goods_dis)
    LineEditText mInputGoodsDis;

    @BindView(R.id.modify_input_goods_disunit)
    TextView mInputGoodsDisunit;

    @BindView(R.id.modify_input_goods_unitprice)
    LineEditText mInputGoodsUnitprice;

    @BindView(R.id.modify_input_goods_confirm)
    TextView mInputGoodsConfirm;

    @BindView(R.id.modify_input_goods_cancel)
    TextView mInputGoodsCancel;

    @BindView(R.id.modify_input_goods_his)
    TextView mInputGoodsHis;

    @BindView(R.id.modify_input_goods_his_type)
    TextView mInputGoodsHisType;

    @BindView(R.id.goods_warehouse_input_ll_goods_his)
    LinearLayout mInputLlGoodsHis;

    /**
     * These are the values the caller puts under key_goods_from: 1 and 2 carry a
     * GoodsListGoodsBean, and 3 carries a GoodsInfoBean.
     */
    public final static int FROM_GOODS_IN_WAREHOUSE = 1;
    public final static int FROM_GOODS_OUT_WAREHOUSE = 2;
    public final static int FROM_PURCHASE_IN_WAREHOUSE = 3;
    /**
     * Set to -1 when the extra is missing, and left at 0 when there are no extras at all. Neither
     * value matches a branch in initView, saveData or setGoodsList, so no form is filled and
     * confirm saves nothing.
     */
    private int mFrom;

    private GoodsInfoBean mGoodsInfoBean;
    private GoodsListGoodsBean mListGoodsBean;
    /**
     * Set by saveGoodsInfo on a NumberFormatException and reset at the start of every confirm, so
     * one bad attempt does not block a later corrected one.
     */
    private boolean mSaveFailed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_input_num);

        ButterKnife.bind(this);


        // The order matters: initView reads the mFrom and bean that receiveData sets, and the
        // watchers it attaches work on the views ButterKnife has just bound.
        receiveData();
        initView();
        initListener();
    }

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFrom = bundle.getInt("key_goods_from", -1);
            if (mFrom == FROM_GOODS_IN_WAREHOUSE) {
                mListGoodsBean = (GoodsListGoodsBean) bundle.getSerializable("key_goods_bean");
            } else if (mFrom == FROM_GOODS_OUT_WAREHOUSE) {
                mListGoodsBean = (GoodsListGoodsBean) bundle.getSerializable("key_goods_bean");
            } else if (mFrom == FROM_PURCHASE_IN_WAREHOUSE) {
                // The purchase source sends a GoodsInfoBean under the same key that the two list
                // sources use for a GoodsListGoodsBean; the cast must match mFrom.
                mGoodsInfoBean = (GoodsInfoBean) bundle.getSerializable("key_goods_bean");
            }
        } else {
            ToastShow.showToast(this, "数据有误！！！", 2000);
            // finish() only schedules closing. onCreate still goes on to initView, which does
            // nothing because mFrom is still 0.
            finish();
        }
    }

    private void initView() {

        if (mFrom == FROM_PURCHASE_IN_WAREHOUSE) {
            setGoodsInfo(mGoodsInfoBean);
        } else if (mFrom == FROM_GOODS_IN_WAREHOUSE || mFrom == FROM_GOODS_OUT_WAREHOUSE) {
            setGoodsList(mListGoodsBean);
        }

    }

    /**
     * 查询进货设置数值
     */
    private void setGoodsInfo(GoodsInfoBean mGoodsInfoBean) {
        // The history row is hidden and shrunk to a height of 1, because INVISIBLE alone would
        // still reserve its space in the layout.
        mInputLlGoodsHis.setVisibility(View.INVISIBLE);
        mInputLlGoodsHis.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // The watchers are attached before the fields are filled below, so each setText already
        // runs a recalculation of the amount label.
        mInputGoodsPic.addTextChangedListener(new MyTextWatcher(MyTextWatcher.WACHER_TYPE_PIC,
                mGoodsInfoBean, mInputGoodsPic, mInputGoodsDis, mInputGoodsUnitprice, mInputGoodsAmount));
        mInputGoodsDis.addTextChangedListener(new MyTextWatcher(MyTextWatcher.WACHER_TYPE_DIS,
                mGoodsInfoBean, mInputGoodsPic, mInputGoodsDis, mInputGoodsUnitprice, mInputGoodsAmount));
        mInputGoodsUnitprice.addTextChangedListener(new MyTextWatcher(MyTextWatcher.WACHER_TYPE_UNIT,
                mGoodsInfoBean, mInputGoodsPic, mInputGoodsDis, mInputGoodsUnitprice, mInputGoodsAmount));
        mInputGoodsName.setText(mGoodsInfoBean.getGoodsName());
        mInputType.setText("入库数量:");
        // A purchase line that has a record shows its previously recorded quantities; otherwise it
        // shows the bean's own pack and bulk quantities. A zero is shown as an empty field.
        if (!mGoodsInfoBean.isRecord()) {
            mInputGoodsPic.setText(mGoodsInfoBean.getPackQty() == 0 ? "" : String.valueOf(mGoodsInfoBean.getPackQty()));
            mInputGoodsDis.setText(mGoodsInfoBean.getBulkQty() == 0 ? "" : FormatUtil.formatNum(mGoodsInfoBean.getBulkQty(), "####.####"));
        } else {
            mInputGoodsPic.setText(mGoodsInfoBean.getRecordPackQty() == 0 ? "" : String.valueOf(mGoodsInfoBean.getRecordPackQty()));
            mInputGoodsDis.setText(mGoodsInfoBean.getRecordBulkQty() == 0 ? "" : FormatUtil.formatNum(mGoodsInfoBean.getRecordBulkQty(), "####.####"));
        }
        mInputGoodsPicunit.setText(mGoodsInfoBean.getPackUnit());
        mInputGoodsDisunit.setText(mGoodsInfoBean.getUname());
        mInputGoodsCode.setText("条码: " + mGoodsInfoBean.getBarcode());
        mInputGoodsSpec.setText("规格: " + mGoodsInfoBean.getSpec());
        mInputGoodsStock.setText("库存: " + FormatUtil.formatNum(mGoodsInfoBean.getStkQty(), "####.####") + mGoodsInfoBean.getUname());
        mInputGoodsUnitprice.setText(mGoodsInfoBean.getCost() == 0 ? "" : FormatUtil.formatNum(mGoodsInfoBean.getCost(), "####.####"));
        // This runs after the watcher-driven recalculations, so the stored amount is what first
        // appears, until the user edits a field.
        mInputGoodsAmount.setText("¥" + FormatUtil.formatSum(mGoodsInfoBean.getAmount()));
    }

    /**
     * 查询出入库设置数值
     */
    private void setGoodsList(GoodsListGoodsBean goodsListBean) {
        // The history row shows the packs and units already entered on this document. The pack and
        // bulk fields start empty because saveGoodsInfo adds new entries to those totals instead
        // of replacing them.
        if (!goodsListBean.isIsrecord()) {
            mInputLlGoodsHis.setVisibility(View.INVISIBLE);
            mInputLlGoodsHis.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        } else {
            mInputLlGoodsHis.setVisibility(View.VISIBLE);
            mInputGoodsHis.setText(FormatUtil.formatInt(goodsListBean.getInputpackqty()) + goodsListBean.getPackunit() + FormatUtil.formatNum(goodsListBean.getInputbulkqty(), "####.####") + goodsListBean.getUname());
        }

        mInputGoodsPic.requestFocus();
        // GoodsInputTextWatcher(from, watcherType, ...): from 1 = in, 2 = out; type 1 = pack, 2 = bulk, 3 = unit price
        if (mFrom == FROM_GOODS_IN_WAREHOUSE) {
            mInputGoodsPic.addTextChangedListener(new GoodsInputTextWatcher(FROM_GOODS_IN_WAREHOUSE, GoodsInputTextWatcher.WACHER_TYPE_PIC, goodsListBean, mInputGoodsPic, mInputGoodsDis, mInputGoodsUnitprice, mInputGoodsAmount));
            mInputGoodsDis.addTextChangedListener(new GoodsInputTextWatcher(FROM_GOODS_IN_WAREHOUSE, GoodsInputTextWatcher.WACHER_TYPE_DIS, goodsListBean, mInputGoodsPic, mInputGoodsDis, mInputGoodsUnitprice, mInputGoodsAmount));
            mInputGoodsUnitprice.addTextChangedListener(new GoodsInputTextWatcher(FROM_GOODS_IN_WAREHOUSE, GoodsInputTextWatcher.WACHER_TYPE_UNIT, goodsListBean, mInputGoodsPic, mInputGoodsDis, mInputGoodsUnitprice, mInputGoodsAmount));
        } else if (mFrom == FROM_GOODS_OUT_WAREHOUSE) {
            mInputGoodsPic.addTextChangedListener(new GoodsInputTextWatcher(FROM_GOODS_OUT_WAREHOUSE, GoodsInputTextWatcher.WACHER_TYPE_PIC, goodsListBean, mInputGoodsPic, mInputGoodsDis, mInputGoodsUnitprice, mInputGoodsAmount));
            mInputGoodsDis.addTextChangedListener(new GoodsInputTextWatcher(FROM_GOODS_OUT_WAREHOUSE, GoodsInputTextWatcher.WACHER_TYPE_DIS, goodsListBean, mInputGoodsPic, mInputGoodsDis, mInputGoodsUnitprice, mInputGoodsAmount));
            mInputGoodsUnitprice.addTextChangedListener(new GoodsInputTextWatcher(FROM_GOODS_OUT_WAREHOUSE, GoodsInputTextWatcher.WACHER_TYPE_UNIT, goodsListBean, mInputGoodsPic, mInputGoodsDis, mInputGoodsUnitprice, mInputGoodsAmount));
        }
        mInputGoodsName.setText(goodsListBean.getGoodsname());
        mInputGoodsCode.setText("条码: " + goodsListBean.getBarcode());
        mInputGoodsSpec.setText("规格: " + goodsListBean.getSpec());
        mInputGoodsStock.setText("库存: " + FormatUtil.formatNum(goodsListBean.getStkqty(), "####.####") + goodsListBean.getUname());
        mInputGoodsPicunit.setText(goodsListBean.getPackunit());
        mInputGoodsDisunit.setText(goodsListBean.getUname());
        // Stock-in shows and edits the cost, and stock-out shows and edits the sale price, in the
        // same field. Because the watchers are already attached, setting this text fires them.
        if (mFrom == FROM_GOODS_IN_WAREHOUSE) {
            mInputGoodsUnitprice.setText(goodsListBean.getCost() == 0 ? "" : FormatUtil.formatNum(goodsListBean.getCost(), "####.####"));
            mInputGoodsHisType.setText("已录入库:");
            mInputType.setText("新增入库:");
        } else if (mFrom == FROM_GOODS_OUT_WAREHOUSE) {
            mInputGoodsUnitprice.setText(goodsListBean.getSaleprice() == 0 ? "" : FormatUtil.formatNum(goodsListBean.getSaleprice(), "####.####"));
            mInputGoodsHisType.setText("已录出库:");
            mInputType.setText("新增出库:");
        }
    }

    private void initListener() {
        mInputGoodsCancel.setOnClickListener(this);
        mInputGoodsConfirm.setOnClickListener(this);
    }

    private void saveData() {
        // An empty unit price stops the save with a toast; trim makes whitespace alone count as
        // empty. onClick repeats the same check to decide whether to return a result.
        if (!TextUtils.isEmpty(mInputGoodsUnitprice.getText().toString().trim())) {
            if (mFrom == FROM_PURCHASE_IN_WAREHOUSE) {
                saveGoodsInfo(mGoodsInfoBean, mInputGoodsUnitprice, mInputGoodsPic, mInputGoodsDis, mInputGoodsAmount);
            } else if (mFrom == FROM_GOODS_IN_WAREHOUSE || mFrom == FROM_GOODS_OUT_WAREHOUSE) {
                saveGoodsInfo(mListGoodsBean, mInputGoodsUnitprice, mInputGoodsPic, mInputGoodsDis, mInputGoodsAmount);
            }
        } else {
            Toast.makeText(this, "单价不能为空！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The method is generic only so that it accepts either bean type. The instanceof checks choose
     * the branch, and any other type changes nothing. Every field is trimmed, and an empty field
     * or a lone "." reads as 0, or keeps the old value for the additive quantities.
     */
    private <T> void saveGoodsInfo(T goodsBean, EditText unitprice, EditText pic, EditText dis, TextView totalPrice) {
        if (goodsBean instanceof GoodsListGoodsBean) {
            GoodsListGoodsBean goodsListGoodsBean = (GoodsListGoodsBean) goodsBean;
            try {
                // The amount label holds "¥" followed by a formatted sum, so the first character
                // is dropped and commas are removed before parsing, e.g. "¥1,234.5" becomes
                // 1234.5.
                goodsListGoodsBean.setTotalprice(TextUtils.isEmpty(totalPrice.getText().toString().trim()) ? 0 : Double.parseDouble(totalPrice.getText().toString().trim().substring(1).replace(",", "")));
                // Which price receives the unit price depends on mFrom, mirroring how setGoodsList
                // chose the field's initial value.
                if (mFrom == FROM_GOODS_IN_WAREHOUSE) {
                    goodsListGoodsBean.setCost(TextUtils.isEmpty(unitprice.getText().toString().trim()) || unitprice.getText().toString().trim().equals(".") ? 0 : Double.parseDouble(unitprice.getText().toString().trim()));
                } else {
                    goodsListGoodsBean.setSaleprice(TextUtils.isEmpty(unitprice.getText().toString().trim()) || unitprice.getText().toString().trim().equals(".") ? 0 : Double.parseDouble(unitprice.getText().toString().trim()));
                }

                // Additive: an entry of 3 on top of 2 already recorded stores 5. Integer.parseInt
                // throws on a decimal such as "1.5", which is caught below and marks the save as
                // failed, so the half-updated bean is not returned.
                goodsListGoodsBean.setInputpackqty(TextUtils.isEmpty(pic.getText().toString().trim()) || pic.getText().toString().trim().equals(".") ? goodsListGoodsBean.getInputpackqty() : Integer.parseInt(pic.getText().toString().trim()) + goodsListGoodsBean.getInputpackqty());
                // The bulk quantity is additive too. Fields set before a failing parse keep their
                // new values; mSaveFailed is what stops onClick from returning the bean.
                goodsListGoodsBean.setInputbulkqty(TextUtils.isEmpty(dis.getText().toString().trim()) || dis.getText().toString().trim().equals(".") ? goodsListGoodsBean.getInputbulkqty() : Double.parseDouble(dis.getText().toString().trim()) + goodsListGoodsBean.getInputbulkqty());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mSaveFailed = true;
                Toast.makeText(this, "数量有误！", Toast.LENGTH_SHORT).show();
            }
        } else if (goodsBean instanceof GoodsInfoBean) {
            // Unlike the list branch, the purchase branch replaces the recorded quantities with
            // the entered values, and an empty field stores 0 instead of keeping the previous
            // value.
            GoodsInfoBean goodsInfoBean = (GoodsInfoBean) goodsBean;
            try {
                goodsInfoBean.setAmount(TextUtils.isEmpty(totalPrice.getText().toString().trim()) ? 0 : Double.parseDouble(totalPrice.getText().toString().trim().substring(1).replace(",", "")));
                goodsInfoBean.setCost(TextUtils.isEmpty(unitprice.getText().toString().trim()) || unitprice.getText().toString().trim().equals(".") ? 0 :
                        Double.parseDouble(unitprice.getText().toString().trim()));
                goodsInfoBean.setRecordPackQty(TextUtils.isEmpty(pic.getText().toString().trim()) || pic.getText().toString().trim().equals(".") ? 0 : Integer.parseInt(pic.getText().toString().trim()));
                goodsInfoBean.setRecordBulkQty(TextUtils.isEmpty(dis.getText().toString().trim()) || dis.getText().toString().trim().equals(".") ? 0 : Double.parseDouble(dis.getText().toString().trim()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mSaveFailed = true;
                Toast.makeText(this, "数量有误！", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Only the cancel and confirm views are registered, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.modify_input_goods_cancel:
                finish();
                break;
            case R.id.modify_input_goods_confirm:
                mSaveFailed = false;
                saveData();
                // Checks the same condition as saveData, so the result is returned only when the
                // save step was attempted and did not fail; otherwise the screen stays open after the toast.
                if (!mSaveFailed && !TextUtils.isEmpty(mInputGoodsUnitprice.getText().toString().trim())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The bean goes back under the key it arrived under, so the caller reads it
                    // the same way it sent it.
                    bundle.putSerializable("key_goods_bean", (Serializable) (mFrom == FROM_PURCHASE_IN_WAREHOUSE ? mGoodsInfoBean : mListGoodsBean));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Recomputes the purchase amount label from the pack, bulk and unit-price fields of a
     * GoodsInfoBean. One instance is attached per field, and type records which field it watches,
     * so only the bulk and price fields get the length check.
     */
    class MyTextWatcher implements TextWatcher {
        private TextView amountText;
        public static final int WACHER_TYPE_PIC = 0x01;
        public static final int WACHER_TYPE_DIS = 0x02;
        public static final int WACHER_TYPE_UNIT = 0x03;
        private GoodsInfoBean goods;
        private EditText picEditText;
        private EditText disEditText;
        private EditText unitPriceEditText;
        private int type;

        public MyTextWatcher(int type, GoodsInfoBean goods,
                             EditText picEditText, EditText disEditText, EditText unitPriceEditText, TextView amount) {
            this.goods = goods;
            this.picEditText = picEditText;
            this.disEditText = disEditText;
            this.unitPriceEditText = unitPriceEditText;
            this.type = type;
            this.amountText = amount;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Runs after every edit, including setText calls and the corrections made by
         * isDotLengthRightAndLeft. Changing the Editable here makes Android call this method again
         * with the corrected text, so returning early skips only the outdated pass.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            switch (type) {
                case WACHER_TYPE_PIC:
                    break;
                case WACHER_TYPE_DIS:
                    // The bulk quantity and the unit price each allow at most 4 digits before the
                    // point and 4 after it.
                    if (!isDotLengthRightAndLeft(editable, 4, 4)) {
                        return;
                    }
                    break;
                case WACHER_TYPE_UNIT:
                    if (!isDotLengthRightAndLeft(editable, 4, 4)) {
                        return;
                    }
                    break;
            }
            int pic = 0;
            double dis = 0;
            double unitPrice = 0;
            double amount;
            // Only the pack field is parsed as an integer; the pack watcher runs no length
            // check, so text that is not a whole number there counts as zero.
            try {
                pic = TextUtils.isEmpty(picEditText.getText().toString()
                        .trim()) ? 0 : Integer.parseInt(picEditText.getText()
                        .toString().trim());
            } catch (NumberFormatException e) {
                pic = 0;
            }

            // A lone "." is mapped to 0 so that typing a leading point does not reach
            // Double.parseDouble, which would throw on it.
            dis = TextUtils.isEmpty(disEditText.getText().toString().trim()) || disEditText.getText().toString().trim().equals(".") ? 0 : Double.parseDouble(disEditText
                    .getText().toString().trim());

            unitPrice = TextUtils.isEmpty(unitPriceEditText.getText().toString().trim()) || unitPriceEditText.getText().toString().trim().equals(".") ? 0 : Double
                    .parseDouble(unitPriceEditText.getText().toString().trim());

            // Packs are converted to retail units before pricing, e.g. 2 packs of 12 plus 3 units
            // at 1.5 gives 1.5 × (2 × 12 + 3) = 40.5.
            amount = unitPrice * (pic * goods.getPackUnitQty() + dis);
            // The "¥" prefix written here is the character that saveGoodsInfo strips with
            // substring(1) when it reads the amount back.
            amountText.setText("¥" + FormatUtil.formatSum(amount));
        }

        /**
         * 判断数字的整数和小数是否满足要求，满足要求返回true；如不满足要求，并进行修正，返回false
         *
         * @param str     输入框中的字符串
         * @param intLen  允许的整数位数
         * @param fltLen  允许的小数位数
         * @return 是否满足要求
         */
        private boolean isDotLengthRightAndLeft(Editable str, int intLen, int fltLen) {
            // Decimals are checked before the integer part. Each correction removes the excess,
            // shows a toast and returns false.
            if (str.toString().contains(".")) {//含有"."
                if (getLengthAfterPoint(str.toString()) > fltLen) {//判定小数点后的长度是否大于允许的小数位数
                    int posDot = str.toString().indexOf(".");
                    // Keeps the point and fltLen digits after it, e.g. "1.234567" with fltLen 4
                    // becomes "1.2345".
                    str.delete(posDot + fltLen + 1, str.length());
                    ToastShow.showToast(TempletApplication.getInstance(), "小数点后最多" + fltLen + "位", 2000);
                    return false;
                }
                if (getLengthBeforePoint(str.toString()) > intLen) {
                    ToastShow.showToast(TempletApplication.getInstance(), "小数点前最多" + intLen + "位", 2000);
                    // This branch is reached only when digits follow the point, because
                    // getLengthBeforePoint returns 0 for text ending in "." and so strings[1]
                    // exists. The last integer digit is dropped, e.g. "12345.6" becomes "1234.6".
                    String[] strings = str.toString().split("\\.");
                    str.replace(0, str.length(), strings[0].substring(0, strings[0].length() - 1) + "." + strings[1]);
                    return false;
                }
            } else {
                if (getLengthBeforePoint(str.toString()) > intLen) {
                    ToastShow.showToast(TempletApplication.getInstance(), "整数最多" + intLen + "位", 2000);
                    // Drops the last character, e.g. "12345" with intLen 4 becomes "1234".
                    str.delete(str.length() - 1, str.length());
                    return false;
                }
            }
            return true;
        }


        /**
         * 返回小数点后面的位数
         */
        private int getLengthAfterPoint(String str) {
            int length = 0;
            if (str.contains(".")) {
                // split drops trailing empty strings, so "12." yields a single element and counts
                // 0 decimals.
                String[] strings = str.split("\\.");
                if (strings.length > 1)
                    length = strings[1].length();
            }
            return length;
        }

        /**
         * 返回小数点前的位数
         */
        private int getLengthBeforePoint(String str) {
            int length = 0;
            if (str.contains(".")) {
                // Returns 0 when nothing follows the point, e.g. "12." gives one element and "."
                // gives none, so the integer-length check is skipped for such text.
                String[] strings = str.split("\\.");
                if (strings.length > 1)
                    length = strings[0].length();
            } else {
                length = str.length();
            }

            return length;
        }
    }
}
