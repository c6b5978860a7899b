package app.preferences.ui

import androidx.compose.runtime.DisposableEffectScope
import app.camera.scan.CameraDisposer
import app.nav.Logger2
import app.analytics3.AppState

/**
 * Kind 0 is an empty semantics block.
 *
 * Any other kind is a DisposableEffect block: it stores the scanner screen
 * event in [AppState.scannerEvent] and returns a [CameraDisposer].
 */
class ScannerScreenEffect(
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        // The return type is Any, so kind 0 returns Unit and every other kind returns a disposer.
        when (kind) {
            0 -> return Unit
            else -> {
                // This cast throws if the argument is not a DisposableEffectScope.
                val scope = p1 as DisposableEffectScope
                // This replaces any previously stored scanner event.
                AppState.scannerEvent = Logger2.logEvent("Acme Scanner Screen")
                return CameraDisposer()
            }
        }
    }
}
