package com.lanvotro.instrument.internal;

/**
 * Passes string events on: to a given listener, or to the last string received for later readers.
 */
public final class StringEventRelay {
    private static volatile String last;

    private StringEventRelay() {
    }

    public static void receive(String s) {
        last = s;
    }

    public static void relay(Listener listener, String s) {
        receive(s);
        if (listener != null) listener.onEvent(s);
    }
}
