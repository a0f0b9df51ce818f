/*
 * Displays a price as separate TextViews for the currency symbol, integer part, dot, decimal part
 * and unit, so each part can have its own size, color and weight. The constructor reads the
 * PriceView XML attributes into fields, and then init applies all of them to the inflated
 * children. setViewText changes the text and reruns the whole init, while setViewColor and
 * setViewSize reapply only colors or only sizes. setText splits the price string at its dot.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;

public class PriceView extends LinearLayout {

    private Context _context;
    private LinearLayout linlayout_main;
    private TextView text_symbol;
    private TextView text_integer;
    private TextView text_dot;
    private TextView text_decimal;
    private TextView text_unit;
    private String _symbol = "¥";//货币符号
    private String _integer = "0";//整数部分
    private String _dot = ".";
    private String _decimal = "00";//小数部分
    private String _unit = "";//单位
    /**
     * Full price string; setText splits it into _integer, _dot and _decimal.
     */
    private String _text;//总价
    private int _textColor;//文字颜色
    private int _symbolColor;//货币符号颜色
    private int _unitColor;//单位颜色

    /**
     * Sizes are held in pixels, as TypedArray.getDimension returns them, and go through
     * ResolutionUnit.px2dip before being applied with COMPLEX_UNIT_DIP.
     */
    private float _textIntegerSize;//整数部分
    private float _textDotSzie;//点符号
    private float _textDecimalSzie;//小数部分
    private float _symboSize;//货币符号
    private float _unitSzie;//单位大小

    /**
     * The unit text is hidden unless this is set; giving a unit alone does not show it.
     */
    private boolean _showUnit;// 是否显示基本单位
    /**
     * By default the integer part is bold and the decimal part is normal.
     */
    private boolean _textIntegerBold;// 加粗
    private boolean _textDecimalBold;//加粗


    /**
     * Every attribute is read before the TypedArray is recycled, since a recycled array must not
     * be read again; init uses only the copied fields, so calling it before recycle does not
     * depend on the array.
     */
    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent and added at the end with addView, so the layout root's own
        // params are dropped in favor of this LinearLayout's defaults.
        linlayout_main = (LinearLayout) inflater.inflate(
                R.layout.custom_price, null);

        this.text_symbol = (TextView) linlayout_main
                .findViewById(R.id.priceview_text_symbol);
        this.text_integer = (TextView) linlayout_main
                .findViewById(R.id.priceview_text_integer);
        this.text_dot = (TextView) linlayout_main
                .findViewById(R.id.priceview_text_dot);
        this.text_decimal = (TextView) linlayout_main
                .findViewById(R.id.priceview_text_decimal);
        this.text_unit = (TextView) linlayout_main
                .findViewById(R.id.priceview_text_unit);


        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PriceView);

        this._text = mTypedArray.getString(R.styleable.PriceView_price_text);
        this._symbol = mTypedArray
                .getString(R.styleable.PriceView_price_symbol);
        this._unit = mTypedArray.getString(R.styleable.PriceView_price_unit);

        this._textColor = mTypedArray.getColor(
                R.styleable.PriceView_price_textColor, getResources().getColor(R.color.color_ea1c1c));
        this._symbolColor = mTypedArray.getColor(
                R.styleable.PriceView_price_symbolColor, getResources().getColor(R.color.color_ea1c1c));
        this._unitColor = mTypedArray.getColor(
                R.styleable.PriceView_price_unitColor, getResources().getColor(R.color.color_ea1c1c));

        this._textIntegerSize = mTypedArray.getDimension(R.styleable.PriceView_price_textIntegerSize,
                getResources().getDimension(R.dimen.text_size_18));
        this._textDotSzie = mTypedArray.getDimension(R.styleable.PriceView_price_textDotSize,
                getResources().getDimension(R.dimen.text_size_13));
        this._textDecimalSzie = mTypedArray.getDimension(R.styleable.PriceView_price_textDecimalSize,
                getResources().getDimension(R.dimen.text_size_13));
        this._symboSize = mTypedArray.getDimension(R.styleable.PriceView_price_symbolSize,
                getResources().getDimension(R.dimen.text_size_13));
        this._unitSzie = mTypedArray.getDimension(R.styleable.PriceView_price_unitSize,
                getResources().getDimension(R.dimen.text_size_14));

        this._showUnit = mTypedArray.getBoolean(R.styleable.PriceView_price_showUnit, false);
        this._textIntegerBold = mTypedArray.getBoolean(R.styleable.PriceView_price_textIntegerBold, true);
        this._textDecimalBold = mTypedArray.getBoolean(R.styleable.PriceView_price_textDecimalBold, false);


        init();

        // TypedArray最后需要被回收
        mTypedArray.recycle();
        this.addView(linlayout_main);

    }

    /**
     * Applies every field to the child views; it reruns on each setViewText call, so it also
     * reapplies colors and sizes from the current field values.
     */
    private void init() {
        setText(this._text);
        text_unit.setText(_unit);

        text_symbol.setTextColor(_symbolColor);
        text_unit.setTextColor(_unitColor);
        text_integer.setTextColor(_textColor);
        text_dot.setTextColor(_textColor);
        text_decimal.setTextColor(_textColor);

        text_symbol.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._symboSize));

        text_unit.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._unitSzie));

        text_integer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._textIntegerSize));

        text_dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._textDotSzie));

        text_decimal.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._textDecimalSzie));

        if (this._showUnit) {
            text_unit.setVisibility(VISIBLE);
        } else {
            text_unit.setVisibility(GONE);
        }

        if (_textIntegerBold) {
            text_integer.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            text_integer.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        if (this._textDecimalBold) {
            text_decimal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            text_decimal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    /**
     * Splits on the dot only when exactly two parts result; otherwise the previous _integer, _dot
     * and _decimal stay. Examples: "12.50" gives "12", "." and "50"; "8" gives "8" with no dot or
     * decimals; null or "" gives "0" alone. "1.2.3" and "12." (String.split drops the trailing
     * empty part, leaving one) keep the earlier values, which at first are "0", "." and "00".
     */
    private void setText(String text) {

        if (text == null || text.equals("")) {
            this._integer = "0";
            this._dot = "";
            this._decimal = "";
        } else {
            if (text.indexOf(".") > -1) {
                String[] arrStr = text.split("\\.");
                if (arrStr != null && arrStr.length == 2) {
                    this._integer = arrStr[0].trim();
                    this._dot = ".";
                    this._decimal = arrStr[1].trim();
                }

            } else {
                this._integer = text;
                this._dot = "";
                this._decimal = "";
            }
        }

        text_integer.setText(_integer);
        text_dot.setText(_dot);
        text_decimal.setText(_decimal);

    }

    /**
     * 设置货币单位和字符串
     *
     * @param text 价格字符串
     * @param unit 单位
     */
    public void setViewText(String text, String unit) {
        this._text = text;
        this._unit = unit;

        init();
    }

    /**
     * 设置价格字符串，单位置空
     *
     * @param text 价格字符串
     */
    public void setViewText(String text) {
        // Clears the unit, then reruns init.
        this._text = text;
        this._unit = "";

        init();
    }

    /**
     * 设置货币颜色
     *
     * @param textColor 价格及货币符号颜色
     * @param unitColor 单位颜色
     */
    public void setViewColor(int textColor, int unitColor) {
        // The symbol always takes the same color as the digits.
        this._symbolColor = textColor;
        this._textColor = textColor;
        this._unitColor = unitColor;

        // ----注：这部分代码和init()方法的代码相同，尽量不要重复代码-------------------------
        text_symbol.setTextColor(_symbolColor);
        text_unit.setTextColor(_unitColor);
        text_integer.setTextColor(_textColor);
        text_dot.setTextColor(_textColor);
        text_decimal.setTextColor(_textColor);

    }

    /**
     * 设置货币大小
     *
     * @param symboSize        货币符号大小
     * @param textIntegerSize  货币数值大小
     * @param textDecimalSzie  货币小数位及小数点大小
     * @param unitSzie         单位大小
     */
    public void setViewSize(float symboSize, float textIntegerSize, float textDecimalSzie, float unitSzie) {
        // Arguments are in pixels like the XML dimensions; the dot and the decimal part both take
        // textDecimalSzie.
        this._symboSize = symboSize;
        this._textIntegerSize = textIntegerSize;
        this._textDotSzie = textDecimalSzie;
        this._textDecimalSzie = textDecimalSzie;
        this._unitSzie = unitSzie;

        // ----注：这部分代码和init()方法的代码相同，尽量不要重复代码-------------------------

        text_symbol.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._symboSize));

        text_unit.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._unitSzie));

        text_integer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._textIntegerSize));

        text_dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._textDotSzie));

        text_decimal.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                ResolutionUnit.px2dip(this._context, this._textDecimalSzie));
    }


}
