/*
 * Moves a map camera so that all given points fit inside the view, with the two paddings added
 * together.
 */
package app.tracking.details

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

internal class CameraBoundsAnimator(
    val points: List<LatLng>,
    val basePadding: Int,
    val extraPadding: Float,
    val cameraPositionState: CameraPositionState,
) {
    suspend fun animateToBounds() {
        // LatLngBounds.Builder.build throws when no point was included, so an empty list returns
        // without moving the camera.
        if (points.isEmpty()) return

        val builder = LatLngBounds.Builder()
        for (point in points) {
            builder.include(point)
        }

        // Fractional extra padding is truncated, e.g. 16 + 8.9f gives 24.
        val zoomPadding = basePadding + extraPadding.toInt()

        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), zoomPadding)
        cameraPositionState.animate(cameraUpdate, Int.MAX_VALUE)
    }
}
