/*
 * Suspend block for a coroutine launch that logs the what's-new all-features page-view event to
 * Analytics with the held user data preference, and it ignores its scope argument.
 */
package app.home

import analytics.Analytics
import analytics.AnalyticsEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class WhatsNewPageViewAction(private val userDataPreference: UserDataPreference) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        Analytics.logEvent(AnalyticsEvent.E8_15_4_5_WHATS_NEW_ALL_FEATURES_PAGE_VIEW, userDataPreference)
    }
}
