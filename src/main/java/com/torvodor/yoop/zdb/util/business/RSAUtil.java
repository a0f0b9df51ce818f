/*
 * Decodes a Base64 string into an X.509 RSA public key. It encrypts the text's bytes, in the given
 * charset, in one block and returns the ciphertext as unwrapped Base64.
 */
package com.torvodor.yoop.zdb.util.business;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of a password for the login center.
 */
public class RSAUtil {

    /**
     * Encrypts the text with the Base64 X.509 public key and gives the result as Base64. This is
     * Android's plain "RSA" (no padding), so the same password always gives the same text.
     */
    public static String encrypt(String data, String publicKey, String charset) throws Exception {
        // Throws if the key string is not Base64 or not an X.509 key, if the charset is unknown,
        // or if the text is longer than the key's modulus.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // NO_WRAP keeps the result on one line, without the line breaks DEFAULT would insert every
        // 76 characters.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(charset)), Base64.NO_WRAP);
    }
}
