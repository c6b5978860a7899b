/*
 * Holds one mutable value of type V, which stays null until set unless the constructor supplies
 * it.
 */
package com.lanvotro.instrument.internal;

public final class ValueHolder<V> {

    V value;

    public ValueHolder() {}
    public ValueHolder(V value) {
        this.value = value;
    }

    public final void setValue( V value ) {
        this.value = value;
    }

    public final V getValue() {
        return value;
    }
}
