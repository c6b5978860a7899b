/*
 * Turns latitude and longitude strings into a map LatLng without throwing on bad input.
 */
package geo

import com.google.android.gms.maps.model.LatLng

object CoordinateParser {
    // Unparseable coordinates fall back to 0.0
    fun toLatLng(latitude : String, longitude : String) : LatLng {
        // For example, "abc" and "12.5" give LatLng(0.0, 12.5).
        val defaultLatlng = LatLng(
            latitude.toDoubleOrNull() ?: 0.0,
            longitude.toDoubleOrNull() ?: 0.0
        )
        return defaultLatlng
    }
}
