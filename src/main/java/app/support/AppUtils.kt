package app.support

import android.content.Context

/** The app helper that the alternate delivery location screens reach under the object name AppUtils. */
object AppUtils {
    /** Logs that a web-service call of the screen in [context] failed; the screen tells the user itself. */
    fun LogFlypieErrorCallback(context: Context) {
        Logger2.e(context.getTruncatedClassName(), "Web service call failed")
    }
}
