/*
 * When its callback runs, it stops the trace held in AppState.currentTrace, if one is set.
 */
package app.callbacks2

import app.analytics3.AppState

internal class DismissCallback : androidx.compose.runtime.DisposableEffectResult {
    override fun a() {
        AppState.currentTrace?.stop()
    }
}
