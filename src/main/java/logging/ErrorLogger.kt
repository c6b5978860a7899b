package logging

import android.util.Log

/**
 * The app's error log: caught exceptions and error messages go to logcat under [TAG], with their
 * stack traces.
 */
object ErrorLogger {
    const val TAG = "UpsApp"

    /** Logs [throwable] with its stack trace and returns the text that was logged. */
    @JvmStatic
    fun log(throwable: Throwable): String {
        val text = getStackTraceString(throwable)
        Log.e(TAG, text)
        return text
    }

    @JvmStatic
    fun log(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) = log(throwable)

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) = log(message, throwable)

    @JvmStatic
    fun logException(throwable: Throwable) = log(throwable)

    @JvmStatic
    fun error(message: String) = logError(message)

    @JvmStatic
    fun d(tag: String, throwable: Throwable?) {
        Log.d(tag, messageOf(throwable), throwable)
    }

    /** The throwable's message, or "" when it has none. */
    @JvmStatic
    fun messageOf(throwable: Throwable?): String = throwable?.message.orEmpty()

    @JvmStatic
    fun getStackTraceString(throwable: Throwable?): String = Log.getStackTraceString(throwable)
}
