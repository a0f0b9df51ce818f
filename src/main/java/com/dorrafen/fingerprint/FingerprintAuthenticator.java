/*
 * Wraps FingerprintManager. authenticate first checks for hardware and an enrolled fingerprint,
 * then starts a scan with a fresh CancellationSignal and takes the system callbacks itself,
 * forwarding success, failure and errors to the FingerprintCallback. cancel sets the cancelled
 * flag before cancelling, so the error reported for a cancelled scan is not passed on.
 */
package com.dorrafen.fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * 指纹认证者
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

	private FingerprintManager manager;
	private FingerprintCallback listener;
	private boolean cancelled;
	private CancellationSignal cancelSignal;

	FingerprintAuthenticator(FingerprintManager manager, FingerprintCallback listener) {
		this.manager = manager;
		this.listener = listener;
	}

	/**
	 * 是否有指纹可用
	 *
	 * @return
     */
	private boolean isFingerprintAvailable() {
		return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
	}

	/**
	 * 取消
	 */
	public void cancel() {
		if (cancelSignal != null) {
			// Set before cancel() so the resulting onAuthenticationError is swallowed. With no
			// scan running the signal is null and the whole call is a no-op.
			cancelled = true;
			cancelSignal.cancel();
			cancelSignal = null;
		}
	}

	/**
	 * 开始指纹认证
	 *
	 * @param cryptoObject
     */
	public void authenticate(FingerprintManager.CryptoObject cryptoObject) {
		if(!isFingerprintAvailable()) {
			listener.onError("请在 设置 > 指纹 中开启指纹功能");
		} else {
			cancelSignal = new CancellationSignal();
			// Reset so errors from this new scan are reported again.
			cancelled = false;
			manager.authenticate(cryptoObject, cancelSignal, 0, this, null);
		}
	}

	@Override
	public void onAuthenticationError(int errMsgId, CharSequence errString) {
		if(!cancelled) {
			listener.onError(errString);
		}
	}

	@Override
	public void onAuthenticationFailed() {
		super.onAuthenticationFailed();
		listener.onFailed();
	}

	@Override
	public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
		super.onAuthenticationSucceeded(result);
		listener.onSuccess();
	}

}
