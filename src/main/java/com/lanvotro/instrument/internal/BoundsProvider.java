/*
 * Exposes the four edge coordinates of a rectangle as integer getters.
 */
package com.lanvotro.instrument.internal;

public interface BoundsProvider
{
  int getLeft();
  int getTop();
  int getRight();
  int getBottom();
}
