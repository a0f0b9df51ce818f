/*
 * Shows one mall's shopping cart as an expandable list grouped by vendor, and lets the user change
 * the selection, delete goods, change promotions, view a supplier and submit orders. The mall
 * comes from the MgInfo in the launching Intent, and cart queries and updates send its id. Each
 * successful change calls back with a vendor id, which runs loadCartData. The reply lands in
 * showShoppingCartData, which either rebuilds the whole list or swaps one vendor, then asks the
 * presenter for totals, which showTotalInfo displays. loadingCart and reloadCartPending keep at
 * most one cart query in flight, and submitting empties the list and opens the order completion
 * screen.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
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
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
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
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ModifyGoodsNum;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.PayFlagUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Serves as both the cart view and the supplier-detail view; the supplier presenter is handed to
 * the adapter, and supplier details arrive in showSupplierDetils.
 */
public class ShoppingCartActivity extends BaseActivity implements ShoppingCartView, SupplierDetilsView {

    private final String TAG = ShoppingCartActivity.class.getName();

    @BindView(R.id.ul_header)
    Header mHeader;
    @BindView(R.id.tv_footer_vendRow_goodsRow)
    TextView tv_footer_vendRow_goodsRow;
    @BindView(R.id.cb_chooseAll)
    CheckBox cb_chooseAll;
    @BindView(R.id.el_shoppgoods)
    ExpandableListView el_shoppgoods;
    @BindView(R.id.tv_totalValueLabe_totalValue)
    TextView tv_totalValueLabe_totalValue;
    @BindView(R.id.ll_footer)
    RelativeLayout ll_footer;
    @BindView(R.id.ll_noGoods)
    RelativeLayout ll_noGoods;

