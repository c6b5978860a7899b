/*
 * Reports a Ship To search with two Analytics.trackEvent calls, one labelled for the Ship From/To
 * screen and one for the Package Details search bar edit.
 */
package app.ship.ui

import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.Analytics
import app.support.AnalyticsMapper

fun shipToSearchTracking(shipPackageViewModel: ShipPackageViewModel) {
    val userDataPreferenceState = shipPackageViewModel.userDataPreference
    // Both events share the tealiumId ShipAPackage/ShipTo, so only the screen name separates them,
    // and the state value is read separately for each call.
    Analytics.trackEvent(
        "Ship a Package: Ship From/To - Ship To Search",
        AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userDataPreferenceState.value,
            tealiumId = "ShipAPackage/ShipTo",
            screenName = "Ship a Package: Ship From/To - Ship To Search",
            contentGroup = "ShipAPackage"
        )
    )
    Analytics.trackEvent(
        "Ship a Package: Package Details - Ship To Search Bar Edit",
        AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userDataPreferenceState.value,
            tealiumId = "ShipAPackage/ShipTo",
            screenName = "Ship a Package: Package Details - Ship To Search Bar Edit",
            contentGroup = "ShipAPackage"
        )
    )
}
