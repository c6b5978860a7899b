package app.login.ui3

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Reports the verification code step to LanvoTro and, when enabled, to the app's tracker
class SendVerifyEmailEvent(private val viewModel: VerifyEmailViewModel) : suspend (CoroutineScope) -> Unit by {
    /**
     * One parameter map feeds both reporters, so both receive identical values.
     */
    val eventParams: Map<String, Any?> = AnalyticsMapper.buildButtonClickParams(viewModel.userDataPreference.value, "UserProfile/ProfileCreation/VerifyEmailEvent", "Profile Creation w/Email: Verification Code", "UserProfile")
    /**
     * Always sent to LanvoTro with event id 72, whatever the Analytics switch says.
     */
    LanvoTro.sendEvent(72, "Profile Creation w/Email: Verification Code", JSONObject(eventParams))
    if (Analytics.enabled) {
        // A null tracker instance skips tracking without error.
        AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Profile Creation w/Email: Verification Code", eventParams))
    }
}
