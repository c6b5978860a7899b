package com.lanvotro.instrument.internal;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keys are the class name, ":" and the method name or pattern. Found methods are held weakly,
 * while misses are kept strongly for the life of the cache.
 */
final class MethodCache {
    private final ConcurrentHashMap<String, WeakReference<Method>> methodCache = new ConcurrentHashMap<>();
    private final Set<String> missingKeys = Collections.synchronizedSet(new HashSet<>());

    public MethodCache() {
    }

    public Method getCachedMethod(String name, Class<?> cls) {
        String key = cls.getName() + ":" + name;
        // A recorded miss wins over any cached method, so a key never recovers after
        // putMethod(null) for it.
        if (missingKeys.contains(key)) return null;
        Reference<Method> ref = methodCache.get(key);
        if (ref == null) return null;
        Method method = ref.get();
        // A cleared weak reference removes its entry and returns null, which makes the caller look
        // the method up again.
        if (method == null) {
            methodCache.remove(key);
        }
        return method;
    }

    public boolean hasMissing(String name, Class<?> cls) {
        String key = cls.getName() + ":" + name;
        return missingKeys.contains(key);
    }

    public void putMethod(String name, Class<?> cls, Method method) {
        String key = cls.getName() + ":" + name;
        if (method == null) {
            missingKeys.add(key); // remember that the lookup found nothing
        } else {
            methodCache.put(key, new WeakReference<>(method));
        }
    }
}
