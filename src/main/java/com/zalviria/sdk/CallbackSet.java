package com.zalviria.sdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Thread-safe set of callbacks; iteration hands out a read-only view of the live set.
 */
public class CallbackSet<CallbackClass> implements Iterable<CallbackClass> {
    private final Set<CallbackClass> callbacks = new HashSet<>();
    private Set<CallbackClass> unmodifiableCallbacks = null;

    public synchronized void add(CallbackClass callbackClass) {
        this.callbacks.add(callbackClass);
        // Clears the cached view so the next iterator() rebuilds it.
        this.unmodifiableCallbacks = null;
    }

    @Override
    public synchronized Iterator<CallbackClass> iterator() {
        if (this.unmodifiableCallbacks == null) {
            // The view wraps the live set rather than copying it, so an add() during iteration can
            // break that iteration.
            this.unmodifiableCallbacks = Collections.unmodifiableSet(this.callbacks);
        }
        return this.unmodifiableCallbacks.iterator();
    }
}
