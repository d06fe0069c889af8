/*
 * Keeps one shared, lazily created map from string keys to weak references, so callers can stash
 * and later look up objects without keeping them alive. getInstance returns the shared cache,
 * append stores or overwrites a key, and get resolves that key.
 */
package com.cysator.riverchief.framework.util.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 弱引用对象缓存
 * */

public class WeakObjectCache {
    private static WeakObjectCache cache;
    private final Map<String, WeakReference<Object>> map = new HashMap<String, WeakReference<Object>>();

    public static WeakObjectCache getInstance() {
        if (cache == null) {
            synchronized (WeakObjectCache.class) {
                if (cache == null) {//defensive singleton
                    cache = new WeakObjectCache();
                }
            }

        }

        return cache;
    }

    public void append(String key, Object value) {
        this.map.put(key, new WeakReference<Object>(value));
    }

    public Object get(String key) {
        WeakReference weakReference = (WeakReference) this.map.get(key);
        // Returns null both for an unknown key and for a value that has already been collected.
        return weakReference != null ? weakReference.get() : null;
    }
}
