package com.lanvotro.instrument;

public abstract class EventCallbackListener {
  public abstract void onEvent(Integer code, String sessionId);

  /**
   * Final so subclasses can only hook in through onEvent.
   */
  public final void onComplete(Integer i, String s) {
    this.onEvent(i, s);
  }

  // Untyped entry point: casts the arguments and forwards to the typed overload.
  public void onComplete(Object o, Object o1) {
    // Throws ClassCastException if the arguments are not an Integer and a String; null passes
    // through.
    onComplete((Integer) o, (String) o1);
  }
}
