/*
 * Binds sixteen views from a root view into fields of a WechatPackGoodsActivity: a header, an
 * expandable list, footer controls showing totals and a choose-all checkbox, and the parts of a
 * search bar. The constructor performs every lookup in one pass, so the layout, including any
 * included search bar, must be in the tree under source before construction. Unbind then sets each
 * field to null and clears the target, and it may run only once.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * T lets the binding fill in the fields of the activity or of a subclass; those fields must be
 * visible to this class and so cannot be private.
 */
public class WechatPackGoodsActivity_ViewBinding<T extends WechatPackGoodsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is the marker that the bindings have
   * been cleared.
   */
  protected T target;

  @UiThread
  public WechatPackGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException when the id is absent under source or the view is
    // not of the requested class, naming the field through the quoted string.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.wechatpackgoods_expandablelistview = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_expandablelistview, "field 'wechatpackgoods_expandablelistview'", ExpandableListView.class);
    // The choose-all view must be a CheckBox or a subclass; a view of another type with this id
    // fails the cast check.
    target.wechatpackgoods_footer_cb_chooseAll = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_footer_cb_chooseAll, "field 'wechatpackgoods_footer_cb_chooseAll'", CheckBox.class);
    target.wechatpackgoods_footer_tv_chb_label = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_footer_tv_chb_label, "field 'wechatpackgoods_footer_tv_chb_label'", TextView.class);
    target.wechatpackgoods_footer_text_totalValue = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_footer_text_totalValue, "field 'wechatpackgoods_footer_text_totalValue'", TextView.class);
    target.wechatpackgoods_footer_text_info = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_footer_text_info, "field 'wechatpackgoods_footer_text_info'", TextView.class);
    target.wechatpackgoods_footer_text_qty = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_footer_text_qty, "field 'wechatpackgoods_footer_text_qty'", TextView.class);
    target.wechatpackgoods_footer_titel_rebatevalue = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_footer_titel_rebatevalue, "field 'wechatpackgoods_footer_titel_rebatevalue'", TextView.class);
    // Bound as a TextView, so any subclass of TextView, such as a Button, also passes the type
    // check.
    target.wechatpackgoods_footer_btn_up = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_footer_btn_up, "field 'wechatpackgoods_footer_btn_up'", TextView.class);
    // View lookup searches the whole subtree under source, so these search bar views resolve from
    // the same root as their container bound below.
    target.search_bar_left_lyt = Utils.findRequiredViewAsType(source, R.id.search_bar_left_lyt, "field 'search_bar_left_lyt'", LinearLayout.class);
    target.search_bar_right_lyt = Utils.findRequiredViewAsType(source, R.id.search_bar_right_lyt, "field 'search_bar_right_lyt'", LinearLayout.class);
    target.search_bar_txt_name = Utils.findRequiredViewAsType(source, R.id.search_bar_txt_name, "field 'search_bar_txt_name'", EditText.class);
    // The search bar container is bound as a RelativeLayout, so the view with this id must be of
    // that type.
    target.wechatpackgoods_include_search_bar = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_include_search_bar, "field 'wechatpackgoods_include_search_bar'", RelativeLayout.class);
    target.wechatpackgoods_head_line = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_head_line, "field 'wechatpackgoods_head_line'", ImageView.class);
    target.wechatpackgoods_footer_linlayout_count = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_footer_linlayout_count, "field 'wechatpackgoods_footer_linlayout_count'", LinearLayout.class);
    target.wechatpackgoods_footer_line = Utils.findRequiredViewAsType(source, R.id.wechatpackgoods_footer_line, "field 'wechatpackgoods_footer_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a repeated unbind; target is null only after a previous call finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer references its views, and any later access to
    // these fields returns null.
    target.mHeader = null;
    target.wechatpackgoods_expandablelistview = null;
    target.wechatpackgoods_footer_cb_chooseAll = null;
    target.wechatpackgoods_footer_tv_chb_label = null;
    target.wechatpackgoods_footer_text_totalValue = null;
    target.wechatpackgoods_footer_text_info = null;
    target.wechatpackgoods_footer_text_qty = null;
    target.wechatpackgoods_footer_titel_rebatevalue = null;
    target.wechatpackgoods_footer_btn_up = null;
    target.search_bar_left_lyt = null;
    target.search_bar_right_lyt = null;
    target.search_bar_txt_name = null;
    target.wechatpackgoods_include_search_bar = null;
    target.wechatpackgoods_head_line = null;
    target.wechatpackgoods_footer_linlayout_count = null;
    target.wechatpackgoods_footer_line = null;

    // Set last so that any following unbind hits the guard.
    this.target = null;
  }
}
