/*
 * Adds goods to the MG shopping cart and keeps the cart badge count up to date by broadcasting it.
 * AddCart stores the item's ids in the single shared instance and may ask the user for quantities
 * through ModifyGoodsNum. addShoppingCart then sends an AddCartRequest through
 * MGShoppingCartPresenter. addCartSuccess and queryCartGoodsQtySuccess both broadcast the count
 * through sendBroadcast. Each AddCart or getCartCount call replaces the stored context and
 * presenter.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.AddCartRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.model.MGShoppingCartModel;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.presenter.MGShoppingCartPresenter;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartHelperView;
import com.torvodor.yoop.zdb.ui.ModifyGoodsNum;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.PreferManagerUtil;

public class ShoppingCartHelper implements ShoppingCartHelperView {
    private static final String TAG = ShoppingCartHelper.class.getSimpleName();

    /**
     * Created lazily by getInstance. Because it is static, every caller shares the fields below.
     */
    private static ShoppingCartHelper instance = null;

    private AddShopCartSuccessListener mAddShopCartSuccessListener;

    private Context mContext = null;

    private int mMgId = 0;

    private long mGoodsId = -1;

    private long mPromId = 0;

    private int mPromType = 0;

    private int mVenderId = -1;

    private View mView = null;

    private MGShoppingCartModel mgShoppingCartModel = new MGShoppingCartModel();

    private MGShoppingCartPresenter mgShoppingCartPresenter;

    public interface AddShopCartSuccessListener {
        /**
         * 添加购物车成功
         */
        public void success();
    }

    public static ShoppingCartHelper getInstance() {
        if (instance == null) {
            instance = new ShoppingCartHelper();
        }
        return instance;
    }

    /**
     * 添加购物车时调用此方法接口
     *
     * @param saleType                 卖的方式 1是可拆箱，2是不可拆箱
     * @param mgid                     用户ID
     * @param venderId                 商家ID
     * @param goodsId                  商品ID
     * @param packUnit                 商品大包装单位
     * @param bulkUnit                 商品小包装单位
     * @param packUnitQty              大包装单套数
     * @param promId                   活动ID
     * @param promType                 活动类型
     * @param context                  上下文实例
     * @param view                     数量弹窗依附的视图
     * @param addShopCartSuccessListener 加入购物车成功接口
     */
    public void AddCart(int saleType, int mgid, int venderId, long goodsId
            , String packUnit, String bulkUnit, double packUnitQty, long promId, int promType, Context context, View view, AddShopCartSuccessListener addShopCartSuccessListener) {
        mContext = context;
        mgShoppingCartPresenter = new MGShoppingCartPresenter(mContext, this);
        mView = view;
        mMgId = mgid;
        mGoodsId = goodsId;
        mVenderId = venderId;
        mPromId = promId;
        mPromType = promType;
        mAddShopCartSuccessListener = addShopCartSuccessListener;
        // Per the doc, type 2 cannot be unpacked, so the small-unit label is cleared and the
        // dialog offers packs only.
        if (saleType == 2) {
            bulkUnit = "";
        }
        // When the "isinput" preference is false or unset, no dialog is shown and both quantities
        // are sent as 0.
        boolean isInput = PreferManagerUtil.getPreferBool("isinput", false);
        if (isInput) {
            // Promotion type 4 is counted in sets: the dialog shows the unit 套 with no small unit
            // and a ratio of 1. The bulk quantity is fixed at 0.
            if(promType == 4)
            {
                new ModifyGoodsNum().showModifyGoodsNumView(context, 1, mView, "套", "" , 1, new ModifyGoodsNum.OnConfirmButtonClickListener() {
                    @Override
                    public void picNumAndDisNum(int picNum, double disNum) {
                        // The listener reads the fields when the user confirms, not when AddCart
                        // ran, so a later AddCart before confirmation changes what is added.
                        // shortValue narrows the value: 4 stays 4, but 40000 would wrap to -25536.
                        addShoppingCart(mMgId, mVenderId, mPromId, new Integer(mPromType).shortValue(), mGoodsId, picNum, 0);
                    }
                });
            }else{
                new ModifyGoodsNum().showModifyGoodsNumView(context, 1, mView, packUnit, bulkUnit, packUnitQty, new ModifyGoodsNum.OnConfirmButtonClickListener() {
                    @Override
                    public void picNumAndDisNum(int picNum, double disNum) {
                        // picNum becomes the pack quantity and disNum the bulk quantity, following
                        // addShoppingCart's parameter order.
                        addShoppingCart(mMgId, mVenderId, mPromId, new Integer(mPromType).shortValue(), mGoodsId, picNum, disNum);
                    }
                });
            }
        } else {
            addShoppingCart(mMgId, mVenderId, mPromId, new Integer(mPromType).shortValue(), mGoodsId, 0, 0);
        }
    }

    //添加购物车方法
    private void addShoppingCart(int mgid, int venderId, long promid, short promtype, long goodsid, double packQty, double bulkQty) {
        // Only reached from AddCart, which has already set mgShoppingCartPresenter. The int pack
        // count arrives widened to double.
        AddCartRequest addCartRequest = new AddCartRequest();
        addCartRequest.setMgid(mgid);
        addCartRequest.setSerllereid(venderId);
        addCartRequest.setPromid(promid);
        addCartRequest.setPromtype(promtype);
        addCartRequest.setGoodsid(goodsid);
        addCartRequest.setBulkqty(bulkQty);
        addCartRequest.setPackqty(packQty);
        mgShoppingCartPresenter.addCart(addCartRequest);
    }

    @Override
    public void showMessage(String msg) {
        // Uses the application context rather than the stored mContext.
        ToastShow.showToast(TempletApplication.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    //添加购物车成功后回调接口
    @Override
    public void addCartSuccess(int goodsQty) {
        // Order: toast first, then the caller's listener, then a broadcast of goodsQty for badge
        // receivers.
        Toast.makeText(TempletApplication.getInstance(), "恭喜您，商品加入购物车成功！", Toast.LENGTH_SHORT).show();
        if (mAddShopCartSuccessListener != null) {
            mAddShopCartSuccessListener.success();
        }
        // Uses mContext from the most recent AddCart or getCartCount call.
        sendBroadcast(mContext, goodsQty);
    }

    //查询购物车中商品数量接口
    @Override
    public void queryCartGoodsQtySuccess(int shoppingCartGoodsQty) {
        sendBroadcast(mContext, shoppingCartGoodsQty);
    }

    //发送广播改变购物车显示数量
    public void sendBroadcast(Context context, int shoppingCartGoodsQty) {
        Intent intent = new Intent();
        // Receivers must register for this action and read the count from the int extra
        // key_shoppingcartqty.
        intent.setAction("action_shoppingcartqty");
        intent.putExtra("key_shoppingcartqty", shoppingCartGoodsQty);
        context.sendBroadcast(intent);
    }

    /**
     * 查询购物车图标角标数量
     * @param mgid
     */
    public void getCartCount(Context context, int mgid) {
        mContext = context;
        // Creates a fresh presenter on every call, replacing the presenter and context that later
        // callbacks use.
        mgShoppingCartPresenter = new MGShoppingCartPresenter(context, this);
        mgShoppingCartPresenter.queryCartGoodsQty(mgid);
    }

    /**
     * 取消网络请求
     */
    public void calcelCalls() {
        mgShoppingCartModel.cancel();
    }
}
