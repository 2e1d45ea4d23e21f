/*
 * Symmetric encryption under one process-wide key derived at class load, plus plain Base64
 * helpers. The public methods use that key, while the package methods accept any key in the same
 * format. Each encryption draws a fresh iv from a shared SecureRandom, so equal texts give
 * different outputs. decrypt reads the iv back from the first 16 decoded bytes.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the JSON that requests carry in their data field, and encodes plain values such as the
 * OTA version. encrypt gives Base64(iv + AES/CBC/PKCS5Padding(utf-8 text)) with a random 16-byte
 * iv; the server reads it with decrypt. encode gives plain Base64 of the utf-8 text, read with
 * decode. A null text is treated as empty, because the results go into headers and bodies.
 */
public class CryptoHelper {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Derived once when the class loads; if deriveKey throws here, the class fails to load.
     */
    private static final byte[] KEY = deriveKey("ocsp-client-request-data");

    /**
     * One generator serves every encryption call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encrypt(String text) {
        return encrypt(KEY, text);
    }

    public static String decrypt(String cipherText) {
        return decrypt(KEY, cipherText);
    }

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String encoded) {
        // A null input throws NullPointerException, and text outside the Base64 alphabet throws
        // IllegalArgumentException; the decoded bytes are read as UTF-8.
        return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }

    /**
     * AES-128 key: the first 16 bytes of the SHA-256 of the passphrase.
     */
    static byte[] deriveKey(String passphrase) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8));
            // SHA-256 gives 32 bytes, and keeping the first 16 makes an AES-128 key.
            return Arrays.copyOf(hash, 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String encrypt(byte[] key, String text) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // Example: a 5-byte text pads to one 16-byte block, so out holds 32 bytes and the
            // Base64 text has 44 characters. A 16-byte text gains a full padding block and gives
            // 48 bytes.
            byte[] body = cipher.doFinal((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws IllegalArgumentException for text that is not Base64, and IllegalStateException for
     * text that was not encrypted with this key.
     */
    static String decrypt(byte[] key, String cipherText) {
        byte[] in = Base64.getDecoder().decode(cipherText);
        // Anything shorter than 16 bytes cannot even hold the iv.
        if (in.length < 16) {
            throw new IllegalArgumentException("cipher text too short");
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 bytes become the iv and doFinal reads the rest. A wrong key or altered
            // text usually fails on the padding and surfaces as IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
