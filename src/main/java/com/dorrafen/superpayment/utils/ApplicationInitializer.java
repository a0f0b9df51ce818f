package com.dorrafen.superpayment.utils;

import android.app.Application;

/**
 * The last step of SuperPaymentPlugin.init: the SDK's stored settings.
 */
public final class ApplicationInitializer {

    private ApplicationInitializer() {
    }

    public static void init(Application application) {
        MicroPayPrefs.init(application);
    }
}
