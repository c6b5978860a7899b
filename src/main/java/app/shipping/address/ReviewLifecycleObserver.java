package app.shipping.address;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.nav.Logger2;

import app.support.AppUtilsKt;

import p9.k_2;

/**
 * Calls the captured gate when the lifecycle starts and ignores all other events.
 */
public final class ReviewLifecycleObserver implements LifecycleEventObserver {

    public final /* synthetic */ k_2 gate;

    public ReviewLifecycleObserver(k_2 permissionGate) {
        gate = permissionGate;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        k_2 gate = this.gate;
        if (event == Lifecycle.Event.ON_START) {
            // Exceptions from the gate are logged and swallowed, so a failure never reaches the
            // lifecycle dispatcher.
            try {
                gate.d();
            } catch (Exception e) {
                Logger2.error(AppUtilsKt.getTruncatedClassName(e), (Throwable) e.fillInStackTrace());
            }
        }
    }
}
