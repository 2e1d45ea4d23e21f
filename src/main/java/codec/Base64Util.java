/*
 * Stateless wrappers over java.util.Base64's basic encoder and decoder.
 */
package codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 in the standard alphabet, with padding and no line breaks; text is UTF-8.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        // For example, the bytes of "ab" encode to "YWI=".
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * Decodes Base64 text to a string; input that is not Base64 throws IllegalArgumentException.
     */
    public static String decode(String base64) {
        // Decoded bytes that are not valid UTF-8 turn into replacement characters instead of
        // throwing.
        return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }
}
