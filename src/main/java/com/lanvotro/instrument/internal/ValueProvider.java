/*
 * Supplies a value on request, so a holder can fetch it lazily, as ConfigStore does for its
 * ImageTranslator.
 */
package com.lanvotro.instrument.internal;

public interface ValueProvider<T> {
    public T get();
}
