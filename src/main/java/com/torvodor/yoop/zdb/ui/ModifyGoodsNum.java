/*
 * Shows a bottom popup with its own digit keypad for editing a quantity split into a pack count
 * and a loose count, each in an EditText that is set up not to raise the system keyboard. Every
 * keypad press goes through onClick to whichever field mEditText points at. setData writes to the
 * fields that showModifyGoodsNumView creates, so it must be called after it; it pre-fills them and
 * arms haveData so the first digit replaces the old value. On confirm both fields are read into
 * the static mPicCount and mDisCount, loose units beyond one pack are folded into packs capped at
 * 9999, and the result goes to OnConfirmButtonClickListener.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.util.DealDotTextWatcher;

import java.lang.reflect.Method;

/**
 * <p>数字键盘</p>
 */
public class ModifyGoodsNum implements View.OnClickListener {

    /**
     * Created anew on each showModifyGoodsNumView call; the back key and a successful confirm
     * dismiss it.
     */
    private PopupWindow mPopupWindow;
    private Context mContext;
    /**
     * Scratch buffer rebuilt from the target field's text on every digit or delete press.
     */
    private StringBuilder mBuilder;
    /**
     * mPicNum holds the pack count and mDisNum the loose count; both exist only after
     * showModifyGoodsNumView has run.
     */
    private EditText mPicNum, mDisNum;
    private OnConfirmButtonClickListener mConfirmButtonClickListener;
    private EditText mEditText;
    /**
     * Set by setData so the next digit replaces the pre-filled text instead of appending to it;
     * the first setNumberString call clears it.
     */
    private boolean haveData = false;
    /**
     * Loose units per pack; when it is 0 or negative, bulkQtyToPackQty converts nothing.
     */
    private double packUnitQty = 0;

    /**
     * Static, so every instance shares these two strings; setNumberString, setPicNum/setDisNum and
     * bulkQtyToPackQty all write them, and getPicAndDisNum parses them.
     */
    private static String mPicCount, mDisCount;//件数，散数
    /**
     * Chooses the confirm rule in getPicAndDisNum; a value other than FROM_NORMAL or FROM_SHOPCART
     * makes confirm do nothing.
     */
    private int mFromType = FROM_NORMAL;
    /**
     * Set when the pack unit is 套; after that it only changes the wording of the zero-quantity
     * toast.
     */
    private boolean isFixSet=false;//是否是固定套餐

    public static final String TAG = "ModifyGoodsNum";
    public static final int FROM_NORMAL = 1;//来自没有库存限制的地方
    public static final int FROM_SHOPCART = 2;//来自购物车


