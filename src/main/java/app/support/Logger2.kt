package app.support

import android.util.Log

/**
 * The app's log: debug lines and errors go to logcat under the given tag, or under TAG.
 */
object Logger2 {
    const val TAG = "UpsApp"

    @JvmStatic
    fun d(message: Any?) = d(TAG, message)

    @JvmStatic
    fun d(tag: String, message: Any?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun e(message: Any?) = e(TAG, message)

    @JvmStatic
    fun e(tag: String, message: Any?) {
        Log.e(tag, message.toString())
    }

    @JvmStatic
    fun debug(message: Any?) = d(TAG, message)

    @JvmStatic
    fun debug(tag: String, message: Any?) = d(tag, message)

    @JvmStatic
    fun log(message: Any?) = d(TAG, message)

    @JvmStatic
    fun log(tag: String, message: Any?) = d(tag, message)

    @JvmStatic
    fun logDebug(message: Any?) = d(TAG, message)

    @JvmStatic
    fun logMessage(message: Any?) = d(TAG, message)

    @JvmStatic
    fun logMessage(tag: String, message: Any?) = d(tag, message)

    @JvmStatic
    fun logWithTag(tag: String, message: Any?) = d(tag, message)

    @JvmStatic
    fun event(message: Any?) = d(TAG, message)

    @JvmStatic
    fun error(message: Any?) = e(TAG, message)

    @JvmStatic
    fun error(tag: String, message: Any?) = e(tag, message)

    @JvmStatic
    fun error(tag: String, message: Any?, error: Throwable?) {
        Log.e(tag, message.toString(), error)
    }

    @JvmStatic
    fun i(tag: String, message: Any?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun info(tag: String, message: Any?) = i(tag, message)

    @JvmStatic
    fun warn(message: Any?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun warn(tag: String, message: Any?, error: Throwable?) {
        Log.w(tag, message.toString(), error)
    }

    @JvmStatic
    fun logTagged(tag: String, message: Any?) = d(tag, message)

    @JvmStatic
    fun logError(message: Any?) = e(TAG, message)

    @JvmStatic
    fun logError(tag: String, message: Any?) = e(tag, message)
}
