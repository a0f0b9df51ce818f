/*
 * Binds a PhoneLoginFrag's views to its fields and routes two clicks to its onClick, as a
 * ButterKnife Unbinder. The constructor looks up the account and password inputs, the
 * show-password text and the login button inside source, and casts each to its widget type. The
 * show-password text and the login button get debounced listeners that both call the same
 * target.onClick. unbind() undoes all of this once, and target doubles as the marker that it has
 * already run.
 */
package com.torvodor.yoop.zdb.business.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class PhoneLoginFrag_ViewBinding<T extends PhoneLoginFrag> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept here so that unbind() can still detach their listeners after
     * the target's fields have been nulled.
     */
    private View view2131756088;
    private View view2131756089;

    @UiThread
    public PhoneLoginFrag_ViewBinding(final T target, View source) {
        this.target = target;

        target.loginEtAccount = Utils.findRequiredViewAsType(source, R.id.login_et_account, "field 'loginEtAccount'", EditText.class);
        target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
        // The view is fetched untyped first so one reference serves both the typed field cast and
        // the listener; findRequiredView throws if the id is missing from source.
        view2131756088 = Utils.findRequiredView(source, R.id.login_tv_show_password, "field 'loginTvShowPassword' and method 'onClick'");
        target.loginTvShowPassword = Utils.castView(view2131756088, R.id.login_tv_show_password, "field 'loginTvShowPassword'", TextView.class);
        view2131756088.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131756089 = Utils.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin' and method 'onClick'");
        target.loginBtnLogin = Utils.castView(view2131756089, R.id.login_btn_login, "field 'loginBtnLogin'", Button.class);
        view2131756089.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of failing on
        // the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loginEtAccount = null;
        target.loginEtPassword = null;
        target.loginTvShowPassword = null;
        target.loginBtnLogin = null;

        view2131756088.setOnClickListener(null);
        view2131756088 = null;
        view2131756089.setOnClickListener(null);
        view2131756089 = null;

        this.target = null;
    }
}
