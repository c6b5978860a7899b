/*
 * Builds one set of button-click params for the Package Details Log In tap and reports it to two
 * sinks.
 */
package app.ship.ui

import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject
import analytics2.AnalyticsEvent

/**
 * Sends the Package Details Log In click to LanvoTro unconditionally and to the tracker only
 * when analytics is enabled.
 */
fun packageDetailsLoginTracking(shipPackageViewModel: ShipPackageViewModel){
    val userDataPreference = shipPackageViewModel.userDataPreference.value
            // The params are built once and shared, so both sinks receive the same tealiumId and
            // screen name; that screen name is also repeated in both event names and must change
            // in step.
            val logInTitle =    AnalyticsMapper.buildButtonClickParams(
                userDataPreference = userDataPreference,
                tealiumId = "ShipAPackage/PackageDetails/Login",
                screenName = "Ship a Package: Package Details - Log In",
                contentGroup = "ShipAPackage"
            )
            LanvoTro.sendEvent(72, "Ship a Package: Package Details - Log In", JSONObject(logInTitle))
            if (Analytics.enabled) AnalyticsTracker.getTrackerMap()?.trackEvent(
                AnalyticsEvent("Ship a Package: Package Details - Log In",logInTitle),
            )
}
