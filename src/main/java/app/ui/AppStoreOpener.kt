/*
 * Turns a stored target and a kind code into a no-argument callback. If the target's type is wrong
 * for its kind, the call fails with a ClassCastException when invoked.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Kinds 0 and 1 run the wrapped callback; any other kind opens the app's store listing.
 */
class AppStoreOpener(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as () -> Unit).invoke()
            else -> {
                val context = target as Context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galberio.mobile.android"))
                // If no installed app can handle the view intent, the error is printed and the tap
                // does nothing.
                try {
                    context.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }
        }

    }
}