    /**
     * @param context                  上下文
     * @param fromType                 从哪个地方过来的
     * @param parentView               要显示在哪个View下面
     * @param picUnit                  件数的单位
     * @param disUnit                  散数的单位
     * @param packUnitQty              件装数
     * @param confirmButtonClickListener 确定按钮的点击监听
     */
    public void showModifyGoodsNumView(Context context, int fromType, View parentView, String picUnit, String disUnit, double packUnitQty, OnConfirmButtonClickListener confirmButtonClickListener) {
        // A null listener is accepted, but then the confirm key does nothing.
        mConfirmButtonClickListener = confirmButtonClickListener;
        mContext = context;
        mFromType = fromType;

        View inflate = LayoutInflater.from(context).inflate(R.layout.dlg_modify_goods_num, null);

        TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv0, tvDot, tvConfirm;
        ImageButton imgbtnDel;

        tv0 = (TextView) inflate.findViewById(R.id.number_keyboard_0);
        tv1 = (TextView) inflate.findViewById(R.id.number_keyboard_1);
        tv2 = (TextView) inflate.findViewById(R.id.number_keyboard_2);
        tv3 = (TextView) inflate.findViewById(R.id.number_keyboard_3);
        tv4 = (TextView) inflate.findViewById(R.id.number_keyboard_4);
        tv5 = (TextView) inflate.findViewById(R.id.number_keyboard_5);
        tv6 = (TextView) inflate.findViewById(R.id.number_keyboard_6);
        tv7 = (TextView) inflate.findViewById(R.id.number_keyboard_7);
        tv8 = (TextView) inflate.findViewById(R.id.number_keyboard_8);
        tv9 = (TextView) inflate.findViewById(R.id.number_keyboard_9);
        tvDot = (TextView) inflate.findViewById(R.id.number_keyboard_dot);
        tvConfirm = (TextView) inflate.findViewById(R.id.number_keyboard_confirm);
        imgbtnDel = (ImageButton) inflate.findViewById(R.id.number_keyboard_del);
        ImageButton
                imgbtnClose =
                (ImageButton) inflate.findViewById(R.id.number_keyboard_back);
        TextView tv_title = (TextView) inflate.findViewById(R.id.modify_title);
        TextView tv_pic_type = (TextView) inflate.findViewById(R.id.modify_pic_type);
        mPicNum = (EditText) inflate.findViewById(R.id.modify_pic_num);
        TextView tv_pic_unit = (TextView) inflate.findViewById(R.id.modify_pic_unit);
        mDisNum = (EditText) inflate.findViewById(R.id.modify_dis_num);
        TextView tv_dis_unit = (TextView) inflate.findViewById(R.id.modify_dis_unit);
        LinearLayout ll_show_dis = (LinearLayout) inflate.findViewById(R.id.modify_show_dis);
        LinearLayout ll_show_pic = (LinearLayout) inflate.findViewById(R.id.modify_show_pic);

        // The soft keyboard is hidden and blocked on focus so the popup's keypad is the only
        // input, while the fields can still take focus and show a cursor.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mDisNum.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mPicNum.getWindowToken(), 0);
        disableShowSoftInput(mPicNum);
        disableShowSoftInput(mDisNum);

        tv_pic_unit.setText(picUnit);
        tv_dis_unit.setText(disUnit);
        tv_title.setText("购买数量");
        tv_pic_type.setText("件数:");
        // Kept for bulkQtyToPackQty on confirm.
        this.packUnitQty = packUnitQty;
        //如果只有套或者支，没有件数
        if (TextUtils.isEmpty(picUnit)) {
            // Only one row is hidden here: with an empty pack unit the loose row stays even if its
            // unit is empty too.
            ll_show_pic.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(disUnit)) {
            ll_show_dis.setVisibility(View.GONE);
        }

        // A pack unit of 套 keeps just the pack row; unless setData filled it, the hidden loose
        // field stays empty and setDisNum turns it into "0" on confirm.
        if(!TextUtils.isEmpty(picUnit)&&"套".equals(picUnit)){
            ll_show_dis.setVisibility(View.GONE);
            tv_title.setText("固定套餐");
            tv_pic_type.setText("套餐数量:");
            isFixSet=true;
        }


        // focusable=true lets the popup's EditTexts take focus and fire the focus callbacks below.
        mPopupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Partly transparent black background behind the keypad.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        mPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        // mEditText follows whichever field last gained focus; every keypad handler writes to it,
        // so before either field has focus it starts on the visible field.
        mEditText = TextUtils.isEmpty(picUnit) ? mDisNum : mPicNum;
        // These listeners keep mEditText on the field that last gained focus; losing focus changes
        // nothing.
        mPicNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEditText = mPicNum;
                }
            }
        });
        mDisNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEditText = mDisNum;
                }
            }
        });

        // All keypad views share this object's onClick, which dispatches on view id.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tv0.setOnClickListener(this);
        tvDot.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        imgbtnDel.setOnClickListener(this);
        imgbtnClose.setOnClickListener(this);

        // Only the loose field gets this watcher; the pack field also refuses the dot key in
        // onClick.
        mDisNum.addTextChangedListener(new DealDotTextWatcher(mContext, mDisNum));

    }

    /**
     * On SDK 15 and below the field gets InputType TYPE_NULL. Above that, setShowSoftInputOnFocus
     * and then setSoftInputShownOnFocus are invoked by reflection with false. Each attempt
     * swallows its own exception, so a missing method name does not stop the other attempt and
     * nothing is reported.
     */
    public void disableShowSoftInput(EditText editText) {
        if (Build.VERSION.SDK_INT <= 15) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus = null;
            try {
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }
            try {
                setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Appends one character to the target field, always at the end whatever the cursor or
     * selection. It first writes the trimmed text back and copies it into mPicCount or mDisCount
     * by field id; on confirm, setPicNum and setDisNum overwrite those copies. Example: after
     * setData("3", "0", FROM_SHOPCART) the pack field shows "3" with haveData true, so pressing 7
     * gives "7", and pressing 2 next gives "72".
     */
    private void setNumberString(String number) {
        switch (mEditText.getId()) {
            case R.id.modify_pic_num:
                mPicCount = mEditText.getText().toString().trim();
                mEditText.setText(mPicCount);
                break;
            case R.id.modify_dis_num:
                mDisCount = mEditText.getText().toString().trim();
                mEditText.setText(mDisCount);
                break;
        }
        mBuilder = new StringBuilder(mEditText.getText());
        if (haveData) {
            mBuilder.delete(0, mBuilder.length());
        }
        mBuilder.append(number);
        haveData = false;
        mEditText.setText(mBuilder.toString());
        mEditText.setSelection(mEditText.getText().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.number_keyboard_1:
                setNumberString("1");
                break;
            case R.id.number_keyboard_2:
                setNumberString("2");
                break;
            case R.id.number_keyboard_3:
                setNumberString("3");
                break;
            case R.id.number_keyboard_4:
                setNumberString("4");
                break;
            case R.id.number_keyboard_5:
                setNumberString("5");
                break;
            case R.id.number_keyboard_6:
                setNumberString("6");
                break;
            case R.id.number_keyboard_7:
                setNumberString("7");
                break;
            case R.id.number_keyboard_8:
                setNumberString("8");
                break;
            case R.id.number_keyboard_9:
                setNumberString("9");
                break;
            case R.id.number_keyboard_0:
                setNumberString("0");
                break;
            // The dot is accepted only in the loose field, since the pack count is later parsed
            // with Integer.parseInt.
            case R.id.number_keyboard_dot:
                if (mEditText.getId() == R.id.modify_dis_num) {
                    setNumberString(".");
                }
                break;
            // Removes the last character regardless of the cursor; an empty field is left alone.
            // haveData is not cleared here, so after setData a delete followed by a digit still
            // replaces the whole text: "12" becomes "1", then pressing 5 gives "5".
            case R.id.number_keyboard_del:
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    mBuilder = new StringBuilder(mEditText.getText());
                    mBuilder.deleteCharAt(mEditText.getText().length() - 1);
                    mEditText.setText(mBuilder.toString());
                    mEditText.setSelection(mEditText.getText().length());
                }
                break;
            case R.id.number_keyboard_back:
                mPopupWindow.dismiss();
                break;
            // Order matters: setPicNum and setDisNum refresh both counts from the fields, turning
            // empty ones into "0", before getPicAndDisNum parses them.
            case R.id.number_keyboard_confirm:
                if (mConfirmButtonClickListener != null) {
                    setPicNum();
                    setDisNum();
                    getPicAndDisNum(mConfirmButtonClickListener);
                }
                break;
        }
    }


    /**
     * For FROM_NORMAL, zero packs with zero loose units shows a toast and leaves the popup open.
     * Otherwise, and always for FROM_SHOPCART, it converts excess loose units, reports the counts
     * and dismisses. Field text that is not a valid number makes a parse throw
     * NumberFormatException.
     */
    private void getPicAndDisNum(OnConfirmButtonClickListener confirmButtonClickListener) {
        if (mFromType == FROM_NORMAL) {//来自正常的地方，数量不能为0
            if (Integer.parseInt(mPicCount) == 0 && Double.parseDouble(mDisCount) == 0) {
                String info= "订购商品数量不能为0";
                if(isFixSet){
                    info="套餐数量不能为0";
                }
                Toast.makeText(mContext,info,Toast.LENGTH_SHORT).show();
            } else {
                bulkQtyToPackQty();
                confirmButtonClickListener.picNumAndDisNum(Integer.parseInt(mPicCount), Double.parseDouble(mDisCount));
                mPopupWindow.dismiss();
            }
        } else if (mFromType == FROM_SHOPCART) {//来自购物车
            bulkQtyToPackQty();
            confirmButtonClickListener.picNumAndDisNum(Integer.parseInt(mPicCount), Double.parseDouble(mDisCount));
            mPopupWindow.dismiss();
        }
    }

    /**
     * 散数转件数，件数最多为9999
     */
    private void bulkQtyToPackQty() {
        // Runs only when both values are positive and the loose count is strictly greater than
        // packUnitQty, so a loose count exactly equal to packUnitQty stays loose. Example:
        // packUnitQty 12, 2 packs and 30 loose give 30 / 12 = 2 packs and 30 % 12 = 6.0 loose, so
        // mPicCount becomes "4" and mDisCount "6.0".
        int packQty = Integer.parseInt(mPicCount);
        double bulkQty = Double.parseDouble(mDisCount);
        if (bulkQty > 0 && packUnitQty > 0 && bulkQty > packUnitQty) {
            int packsFromBulk = (int) (bulkQty / packUnitQty);
            // Remainder on doubles, so fractional loose counts carry over: 12.5 with packUnitQty
            // 12 leaves 0.5.
            double bulkRemainder = bulkQty % packUnitQty;
            int totalPackQty = packsFromBulk + packQty;
            bulkQty = bulkRemainder;

            // The total is capped, the excess packs are dropped and the remainder is kept: 9998
            // packs plus 30 loose at 12 per pack give 10000, stored as 9999 packs and 6.0 loose.
            if (totalPackQty >= 9999) {
                // 件数上限为9999
                totalPackQty = 9999;
                packQty = totalPackQty;
                mPicCount = String.valueOf(packQty);
                mDisCount = String.valueOf(bulkQty);
            } else {
                //修正值：
                packQty = totalPackQty;
                mPicCount = String.valueOf(packQty);
                mDisCount = String.valueOf(bulkQty);
            }
        }
    }


    /**
     * 件数
     */
    private void setPicNum() {
        // A blank or whitespace-only field counts as "0".
        if (!TextUtils.isEmpty(mPicNum.getText().toString().trim())) {
            mPicCount = mPicNum.getText().toString().trim();
        } else {
            mPicCount = "0";
        }
    }

    /**
     * 散数
     */
    private void setDisNum() {
        if (!TextUtils.isEmpty(mDisNum.getText().toString().trim())) {
            mDisCount = mDisNum.getText().toString().trim();
        } else {
            mDisCount = "0";
        }
    }

    /**
     * Must follow showModifyGoodsNumView because it writes to the fields created there. Its
     * fromType only picks the target field, the pack field for FROM_SHOPCART and the loose field
     * otherwise; the confirm rule still follows the type given to showModifyGoodsNumView. The
     * selected text plus haveData make the first digit replace that field's value.
     */
    public void setData(String picCount, String disCount, int fromType) {
        if (fromType == ModifyGoodsNum.FROM_SHOPCART) {
            mPicNum.setText(picCount);
            mDisNum.setText(disCount);
            //全选
            mPicNum.setSelection(mPicNum.getText().length());
            mPicNum.selectAll();
            mEditText = mPicNum;
        } else {
            mPicNum.setText(picCount);
            mDisNum.setText(disCount);
            mDisNum.setSelection(mDisNum.getText().length());
            mDisNum.selectAll();
            mEditText = mDisNum;
        }

        haveData = true;
    }

    /**
     * <p>确定按钮的点击事件</p>
     */
    public interface OnConfirmButtonClickListener {

        /**
         * Receives the pack count and loose count after bulkQtyToPackQty has folded excess loose
         * units into packs.
         */
        void picNumAndDisNum(int mPicNum, double mDisNum);
    }
}
