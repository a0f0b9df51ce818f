/*
 * Connects NewLoginActivity's @BindView fields to the views in a given root view. The constructor
 * does every lookup in one pass, and unbind clears the same fields again. Each lookup pairs a
 * field with its view id and the field's name, which is used in the error text when a view cannot
 * be found or has the wrong type.
 */
package com.torvodor.yoop.zdb.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class NewLoginActivity_ViewBinding<T extends NewLoginActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were set; it is null after unbind, which is how a second
     * unbind call is noticed.
     */
    protected T target;

    @UiThread
    public NewLoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, so a layout change that drops one of these views fails here.
        target.rellayout_main = Utils.findRequiredViewAsType(source, R.id.login_rellayout_main, "field 'rellayout_main'", RelativeLayout.class);
        target.rellayout_startimage = Utils.findRequiredViewAsType(source, R.id.login_rellayout_startimage, "field 'rellayout_startimage'", RelativeLayout.class);
        target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.login_tv_forget_password, "field 'mForgetPassword'", TextView.class);
        target.mLoginRegister = Utils.findRequiredViewAsType(source, R.id.login_tv_register, "field 'mLoginRegister'", TextView.class);
        target.mAboutComany = Utils.findRequiredViewAsType(source, R.id.login_iv_about_company, "field 'mAboutComany'", ImageView.class);
        target.llAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
        target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
        target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
        target.imgAccountRangle = Utils.findRequiredViewAsType(source, R.id.img_account_rangle, "field 'imgAccountRangle'", ImageView.class);
        target.imgPhoneRangle = Utils.findRequiredViewAsType(source, R.id.img_phone_rangle, "field 'imgPhoneRangle'", ImageView.class);
        target.tvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
        target.tvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
        target.llTipPhone = Utils.findRequiredViewAsType(source, R.id.ll_tip_phone, "field 'llTipPhone'", LinearLayout.class);
        target.llTipAccount = Utils.findRequiredViewAsType(source, R.id.ll_tip_account, "field 'llTipAccount'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws IllegalStateException, because the first call set target to null at
        // the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting every bound field to null lets go of the activity's references to its views.
        target.rellayout_main = null;
        target.rellayout_startimage = null;
        target.mForgetPassword = null;
        target.mLoginRegister = null;
        target.mAboutComany = null;
        target.llAccountLogin = null;
        target.llPhoneLogin = null;
        target.tv_experience = null;
        target.imgAccountRangle = null;
        target.imgPhoneRangle = null;
        target.tvAccountLogin = null;
        target.tvPhoneLogin = null;
        target.llTipPhone = null;
        target.llTipAccount = null;

        this.target = null;
    }
}
