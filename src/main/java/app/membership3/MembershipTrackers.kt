package app.membership3

import analytics.ScreenAnalytics
import app.support.Analytics
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The membership details' page states, reported with the signed-in member's login status. */
object MembershipDetailsTracker {
    fun trackState(user: UserDataPreference, page: String) =
        Analytics.trackState(page, mapOf("loginStatus" to user.loginStatus?.toString()))
}

/** The membership editors' screen views, by the screen's name. */
object ScreenViewTracker {
    fun trackScreen(name: String) = ScreenAnalytics.trackScreen(name)
}
