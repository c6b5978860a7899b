package app.support

import com.galberio.mobile.android.core.model.Errors

/**
 * Reads the error that a service reply reports first.
 */
object ErrorUtils {
    fun getErrorCode(errors: List<Errors>): String = errors.firstOrNull()?.code.orEmpty()

    fun getErrorMessage(errors: List<Errors>): String = errors.firstOrNull()?.message.orEmpty()
}

/** Logs a caught error with its stack trace. */
fun Throwable.logError() = Logger2.e(stackTraceToString())
