/*
 * Binds the settings screen's views into its fields and clears them again. The constructor looks
 * up each id in the given source view and casts it to the field's type, and the quoted field name
 * is what the binding library reports if a view is missing or has another type. unbind nulls those
 * same fields and drops the target, so a second call throws.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTotalCache = Utils.findRequiredViewAsType(source, R.id.my_setting_text_totalcache, "field 'mTvTotalCache'", TextView.class);
    target.mRlCleancache = Utils.findRequiredViewAsType(source, R.id.my_setting_rl_cleancache, "field 'mRlCleancache'", RelativeLayout.class);
    target.mCbInput = Utils.findRequiredViewAsType(source, R.id.my_setting_checkbox_isinput, "field 'mCbInput'", CheckBox.class);
    target.mCbLoadimg = Utils.findRequiredViewAsType(source, R.id.my_setting_checkbox_isloadimg, "field 'mCbLoadimg'", CheckBox.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.my_setting_header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a repeated call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTotalCache = null;
    target.mRlCleancache = null;
    target.mCbInput = null;
    target.mCbLoadimg = null;
    target.mHeader = null;

    this.target = null;
  }
}
