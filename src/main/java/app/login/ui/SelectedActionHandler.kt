/*
 * A disposable-effect result whose a() calls a() on AppState's primary or secondary action, chosen
 * by the flag, and skips a null action.
 */
package app.login.ui

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class SelectedActionHandler(
    private val isPrimary: Boolean
) : DisposableEffectResult {
    override fun a() {
        if (isPrimary) {
            AppState.primaryAction?.a()
        } else {
            AppState.secondaryAction?.a()
        }
    }
}
