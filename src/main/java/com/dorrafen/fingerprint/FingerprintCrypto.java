/*
 * Returns an AES/CBC/PKCS7 cipher in encrypt mode under a key-store key that needs user
 * authentication. The key is generated the first time its alias is missing. Every failure is
 * wrapped in IllegalStateException, so callers deal with a single unchecked type.
 */
package com.dorrafen.fingerprint;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The cipher that a fingerprint authentication unlocks: AES under a key of the Android key store
 * that only a recognised fingerprint may use; the key is made on first use.
 */
@TargetApi(Build.VERSION_CODES.M)
final class FingerprintCrypto {

    private static final String KEY_NAME = "sp_fingerprint";
    private static final String KEY_STORE = "AndroidKeyStore";

    private FingerprintCrypto() {
    }

    static Cipher create() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            // The Android key store takes no stream or password; load(null) only makes it ready to
            // query.
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_NAME)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
                generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build());
                generator.generateKey();
            }
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            try {
                // Init throws KeyPermanentlyInvalidatedException when the stored key can no longer
                // be used, for example after the enrolled fingerprints change. That case is
                // handled below rather than by the outer catch.
                cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_NAME, null));
            } catch (KeyPermanentlyInvalidatedException e) {
                // Removing the alias makes the recursive call take the generation branch and build
                // a fresh key; any other error in that call still ends in IllegalStateException.
                keyStore.deleteEntry(KEY_NAME);
                return create();
            }
            return cipher;
        } catch (Exception e) {
            throw new IllegalStateException("fingerprint cipher fail. reason:" + e.getMessage(), e);
        }
    }
}
