/*
 * Handles a map-marker click as a plain function: it sets a shared flag, starts a tracking call in
 * a coroutine, and moves the camera to a fixed location. Each call ends in true or an exception.
 */
package app.elvirex

import android.os.RemoteException
import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.maps.model.MapMarker
import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapReadyCallback(
    val state: MutableState<Boolean>,
    val scope: CoroutineScope,
    val map: CameraPositionState,
    val location: LatLng,
    val userPreference: UserDataPreference?
) : (MapMarker) -> Boolean {
    override fun invoke(point: MapMarker): Boolean {
        // The delegate is read before any state change so both branches act on the same object.
        val delegate = point.delegate
        state.value = true
        return if (state.value) {
            // The tracking coroutine is not awaited, so the camera moves immediately.
            scope.launch { trackPackageIconClick(userPreference) }
            map.move(CameraUpdateFactory.newLatLng(location))
            try {
                delegate.invalidate()
                true
            } catch (e: RemoteException) {
                // A RemoteException from the marker delegate is rethrown wrapped as the maps
                // library's RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
        } else try {
            delegate.hide()
            true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
