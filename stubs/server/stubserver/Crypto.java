package stubserver;

/**
 * Reads the request fields the app encrypts with CryptoHelper ({data: CryptoHelper.encrypt(json)}).
 * TODO(server): call crypto.CryptoHelper's decrypt directly once the network part lands it; until then it is
 * looked up by name, and a body that is not encrypted passes as it is.
 */
final class Crypto {
    private Crypto() {}

    static String open(String text) {
        for (String c : new String[] {"crypto.CryptoHelper", "com.heytap.ocsp.client.app.crypto.CryptoHelper"}) {
            try {
                return (String) Class.forName(c).getMethod("decrypt", String.class).invoke(null, text);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // not there (yet), or not this key: try the next, then take the text as it is
            }
        }
        return text;
    }
}
