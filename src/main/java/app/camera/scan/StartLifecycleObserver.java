/*
 * Lifecycle observer that launches a request for the captured set of permissions each time its
 * owner reaches the started state.
 */
package app.camera.scan;

import com.google.accompanist.permissions.MultiplePermissionsState;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartLifecycleObserver implements LifecycleEventObserver {

    public final MultiplePermissionsState permissionState;

    public StartLifecycleObserver(MultiplePermissionsState permissionState) {
        this.permissionState = permissionState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Other events are ignored; ON_START arrives again after each ON_STOP, so the request may
        // be launched repeatedly.
        if (event == Lifecycle.Event.ON_START) {
            this.permissionState.launchMultiplePermissionRequest();
        }
    }
}
