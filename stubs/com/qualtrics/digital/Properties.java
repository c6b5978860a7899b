/*
 * Stand-in for the Qualtrics digital SDK (com.qualtrics:digital): the custom properties that
 * targeting reads, kept in memory.
 */
package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

public final class Properties {
    private final Map<String, String> values = new HashMap<>();

    public void setString(String key, String value) {
        values.put(key, value);
    }
}
