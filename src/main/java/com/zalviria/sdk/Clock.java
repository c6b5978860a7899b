package com.zalviria.sdk;

/**
 * Wall-clock time in milliseconds, kept in a class so callers can substitute a different clock.
 */
public class Clock
{
  public long now()
  {
    return System.currentTimeMillis();
  }

  public long currentTimeMillis()
  {
    return now();
  }

  public long getCurrentTime()
  {
    return now();
  }

  /**
   * The current date as its millisecond value.
   */
  public long currentDate()
  {
    return now();
  }
}
