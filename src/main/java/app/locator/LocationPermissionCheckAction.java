/*
 * Runs up to three location checks and takes the first action that applies: request the
 * permission, open the app settings, or set the permissionGranted flag. If no check matches, it
 * does nothing.
 */
package app.locator;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import activity.PermissionLauncher;

import location.LocationHelperKt;

import com.google.accompanist.permissions.PermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionCheckAction implements Function0 {
    public final Context context;
    public final PermissionState locationClient;
    public final PermissionLauncher permissionLauncher;
    public final MutableState permissionGranted;

    public LocationPermissionCheckAction(Context context, PermissionState locationClient, PermissionLauncher permissionLauncher, MutableState permissionGranted) {
        this.context = context;
        this.locationClient = locationClient;
        this.permissionLauncher = permissionLauncher;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // Checked first, so when it returns true the other two checks are never reached.
        if (LocationHelperKt.checkLocationPermission(context)) {
            this.locationClient.requestPermission();
        } else if (!LocationHelperKt.hasLocationPermission(context)) {
            LocationHelperKt.openAppSettings(context, this.permissionLauncher);
        } else if (!LocationHelperKt.isLocationEnabled(context)) {
            this.permissionGranted.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }
}
