/*
 * Full-width dropdown popup listing ChoosePopuoBean rows in a vertical RecyclerView with dividers.
 * The caller's list goes to the adapter at construction. Tapping a row passes that row's bean to
 * the callback set through onItemClickListener and then closes the popup. The popup is focusable
 * and outside-touchable with a background set, so a touch outside it dismisses it.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;

import java.util.List;

public class ChoosePopuoWindow extends PopupWindow {

    private Context mContext;
    private RecyclerView recyclerView;
    private BaseSingleAdapter<ChoosePopuoBean> baseSingleAdapter;
    private List<ChoosePopuoBean> mList;
    private OnChoosePopuoWindowClickListener clickListener;

    /**
     * Builds the content view and adapter immediately from the given list.
     */
    public ChoosePopuoWindow(Context context, List<ChoosePopuoBean> list) {
        super(context);
        mContext = context;
        mList = list;
        initView();
    }

    /**
     * On API 24 and later, the height becomes the screen height minus the anchor's visible bottom
     * edge, so the popup fills the space below the anchor. For example, a 1920 px screen with the
     * anchor ending at 300 px gives 1620 px. Earlier versions keep the WRAP_CONTENT height set in
     * initView.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    private void initView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.choosepopup_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background lets PopupWindow treat outside touches and the back key as
        // dismiss.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.choosepop_rv_recyclerview);
        // recyclerVie 绑定LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置添加删除的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 列表项之间的分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mContext, R.color.color_d9d9d9)));
        //数据适配器
        baseSingleAdapter = new BaseSingleAdapter<ChoosePopuoBean>(R.layout.item_mychoosepopou, mList) {
            // Binds each row's image resource and label from its bean.
            @Override
            public void convertCallback(BaseViewHolder helper, ChoosePopuoBean item) {
                helper.setImageResource(R.id.item_choosepopu_image, item.getImageResId());
                helper.setText(R.id.item_choosepopu_text, item.getPopouName());
            }
        };
        recyclerView.setAdapter(baseSingleAdapter);
        // Expects onItemClickListener to have been called before any row is tapped. The bean is
        // reported first, and then the popup dismisses itself.
        baseSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickListener.onChoosePopuoWindowClickListener(baseSingleAdapter.getItem(position));
                ChoosePopuoWindow.this.dismiss();
            }
        });
    }

    //设置adapter 点击事件
    public void onItemClickListener(OnChoosePopuoWindowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnChoosePopuoWindowClickListener {
        void onChoosePopuoWindowClickListener(ChoosePopuoBean item);
    }
}
