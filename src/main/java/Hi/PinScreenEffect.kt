/*
 * When the effect starts, sets AppState.currentScreenLog to a new ScreenLogger for this screen and
 * returns a PinScreenDisposeResult.
 */
package Hi

import androidx.compose.runtime.DisposableEffectScope
import tracking.ScreenLogger
import app.analytics3.AppState

class PinScreenEffect: Function1<DisposableEffectScope, Any> {
    override fun invoke(scope: DisposableEffectScope): Any {
        AppState.currentScreenLog = ScreenLogger.create("Pin Verificatin Screen PMO")
        return PinScreenDisposeResult()
    }
}
