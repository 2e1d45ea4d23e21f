package com.heytap.statistics.reflect;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the statistics SDK's reflection cache (the maker's statistics SDK, not to be had
 * here): classes and methods looked up once are kept for later lookups.
 */
public class ReflectionCache {
    private static final ReflectionCache INSTANCE = new ReflectionCache();
    private final Map<String, Class<?>> classes = new HashMap<>();
    private final Map<String, Method> methods = new HashMap<>();

    public static ReflectionCache build() {
        return INSTANCE;
    }

    public synchronized Class<?> forName(String name, Boolean initialize) throws ClassNotFoundException {
        Class<?> clazz = classes.get(name);
        if (clazz == null) {
            clazz = Class.forName(name, initialize, ReflectionCache.class.getClassLoader());
            classes.put(name, clazz);
        }
        return clazz;
    }

    public synchronized Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        String key = clazz.getName() + "#" + name + "#" + parameterTypes.length;
        Method method = methods.get(key);
        if (method == null) {
            method = clazz.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            methods.put(key, method);
        }
        return method;
    }
}
