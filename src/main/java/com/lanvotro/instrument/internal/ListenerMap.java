/*
 * A named concurrent map from integer keys to thread-safe lists of Long listeners; it adds no
 * behaviour of its own.
 */
package com.lanvotro.instrument.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class ListenerMap extends ConcurrentHashMap<Integer, CopyOnWriteArrayList<Listener<Long>>> {

    public ListenerMap() {
    }
}
