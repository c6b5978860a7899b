package app.home

import app.ship.ui.MultiModeCallback
import app.maps.CameraPositionState

class BuilderLambda(
    val builder: MultiModeCallback
) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        // Creates a camera state and lets the builder configure it before it is returned.
        return CameraPositionState(0)
            .apply {
                builder.invoke(this)
            }
    }
}
