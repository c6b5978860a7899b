/*
 * Requests the stored permission each time the observed lifecycle reaches ON_START and ignores
 * every other event. An Exception thrown by launchPermissionRequest is caught and passed, with its
 * ErrorMessages.messageOf text, to Logger2.d, so it does not escape the lifecycle callback; Errors
 * are not caught.
 */
package app.address8;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.nav.Logger2;

import app.support.ErrorMessages;

import com.google.accompanist.permissions.PermissionState;

public final class StartLifecycleObserver implements LifecycleEventObserver {

    public final PermissionState permissionState;

    public StartLifecycleObserver(PermissionState permissionState) {
        this.permissionState = permissionState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        PermissionState permissionState = this.permissionState;
        if (event == Lifecycle.Event.ON_START) {
            try {
                permissionState.launchPermissionRequest();
            } catch (Exception e) {
                Logger2.d(ErrorMessages.messageOf(e), e);
            }
        }
    }
}
