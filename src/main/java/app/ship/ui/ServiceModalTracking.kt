/*
 * Reports which option was chosen in the service modal, picking a tealiumId and screen name by an
 * action string. Every recognised action builds button-click params from the given
 * UserDataPreference and sends them to LanvoTro and the tracker map; the guest and login-or-signup
 * actions also send a Logger2 event.
 */
package app.ship.ui

import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import org.json.JSONObject
import app.nav.Logger2
import analytics2.AnalyticsEvent

/**
 * The action is matched exactly and case-sensitively against four strings, and any other value,
 * including a different casing such as "login", sends nothing. The second parameter is the user
 * data preference despite its name.
 */
fun serviceModalTracking(action: String, serviceModalTracking: UserDataPreference) {
    when (action) {
        "LOGIN" -> {
            // Arguments are positional, in the order user data preference, tealiumId, screen name,
            // content group, matching the named calls in the other tracking functions.
            val login =
                AnalyticsMapper.buildButtonClickParams(
                    serviceModalTracking,
                    "ShipAPackage/PackageDetails/ServiceModal/Login",
                    "Ship a Package: FWS Web View - Entry - Log/Sign Modal - Log In", "ShipAPackage"
                )
            // Each branch sends the same params twice: to LanvoTro with event id 72 as a
            // JSONObject, and to the tracker map as a map.
            LanvoTro.sendEvent(72, "Ship a Package: FWS Web View - Entry - Log/Sign Modal - Log In", JSONObject(login))
            // The tracker map send is skipped when analytics is off or no map exists, while the
            // LanvoTro send above still happens.
            if (Analytics.enabled) AnalyticsTracker.getTrackerMap()?.trackEvent(
                AnalyticsEvent("Ship a Package: FWS Web View - Entry - Log/Sign Modal - Log In",login),
            )
        }
        "SIGNUP" -> {
            val signUp =
                AnalyticsMapper.buildButtonClickParams(
                    serviceModalTracking,
                    "ShipAPackage/PackageDetails/ServiceModal/SignUp",
                    "Ship a Package: FWS Web View - Entry - Log/Sign Modal - Sign Up", "ShipAPackage"
                )
            LanvoTro.sendEvent(72, "Ship a Package: FWS Web View - Entry - Log/Sign Modal - Sign Up", JSONObject(signUp))
            if (Analytics.enabled) AnalyticsTracker.getTrackerMap()?.trackEvent(
                AnalyticsEvent("Ship a Package: FWS Web View - Entry - Log/Sign Modal - Sign Up",signUp),
            )
        }
        "FWSGuestShipping" -> {
            // Unlike the other branches, this screen name does not follow the Log/Sign Modal
            // naming, and the tealiumId ends in ContinueAsGuest.
            val map = AnalyticsMapper.buildButtonClickParams(
                serviceModalTracking, "ShipAPackage/PackageDetails/ServiceModal/ContinueAsGuest",
                "Ship a Package: Continue as guest", "ShipAPackage"
            )
            // The LanvoTro event name matches the AnalyticsEvent name below, so both sinks
            // report the same label.
            LanvoTro.sendEvent(72, "Ship a Package: Continue as guest", JSONObject(map))
            if (Analytics.enabled) AnalyticsTracker.getTrackerMap()?.trackEvent(
                AnalyticsEvent("Ship a Package: Continue as guest",map),
            )
            // Sent after the tracker call and outside the Analytics.enabled check, so this Logger2
            // event goes out even when analytics is disabled.
            Logger2.event("Ship A Package - Continue As Guest - Click").send()
        }
        "LoginOrSignup" -> {
            // This action covers the combined Log In/Sign up choice, separate from the LOGIN and
            // SIGNUP actions, with its own tealiumId and screen name.
            val logInSignUp =
                AnalyticsMapper.buildButtonClickParams(
                    serviceModalTracking,
                    "ShipAPackage/PackageDetails/ServiceModal/LoginOrSignup",
                    "Ship a Package: FWS Web View - Entry - Log/Sign Modal - Log In/Sign up",
                    "ShipAPackage"
                )
            LanvoTro.sendEvent(72, "Ship a Package: FWS Web View - Entry - Log/Sign Modal - Log In/Sign up", JSONObject(logInSignUp))
            if (Analytics.enabled) AnalyticsTracker.getTrackerMap()?.trackEvent(
                AnalyticsEvent("Ship a Package: FWS Web View - Entry - Log/Sign Modal - Log In/Sign up",logInSignUp),
            )
            Logger2.event("Ship A Package - Login or Signup - Click").send()
        }
    }
}
