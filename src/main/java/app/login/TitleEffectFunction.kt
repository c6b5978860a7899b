/*
 * Starts a screen trace when the disposable effect runs and keeps it in AppState. The returned
 * TitleEffectDisposable stops whichever span is stored there at disposal time.
 */
package app.login

import androidx.compose.runtime.DisposableEffectScope
import app.nav.Logger2 as Logger
import app.analytics3.AppState

class TitleEffectFunction : Function1<DisposableEffectScope, TitleEffectDisposable> {
        override fun invoke(p1: DisposableEffectScope): TitleEffectDisposable {
            // The trace runs until the effect is disposed
            AppState.traceSpan = Logger.startTrace("Any To Any Shipping Screen")
            return TitleEffectDisposable()
        }
    }
