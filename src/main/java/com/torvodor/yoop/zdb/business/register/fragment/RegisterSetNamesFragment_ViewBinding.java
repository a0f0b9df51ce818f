/*
 * Binds the two name inputs and the register button of a RegisterSetNamesFragment, and routes
 * button clicks to the fragment's onClick. The button view is also kept in its own field, so
 * unbind can remove the click listener as well as null the target's fields. unbind can run only
 * once.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class RegisterSetNamesFragment_ViewBinding<T extends RegisterSetNamesFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the register button so unbind can detach its listener. It is set in the constructor
     * and nulled in unbind.
     */
    private View view2131756258;

    @UiThread
    public RegisterSetNamesFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.et_vender_name = Utils.findRequiredViewAsType(source, R.id.et_vender_name, "field 'et_vender_name'", EditText.class);
        target.registerEtContactorName = Utils.findRequiredViewAsType(source, R.id.register_et_contactor_name, "field 'registerEtContactorName'", EditText.class);
        // The button is first found as a plain View. That one reference is then cast into the
        // target's field and given the click listener.
        view = Utils.findRequiredView(source, R.id.register_btn_register, "field 'registerBtnRegister' and method 'onClick'");
        target.registerBtnRegister = Utils.castView(view, R.id.register_btn_register, "field 'registerBtnRegister'", Button.class);
        view2131756258 = view;
        // Taps reach doClick through the debouncing listener, which calls the fragment's onClick
        // to validate and submit the names.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_vender_name = null;
        target.registerEtContactorName = null;
        target.registerBtnRegister = null;

        // Removing the listener drops the reference to target that the anonymous listener holds.
        view2131756258.setOnClickListener(null);
        view2131756258 = null;

        this.target = null;
    }
}
