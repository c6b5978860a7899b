package app.ui.delivery

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * The OTP redirect's click ([label], the link [link] on the screen [screen]) tracked for [preference]
 * (OtpRedirectAction), as the other change-delivery trackers beside it; [isPrimary] names the
 * primary card, whose link is tracked as its own screen's.
 */
class PelvaVikNavigationAction(
    private val screen: String,
    private val label: String,
    private val preference: UserDataPreference,
    private val link: String,
    private val isPrimary: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = AnalyticsMapper.buildLinkClickParams(preference, "click", label, link, if (isPrimary) screen else "ChangeDelivery")
        LanvoTro.sendEvent(72, label, JSONObject(map))
        if (Analytics.enabled) {
            AnalyticsTracker.TrackerHolder.current()?.track(AnalyticsEvent(label, map))
        }
    }
}
