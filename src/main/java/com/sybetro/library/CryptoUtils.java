/*
 * Converts byte frames to and from Base64, optionally through AES/CBC. Failures come back as null
 * rather than as exceptions, so callers must check the result.
 */
package com.sybetro.library;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Frame coding of the encrypted recognition mode. Mode 0 encodes, mode 1 decodes; null when the
 * data cannot be coded.
 */
public class CryptoUtils {

    /**
     * Session payload of the "start" reply: Base64 text.
     */
    public static byte[] er(int mode, byte[] data) {
        try {
            // Any mode other than 0 decodes. Input that is not Base64 throws
            // IllegalArgumentException, which is caught below.
            return mode == 0 ? Base64.encode(data, Base64.NO_WRAP) : Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * AES/CBC with the session's key and iv, carried as Base64 text.
     */
    public static byte[] ea(int mode, byte[] data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key's UTF-8 bytes must be 16, 24 or 32 long and the iv's exactly 16. Otherwise
            // init throws and the method returns null; a 15-character ASCII key is one such case.
            cipher.init(mode == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
            if (mode == 0) {
                return Base64.encode(cipher.doFinal(data), Base64.NO_WRAP);
            }
            // Decryption reads Base64 first, so it takes the same form encryption returns; a wrong
            // key usually fails on the padding and gives null.
            return cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
        } catch (Exception e) {
            return null;
        }
    }
}
