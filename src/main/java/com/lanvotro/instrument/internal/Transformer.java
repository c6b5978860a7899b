package com.lanvotro.instrument.internal;

/**
 * Maps one string to another.
 */
public interface Transformer {
    String transform(String str);
}
