/*
 * Builds a camera update that fits the given bounds, inset by the padding in pixels. It then
 * animates the camera held in the view model's current filter sheet state.
 */
package app.melronix.viewmodel

import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.CoroutineScope

class FitBoundsAction(
    private val viewModel: StoreLocatorViewModel,
    private val bounds: com.google.android.gms.maps.model.LatLngBounds,
    private val padding: Int
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Reads the state once, so the animation targets whichever camera position state is
        // current at call time.
        val current = viewModel.filterSheetStateFlow.value
        val update =
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                padding
            )
        val cameraPositionState = current.cameraPositionState
        // The second argument is the animation duration in milliseconds. The call suspends until
        // the animation finishes or is interrupted.
        cameraPositionState.animate(update, 10)
    }
}
