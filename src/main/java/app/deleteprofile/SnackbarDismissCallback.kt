/*
 * Disposal hook for the delete-profile route's DisposableEffect; dispose calls
 * AppState.current?.a().
 */
package app.deleteprofile

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class SnackbarDismissCallback : DisposableEffectResult {
    override fun dispose() {
        AppState.current?.a()
    }
}
