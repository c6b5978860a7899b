/*
 * Top-level helpers for the location flow: they check whether a location permission is held, ask
 * for it, open the app's settings page and fetch the current address. Permission requests and
 * settings go through launchers supplied by the caller, so their results arrive in the caller's
 * own callbacks. requestLocation fetches only when permission is already held; otherwise it shows
 * a toast and never calls onResult.
 */
package location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.R
import app.support.CurrentLocationUtil
import app.support.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun requestLocation(context: Context, coroutineScope: CoroutineScope, onResult: ((Address?) -> Unit)?) {
    try {
        // Either coarse or fine permission is enough to go ahead.
        if (hasLocationPermission(context)) {
            coroutineScope.launch {
                // A null onResult means the fetched address reaches no one.
                CurrentLocationUtil.requestLocationAddress(context) { onResult?.invoke(it) }
            }
        } else {
            Toast.makeText(context, context.getString(R.string.msg_please_allow_location), Toast.LENGTH_LONG).show()
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
        Logger2.d("Fetch location Error : ${e.printStackTrace()} \n${e.message}")
    }
}

fun hasLocationPermission(context: Context): Boolean {
    // Returns true if either permission is granted, so a grant of approximate location only still
    // counts.
    return ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

fun isLocationEnabled(context: Context): Boolean {
    // Reports whether device location is switched on, whatever the permission state is.
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isLocationEnabled
}

fun openAppSettings(context: Context, settingsLauncher: ActivityResultLauncher<Intent>) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package URI points the settings screen at this app's own details page.
        data = Uri.fromParts("package", context.packageName, null)
    }
    settingsLauncher.launch(intent)
}

fun checkLocationPermission(context: Context): Boolean {
    // The context must be an Activity, or the cast throws ClassCastException. Returns true when
    // the system advises showing a rationale for either permission.
    return (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION)
            || ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_FINE_LOCATION))
}

/**
 * Asks for both location permissions through the given launcher (the system dialog shows for the
 * ones not yet granted); its result callback receives the grant of each.
 */
fun launchPermissionRequest(context: Context, permissionLauncher: ActivityResultLauncher<Array<String>>) {
    permissionLauncher.launch(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    )
}
