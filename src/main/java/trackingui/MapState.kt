package trackingui

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState

/** The follow-my-delivery map: the route from the driver to the destination and a marker at each end. */
data class MapState(
    val route: List<LatLng> = emptyList(),
    val driverMarker: MarkerState? = null,
    val destinationMarker: MarkerState? = null,
)
