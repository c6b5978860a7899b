/*
 * Defines a single no-argument refresh hook for implementers.
 */
package com.lanvotro.instrument.internal;

public interface Refreshable
{
  void refresh();
}
