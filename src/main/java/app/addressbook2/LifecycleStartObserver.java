/*
 * Lifecycle observer that asks for the held permission each time its owner reaches ON_START; it
 * ignores other lifecycle events.
 */
package app.addressbook2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.nav.Logger2;

public final class LifecycleStartObserver implements LifecycleEventObserver {
    public final com.google.accompanist.permissions.PermissionState permissionChecker;

    public LifecycleStartObserver(com.google.accompanist.permissions.PermissionState permissionGate) {
        this.permissionChecker = permissionGate;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            // Any Exception from the request is caught and logged with an empty message, so a
            // failed request does not stop lifecycle dispatch.
            try {
                this.permissionChecker.launchPermissionRequest();
            } catch (Exception exception) {
                Logger2.d("", exception);
            }
        }
    }
}
