package params;

import java.util.HashMap;
import java.util.Map;

import config.ConfigHolder;
import config.ConfigKey;

/**
 * Reads a fixed set of a component's settings and tells whether any changed since the last check.
 */
public class ComponentParams {
    private final ConfigHolder holder;
    private final ConfigKey<?>[] keys;
    private Map<ConfigKey<?>, Object> seen;

    public ComponentParams(ConfigHolder holder, ConfigKey<?>... keys) {
        this.holder = holder;
        this.keys = keys;
    }

    public <V> V get(ConfigKey<V> key) {
        return holder.getConfig(key);
    }

    /**
     * True on the first call and whenever a value differs from the one seen at the last call.
     */
    public boolean isChanged() {
        Map<ConfigKey<?>, Object> now = new HashMap<>();
        for (ConfigKey<?> key : keys) {
            now.put(key, holder.getConfig(key));
        }
        boolean changed = !now.equals(seen);
        seen = now;
        return changed;
    }
}
