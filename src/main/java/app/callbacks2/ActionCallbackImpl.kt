/*
 * On dispose, closes the AppState trace span when one is set.
 */
package app.callbacks2

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class ActionCallbackImpl : DisposableEffectResult {
    override fun dispose() {
        AppState.traceSpan?.close()
    }
}
