/*
 * Lifecycle observer that runs the permission gate's check each time its owner reaches ON_START
 * and ignores every other event.
 */
package app.addressbook2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.nav.Logger2;

import app.permissions.PermissionGate;

public final class StartupLifecycleObserver implements LifecycleEventObserver {
    public final PermissionGate permissionGate;

    public StartupLifecycleObserver(PermissionGate permissionGate) {
        this.permissionGate = permissionGate;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        PermissionGate permissionGate = this.permissionGate;
        if (event == Lifecycle.Event.ON_START) {
            try {
                // Any exception from the check is caught and logged, so it never stops lifecycle
                // dispatch or reaches the owner.
                permissionGate.check();
            } catch (Exception e) {
                Logger2.logError("", e);
            }
        }
    }
}
