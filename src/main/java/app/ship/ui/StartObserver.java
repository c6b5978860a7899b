/*
 * Lifecycle observer that calls the permission gate's check on every ON_START of its owner. Other
 * events do nothing, and any Exception from check is logged instead of escaping the callback.
 */
package app.ship.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.nav.Logger2;
import app.permissions.PermissionGate;

public final class StartObserver implements LifecycleEventObserver {

    public final PermissionGate target;

    public StartObserver(PermissionGate target) {
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        PermissionGate target = this.target;

        if (event == Lifecycle.Event.ON_START) {
            try {
                // Called once for each ON_START event, not only the first.
                target.check();
            } catch (Exception ex) {
                // Unlike StartErrorObserver, the first logError argument carries no class name.
                Logger2.logError("", ex);
            }
        }
    }
}
