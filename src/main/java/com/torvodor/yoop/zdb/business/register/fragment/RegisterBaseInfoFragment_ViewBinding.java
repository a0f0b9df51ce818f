/*
 * Binds the seven views of a RegisterBaseInfoFragment layout to the fragment's fields by id, and
 * clears them again on unbind. Each lookup requires the view to exist in source and to have the
 * field's type. No listeners are attached here, because the fragment registers its own in
 * initListener.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class RegisterBaseInfoFragment_ViewBinding<T extends RegisterBaseInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterBaseInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    target.mRlSelectArea = Utils.findRequiredViewAsType(source, R.id.perfect_info_rl_select_area, "field 'mRlSelectArea'", RelativeLayout.class);
    target.mTvSelectedArea = Utils.findRequiredViewAsType(source, R.id.perfect_info_tv_selected_area, "field 'mTvSelectedArea'", TextView.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.perfect_info_et_detail_address, "field 'mEtDetailAddress'", EditText.class);
    target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.perfect_info_rg_company_type, "field 'mTvCompanyType'", RadioGroup.class);
    target.mRbStore = Utils.findRequiredViewAsType(source, R.id.perfect_info_rb_type_store, "field 'mRbStore'", RadioButton.class);
    target.mRbWholesale = Utils.findRequiredViewAsType(source, R.id.perfect_info_rb_type_wholesale, "field 'mRbWholesale'", RadioButton.class);
    target.mBtnStartUse = Utils.findRequiredViewAsType(source, R.id.perfect_info_btn_startuse, "field 'mBtnStartUse'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRlSelectArea = null;
    target.mTvSelectedArea = null;
    target.mEtDetailAddress = null;
    target.mTvCompanyType = null;
    target.mRbStore = null;
    target.mRbWholesale = null;
    target.mBtnStartUse = null;

    // Dropping target releases the fragment and marks this binding as cleared.
    this.target = null;
  }
}
