package com.dorrafen.api;

import android.content.Context;

import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.utils.LoadingUtil;
import com.dorrafen.superpayment.utils.MessageDialogUtil;

/**
 * Listener for calls made from a screen: the loading dialog shows from onRequestSent until the
 * outcome arrives, and an error's message is shown as a toast. Subclasses call super first.
 */
public class BaseApiCallback<T> implements ApiListener<T> {

    private final Context context;

    public BaseApiCallback() {
        this(null);
    }

    public BaseApiCallback(Context context) {
        this.context = context;
    }

    public void onRequestSent() {
        if (context != null) {
            LoadingUtil.showLoading(context);
        }
    }

    public void finishRequest() {
        if (context != null) {
            LoadingUtil.hideLoading(context);
        }
    }

    @Override
    public void onSuccess(T result) {
        finishRequest();
    }

    @Override
    public void onError(ApiError error) {
        finishRequest();
        MessageDialogUtil.showToast(context != null ? context : SuperPaymentPlugin.getAppContext(), error.getMessage());
    }
}
