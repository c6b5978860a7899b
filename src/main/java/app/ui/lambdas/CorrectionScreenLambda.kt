package app.ui.lambdas

import address.tracking.ServiceHolder
import jaldelin.ui.DisposeCallback
import app.nav.TraceLogger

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
                val semanticsScope = effect as o1.I_2
                Unit
            }
            else -> {
                val effectScope = effect as F0.Q_2
                // The logger is stored in a shared holder, so it replaces any earlier one until
                // something else changes it.
                ServiceHolder.tertiaryService = TraceLogger.forScreen("Address Correction Suggestions Screen")
                // The effect returns a new DisposeCallback on each invocation.
                DisposeCallback()
            }
        }
    }
}
