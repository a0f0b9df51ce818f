/*
 * TextWatcher attached to one input field of a goods row; its type says which field it watches.
 * After each edit it checks the text against that type's digit limits, and if the text is too long
 * it trims it, shows a toast and stops. Otherwise it reads the pack count, loose count and unit
 * price fields and adds the goods' existing input quantities. It then works out (packQty × units
 * per pack + bulkQty) × unit price and writes it to the amount view as "¥" plus a sum rounded
 * half-up to 2 places.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.torvodor.commonutils.CalcUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.ui.ToastShow;

public class GoodsInputTextWatcher implements TextWatcher {
    private static  String TAG = GoodsInputTextWatcher.class.getSimpleName();
    /** 在editText中修改的是件数 **/
    public static final int WACHER_TYPE_PIC = 1;
    /** 在editText中修改的是零头 **/
    public static final int WACHER_TYPE_DIS = 2;
    /** 在editText中修改的是单价 **/
    public static final int WACHER_TYPE_UNIT = 3;
    /**修改参考进价**/
    public static final int WACHER_TYPE_UNIT_COST=4;
    /**修改参考售价**/
    public static final int WACHER_TYPE_UNIT_SALEPRICE=5;
    //整件数量
    private EditText picEditText;
    //散件数量
    private EditText disEditText;
    //单价
    private EditText unitPriceEditText;
    /**
     * The view that receives the computed subtotal text.
     */
    private TextView amountText;
    //标识该textWatcher在修改哪一个控件的数据
    private int type;
    //商品数据
    private GoodsListGoodsBean goods;
    //标识该textWatcher的来源，用于区分不同页面商品单价的小数位数
    private int from = 3;

    /**
     * type chooses which validation rule runs. from chooses the decimal places for the unit price:
     * from 1 allows 4, any other value allows 2.
     */
    public GoodsInputTextWatcher(int from,int type, GoodsListGoodsBean goodsBean, EditText picEditText,
                                 EditText disEditText, EditText unitPriceEditText, TextView amount){
        this.goods = goodsBean;
        this.picEditText = picEditText;
        this.disEditText = disEditText;
        this.unitPriceEditText = unitPriceEditText;
        this.type = type;
        this.amountText = amount;
        this.from = from;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // WACHER_TYPE_PIC, and any other type without a case, skips validation and goes straight
        // to the calculation.
        switch (type){
            case WACHER_TYPE_DIS:
                //小数点左侧整数部分最多4位，右侧小数点最多4位
                if(!isDotLengthRightAndLeft(s, 4, 4)){
                    // Trimming the Editable inside afterTextChanged calls this method again with
                    // the shorter text, so returning here leaves the calculation to that next
                    // call.
                    return;
                }
                break;
            case WACHER_TYPE_UNIT:
                // from 1 allows four decimal places in the unit price; from 2 and all other values
                // allow two.
                if(from==1) {
                    if (!isDotLengthRightAndLeft(s, 4, 4))
                        return;
                }else if(from==2){
                    if (!isDotLengthRightAndLeft(s, 4, 2))
                        return;
                }else{
                    //小数点左侧整数部分最多4位，右侧小数点最多2位
                    if(!isDotLengthRightAndLeft(s, 4, 2)){
                        return;
                    }
                }
                break;
            case WACHER_TYPE_UNIT_COST:
                //小数点左侧整数部分最多4位，右侧小数点最多4位
                if(!isDotLengthRightAndLeft(s, 4, 4)){
                    return;
                }
                break;
            case WACHER_TYPE_UNIT_SALEPRICE:
                //小数点左侧整数部分最多4位，右侧小数点最多2位
                if(!isDotLengthRightAndLeft(s, 4, 2)){
                    return;
                }
                break;
        }
        int pic;
        double dis;
        double unitPrice;
        // Empty input, or a lone "." in the decimal fields, counts as 0 so a field being cleared
        // does not throw; a pack count that is not a whole int (too many digits) counts as 0 too.
        if(TextUtils.isEmpty(picEditText.getText().toString().trim())){
            pic = 0;
        }else{
            try {
                pic = Integer.parseInt(picEditText.getText().toString().trim());
            } catch (NumberFormatException e) {
                pic = 0;
            }
        }
        if(TextUtils.isEmpty(disEditText.getText().toString().trim()) || disEditText.getText().
                toString().trim().equals(".")) {
            dis = 0;
        }else{
            dis= Double.parseDouble(disEditText.getText().toString().trim());
        }
        if(TextUtils.isEmpty(unitPriceEditText.getText().toString().trim()) || unitPriceEditText.getText().
                toString().trim().equals(".")) {
            unitPrice = 0;
        }else{
            unitPrice= Double.parseDouble(unitPriceEditText.getText().toString().trim());
        }
        // The typed amounts are added to the quantities already stored on the goods. For example,
        // pic 2 plus stored 1 with 12 per pack, and dis 3 plus stored 0, at price 1.5 gives (3 ×
        // 12 + 3) × 1.5 = 58.5.
        double packQty = pic+goods.getInputpackqty();
        double bulkQty = dis+goods.getInputbulkqty();
        //计算金额
        double amount = CalcUtil.multiply(CalcUtil.plus(CalcUtil.multiply(packQty,goods.getPackunitqty()),bulkQty),
                unitPrice);
        LogUtils.dBug("商品小计金额计算结果--->",amount+"");
        amountText.setText("¥"+ FormatUtil.formatSum(FormatUtil.formatHalfUp(amount, 2)));
    }
    /**
     * 根据customEditText的text值和判断规则，判断customEditText的Text是否符合规则，
     *  即整数部分不能超过integerLength，小数部分不能超过length
     * */
    private boolean isDotLengthRightAndLeft(Editable str, int integerLength,int length) {
        if (str.toString().contains(".")) {
            if (getLengthAfterPoint(str.toString()) > length) {
                /** 取出.号的位置 **/
                int posDot = str.toString().indexOf(".");
                // Deleting from posDot + length + 1 keeps exactly length digits after the dot:
                // "1.23456" with a limit of 4 has posDot 1, so the delete starts at 6 and leaves
                // "1.2345".
                str.delete(posDot + length + 1, str.length());
                ToastShow.showToast(TempletApplication.getInstance(), "小数点后最多" + length + "位", 2000);
                return false;
            }else if(getLengthBeforePoint(str.toString())>integerLength){
                ToastShow.showToast(TempletApplication.getInstance(), "小数点前最多" + integerLength + "位", 2000);
                String[] strings = str.toString().split("\\.");
                // Removes the last digit of the integer part and keeps the decimals: "12345.6"
                // with a limit of 4 becomes "1234.6".
                str.replace(0,str.length(),strings[0].substring(0,strings[0].length()-1)+"."+strings[1]);
                return false;
            }
        }else{
            if(getLengthBeforePoint(str.toString())>integerLength){
                ToastShow.showToast(TempletApplication.getInstance(), "整数最多" + integerLength + "位", 2000);
                // Removes only the final character: "12345" with a limit of 4 becomes "1234".
                str.delete(str.length()-1, str.length());
                return false;
            }
        }
        return true;
    }

    //获取小数点后的位数
    private int getLengthAfterPoint(String str){
       int length = 0;
        // split drops trailing empty strings, so "12." gives one part and a count of 0, while
        // "1.25" gives 2.
        String[] strs = str.split("\\.");
        if(strs.length>1){
            length = strs[1].length();
        }
        return length;
    }
    //获取小数点前的位数
    private int getLengthBeforePoint(String str){
        int length = 0;
        if(str.contains(".")){
            String[] strs = str.split("\\.");
            // A text with a dot but only one non-empty part counts 0 before the point, for example
            // "12."; ".5" splits into "" and "5" and also counts 0.
            if(strs.length>1){
                length = strs[0].length();
            }
        }else{
            // With no dot, every character counts as the integer part, so "12345" gives 5.
            length = str.length();
        }
        return length;
    }

}
