/*
 * Public outcomes: success, an error with a message, or an unrecognised fingerprint.
 */
package com.dorrafen.fingerprint;

/**
 * 指纹状态切换监听
 */
public interface FingerprintStateListener {

	void onSuccess();
	
	void onError(CharSequence message);
	
	void onFailed();
	
}
