/*
 * Abstract start/stop unit with an optional java.util.Observer that subclasses can notify.
 */
package com.zalviria.sdk;

import java.util.Observer;

public abstract class Stage {
   protected Observer observer;

   public abstract void start();

   public abstract void stop();

   public void setObserver(Observer observer) {
      this.observer = observer;
   }
}
