/*
 * Swipe with offset coordinates that also carries its creation time and two extra sizes shown in
 * toString.
 */
package com.lanvotro.instrument.internal;

public final class TimedTouchRect extends Swipe
{
  /**
   * Wall-clock creation time; ScrollTracker subtracts two of these to get a gesture's duration.
   */
  long timestamp = System.currentTimeMillis();
  int screenWidth;
  int screenHeight;

  @Override
  public final String toString()
  {
    return super.toString() + " | sW=" + screenWidth + ", sH=" + screenHeight;
  }

  public TimedTouchRect(int startX, int startY, int endX, int endY, int screenWidth, int screenHeight, int touchX, int touchY)
  {
    // Each coordinate is shifted by the screenWidth or screenHeight argument, while the touchX and
    // touchY arguments fill the screenWidth and screenHeight fields.
    super(startX + screenWidth, startY + screenHeight, endX + screenWidth, endY + screenHeight);

    this.screenWidth = touchX;
    this.screenHeight = touchY;
  }
}
