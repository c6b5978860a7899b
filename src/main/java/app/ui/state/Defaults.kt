package app.ui.state

import app.autorenew.CoroutineScopeProvider
import runtime.CompositionLocalKey

object Defaults {
    /**
     * A new CoroutineScopeProvider is built each time this lambda runs.
     */
    val provider = CompositionLocalKey { CoroutineScopeProvider() }
}
