/*
 * Wires ExperienceActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view in source and assigns it to the target, and unbind reverses this.
 * The two clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.torvodor.yoop.zdb.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class ExperienceActivity_ViewBinding<T extends ExperienceActivity> implements Unbinder {
    protected T target;

    private View view2131755216;

    private View view2131755218;

    @UiThread
    public ExperienceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view has another
        // type, with the quoted description in the message.
        target.expEtPhone = Utils.findRequiredViewAsType(source, R.id.exp_et_phone, "field 'expEtPhone'", EditText.class);
        target.expEtMsgcode = Utils.findRequiredViewAsType(source, R.id.exp_et_msgcode, "field 'expEtMsgcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_msgcode, "field 'btnGetMsgcode' and method 'onClick'");
        target.btnGetMsgcode = Utils.castView(view, R.id.btn_get_msgcode, "field 'btnGetMsgcode'", Button.class);
        view2131755216 = view;
        // Both buttons route to target.onClick, which switches on the view id; the debouncing
        // listener drops further clicks until the main thread has handled the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.expEtName = Utils.findRequiredViewAsType(source, R.id.exp_et_name, "field 'expEtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.exp_btn_submit, "field 'expBtnSubmit' and method 'onClick'");
        target.expBtnSubmit = Utils.castView(view, R.id.exp_btn_submit, "field 'expBtnSubmit'", Button.class);
        view2131755218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind throws because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.expEtPhone = null;
        target.expEtMsgcode = null;
        target.btnGetMsgcode = null;
        target.expEtName = null;
        target.expBtnSubmit = null;

        view2131755216.setOnClickListener(null);
        view2131755216 = null;
        view2131755218.setOnClickListener(null);
        view2131755218 = null;

        this.target = null;
    }
}
