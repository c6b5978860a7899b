/*
 * Accumulates touch movement into scroll gestures within a session. Each onTouch call clears its
 * state when the clock's last-event time has changed, adds the event's deltas, tracks maximum
 * positions and sizes, and schedules a ScrollCallback. finishScroll computes the gesture's
 * velocity, adds it to a rolling average and sends the metrics, converted with pxToDp, to the
 * listener.
 */
package com.lanvotro.instrument.internal;

public final class ScrollTracker
{
  private ScrollDataSink listener;
  private String eventName;
  private float totalDistance;
  private int maxWidth;
  private int maxHeight;
  private DelayedTask queue;
  private EmptyHolder2 scheduler;
  private PageTracker clock;
  private float maxX;
  private float maxY;
  private int initialX;
  private int initialY;
  private long sessionStart;
  private float startPosition;
  private TimedTouchRect currentEvent;

  private RollingAverage velocityAverager;
  private TimedTouchRect lastEvent;

  public ScrollTracker(String eventName, PageTracker clock, EmptyHolder2 scheduler, DelayedTask queue)
  {
    this.eventName = eventName;
    this.clock = clock;
    this.scheduler = scheduler;
    this.queue = queue;

    this.velocityAverager = new RollingAverage();
    this.sessionStart = clock.getLastEventMillis();
  }

  /**
   * Static entry that completes the current gesture by calling sendScroll.
   */
  public static void finishScroll(ScrollTracker tracker)
  {
    tracker.sendScroll();
  }

  /**
   * Velocity is the movement since the gesture's first event divided by the seconds between the
   * first and latest events, expressed in dp per second. Zero elapsed time records 0. Clearing
   * lastEvent makes the next touch start a new gesture, while totalDistance keeps growing for the
   * whole session. The velocity is averaged even when no listener is set.
   */
  private void sendScroll()
  {
    if (lastEvent == null || currentEvent == null)
    {
      return;
    }
    float distancePx = Math.abs(totalDistance - startPosition);
    long elapsedTime = Math.abs(currentEvent.timestamp - lastEvent.timestamp);
    float durationSeconds = elapsedTime / 1000f;
    int velocity = 0;
    if (durationSeconds != 0f)
    {
      velocity = Math.round(StringUtils.pxToDp(distancePx) / durationSeconds);
    }
    velocityAverager.add(velocity);
    lastEvent = null;

    if (listener != null)
    {
      JsonPayload params = new JsonPayload();
      params.put("ev", eventName);
      params.put("d", StringUtils.pxToDp(totalDistance));
      params.put("mx", StringUtils.pxToDp(maxX));
      params.put("my", StringUtils.pxToDp(maxY));
      params.put("ix", StringUtils.pxToDp(initialX));
      params.put("iy", StringUtils.pxToDp(initialY));
      params.put("ax", StringUtils.pxToDp(maxWidth));
      params.put("ay", StringUtils.pxToDp(maxHeight));
      params.put("av", velocityAverager.average());
      listener.sendScrollData(params);
    }
  }

  public final void onTouch(TimedTouchRect event)
  {
    // A changed last-event time from the clock marks a new session. The pending callback is
    // cancelled, and the accumulated values and the average are cleared, but initialX and initialY
    // are not.
    if (sessionStart != this.clock.getLastEventMillis())
    {
      this.sessionStart = this.clock.getLastEventMillis();
      queue.cancel();
      this.lastEvent = null;

      this.totalDistance = 0;

      this.maxX = 0;
      this.maxY = 0;
      this.maxWidth = 0;
      this.maxHeight = 0;

      velocityAverager.reset();
    }

    this.currentEvent = event;
    float deltaX = event.absDeltaX();
    this.totalDistance = event.absDeltaY() + deltaX + totalDistance;

    // startPosition is taken after the first event's deltas are added, so that movement is left
    // out. A first delta of 10 gives startPosition 10; a next delta of 20 gives totalDistance 30
    // and a distance of 20.
    if (lastEvent == null)
    {
      lastEvent = event;
      startPosition = totalDistance;
    }

    maxX = Math.max(maxX, Math.abs(event.endX));
    maxY = Math.max(maxY, Math.abs(event.endY));

    // initial screen size
    if (initialX == 0 || initialY == 0)
    {
      initialX = event.screenWidth;
      initialY = event.screenHeight;
    }

    // analytics max dims
    maxWidth = Math.max(maxWidth, Math.max(event.screenWidth, (int) maxX));
    maxHeight = Math.max(maxHeight, Math.max(event.screenHeight, (int) maxY));

    // A new callback is scheduled on every touch.
    queue.schedule(new Callbacks.ScrollCallback(this, 1));
  }

  public final void setListener(ScrollDataSink listener)
  {
    this.listener = listener;
  }
}
