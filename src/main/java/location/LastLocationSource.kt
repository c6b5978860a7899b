package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

/** The device's last known position, as the home's locations tab starts from it. */
class LastLocationSource(private val context: Context) {

    /** The newest last-known fix of the enabled providers, or null without one (or without permission). */
    @SuppressLint("MissingPermission")
    fun lastLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return manager.getProviders(true).mapNotNull {
            try { manager.getLastKnownLocation(it) } catch (_: SecurityException) { null }
        }.maxByOrNull { it.time }
    }
}
