package app.camera.scan

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

/**
 * Leaves the scan screen's event, if any, when the scan screen's effect is disposed.
 */
class CameraDisposer : DisposableEffectResult {

    override fun dispose() {
        AppState.scannerEvent?.leaveAction()
    }
}
