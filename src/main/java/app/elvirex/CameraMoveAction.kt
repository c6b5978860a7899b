/*
 * Marker callback that jumps the camera position state straight to a fixed target, whatever marker
 * it receives.
 */
package app.elvirex

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState

class CameraMoveAction(
    private val map: CameraPositionState,
    private val target: LatLng
) : (Marker) -> Boolean {

    // ================================
    // CAMERA POSITION UPDATE
    // ================================
    override fun invoke(event: Marker): Boolean {
        // newLatLng only recentres on the target and keeps the current zoom, tilt and bearing.
        val updatedBounds = CameraUpdateFactory.newLatLng(target)
        map.move(updatedBounds)
        return true
    }
}
