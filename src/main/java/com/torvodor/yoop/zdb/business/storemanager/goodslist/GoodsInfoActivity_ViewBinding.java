/*
 * Binds the views of a goods info layout to fields of a GoodsInfoActivity, wires click handlers
 * onto eight of them, and later tears both down. The constructor looks up each view in the source
 * hierarchy by resource id, casts it to the field's declared type and assigns it onto the target.
 * The eight clickable views are also kept in private fields so that unbind can detach their
 * listeners. After construction, unbind may run once: it nulls the target's view fields, clears
 * those listeners and drops the target, and a second call throws.
 */
package com.torvodor.yoop.zdb.business.storemanager.goodslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * T may be GoodsInfoActivity or a subclass, so the same binding serves either, as long as the
 * bound fields and handler methods are reachable from this package.
 */
public class GoodsInfoActivity_ViewBinding<T extends GoodsInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value is how unbind tells that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Holds the out-warehouse view only so that unbind can remove its click listener; the other view
   * fields below play the same role for their own views.
   */
  private View view2131756219;

  private View view2131756220;

  private View view2131756221;

  private View view2131756231;

  private View view2131756233;

  private View view2131756235;

  private View view2131756240;

  /**
   * Holds the upsale view, whose click calls target.onClick().
   */
  private View view2131756239;

  @UiThread
  public GoodsInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener.
    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.product_info_header, "field 'mHeader'", Header.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.product_info_product_name, "field 'mTvGoodsName'", EditText.class);
    target.mTvSalePrice = Utils.findRequiredViewAsType(source, R.id.product_info_sale_price, "field 'mTvSalePrice'", EditText.class);
    target.mTvCostPrice = Utils.findRequiredViewAsType(source, R.id.product_info_cost_price, "field 'mTvCostPrice'", EditText.class);
    // Found and cast in two steps because the same view object is then stored in a private field
    // and given a listener, not just assigned to the target.
    view = Utils.findRequiredView(source, R.id.product_info_out_warehouse, "field 'mTvOutWarehouse' and method 'showOutWarehouse'");
    target.mTvOutWarehouse = Utils.castView(view, R.id.product_info_out_warehouse, "field 'mTvOutWarehouse'", TextView.class);
    view2131756219 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run showOutWarehouse twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOutWarehouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_in_warehouse, "field 'mTvInWarehouse' and method 'showInWarehouse'");
    target.mTvInWarehouse = Utils.castView(view, R.id.product_info_in_warehouse, "field 'mTvInWarehouse'", TextView.class);
    view2131756220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInWarehouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_running_water, "field 'mTvRunningWater' and method 'showRuningWater'");
    target.mTvRunningWater = Utils.castView(view, R.id.product_info_running_water, "field 'mTvRunningWater'", TextView.class);
    view2131756221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRuningWater();
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.product_info_num, "field 'mTvNum'", EditText.class);
    target.mTvGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.product_info_product_code, "field 'mTvGoodsBarCode'", TextView.class);
    target.mEdtGoodsSpec = Utils.findRequiredViewAsType(source, R.id.product_info_product_spec, "field 'mEdtGoodsSpec'", EditText.class);
    target.mEdtShopCode = Utils.findRequiredViewAsType(source, R.id.product_info_shop_code, "field 'mEdtShopCode'", EditText.class);
    target.mTvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.product_info_product_unit, "field 'mTvGoodsUnit'", TextView.class);
    target.mRlProductUnit = Utils.findRequiredViewAsType(source, R.id.product_info_rl_product_unit, "field 'mRlProductUnit'", LinearLayout.class);
    target.mTvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.product_info_product_brand, "field 'mTvGoodsBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_info_rl_product_brand, "field 'mRlProductBrand' and method 'selectProductBrand'");
    target.mRlProductBrand = Utils.castView(view, R.id.product_info_rl_product_brand, "field 'mRlProductBrand'", RelativeLayout.class);
    view2131756231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the warehouse handlers, selectProductBrand receives the clicked view itself;
        // selectProductClassify below does the same.
        target.selectProductBrand(p0);
      }
    });
    target.mTvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.product_info_product_classify, "field 'mTvGoodsClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_info_rl_product_classify, "field 'mRlProductClassify' and method 'selectProductClassify'");
    target.mRlProductClassify = Utils.castView(view, R.id.product_info_rl_product_classify, "field 'mRlProductClassify'", RelativeLayout.class);
    view2131756233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectProductClassify(p0);
      }
    });
    target.mIvProductImg = Utils.findRequiredViewAsType(source, R.id.product_info_product_img, "field 'mIvProductImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.product_info_rl_product_img, "field 'mRlProductImg' and method 'selectProductImg'");
    target.mRlProductImg = Utils.castView(view, R.id.product_info_rl_product_img, "field 'mRlProductImg'", RelativeLayout.class);
    view2131756235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectProductImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_save, "field 'mTvSave' and method 'save'");
    target.mTvSave = Utils.castView(view, R.id.product_info_save, "field 'mTvSave'", TextView.class);
    view2131756240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mLlSave = Utils.findRequiredViewAsType(source, R.id.product_info_ll_save, "field 'mLlSave'", LinearLayout.class);
    target.mActivityProductInfo = Utils.findRequiredViewAsType(source, R.id.activity_product_info, "field 'mActivityProductInfo'", RelativeLayout.class);
    target.mPackunit = Utils.findRequiredViewAsType(source, R.id.product_info_packunit, "field 'mPackunit'", EditText.class);
    target.mPackqty = Utils.findRequiredViewAsType(source, R.id.product_info_packqty, "field 'mPackqty'", EditText.class);
    // Looked up as a plain View with no cast, so any view type under empty_view is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The upsale view is bound to target.onClick() with no argument, not to a handler named after
    // the view.
    view = Utils.findRequiredView(source, R.id.product_info_upsale, "field 'tvUpsale' and method 'onClick'");
    target.tvUpsale = Utils.castView(view, R.id.product_info_upsale, "field 'tvUpsale'", TextView.class);
    view2131756239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.product_info_ll_button, "field 'll_button'", LinearLayout.class);
    target.mView0 = Utils.findRequiredView(source, R.id.empty_view0, "field 'mView0'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails loudly on a repeated unbind instead of letting the field writes below throw a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field lets the view hierarchy be collected even if the activity object
    // outlives it.
    target.mHeader = null;
    target.mTvGoodsName = null;
    target.mTvSalePrice = null;
    target.mTvCostPrice = null;
    target.mTvOutWarehouse = null;
    target.mTvInWarehouse = null;
    target.mTvRunningWater = null;
    target.mTvNum = null;
    target.mTvGoodsBarCode = null;
    target.mEdtGoodsSpec = null;
    target.mEdtShopCode = null;
    target.mTvGoodsUnit = null;
    target.mRlProductUnit = null;
    target.mTvGoodsBrand = null;
    target.mRlProductBrand = null;
    target.mTvGoodsClassify = null;
    target.mRlProductClassify = null;
    target.mIvProductImg = null;
    target.mRlProductImg = null;
    target.mTvSave = null;
    target.mLlSave = null;
    target.mActivityProductInfo = null;
    target.mPackunit = null;
    target.mPackqty = null;
    target.emptyView = null;
    target.tvUpsale = null;
    target.ll_button = null;
    target.mView0 = null;

    // Each listener is an anonymous class that captures target, so clearing it breaks the link
    // from the view back to the activity. Each view reference is then nulled.
    view2131756219.setOnClickListener(null);
    view2131756219 = null;
    view2131756220.setOnClickListener(null);
    view2131756220 = null;
    view2131756221.setOnClickListener(null);
    view2131756221 = null;
    view2131756231.setOnClickListener(null);
    view2131756231 = null;
    view2131756233.setOnClickListener(null);
    view2131756233 = null;
    view2131756235.setOnClickListener(null);
    view2131756235 = null;
    view2131756240.setOnClickListener(null);
    view2131756240 = null;
    view2131756239.setOnClickListener(null);
    view2131756239 = null;

    // Cleared last, after all fields and listeners are released, so that a later unbind call hits
    // the guard above.
    this.target = null;
  }
}
