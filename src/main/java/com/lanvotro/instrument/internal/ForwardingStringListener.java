/*
 * Wraps another Listener and passes each event, cast to String, to StringEventRelay.relay along
 * with the wrapped listener.
 */
package com.lanvotro.instrument.internal;

public final class ForwardingStringListener implements Listener {
    public final Listener listener;

    public ForwardingStringListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(Object s) {
        StringEventRelay.relay(this.listener, (String) s);
    }
}
