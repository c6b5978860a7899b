/*
 * Defines a single no-argument callback for implementers to run when notified.
 */
package com.lanvotro.instrument.internal;

public interface RageListener
{
  void onRage();
}
