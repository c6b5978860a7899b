/*
 * Runs when the effect starts: it points the shared AppState logger at a new "Login Screen" logger
 * and returns a HandlerCallback as the effect result.
 */
package app.login.ui3

import androidx.compose.runtime.DisposableEffectScope
import logging.Loggers
import app.analytics3.AppState

class LoginScreenDisposableEffect : Function1<DisposableEffectScope, Any> {
    override fun invoke(disposableeffectscopeObject: DisposableEffectScope): Any {
        AppState.logger = Loggers.createLogger("Login Screen")
        return HandlerCallback()
    }
}
