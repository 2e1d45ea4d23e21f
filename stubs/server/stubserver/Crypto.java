package stubserver;

import crypto.CryptoHelper;

/** Reads the request fields the app encrypts with CryptoHelper ({data: CryptoHelper.encrypt(json)}), with the app's own code. */
final class Crypto {
    private Crypto() {}

    /** The text encrypted as the app's CryptoHelper reads it. */
    static String seal(String text) {
        return CryptoHelper.encrypt(text);
    }

    /** The plain text, or the text as it came when it was not encrypted with the app's key. */
    static String open(String text) {
        try {
            return CryptoHelper.decrypt(text);
        } catch (RuntimeException notEncrypted) {
            return text;
        }
    }
}
