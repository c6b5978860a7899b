/*
 * Lifecycle observer that runs the stored PermissionGate check each time the observed owner
 * reaches ON_START, and ignores every other event.
 */
package createclaim.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.nav.Logger2;
import app.permissions.PermissionGate;

public final class StartLifecycleObserver implements LifecycleEventObserver {
    public final PermissionGate gate;

    public StartLifecycleObserver(PermissionGate gate) {
        this.gate = gate;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        PermissionGate permissionGate = gate;
        if (event == Lifecycle.Event.ON_START) {
            // Any Exception from check is logged at debug level with an empty message and then
            // swallowed, so lifecycle dispatch carries on; Errors are not caught.
            try {
                permissionGate.check();
                return;
            } catch (Exception e) {
                Logger2.debug("", e);
                return;
            }
        }
    }
}
