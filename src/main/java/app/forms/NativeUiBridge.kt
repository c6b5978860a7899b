package app.forms

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Hands a result back to the native screen that opened this one, and closes it. */
object NativeUiBridge {
    /** Finishes the activity of [context] with [resultCode] and the result [data]. */
    @JvmStatic
    fun finishWithResult(context: Context, data: Intent?, resultCode: Int) {
        val activity = context as Activity
        activity.setResult(resultCode, data)
        activity.finish()
    }
}
