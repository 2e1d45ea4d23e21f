package crypto;

/**
 * Encrypts values kept on the device (the signed-in user in preferences, ids stored per user),
 * with the same scheme as CryptoHelper and a key of its own.
 */
public class SecretStore {

    private static final byte[] KEY = CryptoHelper.deriveKey("ocsp-client-local-store");

    public static String encrypt(String text) {
        return CryptoHelper.encrypt(KEY, text);
    }

    /**
     * Returns null for null input. Text not written by encrypt throws, as in CryptoHelper.decrypt.
     */
    public static String decrypt(String cipherText) {
        if (cipherText == null) {
            return null;
        }
        return CryptoHelper.decrypt(KEY, cipherText);
    }
}
