/*
 * Encrypts a caller-supplied key with an embedded RSA public key using PKCS#1 v1.5 padding and
 * returns it as single-line Base64. The key string differs from the one in OkeyUtil. No key object
 * is cached: the public key is parsed again on every getEncryptedDek call.
 */
package com.heytap.ocsp.client.component.okey;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtil {

    public static final String RSA = "RSA";
    public static final String RSA_TRANSFORMATION = "RSA/None/PKCS1Padding";

    /**
     * Base64 of an X.509 SubjectPublicKeyInfo structure, decoded by getRsaPublicKey.
     */
    private static final String RSA_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAq7u" +
                    "1PdyD4L7yWr8SZ9EVg1WDu/ZdDChVm+YrFwSxN4hOpnSA" +
                    "p9sZxjRds7QG5lDTSvJreZ2gyULRO392K1MugIlsLXou9" +
                    "O5SbMuqycvqLv8SUsGgPIezJDziMDJm0vNLTVFICGOM/A" +
                    "FKEx+tVCO8H9FYgH2EbRhkcmZ4yE2KYIZtbTd1t/s8Bf9" +
                    "tgXoCGKjhzgR2fwy6rFyJMLHYgaYVeleB2MJHfzYlF7wZ" +
                    "DgKAAI+IYq8DF3eAAw58DgTpMiFn8kKFPG8G2yZVAEoYb" +
                    "v6ehgx1WE+VezMWAyE5ytIpc7YIdWA7VeZJ/zAY0DreZo" +
                    "2Yef55nEDBedXFSFtBpgndhQIDAQAB";

    /**
     * A malformed key string surfaces as InvalidKeySpecException to the caller.
     */
    public static PublicKey getRsaPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(RSA_PUBLIC_KEY, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        return keyFactory.generatePublic(x509EncodedKeySpec);
    }

    /**
     * With a 2048-bit key the ciphertext is 256 bytes, or 344 Base64 characters. PKCS#1 padding
     * caps the input at 245 bytes, and doFinal throws IllegalBlockSizeException for longer input.
     */
    public static String getEncryptedDek(byte[] aesKey) throws NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getRsaPublicKey());
        byte[] encryptedTextBytes = cipher.doFinal(aesKey);
        return Base64.encodeToString(encryptedTextBytes, Base64.NO_WRAP);
    }
}
