package crypto;

/**
 * Text helpers for the user's card and profile data. Only what the callers in the build use so far.
 */
public class CardDataUtils {

    /**
     * The text without control characters and surrounding blanks, as it is kept on the device.
     * Returns null for null input.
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
        return sb.toString().trim();
    }
}
