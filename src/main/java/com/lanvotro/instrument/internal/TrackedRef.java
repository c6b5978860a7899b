/*
 * Holds a weak reference to a tracked object, so tracking does not keep it reachable. Also holds a
 * mutable display name that starts empty.
 */
package com.lanvotro.instrument.internal;

import java.lang.ref.WeakReference;

public final class TrackedRef {
    private final WeakReference<Object> ref;
    private String name;

    public TrackedRef(Object reference) {
        this.ref = new WeakReference<>(reference);
        this.name = "";
    }

    public final Object get() {
        return ref.get();
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value){
        this.name = value;
    }

    /**
     * Name-only ref whose get returns null. TrackedStore.detach uses it to keep an entry's name
     * after unbinding it from its object.
     */
    public TrackedRef(String name) {
        this.ref = new WeakReference<>(null);
        this.name = name;
    }
}
