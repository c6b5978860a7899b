/*
 * Suspends while animating the camera to the marker's position, passing Int.MAX_VALUE milliseconds
 * as the animation duration.
 */
package app.tracking.details

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState

internal suspend fun fetchUserSession(
    state: CameraPositionState,
    repository: Marker
) {
    state.animate(CameraUpdateFactory.newLatLng(repository.position), Int.MAX_VALUE)
}
