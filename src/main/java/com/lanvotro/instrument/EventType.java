package com.lanvotro.instrument;

import com.lanvotro.instrument.internal.EventParam;

/**
 * The kinds an event value can be marked as; each is one bit, so several combine in a mask.
 */
public final class EventType {
    public static final EventParam Conversion = new EventParam(1);
    public static final EventParam Login = new EventParam(2);
    public static final EventParam EmailAddress = new EventParam(4);
    public static final EventParam FirstName = new EventParam(8);
    public static final EventParam LastName = new EventParam(16);
    public static final EventParam CartValue = new EventParam(32);
    public static final EventParam ABNSegment = new EventParam(64);
    public static final EventParam Encrypted = new EventParam(128);
    public static final EventParam UserIdentifier = new EventParam(4096);

    private EventType() {
    }
}
