/*
 * Receives scroll data as a JsonPayload.
 */
package com.lanvotro.instrument.internal;

public interface ScrollDataSink {
    void sendScrollData(JsonPayload payload);
}
