/*
 * Bounded, thread-safe FIFO of events waiting to be sent. When the queue is full it drops its
 * oldest event, and drain returns all events in arrival order while emptying the queue.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventQueue {
    private final ArrayDeque<PendingEvent> queue = new ArrayDeque();
    private final Object lock = new Object();
    private final int capacity = 1000;

    public static final class PendingEvent {
        public final Map<String, Object> attributes;
        public final int eventId;
        public final String value;

        public PendingEvent(Map<String, Object> attrs, int eventId, String value) {
            this.attributes = attrs;
            this.eventId = eventId;
            this.value = value;
        }
    }

    public final void enqueue(PendingEvent event) {
        synchronized (this.lock) {
            // With 1000 events queued, the next enqueue first removes the oldest, so the size
            // never goes above capacity.
            if (this.queue.size() >= this.capacity) {
                this.queue.removeFirst();
            }
            this.queue.addLast(event);
        }
    }

    public final List<PendingEvent> drain() {
        ArrayList arrayList;
        synchronized (this.lock) {
            // The copy and clear happen under one lock, so an event enqueued concurrently lands
            // either in this list or in the queue for the next drain.
            arrayList = new ArrayList(this.queue);
            this.queue.clear();
        }
        return arrayList;
    }
}
