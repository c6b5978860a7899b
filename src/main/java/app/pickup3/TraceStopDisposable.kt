/*
 * Stops the app's active trace, if one exists, when the effect is disposed.
 */
package app.pickup3

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class TraceStopDisposable : DisposableEffectResult {
  override fun dispose() {
    AppState.activeTrace?.stop()
  }
}
