/*
 * When the effect is disposed, dismisses the session timeout handler if one is set.
 */
package app.ui.delivery

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class DismissHandler : DisposableEffectResult {
    override fun dispose() {
        AppState.sessionTimeoutHandler?.dismiss()
    }
}
