/*
 * Indexes tracked entries both by their referenced object and by label. add, remove and replaceRef
 * keep the two maps in step. detach drops only the object mapping, so the entry is still found by
 * name and can later be rebound with replaceRef. isEmpty and values read the name map, so detached
 * entries still count.
 */
package com.lanvotro.instrument.internal;

import java.util.Collection;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class TrackedStore {

    /**
     * Weak keys let the mapping for a collected object disappear without an explicit removal.
     */
    private final WeakHashMap<Object, TrackedEntry> byObject = new WeakHashMap<>();
    private final ConcurrentHashMap<String, TrackedEntry> byName = new ConcurrentHashMap<>();

    public final TrackedEntry findByObject(Object ref) {
        return byObject.get(ref);
    }

    public final void clear() {
        byObject.clear();
        byName.clear();
    }

    public final void detach(TrackedEntry entry) {
        Object ptr = entry.getRef().get();
        String label = entry.getRef().getName();
        byObject.remove(ptr);
        entry.setRef(new TrackedRef(label));
    }

    public final TrackedEntry findByName(String name) {
        return byName.get(name);
    }

    public final void remove(TrackedEntry entry) {
        Object ptr = entry.getRef().get();
        String label = entry.getLabel();
        byObject.remove(ptr);
        byName.remove(label);
    }

    public final boolean isEmpty() {
        return byName.isEmpty();
    }

    public final Collection<TrackedEntry> values() {
        return byName.values();
    }

    public final void add(TrackedEntry entry) {
        Object ref = entry.getRef().get();
        // An entry whose object has already been collected is not stored in either map.
        if (ref != null) {
            byObject.put(ref, entry);
            byName.put(entry.getLabel(), entry);
        }
    }

    public final void replaceRef(String label, TrackedRef newRef) {
        TrackedEntry entry = byName.get(label);
        if (entry != null) {
            Object oldPtr = entry.getRef().get();
            entry.setRef(newRef);
            Object newPtr = newRef.get();
            byObject.put(newPtr, entry);
            // The old mapping is removed only when the object changed. If it had not changed,
            // removing it would delete the mapping that was just written.
            if (!Objects.equals(oldPtr, newPtr)) {
                byObject.remove(oldPtr);
            }
        }
    }
}
