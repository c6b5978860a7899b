/*
 * Turns each tracked entry into a compact JSON object with keys n, t, ev and c. The resulting list
 * is given to the transport twice: stored under key z with putData, and wrapped in an event of
 * type z with addEvent.
 */
package com.lanvotro.instrument.internal;

import java.util.Collection;

public final class EventBatchSender implements EventBatchConsumer {

    private final Config transport;

    public EventBatchSender(Config transport) {
        this.transport = transport;
    }

    @Override
    public final void sendBatch(final Collection<TrackedEntry> list) {
        JsonList vector = new JsonList();
        for (TrackedEntry evt : list) {
            // Must run before the getters so that every value is prepared before it is read.
            evt.prepare();
            JsonPayload m2 = new JsonPayload();
            m2.put("n", evt.getName());
            m2.put("t", evt.getType());
            m2.put("ev", evt.getEvent().getValue());
            m2.put("c", evt.getCount());
            vector.add(m2);
        }

        JsonPayload maybeDyn = new JsonPayload();
        maybeDyn.put("t", "z");
        maybeDyn.put("z", vector);
        transport.putData("z", vector);
        transport.addEvent(maybeDyn);
    }
}
