package com.lanvotro.instrument.internal;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.ViewManagerRegistry;

import e0.c0_2;

import java.util.ArrayList;
import java.util.Map;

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
        h8.g_2 manager = (h8.g_2) this.target;
        if (k8.a_2.a.enableViewRecycling()) {
            ViewManagerRegistry registry = manager.g;
            int surfaceId = manager.n;
            ArrayList list;
            // Copies the registry values under its lock so the UI-thread task iterates a snapshot,
            // not a map that may change concurrently.
            synchronized (registry) {
                list = new ArrayList<>(registry.a.values());
            }
            com.facebook.react.uimanager.r0_2 task = new com.facebook.react.uimanager.r0_2(surfaceId, list);
            // Runs inline when already on the UI thread to avoid a needless post; otherwise posts
            // the task.
            if (UiThreadUtil.isOnUiThread()) {
                task.run();
            } else {
                UiThreadUtil.runOnUiThread(task);
            }
        }
        // The entries must be walked before d is nulled below; clearing first would lose them.
        manager.m = new c0_2<>();
        for (Map.Entry<Integer, h8.g_2.b_2> entry : manager.d.entrySet()) {
            manager.m.f(entry.getKey().intValue(), manager);
            h8.g_2.g(entry.getValue());
        }
        // Dropping these references after teardown releases the surface's state for collection.
        manager.d = null;
        manager.f = null;
        manager.h = null;
        manager.i = null;
        manager.c = null;
        manager.e.clear();
        N6.a_2.f("g", "Surface [" + manager.n + "] was stopped on SurfaceMountingManager.");
        return;
    }
  }
}
