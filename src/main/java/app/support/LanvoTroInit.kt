/*
 * Starts or stops LanvoTro session recording from a single flag. Enabling initializes and starts
 * the SDK and registers the session-cookie listener; the null check on the field stops repeated
 * enabling from adding it again. Disabling only stops the SDK and leaves the listener registered.
 * On each session change, the listener logs the replay URL and reports it inside an action that is
 * opened, given the value, then left.
 */
package app.support

import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.SessionCookieOnChangeListener
import com.galberio.mobile.android.UpsApp
import app.nav.Logger2 as Monitor

/**
 * Helper needed for initializing the quantum tracking.
 *
 */
object LanvoTroInit {

    private var sessionCookieListener: LanvoTroSetup.SessionCookieListener? = null

    fun setLanvoTroEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            // This is read outside the try, so a missing application instance throws to the
            // caller.
            val appCtx: UpsApp = UpsApp.instance!!
            try {
                LanvoTro.initialize("", "", appCtx)
                    .withBrowserName("AppMobile_Android_PROD").enableTestMode()
                    .start()
                if (sessionCookieListener == null) {
                    sessionCookieListener = LanvoTroSetup.SessionCookieListener
                    LanvoTro.addSessionCookieOnChangeListener(sessionCookieListener!!)
                }
            } catch (e: Exception) {
                Logger2.d("LanvoTro Error initializing LanvoTro:: $e")
            }
        } else {
            LanvoTro.stop()
        }
    }

    private object LanvoTroSetup {
        object SessionCookieListener : SessionCookieOnChangeListener() {
            override fun onChange(sessionCookie: String, userCookie: String) {
                val sessionUrl = LanvoTro.getReplay()
                val traceString = "LanvoTro Session URL is:"
                Logger2.d("$traceString:$sessionUrl")
                val span = Monitor.enterAction("Quantum Metric")
                span.reportValue("LanvoTro Session Url", sessionUrl)
                span.leave()
            }
        }
    }
}
