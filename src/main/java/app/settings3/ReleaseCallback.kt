/*
 * When the effect is disposed, finishes the current trace span if one is set, and does nothing
 * otherwise.
 */
package app.settings3

import app.analytics3.AppState
import androidx.compose.runtime.DisposableEffectResult

class ReleaseCallback : DisposableEffectResult
{
  override fun dispose()
  {
    AppState.currentTraceSpan?.finish()
  }

}
