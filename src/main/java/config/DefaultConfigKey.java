/*
 * The simplest ConfigKey: its default is fixed at construction and may be null.
 */
package config;

public class DefaultConfigKey<V> implements ConfigKey<V> {
    private final V defaultValue;

    public DefaultConfigKey(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public V getDefaultValue() {
        return defaultValue;
    }
}
