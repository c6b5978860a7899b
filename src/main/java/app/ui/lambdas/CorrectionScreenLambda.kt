package app.ui.lambdas

import address.tracking.ServiceHolder
import jaldelin.ui.DisposeCallback
import app.nav.Logger2 as TraceLogger

/** Multi-purpose composable effect for correction screen. */
class CorrectionScreenLambda(
    val type: Int
) : (Any?) -> Any? {

    /**
     * Type 0 only checks the input; every other value installs the screen logger.
     */
    override fun invoke(effect: Any?) : Any? {
        return when (type) {
            0 -> {
                // No side effect
                val semanticsScope = effect as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                Unit
            }
            else -> {
                val effectScope = effect as androidx.compose.runtime.DisposableEffectScope
                // The logger is stored in a shared holder, so it replaces any earlier one until
                // something else changes it.
                ServiceHolder.tertiaryService = TraceLogger.forScreen("Address Correction Suggestions Screen")
                // The effect returns a new DisposeCallback on each invocation.
                DisposeCallback()
            }
        }
    }
}
