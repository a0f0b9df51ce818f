/*
 * Reads the order from its arguments in onCreate, then builds the grouped goods list in
 * onCreateView. Every group is expanded and kept open. A scroll listener works out an approximate
 * content offset and reports each change to the screen's ControOproateViewInterface. The screen
 * wires that callback in with setControlOperateInterface; until then, scrolling reports nothing.
 */
package com.torvodor.yoop.zdb.business.orders.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.OrderDetailValue;
import com.torvodor.yoop.zdb.business.interfaces.ControOproateViewInterface;
import com.torvodor.yoop.zdb.business.orders.adapter.OrderDetailGoodsAdapter;

/**
 * 订单商品详情Fragment: the goods of an order, grouped under their promotions, every group open.
 * While the list scrolls, the screen is told the previous and the new scroll offset, so that it can
 * fade its operate buttons.
 */
public class OrderGoodsDetailFragment extends Fragment {

    private ExpandableListView elv_goods;

    private OrderDetailValue orderDetailValue;
    private ControOproateViewInterface controlOperateInterface;
    /**
     * Starts at 0, so the first report after a scroll runs from 0 to the new offset.
     */
    private int lastScrollY;

    /**
     * Built like OrderBriefFragment: the order travels as its argument "orderdetail".
     */
    public static OrderGoodsDetailFragment create(OrderDetailValue orderDetailValue) {
        OrderGoodsDetailFragment fragment = new OrderGoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdetail", orderDetailValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Can be set or replaced at any time; the scroll listener reads it on each scroll and skips
     * reports while it is null.
     */
    public void setControlOperateInterface(ControOproateViewInterface controlOperateInterface) {
        this.controlOperateInterface = controlOperateInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the argument put there by create; a fragment built another way has no
        // "orderdetail".
        orderDetailValue = (OrderDetailValue) getArguments().getSerializable("orderdetail");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frm_order_goods_detail_layout, container, false);
        elv_goods = (ExpandableListView) rootView.findViewById(R.id.elv_order_goods_detail);
        // onCreate runs before onCreateView, so orderDetailValue is already set when the list is
        // built.
        initList();
        return rootView;
    }

    private void initList() {
        // A null indicator removes the expand and collapse arrows, which would mean nothing on
        // groups that never close.
        elv_goods.setGroupIndicator(null);
        OrderDetailGoodsAdapter adapter = new OrderDetailGoodsAdapter(getActivity(),
                orderDetailValue.getPromInfos(), orderDetailValue.getVenderId());
        elv_goods.setAdapter(adapter);
        // Groups are expanded after the adapter is set, because expandGroup works on the adapter's
        // current group count.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elv_goods.expandGroup(i);
        }
        // The promotion titles are no switches: a group stays open.
        elv_goods.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the list's default collapse never runs.
                return true;
            }
        });
        elv_goods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View top = view.getChildAt(0);
                // The first child is null while the list is empty, so nothing is reported then.
                if (top == null || controlOperateInterface == null) {
                    return;
                }
                // The offset of the list's content: the rows above (taken as high as the top row)
                // and the part of the top row that is scrolled away.
                int scrollY = firstVisibleItem * top.getHeight() - top.getTop();
                // Reporting only on change avoids repeated calls at one spot. lastScrollY is
                // updated after the call, so the callback receives the old and the new offset.
                if (scrollY != lastScrollY) {
                    controlOperateInterface.controlOperateView(lastScrollY, scrollY);
                    lastScrollY = scrollY;
                }
            }
        });
    }
}
