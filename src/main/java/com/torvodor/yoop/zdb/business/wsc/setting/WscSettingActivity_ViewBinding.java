/*
 * Connects the view fields of WscSettingActivity to views found by id under a source view, and
 * clears them on unbind. The constructor fills twenty-six fields of eight view types: Header,
 * TextView, EditText, CheckBox, Button, LinearLayout, RelativeLayout and ImageView. unbind nulls
 * the same twenty-six fields and then drops the target, so it works only once per binding.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class WscSettingActivity_ViewBinding<T extends WscSettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; protected, so subclasses can reach the bound
   * activity.
   */
  protected T target;

  @UiThread
  public WscSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing under source or the found view
    // is not of the requested class. Binding stops at the first such field and leaves the later
    // fields unset.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.wsc_type = Utils.findRequiredViewAsType(source, R.id.wsc_type, "field 'wsc_type'", TextView.class);
    target.wsc_label = Utils.findRequiredViewAsType(source, R.id.wsc_label, "field 'wsc_label'", TextView.class);
    target.wsc_send_range = Utils.findRequiredViewAsType(source, R.id.wsc_send_range, "field 'wsc_send_range'", TextView.class);
    target.wsc_shop_notice_one = Utils.findRequiredViewAsType(source, R.id.wsc_shop_notice_one, "field 'wsc_shop_notice_one'", TextView.class);
    target.wsc_shop_notice_two = Utils.findRequiredViewAsType(source, R.id.wsc_shop_notice_two, "field 'wsc_shop_notice_two'", TextView.class);
    target.wsc_name = Utils.findRequiredViewAsType(source, R.id.wsc_name, "field 'wsc_name'", TextView.class);
    // wsc_send_min_needed, wsc_send_cost and, further down, wsc_nosend_cost are bound as EditText,
    // so the layout must supply editable views for these ids.
    target.wsc_send_min_needed = Utils.findRequiredViewAsType(source, R.id.wsc_send_min_needed, "field 'wsc_send_min_needed'", EditText.class);
    target.wsc_send_cost = Utils.findRequiredViewAsType(source, R.id.wsc_send_cost, "field 'wsc_send_cost'", EditText.class);
    // Both switches are bound as CheckBox; a view for either id that is not a CheckBox fails the
    // type check.
    target.wsc_selftake_switch = Utils.findRequiredViewAsType(source, R.id.wsc_selftake_switch, "field 'wsc_selftake_switch'", CheckBox.class);
    target.wsc_send_to_home_switch = Utils.findRequiredViewAsType(source, R.id.wsc_send_to_home_switch, "field 'wsc_send_to_home_switch'", CheckBox.class);
    target.wsc_set_button_save = Utils.findRequiredViewAsType(source, R.id.wsc_set_button_save, "field 'wsc_set_button_save'", Button.class);
    // Container rows, as LinearLayout and RelativeLayout, are bound alongside the text and input
    // views.
    target.wsc_community_ll = Utils.findRequiredViewAsType(source, R.id.wsc_community_ll, "field 'wsc_community_ll'", LinearLayout.class);
    target.send_home_ll = Utils.findRequiredViewAsType(source, R.id.send_home_ll, "field 'send_home_ll'", LinearLayout.class);
    target.wsc_shop_type_rl = Utils.findRequiredViewAsType(source, R.id.wsc_shop_type_rl, "field 'wsc_shop_type_rl'", RelativeLayout.class);
    target.wsc_shop_label_rl = Utils.findRequiredViewAsType(source, R.id.wsc_shop_label_rl, "field 'wsc_shop_label_rl'", RelativeLayout.class);
    target.wsc_send_range_rl = Utils.findRequiredViewAsType(source, R.id.wsc_send_range_rl, "field 'wsc_send_range_rl'", RelativeLayout.class);
    target.qijian_notice_rl = Utils.findRequiredViewAsType(source, R.id.qijian_notice_rl, "field 'qijian_notice_rl'", RelativeLayout.class);
    target.wsc_bussiness_hours_rl = Utils.findRequiredViewAsType(source, R.id.wsc_bussiness_hours_rl, "field 'wsc_bussiness_hours_rl'", RelativeLayout.class);
    target.send_msg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'send_msg'", TextView.class);
    target.send_districts = Utils.findRequiredViewAsType(source, R.id.send_districts, "field 'send_districts'", TextView.class);
    // The hours range is bound as three separate TextViews, with ids wsc_bussiness_hours_start,
    // wsc_bussiness_hours_to and wsc_bussiness_hours_end.
    target.wsc_bussiness_hours_start = Utils.findRequiredViewAsType(source, R.id.wsc_bussiness_hours_start, "field 'wsc_bussiness_hours_start'", TextView.class);
    target.wsc_bussiness_hours_to = Utils.findRequiredViewAsType(source, R.id.wsc_bussiness_hours_to, "field 'wsc_bussiness_hours_to'", TextView.class);
    target.wsc_bussiness_hours_end = Utils.findRequiredViewAsType(source, R.id.wsc_bussiness_hours_end, "field 'wsc_bussiness_hours_end'", TextView.class);
    target.wsc_nosend_cost = Utils.findRequiredViewAsType(source, R.id.wsc_nosend_cost, "field 'wsc_nosend_cost'", EditText.class);
    target.img_under_districts = Utils.findRequiredViewAsType(source, R.id.img_under_districts, "field 'img_under_districts'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the last step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind; a field added to the constructor needs a matching line in this list.
    target.mHeader = null;
    target.wsc_type = null;
    target.wsc_label = null;
    target.wsc_send_range = null;
    target.wsc_shop_notice_one = null;
    target.wsc_shop_notice_two = null;
    target.wsc_name = null;
    target.wsc_send_min_needed = null;
    target.wsc_send_cost = null;
    target.wsc_selftake_switch = null;
    target.wsc_send_to_home_switch = null;
    target.wsc_set_button_save = null;
    target.wsc_community_ll = null;
    target.send_home_ll = null;
    target.wsc_shop_type_rl = null;
    target.wsc_shop_label_rl = null;
    target.wsc_send_range_rl = null;
    target.qijian_notice_rl = null;
    target.wsc_bussiness_hours_rl = null;
    target.send_msg = null;
    target.send_districts = null;
    target.wsc_bussiness_hours_start = null;
    target.wsc_bussiness_hours_to = null;
    target.wsc_bussiness_hours_end = null;
    target.wsc_nosend_cost = null;
    target.img_under_districts = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
