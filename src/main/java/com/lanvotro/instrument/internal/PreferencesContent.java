package com.lanvotro.instrument.internal;

public final class PreferencesContent implements Listener {

    @Override
    public final void onEvent(Object message) {
      // Casts without a check, so any message that is not a QMTouchListener.Event throws
      // ClassCastException.
      Session.onLifecycleEvent((QMTouchListener.Event) message);
    }
}
