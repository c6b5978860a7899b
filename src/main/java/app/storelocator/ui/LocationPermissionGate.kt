/*
 * Gates a composable flow on device location being switched on. If the LocationManager reports it
 * enabled, onSuccess runs at once. Otherwise the Play services settings client checks whether a
 * high-accuracy request can be met. A resolvable failure shows the system dialog through an
 * activity-result launcher, and that result picks onSuccess or onFailure. A failure that cannot be
 * resolved calls onFailure.
 */
@file:JvmName("LocationPermissionGate")

package app.storelocator.ui

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task

@Composable
fun RequireLocationEnabled(
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    val context = LocalContext.current

    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isLocationEnabled = locationManager.isLocationEnabled

    // LaunchedEffect(Unit) runs onSuccess once when this enters composition, not on each
    // recomposition. The early return means no launcher or settings check is set up.
    if (isLocationEnabled) {
        LaunchedEffect(Unit) {
            onSuccess()
        }
        return
    }

    // The launcher is registered before the effect so the failure listener can launch it.
    // RESULT_OK calls onSuccess; any other code, such as a dismissed dialog, calls onFailure.
    val locationSettingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onSuccess()
            } else {
                onFailure()
            }
        }

    // The 10,000 ms interval and minimum interval only describe the settings to check; no location
    // updates are requested here.
    val locationRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY, 10_000L
    ).apply {
        setMinUpdateIntervalMillis(10_000L)
    }.build()

    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)

    LaunchedEffect(Unit) {
        val client = LocationServices.getSettingsClient(context)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // This check runs once when the gate enters composition while location is off.
        task.addOnSuccessListener {
            onSuccess()
        }.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // If building or launching the request throws, neither onSuccess nor onFailure is
                // called.
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution).build()
                    locationSettingsLauncher.launch(intentSenderRequest)
                } catch (e: Exception) {
                    // Ignoring errors while trying to show the location settings dialog
                }
            } else {
                // Failures that cannot be resolved by a dialog go straight to onFailure.
                onFailure()
            }
        }
    }
}
