/*
 * A bottom bar with four text tabs and a shopping-cart area, built by inflating a layout into this
 * LinearLayout. Tapping a tab routes through setSelectedState: it turns the chosen tab red and the
 * others gray, then reports the tag and view id to the item listener. The cart area reports taps
 * to a separate listener, and setShoppingCartGoodsQty updates the cart count text. Because
 * setSelectedState changes nothing without an item listener, that listener has to be set before
 * selection has any visible effect.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

import java.util.ArrayList;
import java.util.List;

public class SupplierBottomBar extends LinearLayout implements View.OnClickListener{
    /**
     * The list order goods, prom, brand, category matches tags 0 to 3, and setItemStadus relies on
     * that match.
     */
    private List<TextView> tvList = new ArrayList<>();
    private List<Integer> pressBgList = new ArrayList<>();
    private List<Integer> nomalBgList= new ArrayList<>();//暂时无用

    private Context mContext;
    private OnItemChangedListener onItemChangedListener;
    private OnShoppingCartClickListener onShoppingCartClickListener;
   private RelativeLayout rellayout_gocart;
    private TextView text_cartcount;

    public static final String TAG = "SupplierBottomBar";

    public  static final int TAG_0 = 0;
    public  static final int TAG_1 = 1;
    public  static final int TAG_2 = 2;
    public  static final int TAG_3 = 3;
    /**
     * No tab receives this tag, so tagToId returns 0 for it.
     */
    public  static final int TAG_4 = 4;

    public interface OnItemChangedListener {
        void onItemChanged(int tag, int id);
    }
    public interface OnShoppingCartClickListener {
        void OnShoppingCartClick();
    }


    public SupplierBottomBar(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SupplierBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    View layout;
    public void init() {
       LayoutInflater minflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       // The layout is inflated without attaching, and addView at the end adds it as this bar's
       // only child.
       layout =  minflater.inflate(R.layout.supplierbottom_bar, this, false);
       rellayout_gocart = (RelativeLayout) layout.findViewById(R.id.suppliersbottom_rellayout_gocart);

        // In the layout editor preview, tab lookup and listeners are skipped, so the bar is only
        // displayed.
        if (!isInEditMode()) {

                text_cartcount = (TextView)layout.findViewById(R.id.supplierbottom_text_cartcount);

                TextView text_goods = (TextView) layout.findViewById(R.id.supplierbottom_text_goods);
                TextView text_prom = (TextView) layout.findViewById(R.id.supplierbottom_text_prom);
                TextView text_brand = (TextView) layout.findViewById(R.id.supplierbottom_text_brand);
                TextView text_category = (TextView) layout.findViewById(R.id.supplierbottom_text_category);
                tvList = new ArrayList<>();
                tvList.add(text_goods);
                tvList.add(text_prom);
                tvList.add(text_brand);
                tvList.add(text_category);


                text_goods.setTag(TAG_0);
                text_prom.setTag(TAG_1);
                text_brand.setTag(TAG_2);
                text_category.setTag(TAG_3);

                text_goods.setOnClickListener(this);
                text_prom.setOnClickListener(this);
                text_goods.setOnClickListener(this);
                text_brand.setOnClickListener(this);
                text_category.setOnClickListener(this);

                rellayout_gocart.setOnClickListener(this);

        }
        addView(layout);
    }

    @Override
    public void onClick(View v)
    {
        // Choice is by view id; each tab maps to its tag constant and the cart area maps to the
        // cart listener.
        switch (v.getId())
        {
            case R.id.suppliersbottom_rellayout_gocart:
            {
                if(null != onShoppingCartClickListener)
                {
                    onShoppingCartClickListener.OnShoppingCartClick();
                }
            }
                break;
            case R.id.supplierbottom_text_goods:
            {
                setSelectedState(TAG_0);
            }
                break;
            case R.id.supplierbottom_text_prom:
            {
                setSelectedState(TAG_1);
            }
                break;
            case R.id.supplierbottom_text_brand:
            {
                setSelectedState(TAG_2);
            }
                break;
            case R.id.supplierbottom_text_category:
            {
                setSelectedState(TAG_3);
            }
                break;
            default:
                break;

        }
    }

    /**
     * Maps tags 0–3 to their tab view ids; any other tag, TAG_4 included, yields 0.
     */
    public int tagToId(int tag){
        int id = 0;
        switch (tag)
        {
            case TAG_0:
            {
                id = R.id.supplierbottom_text_goods;
            }
                break;
            case TAG_1:
            {
                id = R.id.supplierbottom_text_prom;
            }
                break;
            case TAG_2:
            {
                id = R.id.supplierbottom_text_brand;
            }
                break;
            case TAG_3:
            {
                id = R.id.supplierbottom_text_category;
            }
                break;
            default:
                break;
        }
        return id;
    }

    /**根据选项index 设置选中状态并通知监听
     * @param index
     */
    public void setSelectedState(int index){
        // An index of -1 is ignored without error.
        if(index == -1)return;
        int id;
        if(null != onItemChangedListener){
            // With four tabs, index 4 passes this check, maps to id 0 and leaves every tab gray;
            // anything above 4 throws.
            if (index <= tvList.size()) {
                id = tagToId(index);
                setItemStadus(index);

                onItemChangedListener.onItemChanged(index, id);

            } else {
                throw new RuntimeException("the value of default bar item can not bigger than string array's length");
            }
        }
    }
    /**
     * Compares tag with list position, coloring the matching tab red and all other tabs gray.
     */
    public void setItemStadus(int tag)
    {
        if(null == tvList||tvList.size() <= 0)
        {
            return;
        }
        for(int i = 0; i < tvList.size(); i++)
        {
            TextView textView = tvList.get(i);
            if(null != textView)
            {
                if(i == tag)
                {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ea1c1c));
                }else{
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }
            }
        }
    }

    public void setShoppingCartGoodsQty(int goodsQty)
    {
        // text_cartcount is only looked up outside edit mode, so this does nothing in a preview.
        if(null != text_cartcount)
        {
            text_cartcount.setText(String.valueOf(goodsQty));
        }
    }

    public void setOnShoppingCartClickListener(OnShoppingCartClickListener onShoppingCartClickListener) {
        this.onShoppingCartClickListener = onShoppingCartClickListener;
    }
    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }
}
