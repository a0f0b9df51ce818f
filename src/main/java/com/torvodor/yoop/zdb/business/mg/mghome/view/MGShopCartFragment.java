/*
 * Shows one merchant group's shopping cart as an expandable list of vendors with their goods, and
 * drives it through two presenters. Every change (select, delete, update, promotion edit) goes to
 * the cart presenter, and its success callback reloads either the whole cart or just the one
 * vendor involved. That reload is serialised by the loadingCart and reloadCartPending flags:
 * showShoppingCartData or showMessage ends a load, and any request that arrived meanwhile becomes
 * one full reload. Totals come back through showTotalInfo. Submitting an order clears the list and
 * opens the order-complete page, and a vendor tap returns supplier details that open the supplier
 * page.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.GsonUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgpay.view.ToAccountsActivity;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.adapter.ShoppingCartAdapter;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.GoodsPromBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.OrderSubmitResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchCartGoodsListRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchGoodsPromListResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.UpdateGoodsPromRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.presenter.MGShoppingCartPresenter;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ChangePromTypeActivity;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartView;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.presenter.MGSupplierPresenter;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierDetilsView;
import com.torvodor.yoop.zdb.business.orders.OrderCompleteActivity;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartGoodBean;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartVenderBean;
import com.torvodor.yoop.zdb.business.shoppingcar.model.response.QueryShoppingcartGoodsResponse;
import com.torvodor.yoop.zdb.business.shoppingcar.model.response.SubmitResponse;
import com.torvodor.yoop.zdb.ui.ModifyGoodsNum;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 说明：商圈购物车Fragment
 */

