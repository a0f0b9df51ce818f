/*
 * Binds the enterprise-number text and the two buttons of a RegisterInfoSuccessFragment from its
 * inflated layout, and clears them on unbind. Each lookup carries the field's name, so a missing
 * or mistyped view fails when binding.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class RegisterInfoSuccessFragment_ViewBinding<T extends RegisterInfoSuccessFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RegisterInfoSuccessFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvEid = Utils.findRequiredViewAsType(source, R.id.register_success_tv_eid, "field 'mTvEid'", TextView.class);
        target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.register_success_btn_use, "field 'mBtnUse'", Button.class);
        target.mBtnInit = Utils.findRequiredViewAsType(source, R.id.register_success_btn_init, "field 'mBtnInit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a repeated unbind, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvEid = null;
        target.mBtnUse = null;
        target.mBtnInit = null;

        this.target = null;
    }
}
