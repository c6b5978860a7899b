/*
 * Defines a single query that reports whether an implementer is enabled.
 */
package com.lanvotro.instrument.internal;

public interface Enablable
{
  boolean isEnabled();
}
