/*
 * Logs a screen-view analytics event for the select-a-location screen, building its parameters
 * from the view model's user data preference.
 */
package selrirel.ui

import selrirel.SelriRelDetailsState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

internal class SelectLocationViewTracker(private val viewModel: SelriRelDetailsState) {
    suspend fun track() {
        // A null preference is replaced by a default-constructed UserDataPreference, so the event
        // is logged either way.
        val userDataPreference = viewModel.userDataPreference
        Analytics.logEvent("View of the Profile Menu (known): My Preferences - Select a Location Screen",
            AnalyticsMapper.buildScreenViewParams(
                userDataPreference ?: UserDataPreference(),
                "Menu/Preferences/ADL/SelectLocation/View",
                "View of the Profile Menu (known): My Preferences - Select a Location Screen",
                "Home/ProfileMenu/Preferences",
                null,
                null
            ))
    }

}
