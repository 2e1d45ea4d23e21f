package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 (no line breaks) for the account, password and phone fields the requests carry, and for
 * the Base64 fields of the account SDK's user info.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Decodes to UTF-8 text; null stays null. Throws IllegalArgumentException for text that is not Base64. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
