/*
 * Dismisses the app-wide active snackbar, if any, when an effect returning it is disposed.
 */
package app.preferences.ui

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class SnackbarDismissCallback : DisposableEffectResult {
    override fun dispose() {
        AppState.activeSnackbar?.dismiss()
    }
}
