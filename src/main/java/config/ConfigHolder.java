/*
 * Stores typed settings under ConfigKey instances; setConfig returns the holder, so calls can be
 * chained.
 */
package config;

public interface ConfigHolder {
    <V> ConfigHolder setConfig(ConfigKey<V> key, V value);

    <V> V getConfig(ConfigKey<V> key);
}
