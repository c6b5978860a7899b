package location

import android.location.Location

/** The locations tab's search: its radius and the position it starts from. */
class LocationConfig(val radius: Int) {
    var currentLocation: Location? = null
}

/** Receives the position that the locations tab searches around. */
fun interface LocationHandler {
    fun onLocation(location: Location)
}
