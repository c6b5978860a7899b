/*
 * Logs two analytics events for one ship-from search action: the search event first, then the
 * search bar edit event. Each builds its own parameters from the current user data preference. The
 * two differ only in the path and event name passed in.
 */
package app.ship.ui

import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import kotlinx.coroutines.CoroutineScope
class ShipFromSearchTracker(
    private val viewModel: ShipPackageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.trackEvent(
            "Ship a Package: Ship From/To - Ship From Search",
            AnalyticsMapper.buildButtonClickParams(viewModel.userDataPreference.value, "ShipAPackage/ShipFrom", "Ship a Package: Ship From/To - Ship From Search", "ShipAPackage")
        )
        Analytics.trackEvent(
            "Ship a Package: Package Details - Ship From Search Bar Edit",
            AnalyticsMapper.buildButtonClickParams(viewModel.userDataPreference.value, "ShipAPackage/ShipFromEdit", "Ship a Package: Package Details - Ship From Search Bar Edit", "ShipAPackage")
        )
    }
}
