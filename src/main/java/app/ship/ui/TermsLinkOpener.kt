/*
 * Opens a non-empty terms URL in a viewing activity, and an empty string does nothing. Any launch
 * failure, such as no app able to handle the URL, is printed and logged instead of thrown.
 */
package app.ship.ui

import app.support.Logger2 as Logger
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.support.getTruncatedClassName

fun openTermsUrl(context: Context, termsApplyURLStr: String) {
    if (termsApplyURLStr.length > 0) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(termsApplyURLStr))
            context.startActivity(intent, null)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Logger.d(getTruncatedClassName(ex), ex)
        }
    }
}
