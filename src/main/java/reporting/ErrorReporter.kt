package reporting

import app.nav.TraceSpan
import app.support.Logger2

/**
 * Reports errors that the app handles: a name or message with the throwable behind it, or an
 * API error code with its description.
 */
object ErrorReporter {
    @JvmStatic
    fun report(message: String, error: Throwable?) {
        Logger2.error(Logger2.TAG, message, error)
    }

    @JvmStatic
    fun report(code: Int, message: String) = logApiError(code, message)

    @JvmStatic
    fun logException(name: String, error: Throwable?) = report(name, error)

    @JvmStatic
    fun logError(message: String, error: Throwable?) = report(message, error)

    @JvmStatic
    fun logApiError(code: Int, message: String) {
        Logger2.error("Error $code: $message")
    }

    /** Reports an error on a traced action: the error's name, with its message as the throwable. */
    @JvmStatic
    fun recordError(span: TraceSpan?, message: String?, name: String) {
        span?.reportError(name, Throwable(message))
    }

    @JvmStatic
    fun reportError(span: TraceSpan?, message: String?, name: String) = recordError(span, message, name)

    @JvmStatic
    fun report(span: TraceSpan?, message: String?, name: String) = recordError(span, message, name)
}
