package appinfo

import android.os.Build
import app.support.AppConfig

/**
 * The app and device details that the support messages quote, so that a support agent can see
 * which version of the app on which device met the error.
 */
object RuntimeInfo {
    @JvmStatic
    fun get(): String =
        "${AppConfig.appVersion} (Android ${Build.VERSION.RELEASE}, ${Build.MANUFACTURER} ${Build.MODEL})"
}
