/*
 * Sends screen visits to Qualtrics and may show an intercept. trackScreen does nothing unless the
 * shared enabled flag is set; otherwise it records the title, then asks for an intercept whose
 * callback shows it only when targeting passed. recordScreenTitle appends each id plus a comma to
 * a history kept for the life of the process, so "home" then "track" gives "home,track,". It sends
 * that history, the environment and device details as string properties before registering the
 * visit. Exceptions in these two methods are printed, logged and reported, not rethrown.
 */
package app.support

import android.content.Context
import android.os.Build
import com.qualtrics.digital.IQualtricsCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import com.galberio.mobile.android.UpsApp
import app.nav.Logger2 as Monitor

object QualtricsTracker {
    var screenTitleHistory = ""
    var enabled = false

    fun recordScreenTitle(id: String) {
        try {
            screenTitleHistory = "$screenTitleHistory$id,"

            // Only the exact production base URL counts as PRODUCTION; any other value is TEST.
            val env = if (AppConfig.baseUrl == "https://api.example/") "PRODUCTION" else "TEST"
           val phone = Build.MODEL

            val props = mapOf(
                "" to env,
                "" to AppConfig.regionLocale,
                "screen_title_history" to screenTitleHistory,
                "screen_title" to id,
                "app_version" to "",
                "device_model" to phone,
                "brand" to Build.BRAND,
                "device_OS" to Build.VERSION.RELEASE
            )

            for ((key, value) in props) {
                Qualtrics.instance().properties.setString(key, value)
            }

            Qualtrics.instance().registerViewVisit(id)

        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.d("Qualtrics Exception  :" +e.message)
            Monitor.reportError(ThrowableUtils.describe(e), e)
        }
    }

    object ScreenTracker {
        fun trackScreen(context: UpsApp, id: String) {
            if (!enabled) return

            try {
                recordScreenTitle(id)
                Qualtrics.instance().evaluateIntercept("", InterceptCallback(context))
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.d("Qualtrics Exception  :" +e.message)
                Monitor.reportError(ThrowableUtils.describe(e), e)
            }
        }
    }

    class InterceptCallback(private val context: Context) : IQualtricsCallback {
        override fun run(result: TargetingResult?) {
            if (result != null && result.passed()) {
                Qualtrics.instance().displayIntercept(context, "")
            }
        }
    }
}
