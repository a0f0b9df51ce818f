/*
 * Connects SupplierDetilsActivity's view fields to the views in its layout and later releases
 * them. The constructor looks up each field's id under the given root view and assigns it with the
 * declared type. unbind sets the same 21 fields back to null and drops the target, so the activity
 * no longer holds those views. Binding is expected once per target, before any field is used, and
 * unbind may be called only once.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class SupplierDetilsActivity_ViewBinding<T extends SupplierDetilsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * released.
   */
  protected T target;

  @UiThread
  public SupplierDetilsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.init_vender_details_header, "field 'mHeader'", Header.class);
    target.img_VenderIcon = Utils.findRequiredViewAsType(source, R.id.img_vender_icon, "field 'img_VenderIcon'", ImageView.class);
    target.iconCount = Utils.findRequiredViewAsType(source, R.id.icon_count, "field 'iconCount'", TextView.class);
    target.rlVenderPics = Utils.findRequiredViewAsType(source, R.id.rl_vender_pics, "field 'rlVenderPics'", RelativeLayout.class);
    target.tvVenderName = Utils.findRequiredViewAsType(source, R.id.tv_venderName, "field 'tvVenderName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreUnit = Utils.findRequiredViewAsType(source, R.id.tv_score_unit, "field 'tvScoreUnit'", TextView.class);
    target.supplierImagePayment = Utils.findRequiredViewAsType(source, R.id.supplier_image_payment, "field 'supplierImagePayment'", ImageView.class);
    target.supplierImageRedpacket = Utils.findRequiredViewAsType(source, R.id.supplier_image_redpacket, "field 'supplierImageRedpacket'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvBossName = Utils.findRequiredViewAsType(source, R.id.tv_boss_name, "field 'tvBossName'", TextView.class);
    target.rlBoss = Utils.findRequiredViewAsType(source, R.id.rl_boss, "field 'rlBoss'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    // The lookup casts to TextView, so the layout's view with this id must be a TextView.
    target.imgArrowQq = Utils.findRequiredViewAsType(source, R.id.img_arrow_qq, "field 'imgArrowQq'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.tvVenderIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_vender_introduce, "field 'tvVenderIntroduce'", TextView.class);
    // This and the next lookup bind the two containers that the activity toggles between its data
    // and no-data states.
    target.detils_Scroll = Utils.findRequiredViewAsType(source, R.id.init_vender_details_scroll, "field 'detils_Scroll'", ScrollView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.supplierdetils_null_layout_info, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields the constructor assigned, so the activity keeps no view references
    // after unbinding.
    target.mHeader = null;
    target.img_VenderIcon = null;
    target.iconCount = null;
    target.rlVenderPics = null;
    target.tvVenderName = null;
    target.tvScore = null;
    target.tvScoreUnit = null;
    target.supplierImagePayment = null;
    target.supplierImageRedpacket = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvBossName = null;
    target.rlBoss = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.imgArrowQq = null;
    target.tvQq = null;
    target.rlQq = null;
    target.tvVenderIntroduce = null;
    target.detils_Scroll = null;
    target.ll_nodata = null;

    // Clearing target last is what makes any repeated unbind reach the exception above.
    this.target = null;
  }
}
