/*
 * Merges nested maps in place, changing target and any map already inside it.
 */
package com.ai.slp.library.utils;

import java.util.Map;

public class MapUtils {
    /**
     * Copies ext into target; where both hold a map under one key, the maps are merged the same way.
     */
    @SuppressWarnings("unchecked")
    public static void merge(Map<String, Object> target, Map<String, ?> ext) {
        if (ext == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : ext.entrySet()) {
            Object old = target.get(entry.getKey());
            // For example, {a:{x:1,y:2}} merged with {a:{y:3},b:4} gives {a:{x:1,y:3},b:4}; where
            // only one side is a map, the ext value simply replaces the old one, null included.
            if (old instanceof Map && entry.getValue() instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, ?>) entry.getValue());
            } else {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
