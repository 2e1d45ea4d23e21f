/*
 * Its type parameter ties a setting's value type to its default.
 */
package config;

/**
 * A typed setting of a component; its default applies while no value is set.
 */
public interface ConfigKey<V> {
    V getDefaultValue();
}
