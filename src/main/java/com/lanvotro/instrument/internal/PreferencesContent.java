package com.lanvotro.instrument.internal;

public final class PreferencesContent implements Listener {

    @Override
    public final void onEvent(Object message) {
      // Casts without a check, so any message that is not an EventHub.Event throws
      // ClassCastException.
      Session.onLifecycleEvent((EventHub.Event) message);
    }
}
