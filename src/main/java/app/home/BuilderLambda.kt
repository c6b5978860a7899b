/*
 * Creates a new CameraPositionState on each call and passes it to the stored MultiModeCallback
 * before returning it.
 */
package app.home

import app.ship.ui.MultiModeCallback
import com.google.maps.android.compose.CameraPositionState

class BuilderLambda(
    val builder: MultiModeCallback
) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        return CameraPositionState()
            .apply {
                builder.invoke(this)
            }
    }
}
