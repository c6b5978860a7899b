package app.moremenu.actions

import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** Logs the view of [pageName], a page reached from the profile menu, with the user's data. */
fun trackProfileMenuPage(userDataPreference: UserDataPreference, pageName: String) {
    Analytics.logEvent(
        pageName,
        AnalyticsMapper.buildScreenViewParams(userDataPreference, "Home/ProfileMenu", pageName, "Home/ProfileMenu", null, null)
    )
}

/** The same log under the names the notification screens give it. */
fun trackProfileMenuScreen(userPreferenceData: UserDataPreference, screenName: String) =
    trackProfileMenuPage(userPreferenceData, screenName)
