package com.fasterxml.jackson.databind;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Fixes the properties of an encoded field: a copy that no later change to the given map reaches,
 * and that cannot be changed itself.
 */
public final class a_2 {
    private a_2() {}

    public static <K, V> Map<K, V> b(Map<K, V> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