    private ModifyGoodsNum goodsNum;
    private MgInfo mgInfo;
    /**
     * Vendor groups on screen; showShoppingCartData edits this one list in place (clear and
     * addAll, set, remove) and never assigns a new list, and the adapter is built from it only
     * once.
     */
    private List<ShoppingCartVenderBean> venderBeans = new ArrayList<>();
    private ShoppingCartAdapter adapter;
    private MGShoppingCartPresenter mgShoppingCartPresenter;
    private MGSupplierPresenter mgSupplierPresenter;
    /**
     * Built once and reused; each load overwrites its mall id and seller id.
     */
    private SearchCartGoodsListRequest searchCartGoodsListRequest;
    private Call<QueryShoppingcartGoodsResponse> queryGoodsCall;
    private Call<SubmitResponse> submitCall;
    /**
     * Position of the requested vendor when the load was sent, or -1, which makes the reply
     * replace the whole list.
     */
    private int opratingVenderIndex;
    /**
     * Vendor id of the load in flight; the reply looks it up again to find the slot to patch.
     */
    private int opratingVenderId;
    /**
     * True from sending a cart query until showShoppingCartData or showMessage runs
     * finishCartLoad.
     */
    private boolean loadingCart;
    /**
     * Set when a load is asked for while one is in flight; any number of such requests still
     * produce one reload.
     */
    private boolean reloadCartPending;
    private String comfrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shoppingcart);
        // Views must be bound before initUi and initListener touch them.
        ButterKnife.bind(this);
        // Leaves this activity as the only entry in the shared pay stack.
        PayFlagUtil.payActivityStack.clear();
        PayFlagUtil.payActivityStack.add(this);
        // Runs first because initUi and every later request read mgInfo.
        reciverData();
        initUi();
        intiData();
        initListener();
    }

    private void reciverData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // mgInfo stays null when the extra is absent; the toast below is the only reaction,
            // and setup carries on.
            mgInfo = (MgInfo) bundle.getSerializable("key_mginfo");
        }
        if (mgInfo == null) {
            ToastShow.showToast(this, "获取商圈信息失败!", Toast.LENGTH_SHORT);
        }
    }

    private void init() {
        initUi();
    }

    private void initUi() {
        // Removes the default expand arrow from each vendor group.
        el_shoppgoods.setGroupIndicator(null);
        // With no mgInfo the header keeps its layout title; a blank alias falls back to the fixed
        // cart title.
        if (mgInfo != null) {
            if (StringUtil.isBlank(mgInfo.getAliasname())) {
                mHeader.setTitle("购物车");
            } else {
                mHeader.setTitle(mgInfo.getAliasname());
            }
        }
    }

    private void intiData() {
        this.mgShoppingCartPresenter = new MGShoppingCartPresenter(ShoppingCartActivity.this, this);
        this.mgSupplierPresenter = new MGSupplierPresenter(this);

        // The list is still empty here, so getVenderIndex(0) yields -1 and the first reply takes
        // the full-list path.
        loadCartData(0);
    }

    private void initListener() {
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(ShoppingCartActivity.this, HomeActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });

        cb_chooseAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Acts on the press itself and asks for the opposite of the box's current state
                // for the whole mall, with no vendor id.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mgShoppingCartPresenter.changeGoodsSelectState(mgInfo.getMgid(), null, !cb_chooseAll.isChecked(), 1);
                }
                // Consuming every touch keeps the box from toggling itself; it changes only when
                // showTotalInfo sets it.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setSearchCartGoodsListRequest(int venderId) {
        if (searchCartGoodsListRequest == null) {
            searchCartGoodsListRequest = new SearchCartGoodsListRequest();
        }
        // Both fields are overwritten on every call, so neither carries over from an earlier load.
        searchCartGoodsListRequest.setMgid(mgInfo.getMgid());
        searchCartGoodsListRequest.setSerllereid(venderId);
    }



    /**
     * 获得供应商的下标
     *
     * @param venderId 供应商id
     * @return 下标
     */
    private int getVenderIndex(int venderId) {
        // Linear scan that returns the first vendor with this id, or -1 when none matches;
        // loadCartData stores that -1 to request a full reload.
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
     * The index is recorded before the request goes out. showShoppingCartData reads it to decide
     * between replacing the whole list and patching one vendor. A load asked for before the
     * first answer arrives is replaced by one full load once that answer arrives.
     */
    private void loadCartData(int venderId) {
        if (loadingCart) {
            reloadCartPending = true;
            return;
        }
        // The flag goes up before the request, so a callback arriving in the meantime only marks a
        // reload as pending.
        loadingCart = true;
        opratingVenderId = venderId;
        // Example: reloading vendor 42 at position 3 stores 42 and 3; an id not on screen stores
        // -1.
        opratingVenderIndex = getVenderIndex(venderId);
        setSearchCartGoodsListRequest(venderId);
        if (mgShoppingCartPresenter != null) {
            mgShoppingCartPresenter.searchCartGoodsList(searchCartGoodsListRequest);
        }
    }

    private void finishCartLoad() {
        // Cleared before reloading, or the nested loadCartData would see a load in flight and only
        // set the pending flag again.
        loadingCart = false;
        if (reloadCartPending) {
            reloadCartPending = false;
            // The pending reload is a full one: id 0 gives index -1 unless some vendor has id 0.
            loadCartData(0);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastShow.showToast(this, msg, Toast.LENGTH_SHORT);
        // Any message ends the current load, so a failed query cannot leave loadingCart set and
        // block later loads; messages that are not about loading clear it too.
        finishCartLoad();
    }

    @Override
    public void showShoppingCartData(List<ShoppingCartVenderBean> venders) {
        // Full path: the list is cleared and refilled from the reply; the adapter is created on
        // the first non-empty reply and only notified after that.
        if (opratingVenderIndex == -1) {
            venderBeans.clear();
            if (venders != null && !venders.isEmpty()) {
                // true shows the footer and hides the no-goods view.
                setEmptyView(true);
                venderBeans.addAll(venders);
                if (adapter == null) {
                    adapter = new ShoppingCartAdapter(ShoppingCartActivity.this, venderBeans, goodsNum, mgShoppingCartPresenter, mgInfo.getMgid(), mgInfo.getAliasname(), mgSupplierPresenter);
                    el_shoppgoods.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty reply leaves an empty list and shows the no-goods view.
                setEmptyView(false);
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Patch path uses only the first vendor of the reply. Example: vendor 42 at position 3
            // with a one-vendor reply replaces position 3; an empty reply removes it, and the
            // no-goods view appears once no vendors remain.
            int index = getVenderIndex(opratingVenderId);
            if (venders != null && !venders.isEmpty()) {
                setEmptyView(true);
                // If the vendor is no longer found, the list is left unchanged.
                if (index >= 0) {
                    venderBeans.set(index, venders.get(0));
                }
            } else {
                if (index >= 0) {
                    venderBeans.remove(index);
                }
                if(venderBeans.isEmpty()){
                    setEmptyView(false);
                }else{
                    setEmptyView(true);
                }
            }
            adapter.setData(venderBeans);
        }
        // Every group is expanded after each reply, so all goods stay visible.
        for (int i = 0; i < venderBeans.size(); i++) {
            el_shoppgoods.expandGroup(i);
        }
        // Totals are recomputed over the whole list, not only the patched vendor, before the
        // in-flight flag is released.
        mgShoppingCartPresenter.totalInfo(venderBeans);
        finishCartLoad();

    }

    @Override
    public void showTotalInfo(double totalVall, int venderCount, int chooseGoodsCount, boolean isChooseAll) {
        // Keeps select-all in step with the computed totals, since the box's touch listener never
        // toggles it.
        cb_chooseAll.setChecked(isChooseAll);
        tv_totalValueLabe_totalValue.setText("合计: ¥" + FormatUtil.formatSum(totalVall));
        tv_footer_vendRow_goodsRow.setText("供应商数:" + FormatUtil.formatInt(venderCount) + "  商品数:" + FormatUtil.formatInt(chooseGoodsCount));
    }

    @Override
    public void deleteGoodsSuccess(int venderId) {
        // Like the other success callbacks here, reloads only the vendor that changed; during a
        // load it only marks a full reload as pending.
        loadCartData(venderId);
    }


    @Override
    public void updateGoodsSuccess(int venderId) {
        loadCartData(venderId);
    }


    @Override
    public void searchGoodsPromListSuccess(SearchGoodsPromListResponse response, ShoppingCartGoodBean goodBean) {
        // A null response opens nothing. The picker starts with request code 1009, which
        // onActivityResult matches, and the cart id travels under the key catId.
        if (response != null) {
            List<GoodsPromBean> beans = response.getResult();
            Intent intent = new Intent(this, ChangePromTypeActivity.class);
            intent.putExtra("venderId", goodBean.getVenderId());
            intent.putExtra("promId", goodBean.getPromBean().getPromId());
            intent.putExtra("goodsId", goodBean.getGoodsId());
            intent.putExtra("catId", goodBean.getCartId());
            intent.putExtra("key_change_prom", (Serializable) beans);
            // onActivityResult reads venderId, goodsId, promId, catId and promType back under
            // these keys.
            startActivityForResult(intent, 1009);
        }

    }

    @Override
    public void updateCartGoodsSuccess(int venderId) {
        loadCartData(venderId);
    }


    @Override
    public void showSupplierDetils(SupplierDetilsResponse result) {
        // The progress dialog is closed on success and failure alike.
        Base.getInstance().closeProgressDialog();
        if (result != null && result.isSuccess()) {
            SupplierInfoBean supplierInfoBean = result.getResult();
            if (supplierInfoBean != null) {
                // The supplier record gets this mall's id and name before SupplierActivity
                // receives it.
                supplierInfoBean.setMgid(mgInfo.getMgid());
                supplierInfoBean.setMgName(mgInfo.getAliasname());
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_supplierinfo", supplierInfoBean);
            intent.putExtras(bundle);
            intent.setClass(this, SupplierActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showNoData(String msg) {
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(this, msg, Toast.LENGTH_SHORT);
    }


    @Override
    public void submitOrderSuccess(OrderSubmitResponse result) {
        // The cart list is emptied before leaving.
        setPromotionNull();
        goToOrderFinishPage(result.getResult());
    }

    @Override
    public void changeGoodsSelectStateSuccess(int venderId) {
        loadCartData(venderId);
    }


    /**
     * 有商品时显示底栏，否则显示空view
     *
     * @param isVisible 是否有商品
     */
    private void setEmptyView(boolean isVisible) {
        if (isVisible) {
            ll_footer.setVisibility(View.VISIBLE);
            ll_noGoods.setVisibility(View.GONE);
        } else {
            ll_footer.setVisibility(View.GONE);
            ll_noGoods.setVisibility(View.VISIBLE);
        }
    }

    public void setPromotionNull() {

        // Does nothing when the list is already empty.
        if (venderBeans != null && !venderBeans.isEmpty()) {
            venderBeans.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Guard against a second submit. Both canSubmit and the view's enabled state stay blocked for
     * 3000 ms, and they are released on a timer, not when the request finishes.
     */
    private boolean canSubmit = true;
    /**
     * 去下单
     */
    @OnClick(R.id.btn_up)
    public void onDoUp(final View v) {
        if(canSubmit) {
            canSubmit = false;
            if(v.isEnabled()){
                v.setEnabled(false);
                // The Handler is created on the main thread during the click, so the re-enable
                // also runs on that thread.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        v.setEnabled(true);
                        canSubmit = true;
                    }
                }, 3000);
                // The whole vendor list goes to the presenter with the mall id.
                mgShoppingCartPresenter.submitOrder(mgInfo.getMgid(), venderBeans);
            }
        }
    }

    private void goToOrderFinishPage(List<OrderSubmitResponse.SubmitInfoBean> orders) {
        // Exactly one order takes the single-order path; any other count, zero included, takes the
        // multi-order path.
        if (orders.size() == 1) {
            oprateSingelOrder(orders);
        } else {
            oprateMultyOrders(orders);
        }
    }

    private void oprateSingelOrder(List<OrderSubmitResponse.SubmitInfoBean> orders) {
        int payRules = orders.get(0).getPayRules();
        // Each payRules value, default included, leads to the same completion screen.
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
        // The orders travel as one JSON string of a map that also holds the origin marker
        // ShopCart; mall id and name go as separate extras.
        Map<String, Object> paras = new HashMap<>();
        paras.put("comeFrom", "ShopCart");
        paras.put("orders", orders);
        Intent intent = new Intent(this, OrderCompleteActivity.class);
        intent.putExtra("mgId", mgInfo.getMgid());
        intent.putExtra("mgName", mgInfo.getAliasname());
        intent.putExtra("key_ordercompelete", GsonUtil.getInstance().toJson(paras));
        startActivity(intent);
    }

    private void payOrder(OrderSubmitResponse.SubmitInfoBean order) {
        Intent intent = new Intent(this, ToAccountsActivity.class);
        intent.putExtra("mgId", mgInfo.getMgid());
        intent.putExtra("mgName", mgInfo.getAliasname());
        intent.putExtra("sheetId", order.getSheetId());
        intent.putExtra("venderId", (long) order.getVenderId());
        intent.putExtra("fId", 1);
        intent.putExtra("venderName", order.getVenderName());
        intent.putExtra("status", -1);
        intent.putExtra("payValue", order.getPayValue());
        startActivity(intent);
    }

    /**
     * 删除选中商品
     *
     * @param v 点击的控件
     */
    @OnClick(R.id.tv_btn_delChooseGoods)
    public void onDelChooseGoods(View v) {
        // Passes the full vendor list with the mall id, not a filtered selection.
        mgShoppingCartPresenter.doDeleteMultGoods(mgInfo.getMgid(), venderBeans);
    }

    /**
     * 去购物
     */
    @OnClick(R.id.btn_goToShop)
    public void goToShop(View view) {
        Intent intent = new Intent(ShoppingCartActivity.this, HomeActivity.class);
        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task, unlike the
        // header's home button.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the request code and a non-null Intent are checked.
        if (requestCode == 1009 && data != null) {
            // Missing extras fall back to -1, or 0 for promType.
            int venderId = data.getIntExtra("venderId", -1);
            int goodId = data.getIntExtra("goodsId", -1);
            long promId = data.getLongExtra("promId", -1);
            short promType = data.getShortExtra("promType", new Integer(0).shortValue());
            long catId = data.getLongExtra("catId", -1);
            UpdateGoodsPromRequest updateGoodsPromRequest = new UpdateGoodsPromRequest();
            updateGoodsPromRequest.setMgid(mgInfo.getMgid());
            updateGoodsPromRequest.setSerllereid(venderId);
            updateGoodsPromRequest.setGoodsid(goodId);
            updateGoodsPromRequest.setCartid(catId);
            updateGoodsPromRequest.setPromid(promId);
            updateGoodsPromRequest.setPromtype(promType);
            // Sends the chosen promotion for this mall, seller, goods and cart line.
            mgShoppingCartPresenter.updateGoodsProm(updateGoodsPromRequest);
        }
    }
}
