/*
 * Connects the shopping-cart screens to MGShoppingCartModel. Each request method shows a progress
 * dialog and passes a request bean plus an HttpDataInterface callback to the model. Both the
 * success and failure callbacks close the dialog and report to whichever of the two view
 * interfaces the constructor received. translateData turns the cart-list response into vendor and
 * goods-row beans, and calculateSaleQty fills in the sellable quantity and limit text of each row.
 * The totals, checked-vendor lists, stock checks and quantity checks that gate deletes, selection
 * changes, quantity edits and order submission all read those beans. Fixed-set rows are keyed by
 * their promotion bean's cart id and quantity, while other rows use the goods bean's own fields,
 * and this split recurs in most methods below.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.presenter;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.commonutils.DateUtil;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.AddCartRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.AddCartResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.CartGiftGoodsBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.CartGoodsInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.CartPromInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.CartVenderBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.ChangeGoodsSelectRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.DeleteCartGoodsRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.OrderSubmitRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.OrderSubmitResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.QueryCartGoodsQtyResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchCartGoodsListRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchCartGoodsListResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchGoodsPromListRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchGoodsPromListResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SubmitVenderBean;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.UpdateCartGoodsQtyRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.UpdateGoodsPromRequest;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.model.MGShoppingCartModel;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartHelperView;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view.ShoppingCartView;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShopcarFixGoodBean;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartGoodBean;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartPromBean;
import com.torvodor.yoop.zdb.business.shoppingcar.model.ShoppingCartVenderBean;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.ui.ModifyGoodsNum;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.UnitTranslateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no cart data between calls: every computation works only on the lists and beans passed in.
 * The only state is the model, the context and the two optional view references.
 */
public class MGShoppingCartPresenter {

    /**
     * Created by every constructor, so each request method can call the model whichever
     * constructor was used.
     */
    private MGShoppingCartModel mgShoppingCartModel;
    /**
     * Each constructor sets at most one of the two views, and every callback null-checks the view
     * it uses. A request whose results go to the other view only closes the progress dialog, and
     * nothing is reported.
     */
    private ShoppingCartView shoppingCartView;
    private ShoppingCartHelperView shoppingCartHelperView;
    /**
     * Used for the progress dialog, the delete confirmation dialog and most toasts; it stays null
     * when the no-argument constructor is used.
     */
    private Context mContext;
    /**
     * Markers that translateData writes through setGoodIndex. A promotion with one goods item gets
     * FIRSTANDLAST_POSITION (-2), and the last of several gets LAST_POSITION (-1). Every other
     * item gets its loop index k, so the first of several gets 0, the same value as
     * FIRST_POSITION.
     */
    private final int FIRST_POSITION = 0;
    private final int LAST_POSITION = -1;
    private final int FIRSTANDLAST_POSITION = -2;
    /**
     * Values compared against getPromType() of response and cart promotions. In this class only
     * FIXPACK, SPECIALCUT and FULLGIFT lead to their own branches; any other value follows the
     * generic goods path.
     */
    public static final short PROMTYPE_NONE = 0;
    public static final short PROMTYPE_SPECIALCUT = 1;
    public static final short PROMTYPE_FULLCUT = 2;
    public static final short PROMTYPE_FULLGIFT = 3;
    public static final short PROMTYPE_FIXPACK = 4;
    public static final short PROMTYPE_FREEPACK = 5;
    public static final short PROMTYPE_GIVEBACK = 6;
    public static final short PROMTYPE_CHANGEBUY = 7;

    /**
     * Constructor for the cart list screen: updates, deletes, promotion, selection, list, total
     * and submit results all go to shoppingCartView, and shoppingCartHelperView stays null.
     */
    public MGShoppingCartPresenter(Context context, ShoppingCartView shoppingCartView) {
        this.mContext = context;
        this.mgShoppingCartModel = new MGShoppingCartModel();
        this.shoppingCartView = shoppingCartView;
    }

    /**
     * Sets no context and no view, so request methods would pass a null context to Base's progress
     * dialog and their callbacks report nothing. The pure computations such as translateData,
     * isSoldOut and getMinFixNum do not touch either.
     */
    public MGShoppingCartPresenter() {
        this.mgShoppingCartModel = new MGShoppingCartModel();
    }

    /**
     * Constructor for screens that only add goods or read the cart count: addCart and
     * queryCartGoodsQty report to shoppingCartHelperView.
     */
    public MGShoppingCartPresenter(Context mContext, ShoppingCartHelperView shoppingCartHelperView) {
        this.mContext = mContext;
        this.mgShoppingCartModel = new MGShoppingCartModel();
        this.shoppingCartHelperView = shoppingCartHelperView;
    }

    /**
     * 添加商品到购物车
     */
    public void addCart(AddCartRequest request) {
        //显示加载框
        Base.getInstance().showProgressDialog(mContext);
        // The progress dialog opened just above is closed only inside this listener, once on
        // success and once on failure. On success the helper view receives data.getResult().
        HttpDataInterface<AddCartResponse> listerer = new HttpDataInterface<AddCartResponse>() {
            @Override
            public void onSeccess(AddCartResponse data) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartHelperView != null) {
                    shoppingCartHelperView.addCartSuccess(data.getResult());
                }
            }

