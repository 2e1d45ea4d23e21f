package com.heytap.nearx.taphttp.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's network library hub (taphttp, not to be had here): holds the components
 * registered by type (its minified l is regComponent).
 */
public class HeyCenter {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public synchronized <T> void regComponent(Class<T> type, T component) {
        components.put(type, component);
    }

    public synchronized <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }
}
