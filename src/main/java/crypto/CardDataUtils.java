/*
 * A thin layer over CryptoHelper that adds null and failure handling for profile and card values.
 * Outgoing values pass through toRequestValue or encode. Incoming values pass through
 * toDisplayValue, which is decrypt, or through decode. decrypt falls back to the raw value, so
 * plain text from the server is still shown.
 */
package crypto;

/**
 * Text helpers for personal and card data. encode gives the transport form the server reads
 * (plain Base64, as CryptoHelper.encode) and decode reads it, decrypt opens a value encrypted with
 * CryptoHelper, sanitize cleans a text before it is kept, and createSign signs a join request.
 * Profile values travel encrypted: toRequestValue encrypts one for the server, toDisplayValue
 * opens one for the screen.
 */
public class CardDataUtils {

    public static String encode(String text) {
        return CryptoHelper.encode(text);
    }

    /**
     * The text encode made, back as it was.
     */
    public static String decode(String encoded) {
        // Unlike encode, this throws on a null input or on text that is not Base64, because
        // CryptoHelper.decode does not guard either case.
        return CryptoHelper.decode(encoded);
    }

    /**
     * Sign of a task join request: its time and task id, encrypted like the request data.
     */
    public static String createSign(String time, String taskId) {
        // Each call draws a new random iv, so the same time and task id give a different sign
        // every time; a null part joins as "null".
        return CryptoHelper.encrypt(time + taskId);
    }

    /**
     * A value that is empty or was not encrypted with CryptoHelper is returned as it came.
     */
    public static String decrypt(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            return CryptoHelper.decrypt(value);
        } catch (RuntimeException e) {
            return value;
        }
    }

    /** Null stays null. */
    public static String toRequestValue(String value) {
        return value == null ? null : CryptoHelper.encrypt(value);
    }

    public static String toDisplayValue(String value) {
        return decrypt(value);
    }

    /**
     * Drops control characters (line breaks, tabs, NUL ...) and the spaces around the text;
     * null stays null.
     */
    public static String sanitize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isISOControl(c)) {
                sb.append(c);
            }
        }
        // Example: "\tJohn Doe\n" loses the tab and the line break, and trim leaves "John Doe".
        // Control characters inside the text are removed rather than replaced, so "a\nb" becomes
        // "ab".
        return sb.toString().trim();
    }
}
