/*
 * Passes each event, cast to String, to StringEventRelay.receive.
 */
package com.lanvotro.instrument.internal;

public final class StringEventHandler implements Listener {
  @Override
  public final void onEvent(Object s) {
    StringEventRelay.receive((String)s);
  }
}
