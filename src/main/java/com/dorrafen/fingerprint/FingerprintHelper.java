/*
 * A process-wide singleton that owns one FingerprintAuthenticator and relays its callbacks to the
 * FingerprintStateListener. A caller gets the instance, sets the listener and then calls
 * authenticate, which starts a scan with a CryptoObject built from FingerprintCrypto.create(). The
 * listener must be set first because every callback calls it directly.
 */
package com.dorrafen.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * 指纹帮助类
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHelper implements FingerprintCallback {

	private static FingerprintHelper instance;
	private static FingerprintAuthenticator authenticator;
	private FingerprintStateListener listener;
	
	private FingerprintHelper(Context context) {
		FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
		authenticator = new FingerprintAuthenticator(fingerprintManager, this);
	}


	/**
	 * 获取指纹助手 
	 *
	 * @param context
	 * @return
     */
	public static FingerprintHelper getInstance(Context context) {
		// Only the first call's context is used; contexts passed later are ignored.
		if(instance == null) {
			instance = new FingerprintHelper(context);
		}
		return instance;
	}


	/**
	 * 取消认证
	 */
	public static void cancelAuthentication() {
		if(instance != null)   {
			// The authenticator exists exactly when instance does, because the constructor creates
			// it.
			authenticator.cancel();
		}
	}
	
	public FingerprintHelper setListener(FingerprintStateListener listener) {
		this.listener = listener;
		return instance;
	}

	@Override
	public void onError(CharSequence message) {
		listener.onError(message);
	}

	/**
	 * 发起认证
	 *
	 * @return
     */
	public FingerprintHelper authenticate() {
		authenticator.authenticate(new FingerprintManager.CryptoObject(FingerprintCrypto.create()));
		return instance;
	}

	@Override
	public void onSuccess() {
		listener.onSuccess();
	}

	@Override
	public void onFailed() {
		listener.onFailed();
	}
	
}
