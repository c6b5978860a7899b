/*
 * Starts a TMXProfiling run and resolves the Activity behind a Context. collectProfile builds
 * profiling options, adds the last GPS fix only when location permission is granted, and then
 * profiles with a ThreatSessionNotifier. hideKeyboard relies on findActivity to unwrap
 * ContextWrapper chains before it reaches the window.
 */
package app.support

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.state.bridge.ThreatSessionNotifier
import com.tortazo.dalsalio.TMXProfiling
import com.tortazo.dalsalio.TMXProfilingOptions

object ContextUtils {
    @JvmStatic
    fun collectProfile(context: Context) {
        val lm = context.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager

        var gpsLocation: Location? = null

        // When the permission is denied, or no GPS fix is cached, gpsLocation stays null and the
        // options carry no location.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            gpsLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        }

        val profilingOptions = TMXProfilingOptions()
        if (gpsLocation != null) {
            profilingOptions.setLocation(gpsLocation)
        }

        val instance = TMXProfiling.getInstance()
        instance.profile(profilingOptions, ThreatSessionNotifier())
}

    /** Hides the soft keyboard of the activity that [context] is or wraps. */
    @JvmStatic
    fun hideKeyboard(context: Context) {
        val activity = findActivity(context) ?: return
        // Falls back to the decor view when nothing has focus, because hiding the keyboard needs a
        // window token; with neither view, nothing is done.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The activity that [context] is or wraps, if any. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        // Follows baseContext links until an Activity turns up; a chain with no Activity, such as
        // the application context's, ends with null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
