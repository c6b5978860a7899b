package logging

import app.nav.Logger2
import app.nav.TraceSpan

/**
 * Reports the user's actions and screen views to the tracing agent (app.nav.Logger2), each as an
 * action that ends at once. The forms with a first argument take the caller's resume value, which
 * is not reported.
 */
object AnalyticsLogger {
    @JvmStatic
    fun log(name: String) {
        Logger2.startAction(name).leaveAction()
    }

    @JvmStatic
    fun log(result: Any?, name: String) = log(name)

    @JvmStatic
    fun logEvent(result: Any?, name: String) = log(name)

    @JvmStatic
    fun logAction(result: Any?, name: String) = log(name)

    @JvmStatic
    fun logPageView(name: String) = log(name)

    @JvmStatic
    fun logScreen(name: String) = log(name)

    @JvmStatic
    fun trackScreen(result: Any?, name: String) = log(name)

    /** Starts an action that the caller ends. */
    @JvmStatic
    fun forEvent(name: String): TraceSpan = Logger2.startAction(name)
}
