/*
 * Builds button-click params for the profile switch dropdown on Package Details from the view
 * model's current user data.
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
 * Reports one profile dropdown open to LanvoTro and, when analytics is on and a tracker map
 * exists, to the tracker.
 */
fun profileDropdownTracking(shipPackageViewModel: ShipPackageViewModel){
    val userDataPreference = shipPackageViewModel.userDataPreference.value
        // One params map feeds both LanvoTro, as a JSONObject under event id 72, and the tracker's
        // AnalyticsEvent. The screen name inside it is also the event name for both sinks, so a
        // rename means three edits.
        val profileSwitch =     AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userDataPreference,
            tealiumId = "ShipAPackage/PackageDetails/SwitchProfileDropdown",
            screenName = "Ship a Package: Package Details - Acme Profile Dropdown",
            contentGroup = "ShipAPackage"
        )
        LanvoTro.sendEvent(72, "Ship a Package: Package Details - Acme Profile Dropdown", JSONObject(profileSwitch))
        if (Analytics.enabled) AnalyticsTracker.getTrackerMap()?.trackEvent(
            AnalyticsEvent("Ship a Package: Package Details - Acme Profile Dropdown",profileSwitch),
        )
}
