/*
 * Contract for a tagged, cancellable task with an adjustable delay.
 */
package com.zalviria.sdk;

public interface DelayedTask {
   String getTag();

   long getDelay();

   boolean isScheduled();

   void setDelay(long delay);

   void cancel();
}
