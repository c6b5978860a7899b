/*
 * Responds to a location request by launching a coroutine and then going through a chain of
 * permission checks: request permissions, else open app settings, else mark location as off. Only
 * the first matching branch acts, so each call has at most one of the three outcomes.
 */
package app.screens.actions;

import coroutines.CoroutineLauncher;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import location.LocationHelperKt;

import com.google.accompanist.permissions.MultiplePermissionsState;

public final class LocationPermissionAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final MultiplePermissionsState client;
    public final ActivityResultLauncher permissionLauncher;
    public final MutableState permissionDenied;

    public LocationPermissionAction(CoroutineScope coroutineScope, Context context, MultiplePermissionsState permissionState, ActivityResultLauncher permissionLauncher, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.context = context;
        this.client = permissionState;
        this.permissionLauncher = permissionLauncher;
        this.permissionDenied = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        // A new DefaultSuspendLambda is launched in the given scope before any check runs, so it
        // is launched whatever the permission outcome.
        DefaultSuspendLambda defaultSuspendLambda = new DefaultSuspendLambda(2, null);
        CoroutineLauncher.launch(coroutineScope, null, null, defaultSuspendLambda, 3);
        Context context = this.context;
        if (LocationHelperKt.checkLocationPermission(context)) {
            // The multi-permission request appears only when checkLocationPermission returns true.
            this.client.launchMultiplePermissionRequest();
        } else if (!LocationHelperKt.hasLocationPermission(context)) {
            // App settings open only when checkLocationPermission is false and
            // hasLocationPermission is also false.
            LocationHelperKt.openAppSettings(context, this.permissionLauncher);
        } else if (!LocationHelperKt.isLocationEnabled(context)) {
            // permissionDenied becomes true only when hasLocationPermission is true and
            // isLocationEnabled is false; if every check passes, no state changes.
            Boolean bool = Boolean.TRUE;
            this.permissionDenied.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}
