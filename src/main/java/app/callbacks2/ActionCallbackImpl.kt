package app.callbacks2

import androidx.compose.runtime.DisposableEffectResult as P_2
import app.analytics3.AppState

/**
 * Closes the shared trace span if one is open; a null span is skipped.
 */
class ActionCallbackImpl : P_2 {
    override fun dispose() {
        AppState.traceSpan?.close()
    }
}