public class MGShopCartFragment extends BaseFragment
        implements View.OnTouchListener, ShoppingCartView, SupplierDetilsView{
    private final String TAG = "MGShopCartFragment";
    @BindView(R.id.cb_chooseAll) CheckBox cb_chooseAll;
    @BindView(R.id.tv_totalValueLabe_totalValue)TextView tv_totalValueLabe_totalValue;
    @BindView(R.id.tv_footer_vendRow_goodsRow) TextView tv_footer_vendRow_goodsRow;
    @BindView(R.id.ll_noGoods) RelativeLayout ll_noGoods;
    @BindView(R.id.ll_footer) RelativeLayout ll_footer;
    private ExpandableListView el_shoppgoods;
    private View view;
    private ShoppingCartAdapter adapter;
    private ModifyGoodsNum goodsNum;
    private SearchCartGoodsListRequest searchCartGoodsListRequest;
    private List<ShoppingCartVenderBean> venderBeans = new ArrayList<>();
    /**
     * Index of the vendor being reloaded, taken when the load starts; -1 selects the full-reload
     * branch in showShoppingCartData.
     */
    private int opratingVenderIndex;
    private int opratingVenderId;
    /**
     * True from the moment a cart query is issued until finishCartLoad runs for its answer.
     */
    private boolean loadingCart;
    /**
     * Set when a load is requested while one is already in flight; several such requests collapse
     * into a single full reload.
     */
    private boolean reloadCartPending;
    //提交订单
    private Call<SubmitResponse> submitCall;
    //查询数量
    private Call<QueryShoppingcartGoodsResponse> queryGoodsCall;
    private MGShoppingCartPresenter mgShoppingCartPresenter;
    private MGSupplierPresenter mgSupplierPresenter;
    private String comfrom;
    private MgInfo mgInfo;
    /**
     * Cleared on a pay tap and restored three seconds later, so taps inside that window submit
     * nothing.
     */
    private boolean flag = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mgshopcart, container, false);
        // Returning true from onTouch consumes every touch that reaches the root view.
        view.setOnTouchListener(this);
        ButterKnife.bind(this, view);
        // The MgInfo read here supplies mgid and alias name to most later steps, so the arguments
        // are read before any data is loaded.
        reciverData();
        initUi();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenters are created here, after onCreateView has bound the views, because their
        // callbacks write into those views.
        initData();
    }
    private void reciverData() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            // Reads the MgInfo passed under "key_mginfo"; when it is missing only a toast is shown
            // and loading continues.
            mgInfo= (MgInfo) bundle.getSerializable("key_mginfo");

        }
        if (mgInfo==null){
            ToastShow.showToast(getActivity(), "获取商圈信息失败!", Toast.LENGTH_SHORT);
        }
    }

    private void initUi() {
        el_shoppgoods = (ExpandableListView) view.findViewById(R.id.el_shoppgoods);
        // A null group indicator removes the default expand arrow from vendor rows.
        el_shoppgoods.setGroupIndicator(null);
        // A null adapter makes the first non-empty full load build the adapter and attach it to
        // the list.
        adapter=null;
    }
    private void initData() {
        mgShoppingCartPresenter = new MGShoppingCartPresenter(getActivity(), this);
        mgSupplierPresenter=new MGSupplierPresenter(this);
        // Vendor id 0 gives index -1 whenever no listed vendor has id 0 (always true while the
        // list is still empty), so the first answer is a full load.
        loadCartData(0);
    }
    private void initListener(){
        cb_chooseAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on ACTION_DOWN only and returns true, so the checkbox never toggles itself;
                // it asks for all goods to become the opposite of the current state, and the box
                // is set again only through showTotalInfo.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    mgShoppingCartPresenter.changeGoodsSelectState(mgInfo.getMgid(),null,!cb_chooseAll.isChecked(),1);
                }
                return true;
            }
        });
    }

    /**
     * 请求商品列表 设置参数
     */
    private void setSearchCartGoodsListRequest(int venderId) {
        // One request object is reused for every query, with both fields overwritten before each
        // send.
        if (searchCartGoodsListRequest == null) {
            searchCartGoodsListRequest = new SearchCartGoodsListRequest();
        }
        searchCartGoodsListRequest.setMgid(mgInfo.getMgid());
        searchCartGoodsListRequest.setSerllereid(venderId);
    }

    /**
     * 根据供应商id获取当前供应商在供应商list中位置
     *
     * @param venderId
     * @return 不存在时返回-1
     */
    private int getVenderIndex(int venderId) {
        // Linear search returning the first vendor whose id matches; with vendors [5, 7], id 7
        // gives 1 and id 9 gives -1.
        int index = -1;
        if (venderBeans != null) {
            for (int i = 0; i < venderBeans.size(); i++) {
                if (venderBeans.get(i).getVerderId() == venderId) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 加载购物车数据
     *
     * @param venderId
     */
    private void loadCartData(int venderId) {
        // A load asked for before the last answer arrives is replaced by one full load once that
        // answer arrives.
        if (loadingCart) {
            reloadCartPending = true;
            return;
        }
        // The vendor index is recorded now, but showShoppingCartData looks the vendor up again by
        // id, because the list may change before the answer arrives.
        loadingCart = true;
        opratingVenderId = venderId;
        opratingVenderIndex = getVenderIndex(venderId);
        setSearchCartGoodsListRequest(venderId);
        // The query goes out only once initData has created the presenter.
        if (mgShoppingCartPresenter != null) {
            mgShoppingCartPresenter.searchCartGoodsList(searchCartGoodsListRequest);
        }
    }

    private void finishCartLoad() {
        // The flag is cleared before the queued reload runs; otherwise that reload would itself be
        // queued again and never sent.
        loadingCart = false;
        if (reloadCartPending) {
            reloadCartPending = false;
            // A queued reload is always a full one, since the earlier requests may have concerned
            // different vendors.
            loadCartData(0);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastShow.showToast(getActivity(), message, Toast.LENGTH_SHORT);
        // Every message is treated as the end of the current load, so an error reply still
        // releases the loading guard.
        finishCartLoad();
    }

    @Override
    public void showShoppingCartData(List<ShoppingCartVenderBean> venders) {
        // Full reload: the whole list is replaced by the answer, and an empty answer shows the
        // no-goods view and hides the footer.
        if (opratingVenderIndex == -1) {
            venderBeans.clear();
            if (venders == null || venders.isEmpty()) {
                setEmptyView(false);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                setEmptyView(true);
                venderBeans.addAll(venders);
                if (adapter == null) {
                    adapter = new ShoppingCartAdapter(getActivity(), venderBeans, goodsNum, mgShoppingCartPresenter, mgInfo.getMgid(), mgInfo.getAliasname(), mgSupplierPresenter);
                    el_shoppgoods.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Single-vendor reload. With the list [A(5), B(7)] and a reload of vendor 7, an answer
            // [B'] gives [A, B'], an empty answer gives [A] with the footer kept, and if vendor 7
            // is no longer listed the answer is dropped.
            int index = getVenderIndex(opratingVenderId);
            if (venders == null || venders.isEmpty()) {
                if (index >= 0) {
                    venderBeans.remove(index);
                }
                if (venderBeans.isEmpty()) {
                    setEmptyView(false);
                } else {
                    setEmptyView(true);
                }
            } else {
                setEmptyView(true);
                // Only the first vendor in a partial answer is used.
                ShoppingCartVenderBean vender = venders.get(0);
                if (index >= 0) {
                    venderBeans.set(index, vender);
                }
            }
            adapter.setData(venderBeans);
        }
        // Every group is expanded after each load, so goods are never shown collapsed.
        for (int i = 0; i < venderBeans.size(); i++) {
            el_shoppgoods.expandGroup(i);
        }
        // Totals are recomputed from the list as it now stands, after the full or partial update.
        mgShoppingCartPresenter.totalInfo(venderBeans);
        finishCartLoad();
    }

    @Override
    public void showTotalInfo(double totalVall, int venderCount, int chooseGoodsCount, boolean isChooseAll) {
        cb_chooseAll.setChecked(isChooseAll);
        // The sum and the counts are formatted by FormatUtil before being placed into the fixed
        // labels.
        tv_totalValueLabe_totalValue.setText("合计: ¥" + FormatUtil.formatSum(totalVall));
        tv_footer_vendRow_goodsRow.setText("供应商数:" + FormatUtil.formatInt(venderCount) + "  商品数:" + FormatUtil.formatInt(chooseGoodsCount));
    }

    @Override
    public void deleteGoodsSuccess(int venderId) {
        // A successful delete reloads just the vendor whose goods changed.
        loadCartData(venderId);
    }

    @Override
    public void updateGoodsSuccess(int venderId) {
        loadCartData(venderId);
    }
    //获取商品优惠类型成功之后,跳转到编辑优惠页面
    @Override
    public void searchGoodsPromListSuccess(SearchGoodsPromListResponse response, ShoppingCartGoodBean goodBean) {
        if (response == null) {
            return;
        }
        List<GoodsPromBean> beans = response.getResult();
        // The activity gets vendor, promotion, goods and cart ids plus the list of available
        // promotions; request code 1009 is matched in onActivityResult, where the chosen values
        // come back.
        Intent intent = new Intent(getActivity(), ChangePromTypeActivity.class);
        intent.putExtra("venderId", goodBean.getVenderId());
        intent.putExtra("promId", goodBean.getPromBean().getPromId());
        intent.putExtra("goodsId", goodBean.getGoodsId());
        // The extra is named "catId" but holds the cart id, and onActivityResult reads it back
        // under the same name.
        intent.putExtra("catId", goodBean.getCartId());
        intent.putExtra("key_change_prom", (Serializable) beans);
        startActivityForResult(intent, 1009);
    }

    @Override
    public void updateCartGoodsSuccess(int venderId) {
        loadCartData(venderId);
    }

    @Override
    public void showSupplierDetils(SupplierDetilsResponse bean) {
        // The progress dialog is closed whether or not the lookup succeeded; a failed or empty
        // result opens nothing.
        Base.getInstance().closeProgressDialog();
        if (bean != null && bean.isSuccess()) {
            SupplierInfoBean supplierInfoBean = bean.getResult();
            if (supplierInfoBean != null) {
                // Supplier info from the server is given this cart's mgid and alias name before
                // being passed to SupplierActivity.
                supplierInfoBean.setMgid(mgInfo.getMgid());
                supplierInfoBean.setMgName(mgInfo.getAliasname());
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_supplierinfo", supplierInfoBean);
            intent.putExtras(bundle);
            intent.setClass(getActivity(), SupplierActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showNoData(String msg) {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void submitOrderSuccess(OrderSubmitResponse response) {
        // The cart list is emptied before moving on, so the submitted goods no longer show here.
        setPromotionNull();
        goToOrderFinishPage(response.getResult());
    }

    @Override
    public void changeGoodsSelectStateSuccess(int venderId) {
        loadCartData(venderId);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    private void setEmptyView(boolean hasGood) {
        if (hasGood) {
            ll_footer.setVisibility(View.VISIBLE);
            ll_noGoods.setVisibility(View.GONE);
        } else {
            ll_footer.setVisibility(View.GONE);
            ll_noGoods.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从编辑优惠返回回来时
        if (requestCode == 1009 && data != null) {
            // Missing extras fall back to -1, or 0 for promType, and are sent to the server
            // unchanged.
            int venderId = data.getIntExtra("venderId", -1);
            int goodId = data.getIntExtra("goodsId", -1);
            long promId = data.getLongExtra("promId", -1);
            short promType = data.getShortExtra("promType", Integer.valueOf(0).shortValue());
            long catId = data.getLongExtra("catId", -1);

            UpdateGoodsPromRequest updateGoodsPromRequest = new UpdateGoodsPromRequest();
            updateGoodsPromRequest.setMgid(mgInfo.getMgid());
            updateGoodsPromRequest.setSerllereid(venderId);
            updateGoodsPromRequest.setGoodsid(goodId);
            updateGoodsPromRequest.setCartid(catId);
            updateGoodsPromRequest.setPromid(promId);
            updateGoodsPromRequest.setPromtype(promType);
            // The request carries the promotion chosen on the edit page for that one cart line.
            mgShoppingCartPresenter.updateGoodsProm(updateGoodsPromRequest);
        }
    }
    public void setPromotionNull(){//清空购物车数据并刷新列表
        // The list becomes non-empty only through the full-load branch, which creates the adapter
        // in the same call, so the adapter is set whenever this branch runs.
        if (venderBeans!=null && !venderBeans.isEmpty()) {
            venderBeans.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_totalValueLabe_pay)
    public void onDoUp(final View v){
        // Two guards block a double submit. With taps at 0 s and 1 s, the second stops at the
        // flag; after 3 s both the flag and the button are restored.
        if (!flag){
            return;
        }
        flag = false;
        if (v.isEnabled()){
            v.setEnabled(false);
            // The Handler posts to the looper of the calling thread, here the UI thread, where the
            // view may be touched.
            new Handler().postDelayed(new Runnable() {//3秒后恢复按钮可点击
                @Override
                public void run() {
                    v.setEnabled(true);//点击按钮可用可点击
                    flag = true;
                }
            },3000);
            // Every vendor in the list is passed, so the presenter decides which goods are
            // selected.
            mgShoppingCartPresenter.submitOrder(mgInfo.getMgid(),venderBeans);
        }
    }
    //处理提交之后的操作，跳转到订单完成页面
    private void goToOrderFinishPage(List<OrderSubmitResponse.SubmitInfoBean> orders) {
        // Exactly one order takes the single-order path; two or more, or an empty list, take the
        // multiple-order path.
        if (orders.size() == 1) {
            oprateSingelOrder(orders);
        } else {
            oprateMultyOrders(orders);
        }
    }

    private void oprateSingelOrder(List<OrderSubmitResponse.SubmitInfoBean> orders) {
        int payRules = orders.get(0).getPayRules();
        // Every payRules value, unknown ones included, leads to the order-complete page.
        switch (payRules) {
            case 1:
                goToCompeleteActivity(orders);
                break;
            case 2:
                goToCompeleteActivity(orders);
                break;
            case 3:
                goToCompeleteActivity(orders);
                break;
            default:
                goToCompeleteActivity(orders);
                break;
        }
    }

    private void oprateMultyOrders(List<OrderSubmitResponse.SubmitInfoBean> orders) {
        goToCompeleteActivity(orders);
    }

    private void goToCompeleteActivity(List<OrderSubmitResponse.SubmitInfoBean> orders) {
        // The orders travel as one JSON string under "key_ordercompelete", together with
        // "comeFrom" set to "ShopCart".
        Map<String, Object> paras = new HashMap<>();
        paras.put("comeFrom", "ShopCart");
        paras.put("orders", orders);
        Intent intent = new Intent(getActivity(), OrderCompleteActivity.class);
        intent.putExtra("mgId",mgInfo.getMgid());
        intent.putExtra("mgName",mgInfo.getAliasname());
        intent.putExtra("key_ordercompelete", GsonUtil.getInstance().toJson(paras));
        startActivity(intent);
    }

    private void payOrder(OrderSubmitResponse.SubmitInfoBean order) {
        // Opens the payment page for a single order, sending its sheet id, vendor id as a long,
        // vendor name and pay value, along with fixed fId 1 and status -1.
        Intent intent = new Intent(getActivity(), ToAccountsActivity.class);
        intent.putExtra("mgId",mgInfo.getMgid());
        intent.putExtra("mgName",mgInfo.getAliasname());
        intent.putExtra("sheetId", order.getSheetId());
        intent.putExtra("venderId", (long)order.getVenderId());
        intent.putExtra("fId",1);
        intent.putExtra("venderName",order.getVenderName());
        intent.putExtra("status",-1);
        intent.putExtra("payValue",order.getPayValue());
        startActivity(intent);
    }
    @OnClick(R.id.tv_footer_delete)
    public void onDelChooseGoods(View v){
        // The whole vendor list is passed, and the presenter chooses which goods are deleted.
        mgShoppingCartPresenter.doDeleteMultGoods(mgInfo.getMgid(),venderBeans);
    }
    @OnClick(R.id.tv_go_goodstall)
    public void goToShop(View view){
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity back to the front and closes the activities
        // above it instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