            @Override
            public void onFail(String msg) {
                Base.getInstance().closeProgressDialog();
                // The failure toast uses the application context rather than a view, so the
                // message appears even when no helper view was given.
                ToastShow.showToast(TempletApplication.APPLICATION, msg, Toast.LENGTH_SHORT);
            }
        };
        mgShoppingCartModel.addCart(request, listerer);
    }


    /**
     * 修改商品数量
     */
    public void updateCartGoodsQty(final UpdateCartGoodsQtyRequest request) {
        // The request is final so the success callback can hand its seller id back to the view,
        // which then knows which vendor changed.
        Base.getInstance().showProgressDialog(mContext);
        HttpDataInterface<BaseNewResponse> listerer = new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse data) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.updateCartGoodsSuccess(request.getSerllereid());
                }
            }

            @Override
            public void onFail(String msg) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.showMessage(msg);
                }
            }
        };
        mgShoppingCartModel.updateCartGoodsQty(request, listerer);
    }


    /**
     * 删除商品
     */
    public void deleteCartGoods(final DeleteCartGoodsRequest request) {
        // The listener is built first but sent only after the user confirms below. On success the
        // view always gets deleteGoodsSuccess(0), whatever was in the request.
        final HttpDataInterface<BaseNewResponse> listerer = new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse data) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.deleteGoodsSuccess(0);
                }
            }

            @Override
            public void onFail(String msg) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.showMessage(msg);
                }
            }
        };

        // Both doDeleteMultGoods and doDeleteSingleGoods end here, so every delete goes through
        // this confirmation. Choice 0 opens the progress dialog and sends the request. Any other
        // choice closes the progress dialog and sends nothing.
        ChooseDialog chooseDialog = new ChooseDialog(mContext, "您确定要删除所选的内容吗?");
        chooseDialog.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
            @Override
            public void onClickChoose(int choose) {
                if (choose == 0) {
                    Base.getInstance().showProgressDialog(mContext);
                    mgShoppingCartModel.deleteCartGoods(request, listerer);
                } else {
                    Base.getInstance().closeProgressDialog();
                }
            }
        });
        chooseDialog.show();

    }

    /**
     * 获取商品的促销信息
     */
    public void searchGoodsPromList(SearchGoodsPromListRequest request, final ShoppingCartGoodBean goodBean) {
        // goodBean is not sent to the server: the callback captures it and returns it with the
        // response, so the view gets the promotion list together with the row it was asked for.
        Base.getInstance().showProgressDialog(mContext);
        HttpDataInterface<SearchGoodsPromListResponse> listerer = new HttpDataInterface<SearchGoodsPromListResponse>() {
            @Override
            public void onSeccess(SearchGoodsPromListResponse data) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.searchGoodsPromListSuccess(data, goodBean);
                }
            }

            @Override
            public void onFail(String msg) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.showMessage(msg);
                }
            }
        };
        mgShoppingCartModel.searchGoodsPromList(request, listerer);
    }


    /**
     * 商品参与活动或取消活动
     */
    public void updateGoodsProm(final UpdateGoodsPromRequest request) {
        // On success the view gets the seller id taken from the request, not from the response.
        Base.getInstance().showProgressDialog(mContext);
        HttpDataInterface<BaseNewResponse> listerer = new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse data) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.updateGoodsSuccess(request.getSerllereid());
                }
            }

            @Override
            public void onFail(String msg) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.showMessage(msg);
                }
            }
        };
        mgShoppingCartModel.updateGoodsProm(request, listerer);
    }

    /**
     * 修改商品选中状态
     */
    public void changeGoodsSelect(final ChangeGoodsSelectRequest request) {
        // Normally reached through changeGoodsSelectState, which fills in mgid, seller id, cart
        // id, stype and isselect before calling this.
        Base.getInstance().showProgressDialog(mContext);
        HttpDataInterface<BaseNewResponse> listerer = new HttpDataInterface<BaseNewResponse>() {
            @Override
            public void onSeccess(BaseNewResponse data) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.changeGoodsSelectStateSuccess(request.getSerllereid());
                }
            }

            @Override
            public void onFail(String msg) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.showMessage(msg);
                }

            }
        };
        mgShoppingCartModel.changeGoodsSelect(request, listerer);
    }

    /**
     * 查询购物车商品数量
     */
    public void queryCartGoodsQty(int mgId) {
        // Reports to the helper view. mgId is passed straight to the model without any check.
        Base.getInstance().showProgressDialog(mContext);
        HttpDataInterface<QueryCartGoodsQtyResponse> listerer = new HttpDataInterface<QueryCartGoodsQtyResponse>() {
            @Override
            public void onSeccess(QueryCartGoodsQtyResponse data) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartHelperView != null) {
                    // A null result is reported as a count of 0 rather than skipped, so the helper
                    // view always receives a number on success.
                    if (data.getResult() != null) {
                        shoppingCartHelperView.queryCartGoodsQtySuccess(Integer.valueOf(data.getResult()));
                    } else {
                        shoppingCartHelperView.queryCartGoodsQtySuccess(0);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartHelperView != null) {
                    shoppingCartHelperView.showMessage(msg);
                }
            }
        };
        mgShoppingCartModel.queryCartGoodsQty(mgId, listerer);
    }

    /**
     * 提交订单
     */
    private void submitOrder(OrderSubmitRequest request) {
        //显示加载框
        Base.getInstance().showProgressDialog(mContext);
        // Reached only from the public submitOrder after all local checks have passed. The view
        // receives the whole OrderSubmitResponse.
        HttpDataInterface<OrderSubmitResponse> listerer = new HttpDataInterface<OrderSubmitResponse>() {
            @Override
            public void onSeccess(OrderSubmitResponse response) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.submitOrderSuccess(response);
                }
            }

            @Override
            public void onFail(String msg) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.showMessage(msg);
                }
            }
        };
        mgShoppingCartModel.submitOrder(request, listerer);
    }

    /**
     * 搜索购物车列表
     */

    public void searchCartGoodsList(SearchCartGoodsListRequest request) {
        //显示加载框
        Base.getInstance().showProgressDialog(mContext);
        // The response is translated only when a cart view exists, because the translated list has
        // no other consumer here.
        HttpDataInterface<SearchCartGoodsListResponse> listerer = new HttpDataInterface<SearchCartGoodsListResponse>() {
            @Override
            public void onSeccess(SearchCartGoodsListResponse response) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    //将数据翻译成新Bean的数据
                    List<ShoppingCartVenderBean> data = translateData(response.getResult());
                    // translateData drops every vendor without promotions, so the view can receive
                    // fewer vendors than the response holds.
                    shoppingCartView.showShoppingCartData(data);
                }
            }

            @Override
            public void onFail(String msg) {
                Base.getInstance().closeProgressDialog();
                if (shoppingCartView != null) {
                    shoppingCartView.showMessage(msg);
                }
            }
        };
        mgShoppingCartModel.searchCartGoodsList(request, listerer);
    }

    /**
     * 将接口返回的数据翻译成ShoppingCartVenderBean
     * 1.如果没有活动,直接忽略这个厂商
     */
    public List<ShoppingCartVenderBean> translateData(List<CartVenderBean> data) {
        // Builds one ShoppingCartVenderBean for each response vendor that has promotions. Each one
        // holds a flat list of rows: one row per fixed set, and one row per goods item of every
        // other promotion. Every row carries its own ShoppingCartPromBean from setPromInfo, which
        // later methods depend on when they dereference getPromBean(). data must not be null; an
        // empty list gives an empty result.
        ShoppingCartVenderBean venderBean; //每个厂商的信息
        ShoppingCartGoodBean goodBean;  //每个商品的信息
        List<ShoppingCartVenderBean> listVends = new ArrayList<>();//翻译后的数据
        CartVenderBean bean; //接口返回的厂商信息
        CartPromInfoBean promInfoBean; //每个活动的信息
        CartGoodsInfoBean promGoodBean; //每个活动的商品信息
        for (int i = 0; i < data.size(); i++) {
            bean = data.get(i);
            //如果没有活动,直接忽略这个厂商
            if (bean.getPromotionInfos() == null || bean.getPromotionInfos().isEmpty()) {
                continue;
            }
            // A new vendor bean and goods list are made for each vendor, so rows never carry over
            // from one vendor to the next.
            venderBean = new ShoppingCartVenderBean();
            //先给默认选中,若其中一个活动..选中状态为未选或...则设为不选中
            venderBean.setIsChecked(true);
            List<ShoppingCartGoodBean> listGoods = new ArrayList<>(); //每个商品的信息集合
            copyVenderInfo(bean, venderBean); //复制厂商的基本信息
            for (int j = 0; j < bean.getPromotionInfos().size(); j++) {
                promInfoBean = bean.getPromotionInfos().get(j);
                //固定套餐需要特殊处理
                if (promInfoBean.getPromType() == PROMTYPE_FIXPACK) {
                    //只要有一个固定套餐没有全选,则不选
                    if (promInfoBean.getIsSelect() == 0 && promInfoBean.getIsGetPrefer() != 8) {
                        // An unselected set clears the vendor check unless its isGetPrefer is 8;
                        // the counting and selection methods below treat isGetPrefer 8 sets
                        // separately in the same way.
                        venderBean.setIsChecked(false);
                    }
                    // A fixed set becomes a single row. Its items go into the promotion bean's
                    // fixGoodsInfos through setPromInfo, and copyGoodInfo is not called, so the
                    // row's own goods fields are not filled from the response.
                    goodBean = new ShoppingCartGoodBean();
                    // A pack unit quantity of 1 makes the 9999 × packUnitQty cap in
                    // mchangeQtyRequest work out to 9999 sets for this row.
                    goodBean.setPackUnitQty(1d);
                    goodBean.setVenderId(bean.getVenId());
                    // A set with no goods (null or empty list) gets no row at all.
                    boolean isHavaGood = setPromInfo(goodBean, promInfoBean);
                    if (isHavaGood) {
                        // The response promotion is passed so calculateSaleQty can read each set
                        // item's stock and work out how many whole sets are possible.
                        calculateSaleQty(goodBean, promInfoBean);
                        listGoods.add(goodBean);
                    }
                    // Skips the per-goods loop, so a set's items never appear as separate rows.
                    continue;
                }

                //其他活动信息处理,遍历活动内的每个商品信息
                if (promInfoBean.getGoodsInfos() == null) {
                    // A promotion other than a fixed set that has a null goods list adds no rows;
                    // an empty list adds none through the loop either.
                    continue;
                }
                for (int k = 0; k < promInfoBean.getGoodsInfos().size(); k++) {
                    promGoodBean = promInfoBean.getGoodsInfos().get(k);
                    //只要有一个商品是没选的,则不选
                    if (promGoodBean.getIsSelect() == 0 && promGoodBean.getIsValid() == 1) {
                        // Only valid items (isValid 1) can clear the vendor check; an unselected
                        // invalid item leaves it as it was.
                        venderBean.setIsChecked(false);
                    }
                    // Every row records its vendor id, which the selection and quantity requests
                    // later send as the seller id.
                    goodBean = new ShoppingCartGoodBean();
                    goodBean.setVenderId(bean.getVenId());
                    // Examples: a promotion with 1 item gives index -2; one with 3 items gives 0,
                    // 1, -1.
                    if (promInfoBean.getGoodsInfos().size() == 1) {
                        goodBean.setGoodIndex(FIRSTANDLAST_POSITION);
                    } else if (k == promInfoBean.getGoodsInfos().size() - 1) {
                        goodBean.setGoodIndex(LAST_POSITION);
                    } else {
                        goodBean.setGoodIndex(k);
                    }
                    // setPromInfo builds a fresh promotion bean on each call, so rows of the same
                    // promotion hold separate beans with the same content. Here it returns true,
                    // because the goods list was already checked to be non-null with at least this
                    // item.
                    boolean isHaveGood = setPromInfo(goodBean, promInfoBean);
                    if (isHaveGood) {  //如果非固定套餐有商品
                        // Has to run before calculateSaleQty, which reads the stock and limit
                        // fields copied here.
                        copyGoodInfo(goodBean, promGoodBean, false);  //复制商品的信息
                        //计算可售数量
                        calculateSaleQty(goodBean, promInfoBean);
                        listGoods.add(goodBean);
                    }
                }

            }
            // A vendor is kept even when none of its promotions produced a row; it then has an
            // empty goods list.
            venderBean.setGoodBeans(listGoods);
            listVends.add(venderBean);
        }
        return listVends;
    }

    /**
     * 计算可售数量
     */
    private void calculateSaleQty(ShoppingCartGoodBean shoppingCartGoodBean, CartPromInfoBean promInfoBean) {
        // Handles three cases by the row's promotion. For a fixed set, the promotion bean's
        // canSalaQty is the smallest of the whole sets allowed by each tracked item's stock and
        // the set's remaining total, customer and order limits. For SPECIALCUT, the row's
        // canSalaQty is the smallest of its own three limits, and limit text is added. Otherwise,
        // canSalaQty is simply the stock. Any -1 value is left out before the minimum is taken,
        // and -1 as the result means there is nothing to show.
        List<Double> listQty;
        if (shoppingCartGoodBean == null) {
            return;
        }
        // Reset first, so a recalculation that ends with no limit never keeps old text.
        shoppingCartGoodBean.setLimitInfo("");//将限购信息初始化为空的
        if (shoppingCartGoodBean.getPromBean() != null && shoppingCartGoodBean.getPromBean().getPromType() == PROMTYPE_FIXPACK && promInfoBean != null) {
            listQty = new ArrayList<>(); //每个商品的可售数量
            List<CartGoodsInfoBean> goodslist = promInfoBean.getGoodsInfos();
            if (goodslist != null && goodslist.size() > 0) {
                for (CartGoodsInfoBean cartGoodsInfoBean : goodslist) {
                    if (cartGoodsInfoBean.getStockQty() != -1) {
                        double qty;
                        //固定套餐，按件售卖，剩余库存不够一件 就不满足要求
                        if (cartGoodsInfoBean.getSalePack() == 2) {
                            qty = cartGoodsInfoBean.getPackQty() * cartGoodsInfoBean.getPackUnitQty();
                        } else {
                            qty = cartGoodsInfoBean.getPackQty() * cartGoodsInfoBean.getPackUnitQty() + cartGoodsInfoBean.getBulkQty(); //转换为细数
                        }
                        // One set needs packQty × packUnitQty (+ bulkQty unless salePack is 2) of
                        // the item. For stock 50, packQty 2, packUnitQty 10, bulkQty 3, one set
                        // needs 23, and 50/23 truncates to 2 sets. With salePack 2 one set needs
                        // 20, still 2. On doubles, a per-set need of 0 gives Infinity or NaN,
                        // which the int cast turns into Integer.MAX_VALUE or 0.
                        int fixNum = (int) (cartGoodsInfoBean.getStockQty() / qty);
                        listQty.add((double) fixNum);
                    }
                }
            }
            // Limits at -1 are left out. For example, set counts [2, 7] with leftCusLimit 5 give a
            // minimum of 2.
            if (shoppingCartGoodBean.getPromBean().getLeftTotalLimit() != -1) {
                listQty.add(shoppingCartGoodBean.getPromBean().getLeftTotalLimit());
            }
            if (shoppingCartGoodBean.getPromBean().getLeftCusLimit() != -1) {
                listQty.add(shoppingCartGoodBean.getPromBean().getLeftCusLimit());
            }
            if (shoppingCartGoodBean.getPromBean().getOrderLimit() != -1) {
                listQty.add(shoppingCartGoodBean.getPromBean().getOrderLimit());
            }

            // With no tracked item and no limit, -1 is stored.
            if (listQty.size() == 0) {
                //设为-1,不显示就好了
                shoppingCartGoodBean.getPromBean().setCanSalaQty(-1d);
            } else {
                double qty = Collections.min(listQty);  //得到商品的最小可售数量
                shoppingCartGoodBean.getPromBean().setCanSalaQty(qty);
            }
        } else if (shoppingCartGoodBean.getPromBean() != null && shoppingCartGoodBean.getPromBean().getPromType() == PROMTYPE_SPECIALCUT) {
            // The special-cut case reads the limits copied onto the row by copyGoodInfo, not the
            // promotion bean's. Stock is not part of this minimum; disposeCanSaleQty checks it
            // separately.
            listQty = new ArrayList<>();
            if (shoppingCartGoodBean.getLeftTotalLimit() != -1) {
                listQty.add(shoppingCartGoodBean.getLeftTotalLimit());
            }
            if (shoppingCartGoodBean.getLeftCusLimit() != -1) {
                listQty.add(shoppingCartGoodBean.getLeftCusLimit());
            }
            if (shoppingCartGoodBean.getOrderLimit() != -1) {
                listQty.add(shoppingCartGoodBean.getOrderLimit());
            }
            if (listQty.size() == 0) {
                //设为-1,不显示就好了
                shoppingCartGoodBean.setCanSalaQty(-1d);
            } else {
                double qty = Collections.min(listQty);  //得到商品的最小可售数量
                shoppingCartGoodBean.setCanSalaQty(qty);
            }

            if (shoppingCartGoodBean.getPromBean() != null && shoppingCartGoodBean.getPromBean().getPromType() == PROMTYPE_SPECIALCUT) {
                //当剩余客户限购数量为0时,需要显示提示文本
                if (shoppingCartGoodBean.getLeftCusLimit() == 0) {
                    // With no customer allowance left, the customer rule text is shown instead of
                    // a computed limit.
                    shoppingCartGoodBean.setLimitInfo(shoppingCartGoodBean.getCusRuleDsp());
                } else {
                    // Quantity in bulk units: bulk 3 + packUnitQty 12 × pack 2 = 27. With
                    // canSalaQty 25, the text from getLimitInfoInfo is set. At or below 25 the
                    // text is cleared, and with canSalaQty -1 no text is added.
                    double totalQty = shoppingCartGoodBean.getBulkQty() + shoppingCartGoodBean.getPackUnitQty() * shoppingCartGoodBean.getPackQty();
                    if (totalQty > shoppingCartGoodBean.getCanSalaQty()) {
                        //特殊处理
                        if (shoppingCartGoodBean.getCanSalaQty() != -1) {
                            String info = getLimitInfoInfo(shoppingCartGoodBean);
                            shoppingCartGoodBean.setLimitInfo(info);
                        }
                    } else {
                        shoppingCartGoodBean.setLimitInfo("");
                    }
                }
            }
        } else {
            // Any other promotion type: the sellable quantity is the stock, and -1 stays -1.
            if (shoppingCartGoodBean.getStockQty() == -1) {
                //设为-1,不显示就好了
                shoppingCartGoodBean.setCanSalaQty(-1d);
            } else {
                shoppingCartGoodBean.setCanSalaQty(shoppingCartGoodBean.getStockQty());
            }
        }
    }

    /**
     * 根据商品的可售数量生成限购提示语。(特价商品)
     */
    private String getLimitInfoInfo(ShoppingCartGoodBean goodBean) {

        // Splits canSalaQty into whole packs and a remainder in bulk units. With 25 and
        // packUnitQty 12, that is 2 packs and 1 bulk unit, giving the first message form. With 24
        // it is 2 packs only. With 8 it is 8 bulk units. A packUnitQty of 0 or less puts
        // everything in bulk units.
        String result = "";
        if (goodBean != null) {
            int packQty = 0;
            double bulkQty = 0;
            //售卖包裹单位数量
            double goodsQty = goodBean.getCanSalaQty();
            double packUnitQty = goodBean.getPackUnitQty();
            if (packUnitQty > 0) {
                if (goodsQty < packUnitQty) {
                    bulkQty = goodsQty;
                } else {
                    bulkQty = goodsQty % packUnitQty;
                    double qty = goodsQty / packUnitQty;
                    packQty = (int) qty;
                }
            } else {
                bulkQty = goodsQty;
            }

            if (packQty != 0 && bulkQty != 0) {
                result = "限购" + String.valueOf(packQty) + goodBean.getPackUnit() + FormatUtil.formatNum(bulkQty, "####.####") + goodBean.getBulkUnit() + ",超过部分不享受优惠";
            } else if (packQty != 0 && bulkQty == 0) {
                result = "限购" + String.valueOf(packQty) + goodBean.getPackUnit() + ",超过部分不享受优惠";
            } else {
                result = "限购" + FormatUtil.formatNum(bulkQty, "####.####") + goodBean.getBulkUnit() + ",超过部分不享受优惠";
            }
        }
        return result;
    }

    /**
     * 复制厂商的基础信息
     */
    private void copyVenderInfo(CartVenderBean bean, ShoppingCartVenderBean venderBean) {
        // Copies the vendor fields that totals, checks and the submit request read later: select,
        // prefer and minimum order amounts, notes, names and ids.
        venderBean.setNotes(bean.getNotes());
        venderBean.setPreferAmount(bean.getPreferAmount());
        venderBean.setDeliveryDate(bean.getDeliveryDate());
        venderBean.setMinOrderValue(bean.getMinOrderValue());
        venderBean.setPayType(Integer.valueOf(bean.getPayType()));
        venderBean.setTotalAmount(bean.getTotalAmount());
        venderBean.setVerderId(bean.getVenId());
        venderBean.setSelectAmount(bean.getSelectAmount());
        venderBean.setVerderName(bean.getVenName());
        // Replaces the response delivery date set a few lines above with the value from
        // DateUtil.getNextDay. That value is what getSubmitVenderData later sends.
        venderBean.setDeliveryDate(DateUtil.getNextDay(null, "1"));
    }

    /**
     * 设置商品的活动信息
     *
     * @return 如果有商品,则显示
     */
    private boolean setPromInfo(ShoppingCartGoodBean goodBean, CartPromInfoBean promInfoBean) {
        // Returns false and attaches nothing when the promotion has no goods. Otherwise it
        // attaches a new ShoppingCartPromBean to goodBean and returns true. translateData adds a
        // row only in that case.
        boolean isHaveGoods = false;
        if (promInfoBean.getGoodsInfos() == null || promInfoBean.getGoodsInfos().isEmpty()) {
            return isHaveGoods;
        }
        ShoppingCartPromBean promBean = new ShoppingCartPromBean();
        promBean.setUnit(promInfoBean.getUnit());
        promBean.setCartId(promInfoBean.getCartId());

        //处理固定套餐的商品信息
        if (promInfoBean.getPromType() == PROMTYPE_FIXPACK) {
            if (promInfoBean.getIsGetPrefer() == 0) {
                promBean.setIsSelect((short) 0);
            }
            // Set-level rule texts are kept on the promotion bean because set rows never go
            // through copyGoodInfo.
            promBean.setCusRuleDsp(promInfoBean.getCusRuleDsp());
            promBean.setOrderRuleDsp(promInfoBean.getOrderRuleDsp());
            promBean.setTotalRuleDsp(promInfoBean.getTotalRuleDsp());

            // Every set item is copied, whether valid or not, in response order.
            List<ShopcarFixGoodBean> fixGoodBeans = new ArrayList<>();
            for (CartGoodsInfoBean good : promInfoBean.getGoodsInfos()) {
                ShopcarFixGoodBean fixGoodBean = new ShopcarFixGoodBean();
                copyFixGoodInfo(fixGoodBean, good);
                fixGoodBeans.add(fixGoodBean);
            }
            promBean.setFixGoodsInfos(fixGoodBeans);
        }

        //处理赠品的限购信息
        if (promInfoBean.getPromType() == PROMTYPE_FULLGIFT && promInfoBean.getGiftGoods() != null) {
            // The promotion's remaining limits are written into the response's gift beans. The
            // same list is then attached below, so the promotion bean and the response share these
            // gift objects.
            for (CartGiftGoodsBean giftBean : promInfoBean.getGiftGoods()) {
                giftBean.setLeftTotalLimit(promInfoBean.getLeftTotalLimit());
                giftBean.setLeftCusLimit(promInfoBean.getLeftCusLimit());
                giftBean.setOrderLimit(promInfoBean.getOrderLimit());
            }
        }

        promBean.setGiftGoods(promInfoBean.getGiftGoods());
        promBean.setIsGetPrefer(promInfoBean.getIsGetPrefer());
        promBean.setIsSelect(promInfoBean.getIsSelect());
        promBean.setPreferAmount(promInfoBean.getPreferAmount());
        promBean.setPromId(promInfoBean.getPromId());
        promBean.setPromType(promInfoBean.getPromType());
        promBean.setQty(promInfoBean.getQty());
        promBean.setRuleDsp(promInfoBean.getRuleDsp());
        promBean.setSetPrice(promInfoBean.getSetPrice());
        promBean.setTitle(promInfoBean.getTitle());
        // A null typeTile is stored as an empty string instead of null.
        String typeTile = promInfoBean.getTypeTile() == null ? "" : promInfoBean.getTypeTile();
        promBean.setTypeTile(typeTile);
        promBean.setLeftTotalLimit(promInfoBean.getLeftTotalLimit());
        promBean.setOrderLimit(promInfoBean.getOrderLimit());
        promBean.setLeftCusLimit(promInfoBean.getLeftCusLimit());
        promBean.setApplyApp(promInfoBean.getApplyApp());

        goodBean.setPromBean(promBean);
        isHaveGoods = true;
        return isHaveGoods;
    }


    /**
     * 复制商品的基础信息
     */
    private void copyGoodInfo(ShoppingCartGoodBean n_goodBean, CartGoodsInfoBean goodBean, boolean isFixProm) {
        //赋值商品的基础信息
        n_goodBean.setGoodsName(goodBean.getGoodsName());
        // Copies display, price, quantity, limit and stock fields, then sets selection. A valid
        // item keeps the response selection unless isSoldOut is true, and an invalid item is
        // always unselected. Stock and salePack are copied first because isSoldOut reads them from
        // n_goodBean. Example: isValid 1 with stock 0 gives isSelect 0 even if the response had 1.
        n_goodBean.setBulkPrice(goodBean.getBulkPrice());
        n_goodBean.setBulkQty(goodBean.getBulkQty());
        n_goodBean.setBulkUnit(goodBean.getBulkUnit());
        n_goodBean.setCartId(goodBean.getCartId());
        // translateData passes false, so rows built there always get the per-item rule texts.
        if (!isFixProm) { // 如果是固定套餐,每个商品的活动规则显示就不需要赋值了.
            n_goodBean.setCusRuleDsp(goodBean.getCusRuleDsp());
            n_goodBean.setOrderRuleDsp(goodBean.getOrderRuleDsp());
            n_goodBean.setTotalRuleDsp(goodBean.getTotalRuleDsp());
        }
        n_goodBean.setGoodsId(goodBean.getGoodsId());
        n_goodBean.setGoodsType(goodBean.getGoodsType());
        n_goodBean.setIsProm(goodBean.getIsProm()); //是否是活动商品
        n_goodBean.setIsValid(goodBean.getIsValid());
        n_goodBean.setMinOrderQty(goodBean.getMinOrderQty());
        n_goodBean.setPackPrice(goodBean.getPackPrice());
        n_goodBean.setPackQty(goodBean.getPackQty());
        n_goodBean.setPackUnit(goodBean.getPackUnit());
        n_goodBean.setPackUnitQty(goodBean.getPackUnitQty());
        //赋值限购信息
        n_goodBean.setLeftTotalLimit(goodBean.getLeftTotalLimit());
        n_goodBean.setOrderLimit(goodBean.getOrderLimit());
        n_goodBean.setLeftCusLimit(goodBean.getLeftCusLimit());

        n_goodBean.setPicUrl(goodBean.getPicUrl());
        n_goodBean.setPicVersion(goodBean.getPicVersion());
        n_goodBean.setPreferBulkPrick(goodBean.getPreferBulkPrick());
        n_goodBean.setPreferPackPrick(goodBean.getPreferPackPrick());
        n_goodBean.setSalePack(goodBean.getSalePack());
        n_goodBean.setSpec(goodBean.getSpec());
        n_goodBean.setStockQty(goodBean.getStockQty());
        //如果商品无效,则设为不选,或者库存不足设为不选
        if (goodBean.getIsValid() == 1) {
            if (isSoldOut(n_goodBean)) {
                n_goodBean.setIsSelect((short) 0);
            } else {
                n_goodBean.setIsSelect(goodBean.getIsSelect());
            }
        } else {
            n_goodBean.setIsSelect((short) 0);
        }
    }


    /**
     * 复制固定套餐商品的基础信息
     */
    private void copyFixGoodInfo(ShopcarFixGoodBean n_goodBean, CartGoodsInfoBean goodBean) {
        //赋值商品的基础信息
        n_goodBean.setGoodsName(goodBean.getGoodsName());
        // Same copy as copyGoodInfo but for set items: there are no rule texts or limits, and the
        // response selection is kept without the sold-out or validity adjustment.
        n_goodBean.setBulkPrice(goodBean.getBulkPrice());
        n_goodBean.setBulkQty(goodBean.getBulkQty());
        n_goodBean.setBulkUnit(goodBean.getBulkUnit());
        n_goodBean.setCartId(goodBean.getCartId());
        n_goodBean.setGoodsId(goodBean.getGoodsId());
        n_goodBean.setGoodsType(goodBean.getGoodsType());
        n_goodBean.setIsSelect(goodBean.getIsSelect());
        n_goodBean.setIsValid(goodBean.getIsValid());
        n_goodBean.setMinOrderQty(goodBean.getMinOrderQty());
        n_goodBean.setPackPrice(goodBean.getPackPrice());
        n_goodBean.setPackQty(goodBean.getPackQty());
        n_goodBean.setPackUnit(goodBean.getPackUnit());
        n_goodBean.setPackUnitQty(goodBean.getPackUnitQty());


        n_goodBean.setPicUrl(goodBean.getPicUrl());
        n_goodBean.setPicVersion(goodBean.getPicVersion());
        n_goodBean.setPreferBulkPrick(goodBean.getPreferBulkPrick());
        n_goodBean.setPreferPackPrick(goodBean.getPreferPackPrick());
        n_goodBean.setSalePack(goodBean.getSalePack());
        n_goodBean.setSpec(goodBean.getSpec());
        n_goodBean.setStockQty(goodBean.getStockQty());
    }


    /**
     * 判断商品是否售罄
     */
    public boolean isSoldOut(ShoppingCartGoodBean goodBean) {
        // A stock of -1 never counts as sold out. Examples: stock 0 is sold out. Stock 5 with
        // salePack 2 and packUnitQty 12 is sold out, because not even one whole pack is left. The
        // same stock with another salePack is not.
        boolean isSoldOut = false;
        double available = goodBean.getStockQty(); //细数
        //-1代表不显示库存
        if (available != -1) {
            if (available <= 0) {
                isSoldOut = true;
            } else if (goodBean.getSalePack() == 2 && available < goodBean.getPackUnitQty()) {
                //按件售卖,库存不足一件即售罄
                isSoldOut = true;
            }
        }
        return isSoldOut;
    }

    /**
     * 计算合计信息
     * 1,_总额=_订单金额之和-优惠金额之和
     * 2,订单数=已勾选的_厂商个数
     * 3,已选总数=已勾选的激活货品的个数
     * 4,是否全选=有效_货品已全部勾选(已勾选货品=有效货品)
     */
    public void totalInfo(List<ShoppingCartVenderBean> listVenders) {
        // Totals over every vendor in the list, checked or not. Every row must have a promotion
        // bean, which translateData guarantees. Example: vendor A with select 100 and prefer 10
        // plus vendor B with 50 and 0 gives a total of 140.
        ShoppingCartVenderBean venderBean;
        Double totalVall = 0d;
        int shopCartTotalCount = 0;
        int chooseGoodsCount = 0;
        int venderCount = 0;
        boolean isChooseAll = true;
        for (int i = 0; i < listVenders.size(); i++) {
            venderBean = listVenders.get(i);
            shopCartTotalCount += getVenderGoodsCount(venderBean);
            chooseGoodsCount += getChooseGoodsCount(venderBean);
            totalVall += venderBean.getSelectAmount() - venderBean.getPreferAmount();
        }
        //已被选中的厂商
        List<ShoppingCartVenderBean> list = getCheckedVenders(listVenders);
        // The order count is the number of vendors with at least one selected row, from
        // getCheckedVenders.
        venderCount = list.size();
        // Select-all means the selectable count equals the chosen count. An empty cart gives 0 ==
        // 0, so it reports true.
        if (shopCartTotalCount == chooseGoodsCount) {
            isChooseAll = true;
        } else {
            isChooseAll = false;
        }
        if (shoppingCartView != null) {
            shoppingCartView.showTotalInfo(totalVall, venderCount, chooseGoodsCount, isChooseAll);
        }
    }

    /**
     * 得到当前厂商下的商品数,有效且有库存的商品数,不包含赠品
     */
    private Integer getVenderGoodsCount(ShoppingCartVenderBean vend) {
        // A set row counts once unless its isGetPrefer is 8. Any other row counts when it is valid
        // and not sold out, so unavailable goods do not stop select-all.
        Integer goodsCount;
        List<ShoppingCartGoodBean> goodBeans = vend.getGoodBeans();
        if (goodBeans == null || goodBeans.isEmpty()) {
            goodsCount = 0;
        } else {
            goodsCount = 0;
            ShoppingCartPromBean promBean;
            for (ShoppingCartGoodBean goodBean : goodBeans) {
                promBean = goodBean.getPromBean();
                if (promBean.getPromType() == PROMTYPE_FIXPACK) {
                    if (goodBean.getPromBean().getIsGetPrefer() != 8) {
                        goodsCount = goodsCount + 1;
                    }
                } else {
                    //如果有效且不是售罄的
                    if (goodBean.getIsValid() != 0 && !isSoldOut(goodBean)) {
                        goodsCount = goodsCount + 1;
                    }
                }
            }
        }
        return goodsCount;
    }

    /**
     * 得到当前厂商下的商品已选中的数量
     */
    private Integer getChooseGoodsCount(ShoppingCartVenderBean vend) {
        // A set row counts when its isGetPrefer is not 8 and its promotion bean's isSelect() is 1.
        // Other rows count when they are valid and selected; sold-out status is not checked here.
        Integer goodsCount;
        List<ShoppingCartGoodBean> goodBeans = vend.getGoodBeans();
        if (goodBeans == null || goodBeans.isEmpty()) {
            goodsCount = 0;
        } else {
            goodsCount = 0;
            ShoppingCartPromBean promBean;
            for (ShoppingCartGoodBean goodBean : goodBeans) {
                promBean = goodBean.getPromBean();
                //活动是否选中
                if (promBean.getPromType() == PROMTYPE_FIXPACK) {
                    if (goodBean.getPromBean().getIsGetPrefer() != 8 && goodBean.getPromBean().isSelect() == 1) {
                        goodsCount = goodsCount + 1;
                    }
                } else {
                    if (goodBean.getIsValid() != 0 && goodBean.getIsSelect() != 0) {
                        goodsCount = goodsCount + 1;//仍然判断选中的是不是真正能使用的
                    }
                }
            }
        }
        return goodsCount;
    }

    /**
     * 获取有已选商品的厂商<br/>
     * 固定套餐中只看活动是否选中<br/>
     */
    public List<ShoppingCartVenderBean> getCheckedVenders(List<ShoppingCartVenderBean> listVends) {
        // Returns vendors in input order, each at most once, because the inner loop stops at the
        // first selected row. A set row with isGetPrefer 8 falls to the else branch and is judged
        // by the row's own selection and validity. A null or empty list gives an empty list.
        List<ShoppingCartVenderBean> vends = new ArrayList<>();
        if (listVends == null || listVends.isEmpty()) {
            return vends;
        }
        ShoppingCartVenderBean vend;
        ShoppingCartGoodBean infoBean;
        for (int i = 0; i < listVends.size(); i++) {
            vend = listVends.get(i);
            if (vend.getGoodBeans() == null || vend.getGoodBeans().isEmpty()) {
                continue;
            } else {
                for (int j = 0; j < vend.getGoodBeans().size(); j++) {
                    infoBean = vend.getGoodBeans().get(j);
                    if (infoBean.getPromBean().getPromType() == PROMTYPE_FIXPACK && infoBean.getPromBean().getIsGetPrefer() != 8) {
                        if (infoBean.getPromBean().getIsSelect() == 1) {
                            vends.add(vend);
                            break;
                        }
                    } else {
                        if (infoBean.getIsSelect() == 1 && infoBean.getIsValid() == 1) {
                            vends.add(vend);
                            break;
                        }
                    }
                }
            }
        }
        return vends;
    }

    /**
     * 批量删除商品
     */
    public void doDeleteMultGoods(int mgId, List<ShoppingCartVenderBean> venderBeans) {
        // A null list does nothing and shows no message. Otherwise the cart ids of the selected
        // rows are collected: the promotion bean's cart id for a selected set, or the row's own
        // cart id for a selected valid item.
        if (venderBeans != null) {
            ShoppingCartGoodBean bean;
            List<Long> cardIds = new ArrayList<Long>();
            for (ShoppingCartVenderBean item : venderBeans) {
                for (int i = 0; i < item.getGoodBeans().size(); i++) {
                    bean = item.getGoodBeans().get(i);
                    if (bean.getPromBean().getPromType() == PROMTYPE_FIXPACK && bean.getPromBean().isSelect() == 1 && bean.getPromBean().getIsGetPrefer() != 8) {
                        cardIds.add(bean.getPromBean().getCartId());
                    } else if (bean.getIsSelect() == 1 && bean.getIsValid() == 1) {
                        cardIds.add(bean.getCartId());
                    }
                }

            }
            // cardIds is always created above, so only the empty case can apply here: nothing is
            // selected, the view shows a message, and no confirmation dialog opens.
            if (cardIds == null || cardIds.isEmpty()) {
                if (shoppingCartView != null) {
                    shoppingCartView.showMessage("没有需要删除的商品!");
                }
                return;
            }
            // Joins the ids with commas: [12, 34, 56] becomes "12,34,56". The empty-string test
            // marks the first id.
            String c_paras = "";
            for (Long c : cardIds) {
                if (c_paras.equals("")) {
                    c_paras = c + "";
                } else {
                    c_paras = c_paras + "," + c + "";
                }
            }
            DeleteCartGoodsRequest request = new DeleteCartGoodsRequest();
            request.setMgid(mgId);
            request.setCartids(c_paras);
            // The confirmation dialog and the network call both happen inside deleteCartGoods.
            deleteCartGoods(request);

        }
    }

    /**
     * 单个商品删除
     */
    public void doDeleteSingleGoods(int mgId, ShoppingCartGoodBean goodBean) {
        // Deletes the one row no matter whether it is selected: a set uses its promotion bean's
        // cart id, and any other row its own. With one id, the join below gives just that id, for
        // example "12".
        ShoppingCartPromBean infoBean = goodBean.getPromBean();
        ArrayList<Long> cardIds = new ArrayList<>();
        if (infoBean.getPromType() == PROMTYPE_FIXPACK) {
            cardIds.add(infoBean.getCartId());
        } else {
            cardIds.add(goodBean.getCartId());
        }
        String c_paras = "";
        for (Long c : cardIds) {
            if (c_paras.equals("")) {
                c_paras = c + "";
            } else {
                c_paras = c_paras + "," + c + "";
            }
        }
        DeleteCartGoodsRequest request = new DeleteCartGoodsRequest();
        request.setMgid(mgId);
        request.setCartids(c_paras);
        deleteCartGoods(request);
    }


    /**
     * 预结算:
     */
    public void submitOrder(int mgId, List<ShoppingCartVenderBean> listCanVends) {
        // Checks run in order: at least one checked vendor, then stock and sellable quantity, then
        // no zero quantities, and only then is the request built and sent. The first failing check
        // stops submission.
        List<ShoppingCartVenderBean> items = getCheckedVenders(listCanVends);
        if (items == null || items.isEmpty()) {
            if (shoppingCartView != null) {
                shoppingCartView.showMessage("您未选择商品,不允许提交!");
            }
            return;
        }
        //检查goods可售数量是否都有足够的库存数量
        boolean isCanSaleQtyEnough = checkCanSaleQty(items);
        // When this check fails, checkCanSaleQty has already shown its own toast, so nothing more
        // is shown here.
        if (isCanSaleQtyEnough) {
            //检查所有被选中商品数量是否为0
            String info_qty = checkGoodQty(items);
            // "Success" is the pass marker; any other string is the message for the first
            // zero-quantity row.
            if (!info_qty.equals("Success")) {
                if (shoppingCartView != null) {
                    shoppingCartView.showMessage(info_qty);
                }
                return;
            }

            //全部检查都通过之后才往下走
            OrderSubmitRequest request = tranUpDatas(mgId, items);
            // Calls the private overload, which shows the progress dialog and reports the response
            // to the view.
            submitOrder(request);
        }
    }

    /**
     * 判断可售数量是否合理,超出了可售的数量就不允许提交
     */
    private boolean checkCanSaleQty(List<ShoppingCartVenderBean> venderBeans) {
        // Stops at the first selected row that is over its limit and shows a toast. A selected set
        // is checked by its set count against the promotion's canSalaQty. Other selected rows are
        // checked by their quantity in bulk units against stock. Example: bulk 3 + 12 × 2 = 27
        // against stock 25 fails. A null or empty list returns false with no toast.
        boolean result = true;
        if (venderBeans != null && venderBeans.size() > 0) {
            for (ShoppingCartVenderBean shoppingCartVenderBean : venderBeans) {
                if (shoppingCartVenderBean == null || shoppingCartVenderBean.getGoodBeans() == null || shoppingCartVenderBean.getGoodBeans().isEmpty()) {
                    continue;
                }
                for (ShoppingCartGoodBean goodBean : shoppingCartVenderBean.getGoodBeans()) {
                    double totalGoodsQty;
                    if (goodBean.getPromBean() != null && goodBean.getPromBean().getPromType() == PROMTYPE_FIXPACK) {
                        totalGoodsQty = goodBean.getPromBean().getQty();
                    } else {
                        totalGoodsQty = goodBean.getBulkQty() + goodBean.getPackUnitQty() * goodBean.getPackQty();
                    }

                    if (goodBean != null) {
                        if (goodBean.getPromBean() != null && goodBean.getPromBean().getPromType() == PROMTYPE_FIXPACK && goodBean.getPromBean().getIsSelect() == 1) {
                            //超出套餐可售数量不允许下单
                            if (goodBean.getPromBean().getCanSalaQty() != -1 && totalGoodsQty > goodBean.getPromBean().getCanSalaQty()) {
                                // Example: canSalaQty 3 and a set quantity of 4 give a toast
                                // naming the set with "可购3套!".
                                ToastShow.showToast(mContext, "固定套餐" + goodBean.getPromBean().getTitle() + ",可购" + FormatUtil.formatNum(goodBean.getPromBean().getCanSalaQty()) + "套!", Toast.LENGTH_SHORT);
                                result = false;
                                return result;
                            }
                        } else if (goodBean.getIsSelect() == 1) {
                            if (goodBean.getStockQty() != -1 && totalGoodsQty > goodBean.getStockQty()) {
                                // Special-cut rows describe the stock in the message; other rows
                                // describe canSalaQty, which calculateSaleQty sets from stock for
                                // those rows.
                                if (goodBean.getPromBean() != null && goodBean.getPromBean().getPromType() == PROMTYPE_SPECIALCUT) {
                                    String info = getStockQtyInfo(goodBean);
                                    ToastShow.showToast(mContext, info, Toast.LENGTH_SHORT);
                                } else {
                                    String info = getCanSaleInfo(goodBean);
                                    ToastShow.showToast(mContext, info, Toast.LENGTH_SHORT);
                                }
                                result = false;
                                return result;
                            }
                        }
                    }
                }
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * 判断所有被选中商品数量为0
     */
    private String checkGoodQty(List<ShoppingCartVenderBean> venders) {
        // Returns the message for the first selected row with no quantity, or "Success". Example:
        // pack 0 and bulk 0 on a selected item gives "您选择商品-" + name + "数量为0". Set rows are judged
        // by packQty alone.
        String result = "Success";
        ShoppingCartGoodBean goods;
        for (ShoppingCartVenderBean vend : venders) {
            if (vend == null || vend.getGoodBeans() == null || vend.getGoodBeans().isEmpty()) {
                continue;
            }
            for (int i = 0; i < vend.getGoodBeans().size(); i++) {
                goods = vend.getGoodBeans().get(i);
                //当商品的箱数和散数都是0时不让提交
                if (goods.getPromBean().getPromType() == PROMTYPE_FIXPACK) {
                    if (goods.getPackQty() <= 0 && goods.getIsSelect() == 1) {
                        result = "您选择商品-" + goods.getPromBean().getTitle() + "数量为0";
                        return result;
                    }
                    continue;
                }
                if (goods.getPackQty() + goods.getBulkQty() <= 0 && goods.getIsSelect() == 1) {
                    result = "您选择商品-" + goods.getGoodsName() + "数量为0";
                    return result;
                }
            }
        }

        return result;
    }


    /**
     * 判断订单最低起订数
     * 1,每个已选货品的数量不能小于货品设置的最小起订数
     * 2,所有已选厂商的合计金额不能小于厂商设置的最小起订金额
     */
    public String checkMinOrderQty(List<ShoppingCartVenderBean> venders) {
        // For each vendor, first checks every selected non-set row against its minimum order
        // quantity, then checks the vendor's amount against its minimum order value. The first
        // failure's message is returned, otherwise "Success". A null or empty list gets the
        // no-selection message.
        String result = "Success";
        if (venders == null || venders.isEmpty()) {
            result = "您未选择商品,不允许提交!";
            return result;
        }
        ShoppingCartVenderBean vend;
        ShoppingCartGoodBean goods;
        for (int i = 0; i < venders.size(); i++) {
            vend = venders.get(i);
            if (vend == null || vend.getGoodBeans() == null || vend.getGoodBeans().isEmpty()) {
                continue;
            }

            // The order value is the select amount minus the preferential amount. Example: 180 −
            // 10 = 170 against a minimum of 200 gives the shortfall message "还差30元".
            double orderValue = vend.getSelectAmount() - vend.getPreferAmount();
            for (int j = 0; j < vend.getGoodBeans().size(); j++) {
                goods = vend.getGoodBeans().get(j);
                //只要是不是固定套餐的商品
                if (goods.getPromBean().getPromType() != PROMTYPE_FIXPACK && goods.getIsSelect() == 1) {
                    // Example: bulk 2 + pack 1 × 12 = 14 bulk units against a minimum of 20 fails,
                    // and the message shows 20 in the bulk unit.
                    double qty = goods.getBulkQty() + goods.getPackQty() * goods.getPackUnitQty(); //细数统称数量
                    if (qty < goods.getMinOrderQty()) {
                        result = "您选择商品-" + goods.getGoodsName() + "最小起购量为:" + FormatUtil.formatNum(goods.getMinOrderQty(), "####.####") + goods.getBulkUnit() + "!";
                        return result;
                    }
                }
            }

            //厂商的合计金额不能小于厂商设置的最小起订金额
            if (orderValue < vend.getMinOrderValue()) {
                result = vend.getVerderName() + "最低起订金额为" + FormatUtil.formatSum(vend.getMinOrderValue()) + "元，还差" + FormatUtil.formatSum((vend.getMinOrderValue() - orderValue)) + "元!";
                return result;
            }


        }
        return result;
    }

    /**
     * 封装提交订单数据
     */
    private OrderSubmitRequest tranUpDatas(int mgId, List<ShoppingCartVenderBean> venders) {
        // Puts the module id, a fixed orderfrom value and the vendor list into the submit request.
        OrderSubmitRequest request = new OrderSubmitRequest();
        request.setMgid(mgId);
        request.setOrderfrom("5");
        List<SubmitVenderBean> list_svb = getSubmitVenderData(venders);
        request.setVenders(list_svb);
        return request;
    }

    /**
     * Only vendors with at least one chosen row (by getChooseGoodsCount) are sent. Each one
     * carries its id, delivery date and notes, with paytype and ordertype set as constants rather
     * than taken from the vendor bean. No goods lines are added here.
     */
    protected List<SubmitVenderBean> getSubmitVenderData(List<ShoppingCartVenderBean> venders) {
        ShoppingCartVenderBean venderBean;
        SubmitVenderBean subVender;
        int goodsSum;
        List<SubmitVenderBean> subVenders = new ArrayList<>();
        for (int i = 0; i < venders.size(); i++) {
            goodsSum = getChooseGoodsCount(venders.get(i));
            if (goodsSum != 0) {
                venderBean = venders.get(i);
                subVender = new SubmitVenderBean();
                subVender.setDeliverydate(venderBean.getDeliveryDate());
                subVender.setMessage(venderBean.getNotes());
                subVender.setPaytype((short) 1);
                subVender.setVendereid(venderBean.getVerderId());
                subVender.setOrdertype(new Integer(2).shortValue());
                subVenders.add(subVender);
            }
        }
        return subVenders;
    }

    /**
     * 改变商品选中状态
     */
    public void changeGoodsSelectState(int mgId, ShoppingCartGoodBean goodBean, boolean isChecked, int type) {
        // Builds the selection request for one of three scopes given by type. For 3, one row is
        // sent with its vendor and cart id, and goodBean must not be null. For 2, the row's vendor
        // is sent with cart id -1. For 1, seller 0 and cart id -1 are sent. For any other type,
        // seller and cart id are not set, but the request is still sent. type itself is sent as
        // stype.
        int venderId;
        if (goodBean == null) {
            venderId = 0;
        } else {
            venderId = goodBean.getVenderId();
        }
        ChangeGoodsSelectRequest requset = new ChangeGoodsSelectRequest();
        requset.setMgid(mgId);
        if (type == 3) {  //单个商品选中
            requset.setSerllereid(venderId);
            ShoppingCartPromBean infoBean = goodBean.getPromBean();
            if (infoBean.getPromType() == PROMTYPE_FIXPACK) {
                // Set rows are selected through the promotion bean's cart id, the same id used for
                // deleting and editing them.
                requset.setCartid(infoBean.getCartId());
            } else {
                requset.setCartid(goodBean.getCartId());
            }
        } else if (type == 2) { //厂商商品选中
            requset.setSerllereid(venderId);
            requset.setCartid(-1L);
        } else if (type == 1) { //全选
            requset.setSerllereid(0);
            requset.setCartid(-1L);
        }

        requset.setStype(new Integer(type).shortValue());
        int isSelect = isChecked ? 1 : 0;
        requset.setIsselect(new Integer(isSelect).shortValue());
        changeGoodsSelect(requset);
    }

    /**
     * 商品数量编辑，从接口返回信息中
     */
    public void editGoodsQty(Context context, int mgId, ShoppingCartGoodBean goodBean, int type, int value) {
        // value is a change: for sets it is added to the set count; otherwise type 1 adds it to
        // bulk and any other type to packs. A positive change gives editType 2, which checks
        // stock; zero or a negative change gives editType 1, which checks the minimum instead.
        // Example: packs 3 with value -1 gives qty 2 and editType 1.
        double qty;
        if (goodBean.getPromBean().getPromType() == PROMTYPE_FIXPACK) {
            qty = goodBean.getPromBean().getQty() + value;
        } else {
            if (type == 1) {
                qty = goodBean.getBulkQty() + value;
            } else {
                qty = goodBean.getPackQty() + value;
            }
            // Only non-set rows stop here on a negative result; a set count of zero or below is
            // rejected later in mchangeQtyRequest with a toast.
            if (qty < 0) {
                return;
            }
        }
        int editType;
        if (value > 0) {
            editType = 2;
        } else {
            editType = 1;
        }
        mchangeQtyRequest(mgId, context, goodBean, type, qty, 0, editType);
    }

    /**
     * Works out the new quantity in bulk units (set count for sets), checks it for zero, stock and
     * sellable limits, the 9999-pack cap and the minimum, then splits it into packs and bulk and
     * sends the update. Any failed check shows a toast and sends nothing.
     */
    protected void mchangeQtyRequest(int mgId, Context context, ShoppingCartGoodBean goods, int type, double qty, double bulkQty, int editType) {
        double totalGoodsQty;

        // Edit type 3 comes from the number pad and carries both values at once: qty is packs (or
        // sets) and bulkQty is bulk units. Types 1 and 2 change one field and keep the other from the
        // bean.
        if (editType == 3) {
            if (goods.getPromBean() != null && goods.getPromBean().getPromType() == PROMTYPE_FIXPACK) {
                totalGoodsQty = qty;
            } else {
                // Example: editType 3 with qty 2 packs, bulkQty 5 and packUnitQty 12 gives 29.
                totalGoodsQty = (bulkQty + qty * goods.getPackUnitQty());
            }
        } else {
            if (type == 1) {
                // For type 1, qty is the new bulk amount: bulk 5 with 2 packs of 12 gives 29.
                // Otherwise qty is the new pack count, and the current bulk is kept.
                totalGoodsQty = (qty + goods.getPackUnitQty() * goods.getPackQty());
            } else {
                totalGoodsQty = (goods.getBulkQty() + qty * goods.getPackUnitQty());
            }
        }
        if (goods.getPromBean() != null && goods.getPromBean().getPromType() == PROMTYPE_FIXPACK) {
            // Set rows are always measured in sets, whichever branch ran above.
            totalGoodsQty = qty;
        }
        if (totalGoodsQty <= 0) {
            ToastShow.showToast(context, "商品数量不能为零!", Toast.LENGTH_SHORT);
            return;
        } else {
            //减少数量时不校验,增加或输入数量时要校验
            if (editType == 2 || editType == 3) {
                //判断可售数量
                boolean isCanSaleQtyEnough = disposeCanSaleQty(totalGoodsQty, goods);
                // disposeCanSaleQty has already shown the toast when it returns false.
                if (!isCanSaleQtyEnough) {
                    return;
                }
            }
        }
        // Example: packUnitQty 12 caps a row at 119988 bulk units. Set rows have packUnitQty 1
        // from translateData, so their cap is 9999 sets.
        if (totalGoodsQty > 9999d * goods.getPackUnitQty()) {
            Toast.makeText(context, goods.getGoodsName() + ",最大订货量为:" + 9999 + goods.getPackUnit(), Toast.LENGTH_SHORT).show();
            return;
        }
        //判断最小起批量,固定套餐中的商品不判断
        if (editType == 1 && goods.getMinOrderQty() != 0 && totalGoodsQty < goods.getMinOrderQty() && goods.getPromBean().getPromType() != PROMTYPE_FIXPACK) {
            // Only decreases (editType 1) check the minimum, so increases and keypad entries below
            // the minimum still go through.
            Toast.makeText(context, goods.getGoodsName() + ",最小" + FormatUtil.formatNum(goods.getMinOrderQty(), "####.####") + goods.getBulkUnit() + "起批", Toast.LENGTH_SHORT).show();
            return;
        }

        int packQty;
        double bulk;
        // Keypad entries are sent as typed. For type 1 edits, bulk below one pack is kept as bulk.
        if (editType == 3) {
            packQty = (int) qty;
            bulk = bulkQty;
        } else {
            if (type == 1) {
                if (qty >= goods.getPackUnitQty()) {  //如果输入的散数大于箱规
                    // When the new bulk reaches at least one pack, UnitTranslateUtil receives the
                    // current pack count, the new bulk and the pack size. The packs are read from
                    // index 1 of its result and the bulk from index 0.
                    Double[] result = UnitTranslateUtil.toUperUnit((int) goods.getPackQty(), qty, goods.getPackUnitQty());
                    packQty = result[1].intValue();
                    bulk = result[0];
                } else {
                    packQty = (int) goods.getPackQty();
                    bulk = qty;
                }
            } else {
                // A pack edit keeps the row's current bulk.
                packQty = (int) qty;
                bulk = goods.getBulkQty();
            }
        }

        int venderId = goods.getVenderId();
        UpdateCartGoodsQtyRequest request = new UpdateCartGoodsQtyRequest();
        request.setMgid(mgId);
        request.setSerllereid(venderId);
        request.setBulkqty(bulk);
        request.setPackqty(packQty);
        // Set rows are updated through the promotion bean's cart id.
        if (goods.getPromBean().getPromType() == PROMTYPE_FIXPACK) {
            request.setCartid(goods.getPromBean().getCartId());
        } else {
            request.setCartid(goods.getCartId());
        }
        updateCartGoodsQty(request);
    }

    /**
     * Returns true when the edit may go on. Sets: over the promotion's canSalaQty shows "最多可购N套!"
     * and returns false. Other rows: over canSalaQty shows getCanSaleInfo and returns false. -1
     * skips the check.
     */
    private boolean disposeCanSaleQty(double totalGoodsQty, ShoppingCartGoodBean goodBean) {
        boolean result = true;
        String info;
        if (goodBean != null) {
            if (goodBean.getPromBean() != null && goodBean.getPromBean().getPromType() == PROMTYPE_FIXPACK) {
                if (goodBean.getPromBean().getCanSalaQty() != -1) {
                    if (totalGoodsQty > goodBean.getPromBean().getCanSalaQty()) {
                        result = false;
                        ToastShow.showToast(mContext, "最多可购" + FormatUtil.formatNum(goodBean.getPromBean().getCanSalaQty()) + "套!", Toast.LENGTH_SHORT);
                    }
                }
            } else {
                if (goodBean.getPromBean() != null && goodBean.getPromBean().getPromType() == PROMTYPE_SPECIALCUT) {
                    if (goodBean.getCanSalaQty() != -1) {
                        // A special-cut row is blocked only when stock is exceeded. Going over
                        // canSalaQty alone returns true, which leaves the limit text from
                        // calculateSaleQty. When canSalaQty is -1, stock is not checked here at
                        // all.
                        if (goodBean.getStockQty() != -1 && totalGoodsQty > goodBean.getStockQty()) {
                            info = getStockQtyInfo(goodBean);
                            ToastShow.showToast(mContext, info, Toast.LENGTH_SHORT);
                            result = false;
                            return result;
                        } else if (totalGoodsQty > goodBean.getCanSalaQty()) {
                            result = true;
                            return result;
                        }
                    }
                } else {
                    if (goodBean.getCanSalaQty() != -1) {
                        if (totalGoodsQty > goodBean.getCanSalaQty()) {
                            result = false;
                            info = getCanSaleInfo(goodBean);
                            ToastShow.showToast(mContext, info, Toast.LENGTH_SHORT);
                        }
                    }
                }

            }
        }
        return result;
    }

    /**
     * 根据商品的信息显示，特殊处理剩余库存不足的提示语。(特价商品)
     */
    private String getStockQtyInfo(ShoppingCartGoodBean goodBean) {
        // Splits the stock into packs and a remainder the same way getLimitInfoInfo does, prefixed
        // with the goods name. Example: stock 30 with packUnitQty 12 gives 2 packs and 6 bulk
        // units. Stock 12.5 gives a remainder of 0.5, which "####.####" shows as 0.5.
        String result = "";
        if (goodBean != null) {
            int packQty = 0;
            double bulkQty = 0;
            //售卖包裹单位数量
            double goodsQty = goodBean.getStockQty();
            double packUnitQty = goodBean.getPackUnitQty();
            if (packUnitQty > 0) {
                if (goodsQty < packUnitQty) {
                    bulkQty = goodsQty;
                } else {
                    bulkQty = goodsQty % packUnitQty;
                    double qty = goodsQty / packUnitQty;
                    packQty = (int) qty;
                }
            } else {
                bulkQty = goodsQty;
            }

            if (packQty != 0 && bulkQty != 0) {
                result = goodBean.getGoodsName() + ",可购" + String.valueOf(packQty) + goodBean.getPackUnit() + FormatUtil.formatNum(bulkQty, "####.####") + goodBean.getBulkUnit();
            } else if (packQty != 0 && bulkQty == 0) {
                result = goodBean.getGoodsName() + ",可购" + String.valueOf(packQty) + goodBean.getPackUnit();
            } else {
                result = goodBean.getGoodsName() + ",可购" + FormatUtil.formatNum(bulkQty, "####.####") + goodBean.getBulkUnit();
            }
        }
        return result;
    }

    /**
     * 根据商品的信息显示可售数量不足的提示语。
     */
    private String getCanSaleInfo(ShoppingCartGoodBean goodBean) {
        // The same split applied to canSalaQty. For non-special rows this equals stock because of
        // calculateSaleQty. Example: 24 with packUnitQty 12 gives only "可购2" plus the pack unit.
        String result = "";
        if (goodBean != null) {
            int packQty = 0;
            double bulkQty = 0;
            //售卖包裹单位数量
            double goodsQty = goodBean.getCanSalaQty();
            double packUnitQty = goodBean.getPackUnitQty();
            if (packUnitQty > 0) {
                if (goodsQty < packUnitQty) {
                    bulkQty = goodsQty;
                } else {
                    bulkQty = goodsQty % packUnitQty;
                    double qty = goodsQty / packUnitQty;
                    packQty = (int) qty;
                }
            } else {
                bulkQty = goodsQty;
            }
            if (packQty != 0 && bulkQty != 0) {
                result = goodBean.getGoodsName() + ",可购" + String.valueOf(packQty) + goodBean.getPackUnit() + FormatUtil.formatNum(bulkQty, "####.####") + goodBean.getBulkUnit();
            } else if (packQty != 0 && bulkQty == 0) {
                result = goodBean.getGoodsName() + ",可购" + String.valueOf(packQty) + goodBean.getPackUnit();
            } else {
                result = goodBean.getGoodsName() + ",可购" + FormatUtil.formatNum(bulkQty, "####.####") + goodBean.getBulkUnit();
            }
        }
        return result;
    }


    /**
     * Uses the same per-set need as calculateSaleQty. A null list gives -1. An empty list, or one
     * where every item has stock -1, gives Integer.MAX_VALUE, since nothing lowers the starting
     * value.
     */
    private int getMinFixNumByFixGoods(List<ShopcarFixGoodBean> goods) {
        int minFixNum = Integer.MAX_VALUE;
        if (goods == null) {
            minFixNum = -1;
            return minFixNum;
        } else {
            for (int i = 0; i < goods.size(); i++) {
                if (goods.get(i).getStockQty() != -1) {
                    double qty;
                    //固定套餐，按件售卖，剩余库存不够一件 就不满足要求
                    if (goods.get(i).getSalePack() == 2) {
                        qty = goods.get(i).getPackQty() * goods.get(i).getPackUnitQty();
                    } else {
                        qty = goods.get(i).getPackQty() * goods.get(i).getPackUnitQty() + goods.get(i).getBulkQty(); //转换为细数
                    }
                    int fixNum = (int) (goods.get(i).getStockQty() / qty);
                    minFixNum = Math.min(minFixNum, fixNum);
                }
            }
        }
        return minFixNum;
    }

    /**
     * Example: a remaining total of 3 with items allowing 5 sets gives 3. A total of -1 is
     * ignored. With a null goods list, the min against -1 makes the result -1.
     */
    public int getMinFixNum(List<ShopcarFixGoodBean> goods, int totalLeftFixNumber) {
        int minFixNum;
        if (totalLeftFixNumber == -1) { //如果每个商品的总量限购数量为-1则忽略它
            minFixNum = getMinFixNumByFixGoods(goods);
        } else {
            minFixNum = Math.min(totalLeftFixNumber, getMinFixNumByFixGoods(goods));
        }
        return minFixNum;
    }


    /**
     * 自定义弹出框,进入数量输入
     */
    public void goToNumInputDia(final Context context, final int mgId, TextView tv, final int inType, int focusType, final ShoppingCartGoodBean goodBean) {
        //先弹出自定义键盘,确认后再发请求给服务器修改数量
        if (inType == 2) {
            // inType 2 opens a pack-only keypad, with "套" as the unit for sets, and prefills the
            // current set or pack count. Any other inType opens the pack-and-bulk keypad,
            // prefilled with the current packs and bulk.
            String packUnit = goodBean.getPackUnit();
            if (goodBean.getPromBean().getPromType() == PROMTYPE_FIXPACK) {
                packUnit = "套";
            }
            ModifyGoodsNum mgn = new ModifyGoodsNum();
            mgn.showModifyGoodsNumView(context, 2, tv, packUnit, "", 0, new ModifyGoodsNum.OnConfirmButtonClickListener() {

                @Override
                public void picNumAndDisNum(int picNum, double disNum) {

                    // The bulk amount from the keypad is ignored and 0 is sent with editType 3.
                    // For non-set rows this makes the total packs × packUnitQty and the request's
                    // bulk 0.
                    mchangeQtyRequest(mgId, context, goodBean, inType, picNum, 0, 3);
                }
            });
            if (goodBean.getPromBean().getPromType() == PROMTYPE_FIXPACK) {
                mgn.setData(FormatUtil.formatNum(goodBean.getPromBean().getQty()), "", focusType);
            } else {
                mgn.setData(FormatUtil.formatNum(goodBean.getPackQty()), "", focusType);
            }
        } else { //散数
            String bulkUnit = goodBean.getBulkUnit();
            String packUnit = goodBean.getPackUnit();
            double packUnitQty = goodBean.getPackUnitQty();
            // A salePack of 2 hides the bulk unit and forces focus 2, so only packs can be typed
            // for goods sold by the piece.
            if (goodBean.getSalePack() == 2) { //按件售卖没有细数
                bulkUnit = "";
                focusType = 2; //按件售卖,编辑不能再编辑细数,直接切换到编辑箱数
            }
            ModifyGoodsNum mgn = new ModifyGoodsNum();

            mgn.showModifyGoodsNumView(context, 2, tv, packUnit, bulkUnit, packUnitQty, new ModifyGoodsNum.OnConfirmButtonClickListener() {
                @Override
                public void picNumAndDisNum(int picNum, double disNum) {
                    // Both typed values are sent with editType 3. inType is passed as the type,
                    // but editType 3 ignores it when working out the total.
                    mchangeQtyRequest(mgId, context, goodBean, inType, picNum, disNum, 3);
                }
            });
            mgn.setData(FormatUtil.formatNum(goodBean.getPackQty()), FormatUtil.formatNum(goodBean.getBulkQty(), "####.####"), focusType);
        }

    }

}
