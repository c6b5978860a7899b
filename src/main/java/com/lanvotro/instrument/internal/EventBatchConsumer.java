/*
 * Takes a collection of tracked entries and sends them as one batch.
 */
package com.lanvotro.instrument.internal;

import java.util.Collection;

public interface EventBatchConsumer {

     void sendBatch(Collection<TrackedEntry> entries);
}
