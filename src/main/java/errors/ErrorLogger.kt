package errors

import app.support.Logger2

/**
 * Logs errors caught by the app to its log, with their stack trace where there is one.
 */
object ErrorLogger {
    @JvmStatic
    fun log(throwable: Throwable) {
        Logger2.error(Logger2.TAG, throwable.javaClass.simpleName, throwable)
    }

    @JvmStatic
    fun logError(message: String) = Logger2.logError(message)

    @JvmStatic
    fun error(message: String) = Logger2.error(message)

    /** The message of the innermost cause, which names what went wrong in the first place. */
    @JvmStatic
    fun messageOf(throwable: Throwable): String? = generateSequence(throwable) { it.cause }.last().message
}
