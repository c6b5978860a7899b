/*
 * On dispose, which Compose runs when the effect leaves composition or its keys change, ends
 * AppState.primarySink if one is set and does nothing when it is null.
 */
package app.ui.lambdas

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class NotifierCallback : DisposableEffectResult {
    override fun dispose() {
        AppState.primarySink?.end()
    }
}
