/*
 * Checks that latitude and longitude strings are present and not both empty or zero.
 */
package app.support

import com.galberio.mobile.android.tracking.trackingdetails.model.FMDLatLong

object CoordinateValidator {
    fun isValidCoordinate(latitude: String?, longitude: String?): Boolean {
        // Both must be non-null, and at least one must be non-empty and nonzero: ("0", "12.5")
        // passes, ("0", "") fails, and non-numeric text throws here.
        return latitude != null && longitude != null &&
            (latitude.length > 0 && latitude.toDouble() != 0.0 || longitude.length > 0 && longitude.toDouble() != 0.0)
    }

    fun areValidLocations(origin: FMDLatLong?, dest: FMDLatLong?): Boolean {
        return try {
            // A null origin or dest, or a parse error, is caught and reported as false.
            isValidCoordinate(origin!!.latitude, origin.longitude) && isValidCoordinate(dest!!.latitude, dest.longitude)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
