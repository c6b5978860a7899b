/*
 * Single-method callback that hands one result of type V to its receiver.
 */
package com.lanvotro.instrument.internal;

public interface Callback2<V> {
    void onComplete(V result);
}
