/*
 * Binds the five password-editing views of a RegisterInfoModifyPasswordFragment from an inflated
 * layout and clears them again. The constructor looks up each view by id in the source view and
 * stores it in the target's fields. unbind nulls those same fields and drops the target, so it can
 * run only once per binding.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class RegisterInfoModifyPasswordFragment_ViewBinding<T extends RegisterInfoModifyPasswordFragment> implements Unbinder {
    /**
     * Holds the fragment from construction until unbind. A null value means the bindings have
     * already been cleared.
     */
    protected T target;

    @UiThread
    public RegisterInfoModifyPasswordFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mEtModifyPassword = Utils.findRequiredViewAsType(source, R.id.register_et_modify_password, "field 'mEtModifyPassword'", EditText.class);
        target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.register_et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
        target.mTvShowPassword = Utils.findRequiredViewAsType(source, R.id.register_tv_show_password, "field 'mTvShowPassword'", TextView.class);
        target.mTvShowPassword2 = Utils.findRequiredViewAsType(source, R.id.register_tv_show_password2, "field 'mTvShowPassword2'", TextView.class);
        target.mBtnConfirmModify = Utils.findRequiredViewAsType(source, R.id.register_btn_confirm_modify, "field 'mBtnConfirmModify'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtModifyPassword = null;
        target.mEtConfirmPassword = null;
        target.mTvShowPassword = null;
        target.mTvShowPassword2 = null;
        target.mBtnConfirmModify = null;

        this.target = null;
    }
}
