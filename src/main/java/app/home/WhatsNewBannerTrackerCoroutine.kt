/*
 * Coroutine block that logs the What's New banner view event with the given user preference,
 * ignoring its scope.
 */
package app.home

import app.tracking.AnalyticsEvent
import app.tracking.EventLogger
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class WhatsNewBannerTrackerCoroutine(
    private val preference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventLogger.log(AnalyticsEvent.E8_15_4_1_WHATS_NEW_BANNER_VIEW, preference)
    }
}
