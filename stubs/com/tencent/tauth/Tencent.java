// Stand-in for the QQ open SDK's Tencent entry point. Sharing goes through the QQ app, which is not
// here: each share request ends in the listener's onError, saying so.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // This fails at once on the calling thread, so the listener never gets onComplete or
        // onCancel; the SDK instead hands the share to the QQ app.
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ is not installed", "app " + appId + ": no QQ app on this device"));
        }
    }
}
