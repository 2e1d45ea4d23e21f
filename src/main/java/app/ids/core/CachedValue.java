/*
 * Holds an immutable identifier value together with its expiry time.
 */
package app.ids.core;

/**
 * One cached identifier and the time (epoch ms) after which it must be fetched again.
 */
public class CachedValue {
    public final String value;
    public final long expireAt;

    public CachedValue(String value, long expireAt) {
        this.value = value;
        this.expireAt = expireAt;
    }

    public boolean isExpired() {
        // Strictly later than expireAt, so at the exact expiry millisecond the value still counts
        // as valid.
        return System.currentTimeMillis() > expireAt;
    }
}
