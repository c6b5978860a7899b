/*
 * When a disposable effect is disposed, this ends the screen logger trace held in AppState. If no
 * trace is set, nothing happens.
 */
package app.login.ui3

import app.analytics3.AppState

internal class DismissCallback : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        AppState.screenLogger?.end()
    }
}
