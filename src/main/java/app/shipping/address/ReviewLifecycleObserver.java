/*
 * Reacts to lifecycle events by asking the captured PermissionState to request its permission each
 * time the owner reaches ON_START. It reacts to no other event. A failure in the request is logged
 * rather than propagated, so it cannot escape onStateChanged.
 */
package app.shipping.address;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.nav.Logger2;

import app.support.AppUtilsKt;

import com.google.accompanist.permissions.PermissionState;

public final class ReviewLifecycleObserver implements LifecycleEventObserver {

    public final /* synthetic */ PermissionState gate;

    public ReviewLifecycleObserver(PermissionState permissionGate) {
        gate = permissionGate;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        PermissionState gate = this.gate;
        // Only ON_START triggers the request, and it repeats on every start of the owner, not only
        // the first.
        if (event == Lifecycle.Event.ON_START) {
            try {
                gate.launchPermissionRequest();
            } catch (Exception e) {
                Logger2.error(AppUtilsKt.getTruncatedClassName(e), (Throwable) e);
            }
        }
    }
}
