/*
 * Converts strings to and from DES-encrypted lowercase hex text. encrypt turns the string's
 * platform-default bytes into ciphertext with encryptBytes and then into hex with
 * bytesToHexString; decrypt reverses this with hexStringToBytes, decryptBytes and a new String.
 * The one-argument overloads use the ENCRYPT_KEY field, so text must be decrypted with the same
 * key it was encrypted with. A separate static method returns a SHA-256 digest as a String.
 */
package com.heytap.ocsp.client.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CipherUtil {

    /**
     * Used with SecretKeyFactory to build the DES key in both encryptBytes and decryptBytes.
     */
    private final String ALGORITHM = "DES";
    /**
     * ECB with PKCS5 padding gives ciphertext in whole 8-byte blocks, so a 3-byte input becomes 8
     * bytes, or 16 hex characters.
     */
    private final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    public final String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";

    /**
     * 加密
     *
     * @param string
     * @return
     */
    public String encrypt(String string) {
        return encrypt(string, ENCRYPT_KEY);
    }

    /**
     * 加密
     *
     * @param string string
     * @param key    key
     * @return
     */
    public String encrypt(String string, String key) {
        // A null input or key is passed back as is, so a null string gives null.
        if (string == null || key == null)
            return string;

        byte[] strBytes = string.getBytes();
        byte[] keyBytes = key.getBytes();
        // If this gives null, for example because DESKeySpec rejects a key shorter than 8 bytes,
        // bytesToHexString turns it into a null result.
        byte[] encryptStrBytes = encryptBytes(strBytes, keyBytes);
        return bytesToHexString(encryptStrBytes);
    }

    /**
     * 解密
     *
     * @param string
     * @return
     */
    public String decrypt(String string) {
        return decrypt(string, ENCRYPT_KEY);
    }

    /**
     * 解密
     *
     * @param string string
     * @param key    key
     * @return
     */
    public String decrypt(String string, String key) {
        //判断是否为null
        if (string == null || key == null)
            return string;

        // 把字符串转化成2位 一组的16进制数组
        byte[] strBytes = hexStringToBytes(string);
        // Key bytes must match those used by encrypt, because DESKeySpec takes the first 8 bytes
        // of this array as the key.
        byte[] keyBytes = key.getBytes();
        // 解密后的结果
        byte[] decryptStrBytes = decryptBytes(strBytes, keyBytes);
        return new String(decryptStrBytes);
    }

    /**
     * 加密 encryptBytes
     *
     * @param strBytes
     * @param keyBytes
     * @return
     */
    public byte[] encryptBytes(byte[] strBytes, byte[] keyBytes) {
        // Reset to null in the catch block, so any key, cipher or padding failure gives null
        // rather than the input.
        byte[] encryptedData = strBytes;
        try {
            //生成密钥
            DESKeySpec keySpec = new DESKeySpec(keyBytes);
            //获取密钥工程
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
            //生成密钥
            SecretKey key = keyFactory.generateSecret(keySpec);
            //加密
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            //设置密钥
            cipher.init(Cipher.ENCRYPT_MODE, key);
            //执行加密
            encryptedData = cipher.doFinal(strBytes);
        } catch (Exception e) {
            encryptedData = null;
        }
        return encryptedData;
    }

    /**
     * 解密
     *
     * @param strBytes
     * @param keyBytes
     * @return
     */
    public byte[] decryptBytes(byte[] strBytes, byte[] keyBytes) {
        // Unlike encryptBytes, the catch block leaves this unchanged, so on any failure the input
        // bytes are returned as they are.
        byte[] decryptedData = strBytes;
        try {
            DESKeySpec keySpec = new DESKeySpec(keyBytes);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
            SecretKey key = keyFactory.generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            decryptedData = cipher.doFinal(strBytes);
        } catch (Exception e) {
        }
        return decryptedData;
    }

    /**
     * bytesToHexString
     *
     * @param data
     * @return
     */
    public String bytesToHexString(byte[] data) {
        // Each byte adds exactly two lowercase hex characters, so the result is twice as long as
        // the input.
        StringBuilder sb = new StringBuilder("");
        // A null or empty array gives null, not an empty string.
        if (data == null || data.length <= 0) {
            return null;
        }
        int v;
        for (byte arg : data) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, or "ff", instead of a
            // sign-extended value.
            v = arg & 0xFF;
            String hv = Integer.toHexString(v);//将整数转化为16进制
            // Pads single-digit values, so 0x0A becomes "0a" and every byte keeps exactly two
            // characters.
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * 将16进制字符转化为16进制字节数组
     *
     * @param hexString
     * @return
     */
    public byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Upper-casing lets charToByte read the lowercase output of bytesToHexString, so the two
        // methods round-trip.
        hexString = hexString.toUpperCase();
        // Integer division drops a trailing odd character, so "abc" decodes to one byte.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();//将字符串转化为字符数组
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {//遍历
            // 2个16进制字符
            int pos = i * 2;
            // The first character of each pair is the high half; "3F" becomes 3 << 4 = 0x30 OR
            // 0x0F = 0x3F.
            int h = charToByte(hexChars[pos]) << 4;
            int l = charToByte(hexChars[pos + 1]);
            data[i] = (byte) (h | l);
        }
        return data;
    }

    /**
     * 字符转换为字节
     *
     * @param c
     * @return
     */
    private byte charToByte(char c) {
        // The index of an upper-case hex digit in this table is its value, from 0 to 15.
        return (byte) ("0123456789ABCDEF".indexOf(c));
    }

    /**
     * 计算内容的 SHA-256 摘要，并将摘要字节直接转成字符串
     *
     * @param content
     * @return
     * @throws NoSuchAlgorithmException 异常
     */
    public static String getRSA(byte[] content) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(content);
        // The 32 digest bytes are decoded with the platform default charset to build the String.
        return new String(md.digest());
    }
}
