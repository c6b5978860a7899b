package appcore

import android.util.Log

/** The app's log output. */
object AppLogger {
    private const val TAG = "App"

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }
}
