/*
 * On disposal, stops whatever trace span AppState currently holds, if any.
 */
package app.login

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class TitleEffectDisposable : DisposableEffectResult {
        override fun dispose() {
            AppState.traceSpan?.stop()
        }
    }
