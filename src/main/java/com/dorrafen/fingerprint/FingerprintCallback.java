/*
 * Package-private callbacks the authenticator uses to report scan outcomes.
 */
package com.dorrafen.fingerprint;

/**
 * 指纹回调
 */
interface FingerprintCallback {

	void onSuccess();

	void onError(CharSequence message);

	void onFailed();

}
