/*
 * Logs the service modal opening through Analytics.logEvent and names the screen by whether
 * continue is enabled; LanvoTro and the tracker map are not used here.
 */
package app.ship.ui

import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.Analytics
import app.support.AnalyticsMapper

fun serviceModalLogTracking(shipPackageViewModel: ShipPackageViewModel){
    val userDataPreference = shipPackageViewModel.userDataPreference.value

    // True reports the FWS Web View entry screen and false the native Package Details screen; both
    // keep the same tealiumId, so only the screen name tells them apart.
    if(shipPackageViewModel.isContinueEnabledState.value) {
        Analytics.logEvent(
            "Ship a Package: FWS Web View - Entry - Log/Sign Modal",
            AnalyticsMapper.buildButtonClickParams(
                userDataPreference = userDataPreference,
                tealiumId = "ShipAPackage/PackageDetails/ServiceModal",
                screenName = "Ship a Package: FWS Web View - Entry - Log/Sign Modal",
                contentGroup = "ShipAPackage"
            )
        )
    }else{
        Analytics.logEvent(
            "Ship a Package: Package Details - Native - Log/Sign Modal",
            AnalyticsMapper.buildButtonClickParams(
                userDataPreference = userDataPreference,
                tealiumId = "ShipAPackage/PackageDetails/ServiceModal",
                screenName = "Ship a Package: Package Details - Native - Log/Sign Modal",
                contentGroup = "ShipAPackage"
            )
        )
    }
}
