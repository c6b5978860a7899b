/*
 * Lifecycle observer that runs the permission gate's check each time the owner reaches ON_START
 * and ignores every other event. An Exception thrown by check is logged, tagged with a truncated
 * form of its class name, instead of propagating.
 */
package app.ship.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.nav.Logger2;
import app.permissions.PermissionGate;
import app.support.AppUtilsKt;

public final class StartErrorObserver implements LifecycleEventObserver {

    public final PermissionGate target;

    public StartErrorObserver(PermissionGate target) {
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        PermissionGate target = this.target;

        if (event == Lifecycle.Event.ON_START) {
            try {
                // Runs once for each ON_START, so it repeats when the owner comes back to the
                // foreground.
                target.check();
            } catch (Exception ex) {
                // Only Exception is caught. An Error still propagates out of the lifecycle
                // callback.
                Logger2.logError(AppUtilsKt.getTruncatedClassName(ex), ex);
            }
        }
    }
}
