package app.settings.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.support.Logger2 as AppLogger
import app.support.ErrorMessages.errorMessage as exceptionMessage

// The store details' phone dialler (moved here from StoreDetailsKt.kt, which is not in the build
// yet).

fun dialPhone(context: Context, phoneNumber: String) {
    // The number goes into the tel: URI unescaped; ACTION_DIAL only opens the dialer and needs no
    // call permission.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
    try {
        context.startActivity(intent)
    } catch (e: SecurityException) {
        e.printStackTrace()
        AppLogger.log(exceptionMessage(e), e)
    }
}
