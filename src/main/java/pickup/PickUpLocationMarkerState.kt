/*
 * Describes one pickup-location map marker: its location type, whether it is selected, and its
 * coordinates.
 */
package pickup

import com.google.android.gms.maps.model.LatLng

data class PickUpLocationMarkerState(
    val locationType: MapState,
    val isSelected: Boolean,
    val latLng: LatLng
)
