/*
 * Finds the exit dialog's six views by id in the given root view and assigns them to the dialog's
 * package-visible fields; unbind sets them back to null. Each lookup throws if its view is absent
 * or has another type, and the message names the field. unbind may run only once, because it
 * clears target at its end.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class ExitMGMallDialog_ViewBinding<T extends ExitMGMallDialog> implements Unbinder {
    protected T target;

    @UiThread
    public ExitMGMallDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.dialogTvText = Utils.findRequiredViewAsType(source, R.id.dialog_tv_text, "field 'dialogTvText'", TextView.class);
        target.dialog_tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_tv_title, "field 'dialog_tv_title'", TextView.class);
        target.dialogEtCode = Utils.findRequiredViewAsType(source, R.id.dialog_et_code, "field 'dialogEtCode'", EditText.class);
        target.dialogBtnSms = Utils.findRequiredViewAsType(source, R.id.dialog_btn_sms, "field 'dialogBtnSms'", Button.class);
        target.mButtonExit = Utils.findRequiredViewAsType(source, R.id.dialog_btn_exit, "field 'mButtonExit'", Button.class);
        target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.dialog_btn_cancel, "field 'mButtonCancel'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the exception stops the dialog's fields from
        // being cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogTvText = null;
        target.dialog_tv_title = null;
        target.dialogEtCode = null;
        target.dialogBtnSms = null;
        target.mButtonExit = null;
        target.mButtonCancel = null;

        this.target = null;
    }
}
