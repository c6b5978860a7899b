package analytics

import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** A page of the profile menu viewed by the signed-in user, reported under its page name. */
fun trackPageView(userData: UserDataPreference, pageName: String) {
    Analytics.trackScreenView(pageName, AnalyticsMapper.buildSimpleScreenViewParams(userData, pageName, pageName, "Profile Menu"))
}
