package common

/** The message of a caught exception, for the error log. */
object ErrorUtils {
    fun getMessage(error: Throwable): String = error.message ?: error.javaClass.simpleName
}
