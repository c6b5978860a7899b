/*
 * Logs the map view analytics event for the current address filter.
 */
package app.location.ui

import app.pickup2.PickUpUpsLocationViewModel as PickUpLocationViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

suspend fun mapViewAnalyticsEvent(viewModel: PickUpLocationViewModel) {
    // If addressFilter is "Home", the event name becomes "Find a Location: Map View Screen -
    // Home", and the same filter is passed as addressType.
    Analytics.logEvent(
        eventName = "Find a Location: Map View Screen - " + viewModel.addressFilter,
        params = AnalyticsMapper.buildChangeDeliveryViewParams(
            userDataPreference = viewModel.userDataPreference.value as UserDataPreference,
            screenName = "Find a Location/MapViewScreen",
            subScreenName = "Find a Location: Map View Screen",
            addressType = viewModel.addressFilter
        )
    )
}
