/*
 * Shows an order's goods in an expandable list grouped by promotion. On each resume it reads the
 * order bean and a name from the fragment arguments, turns the order's flat goods list into one
 * group per promid with summed discounts, hands those groups to the adapter and expands every
 * group. Group clicks are consumed, so the groups stay expanded.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.mg.mgorder.TradeAreaOrderDetailsAdapter;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.OrderDetilsBean;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.OrderDetilsGoodsBean;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.PromDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetilsGoodsFragment extends BaseFragment{

    @BindView(R.id.elv_goodList)
    ExpandableListView elv_GoodList;

    /**
     * Built by changeData and read by showAdapter, so changeData has to run first, as initData
     * does.
     */
    private List<PromDataBean> promList;
    private String mgName;
    private OrderDetilsBean detilsBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_orderdetils_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs on every resume, so the arguments are re-read and the groups and adapter are
        // rebuilt each time the fragment returns to the foreground.
        init();
    }

    private void init(){
        recevierData();
        initUI();
        initData();
        initListener();
    }

    private void recevierData(){
        Bundle bundle=getArguments();
        if (bundle!=null){
            detilsBean=(OrderDetilsBean)bundle.getSerializable("OrderDetilsBean");
            mgName=bundle.getString("mgName");
        }
    }

    private void initUI(){
        elv_GoodList.setGroupIndicator(null);
        elv_GoodList.setDivider(null);
    }

    private void initData(){
        changeData();
        showAdapter();
    }

    private void showAdapter(){
        TradeAreaOrderDetailsAdapter adapter = new TradeAreaOrderDetailsAdapter(getActivity(), promList,mgName,detilsBean.getMgid(),detilsBean.getProvidereid());
        elv_GoodList.setAdapter(adapter);
        // Expands each group index in turn; with an empty promList the loop does nothing.
        for (int i = 0; i < promList.size() ; i++) {
            elv_GoodList.expandGroup(i);
        }
    }

    private void initListener(){
        elv_GoodList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, which stops the default
                // expand/collapse so the groups opened in showAdapter stay open.
                return true;
            }
        });
    }

    private void changeData(){
        // Keyed by promid so goods sharing a promotion end up in one PromDataBean; the first item
        // for a promid creates the group and later ones are appended to it.
        Map<Long,PromDataBean> goodsMap = new HashMap<>();
        List<OrderDetilsGoodsBean> originGoodsList = detilsBean.getGoodsList();
        for (OrderDetilsGoodsBean goodsBean:originGoodsList){
            PromDataBean dataBean = goodsMap.get(goodsBean.getPromid());
            if (dataBean==null) {
                dataBean = new PromDataBean();
                List<OrderDetilsGoodsBean> list = new ArrayList<>();
                list.add(goodsBean);
                dataBean.setGoods(list);
                goodsMap.put(goodsBean.getPromid(),dataBean);
            }else {
                dataBean.getGoods().add(goodsBean);
            }
        }
        promList = new ArrayList<>();
        // Groups come out in HashMap iteration order, not in the order the goods appear in the
        // order.
        for (Long promid : goodsMap.keySet()){
            PromDataBean bean = goodsMap.get(promid);
            List<OrderDetilsGoodsBean> goodList = bean.getGoods();
            double preferAmount = 0;
            // The group's discount is the sum of its items' discsum, e.g. items with 1.5 and 2.0
            // give 3.5.
            for (OrderDetilsGoodsBean goodsBean:goodList){
                preferAmount += goodsBean.getDiscsum();
            }
            bean.setPreferAmount(preferAmount);
            // Quantity, set price, id, title and promotion type come from the group's first item;
            // every group has at least one item because it was created when that item was added.
            bean.setQty(goodList.get(0).getQty());
            bean.setSetPrice(goodList.get(0).getSetprice());
            bean.setPromId(goodList.get(0).getPromid());
            bean.setTitle(goodList.get(0).getPromtitle());
            bean.setPromType(goodList.get(0).getPromtype());
            promList.add(bean);
        }
    }
}
