/*
 * Builds a JSON envelope for a string. A fresh 256-bit AES key encrypts the data with AES-GCM, the
 * embedded RSA public key encrypts that AES key, and a SHA-256 hash of the key plus an HMAC of the
 * ciphertext go alongside. getOkeyPack ties the helpers together and nests their outputs into pk,
 * dek and payload maps, serialized with fastjson. Two statics are shared: publicKey is parsed once
 * and cached, and payloadIv is written by encryptBusinessData and read back by getOkeyPack. Any
 * exception ends in a null result.
 */
package com.heytap.ocsp.client.component.okey;

import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class OkeyUtil {

    private static final String TAG = "OkeyUtil";
    public static final String RSA = "RSA";
    private static final int AES_KEY_SIZE = 256;
    public static final int RSA_KEY_SIZE = 2048;
    private static final String AES = "AES";
    private static final String HMAC = "HmacSHA256";

    /**
     * Sent unchanged as pk_hash_value; nothing here computes it from RSA_PUBLIC_KEY.
     */
    private static final String PK_HASH_VALUE = "8fa7f52161ddc2bbf27f19b106ba80d3a618334e6b62e6887ccc1053cdf8ea74";

    private static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";
    public static final String RSA_TRANSFORMATION = "RSA/None/PKCS1Padding";

    /**
     * Holds the Base64 IV from the most recent encryptBusinessData call, for getOkeyPack to put in
     * the payload.
     */
    private static String payloadIv = "";

    /**
     * Base64 of an X.509 SubjectPublicKeyInfo structure, which getRsaPublicKey decodes.
     */
    private static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0B" +
                    "AQEFAAOCAQ8AMIIBCgKCAQEAvNh" +
                            "aEMWBf4Ooe12zLuT8h0UQQ6HrGe" +
                            "h76t7lfdl1NSk9xJXe/KfhNXlce" +
                            "Mt3UDAEz0YNcUFTfGK9A3NY4zr0" +
                            "cv+ZPBy7uuI5EzmH41dyvPim4X7" +
                            "4gJDRdEy7jTJ2J/LvPG2EIZWprO" +
                            "lcPMurdncwjHg0XUpXlYlxz4zBh" +
                            "LV06RrTIMumW1dVA+1qfDQS9D/9" +
                            "r3mOFdTxcx2TysydeRI9vA3881dF" +
                            "FBL3fHjTl0j/HeJoz7DK2FlVzWo" +
                            "zjKGoBcjlpkX3ZdQePOo3Vr5x75" +
                            "T2bdAR8bUMKv37YkG0yD+qI+zyv" +
                            "wIClATUm15if6Jk34QX5gpjav2A" +
                            "jTYYJnAWradfowIDAQAB";

    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    /**
     * Filled on first use by getEncryptedDek and reused after that.
     */
    private static PublicKey publicKey = null;

    /**
     * Returns 32 raw key bytes, because AES_KEY_SIZE is in bits.
     */
    public static byte[] getAesKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
        keyGenerator.init(AES_KEY_SIZE);
        SecretKey secretKey = keyGenerator.generateKey();
        return  secretKey.getEncoded();
    }

    /**
     * NO_WRAP keeps the Base64 on one line; a 32-byte digest encodes to 44 characters.
     */
    public static String getDekPlainHashValue(byte[] aesKey) throws NoSuchAlgorithmException {
        MessageDigest md = null;
        md = MessageDigest.getInstance("SHA-256");
        byte[] hashArray = md.digest(aesKey);
        return Base64.encodeToString(hashArray, Base64.NO_WRAP);
    }

    /**
     * The MAC is keyed with the same AES key and runs over the raw ciphertext bytes, decoded back
     * from the Base64 argument, without the GCM tag.
     */
    public static String getHmacData(byte[] aesKey, String encryptedPayload) throws NoSuchAlgorithmException,
            InvalidKeyException {
        Mac mac = Mac.getInstance(HMAC);
        SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, mac.getAlgorithm());
        mac.init(secretKeySpec);
        byte[] hmacArray = mac.doFinal(Base64.decode(encryptedPayload, Base64.NO_WRAP));
        return Base64.encodeToString(hmacArray, Base64.NO_WRAP);
    }

    /**
     * PKCS#1 v1.5 under a 2048-bit key gives 256 bytes, which is 344 Base64 characters.
     */
    public static String getEncryptedDek(byte[] aesKey) throws NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (null == publicKey) {
            publicKey = getRsaPublicKey();
        }
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedTextBytes = cipher.doFinal(aesKey);
        return Base64.encodeToString(encryptedTextBytes, Base64.NO_WRAP);
    }

    public static PublicKey getRsaPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(RSA_PUBLIC_KEY, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        return keyFactory.generatePublic(x509EncodedKeySpec);
    }

    /**
     * Uses a random 12-byte IV and a 128-bit tag. The result is the ciphertext, the same length as
     * the input bytes, followed by the 16-byte tag, so 20 input bytes give 36. getBytes() uses the
     * platform default charset.
     */
    public static byte[] encryptBusinessData(byte[] aesKey, String originalData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchPaddingException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = new SecretKeySpec(aesKey, AES);
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);

        SecureRandom random = new SecureRandom();
        byte[] payload_iv = new byte[12];
        random.nextBytes(payload_iv);
        // The IV goes into the static field for the caller because only the cipher output is
        // returned.
        payloadIv = Base64.encodeToString(payload_iv, Base64.NO_WRAP);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, payload_iv));
        return cipher.doFinal(originalData.getBytes());
    }

    /**
     * synchronized keeps another call from overwriting payloadIv between encryptBusinessData and
     * the read below.
     */
    public static synchronized String getOkeyPack(String originalData) {
        try {
            // A new data key is made on every call, so each envelope has its own key, IV and
            // encrypted_dek.
            byte[] dekPlain = OkeyUtil.getAesKey();

            Map<String, Object> pkMap = new HashMap<>();
            pkMap.put("pk_type", "rsa");
            pkMap.put("pk_bit_length", RSA_KEY_SIZE);
            pkMap.put("pk_hash_value", PK_HASH_VALUE);

            Map<String, Object> dekMap = new HashMap<>();
            dekMap.put("dek_enc_cipher_suite", RSA_TRANSFORMATION);
            dekMap.put("dek_bit_length", AES_KEY_SIZE);
            dekMap.put("dek_plain_hash_value", getDekPlainHashValue(dekPlain));
            dekMap.put("encrypted_dek", getEncryptedDek(dekPlain));

            // GCM appends the 16-byte authentication tag to the ciphertext
            final int TAG_LENGTH_BIT = 16;
            // The output is split into body and trailing tag: 36 bytes become a 20-byte payload
            // and a 16-byte tag.
            byte[] encryptedTextBytes = encryptBusinessData(dekPlain, originalData);
            byte[] tag = new byte[TAG_LENGTH_BIT];
            byte[] encryptedPayload = new byte[encryptedTextBytes.length - TAG_LENGTH_BIT];
            System.arraycopy(encryptedTextBytes, 0, encryptedPayload, 0, encryptedPayload.length);
            System.arraycopy(encryptedTextBytes, encryptedPayload.length, tag, 0, TAG_LENGTH_BIT);

            Map<String, Object> payloadMap = new HashMap<>();
            payloadMap.put("payload_cipher_suite", AES_TRANSFORMATION);
            payloadMap.put("payload_iv", payloadIv);
            // Empty because no AAD is passed to the cipher in encryptBusinessData.
            payloadMap.put("payload_aad", "");
            payloadMap.put("payload_tag", Base64.encodeToString(tag, Base64.NO_WRAP));
            payloadMap.put("encrypted_payload",
                    Base64.encodeToString(encryptedPayload, Base64.NO_WRAP));
            // The HMAC is taken over the Base64 payload string stored just above, which
            // getHmacData decodes back to bytes.
            payloadMap.put("encrypted_payload_hmac",
                    getHmacData(dekPlain, (String)payloadMap.get("encrypted_payload")));

            Map<String, Object> cmsMap = new HashMap<>();
            cmsMap.put("version", "1");
            cmsMap.put("work_mode", "mode_envelope_rsa");
            cmsMap.put("app_name", "csp-app-service-user");

            cmsMap.put("pk", pkMap);
            cmsMap.put("dek", dekMap);
            cmsMap.put("payload", payloadMap);

            Map<String, Object> map = new HashMap<>();
            map.put("app", "csp-app-service-user");
            map.put("parse_payload", "1");
            map.put("cms", cmsMap);

            return JSON.toJSONString(map);
        } catch (Exception e) {
            // After logging, control falls through to return null, so callers must handle a null
            // pack.
            Log.d(TAG, e.getMessage());
        }
        return null;
    }
}
