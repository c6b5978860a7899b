/*
 * Reports which button of the sign modal was tapped. The constructor's flag picks between sign-up
 * and log-in, and each branch builds click parameters from the user preference, a path and an
 * event name. Each branch sends to two sinks in the same order. The first send runs
 * unconditionally, while the second depends on a global analytics switch and an available tracker
 * instance.
 */
package app.ship.ui

import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper

/**
 * Tracks the sign-up or log-in action of the sign modal on the Package Details screen.
 */
class SignModalTracker(
    private val preference: UserDataPreference,
    private val signUp: Boolean,
) {
    fun track() {
        if (signUp) {
            // The parameters map is built once and reused both as the JSON payload and as the
            // event's properties, so the two sinks receive identical data.
            val parameters = AnalyticsMapper.buildButtonClickParams(
                preference,
                "ShipAPackage/PackageDetails/ServiceModal/SignUp",
                "Ship a Package: Package Details - Native - Log/Sign Modal - Sign Up",
                "ShipAPackage",
            )
            // LanvoTro always gets the sign-up event; the tracker only when analytics is on.
            LanvoTro.sendEvent(72, "Ship a Package: Package Details - Native - Log/Sign Modal - Sign Up", JSONObject(parameters))
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Package Details - Native - Log/Sign Modal - Sign Up", parameters)
                // If getInstance returns null, the safe call skips tracking without throwing, even
                // when analytics is enabled.
                AnalyticsTracker.getInstance()?.trackEvent(event)
            }
        } else {
            // This branch mirrors the sign-up branch and differs only in its path and event name.
            val parameters = AnalyticsMapper.buildButtonClickParams(
                preference,
                "ShipAPackage/PackageDetails/ServiceModal/Login",
                "Ship a Package: Package Details - Native - Log/Sign Modal - Log In",
                "ShipAPackage",
            )
            // Same ungated LanvoTro send as the sign-up branch.
            LanvoTro.sendEvent(72, "Ship a Package: Package Details - Native - Log/Sign Modal - Log In", JSONObject(parameters))
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Ship a Package: Package Details - Native - Log/Sign Modal - Log In", parameters)
                // As in the sign-up branch, a missing tracker instance silently drops this event.
                AnalyticsTracker.getInstance()?.trackEvent(event)
            }
        }
    }
}
