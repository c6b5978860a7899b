/*
 * Coroutine body that reports the centre of the visible map area to onSearchThisAreaMoved, but
 * only while the camera is moving because of a user gesture.
 */
package app.locator

import kotlinx.coroutines.CoroutineScope
import mapcamera.CameraMoveReason
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

class MapBoundsCoroutine(
    
    private val viewModel: StoreLocatorState,
    private val callbacks: StoreLocatorEvents
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val locationState = viewModel.locationFilter.value
        // A camera that is not moving, or one moved for any reason other than GESTURE, produces no
        // callback.
        if (locationState.cameraPositionState.isMoving()) {
            if (locationState.cameraPositionState.moveStartedReason.value == CameraMoveReason.GESTURE) {
                val mapResult = locationState.cameraPositionState.mapResult()
                val mapRoute = mapResult?.mapRoute()
                // A null at any step of the result, route, bounds chain gives a null coordinate,
                // so the callback can receive nulls.
                val latLngBounds = mapRoute?.bounds
                callbacks.onSearchThisAreaMoved(
                    latLngBounds?.center?.latitude,
                    locationState.cameraPositionState.mapResult()?.mapRoute()?.bounds?.center?.longitude
                )
            }
        }
     }
}
