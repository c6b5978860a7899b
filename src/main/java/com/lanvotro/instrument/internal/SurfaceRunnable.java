package com.lanvotro.instrument.internal;

import com.facebook.react.fabric.mounting.SurfaceMountingManager;

/**
 * Action 0 flushes a zone tracker; any other value treats the target as a surface mounting manager
 * and tears that surface down.
 */
public final class SurfaceRunnable implements Runnable {
  public final int action;
  public final Object target;

  public SurfaceRunnable(Object obj, int i) {
    this.action = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        ZoneTracker.flushNow((ZoneTracker) target);
        return;
      default:
        // React Native keeps the surface's state private to its SurfaceMountingManager, whose
        // stopSurface runs this teardown on the UI thread: views deleted, references dropped.
        ((SurfaceMountingManager) this.target).stopSurface();
        return;
    }
  }
}
