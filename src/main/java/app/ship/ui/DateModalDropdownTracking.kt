/*
 * Reports one open of the date dropdown in the Select Service & Date modal on Package Details.
 * Params built from the view model's current user data go to LanvoTro under event id 72 as a
 * JSONObject, and the same params then go to the tracker.
 */
package app.ship.ui

import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject
import analytics2.AnalyticsEvent

fun dateModalDropdownTracking(shipPackageViewModel: ShipPackageViewModel){
        val userDataPreference = shipPackageViewModel.userDataPreference.value
            // The screen name given here matches both event names below, so every sink reports the
            // same label.
            val dateDropdown =    AnalyticsMapper.buildButtonClickParams(
                userDataPreference = userDataPreference,
                tealiumId = "ShipAPackage/PackageDetails/ServiceDateOpenDropdown",
                screenName = "Ship a Package: Package Details - Select Service & Date - Date Modal Dropdown",
                contentGroup = "ShipAPackage"
            )
            LanvoTro.sendEvent(72, "Ship a Package: Package Details - Select Service & Date - Date Modal Dropdown", JSONObject(dateDropdown))
            // LanvoTro above always gets the event; this tracker send needs analytics enabled
            // and a tracker map.
            if (Analytics.enabled) AnalyticsTracker.getTrackerMap()?.trackEvent(
                AnalyticsEvent("Ship a Package: Package Details - Select Service & Date - Date Modal Dropdown",dateDropdown),
            )
}
