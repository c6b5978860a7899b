package com.zalviria.sdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Thread-safe set of callbacks; iteration hands out a read-only snapshot of the set.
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
            // The view wraps a copy of the live set, so an add() during iteration does not
            // break that iteration.
            this.unmodifiableCallbacks = Collections.unmodifiableSet(new HashSet<>(this.callbacks));
        }
        return this.unmodifiableCallbacks.iterator();
    }
}
