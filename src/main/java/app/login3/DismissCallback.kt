package app.login3

import app.analytics3.AppState
import androidx.compose.runtime.DisposableEffectResult as Callback2
/**
 * On dispose, releases the shared active handle if one is set.
 */
class DismissCallback : Callback2 {
    override fun dispose() {
        AppState.activeHandle?.release()
    }
}
