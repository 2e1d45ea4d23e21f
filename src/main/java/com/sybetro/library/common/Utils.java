/*
 * Static helpers for an MD5 hex digest and for whole-file UTF-8 text. readFileText turns a missing
 * or unreadable file into null, while writeFileText lets IOException reach the caller.
 */
package com.sybetro.library.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing and small-file helpers of the library.
 */
public class Utils {
    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and treats it as unsigned, so 0x0f gives "0f"
                // and -1 gives "ff"; the result is always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** The file's text, or null when it does not exist or cannot be read. */
    public static String readFileText(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeFileText(File file, String text) throws IOException {
        // A null text writes an empty file. An existing file is overwritten, and a missing parent
        // directory makes this throw.
        Files.write(file.toPath(), (text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
    }
}
