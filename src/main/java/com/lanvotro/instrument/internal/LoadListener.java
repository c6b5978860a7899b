/*
 * On each load reported by a Session, calls InputBlocker.blockInputs with the blocker and tracker
 * fixed at construction.
 */
package com.lanvotro.instrument.internal;

public final class LoadListener implements Session.LoadListener {
  public final InputBlocker _blocker;
  public final WebViewTracker _tracker;

  public LoadListener(InputBlocker blocker, WebViewTracker tracker) {
    _blocker = blocker;
    _tracker = tracker;
  }

  @Override
  public final void onLoad() {
    InputBlocker.blockInputs(_blocker, _tracker);
  }
}
