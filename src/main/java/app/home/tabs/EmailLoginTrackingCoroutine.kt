/*
 * Records a tap on the email login button as an analytics event when run as a suspend block. It
 * builds one parameter map from the view model's current user preference state. It sends that map
 * to LanvoTro under the fixed code 72, and also to the AnalyticsTracker instance, but only while
 * Analytics.enabled is set.
 */
package app.home.tabs

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.userlogin.flow.LoginViewModel
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker
import kotlin.coroutines.Continuation

class EmailLoginTrackingCoroutine(
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form's constructor, which Java callers pass a null continuation. */
    constructor(viewModel: LoginViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val params = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataPreferenceState.value,
            "Menu/Login/EmailLogin",
            "Email Login: Log In CTA",
            "Login"
        )
        LanvoTro.sendEvent(
            72,
            "Email Login: Log In CTA",
            JSONObject(params)
        )
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "Email Login: Log In CTA",
                params
            )
            // If no tracker instance exists, the event is not tracked.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
