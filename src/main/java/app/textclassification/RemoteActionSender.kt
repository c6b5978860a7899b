/*
 * Fires a RemoteAction's PendingIntent. On API 34 and later it sends an options bundle built from
 * ActivityOptions.makeBasic() through FormContent.applyOptions, and a cancelled intent is only
 * logged.
 */
package app.textclassification

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log

fun sendAction(action: RemoteAction) {
	val pendingIntent = action.actionIntent
	// Below API 34 the intent is sent without options, and a CanceledException reaches the caller.
	if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
		pendingIntent.send()
		return
	}
	try {
		val optionsBuilder = FormContent.applyOptions(ActivityOptions.makeBasic())
		val optionsBundle = optionsBuilder.toBundle()
		pendingIntent.send(optionsBundle)
	} catch (e: PendingIntent.CanceledException) {
		Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e)
	}
}
