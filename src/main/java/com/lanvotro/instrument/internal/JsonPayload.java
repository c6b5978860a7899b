package com.lanvotro.instrument.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ordered key-value payload of an outgoing message; keys keep the order they were put in.
 */
public final class JsonPayload extends LinkedHashMap<String, Object> {
    public JsonPayload() {
    }

    public JsonPayload(Map<String, Object> source) {
        super(source);
    }
}
