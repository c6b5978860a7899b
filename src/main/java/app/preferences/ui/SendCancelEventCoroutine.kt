/*
 * Sends button-click analytics for cancelling the add-security-code step. The title depends on the
 * view model's loading flag, and the parameters come from the current user preference. The same
 * title and parameters go to two sinks, the second only when analytics is enabled.
 */
package app.preferences.ui

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker as EventTracker
import app.sysator.PreferenceViewModel
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper

/**
 * Reports cancelling the security-code step to Quantum Metric and, when analytics is enabled,
 * to the app's event tracker.
 */
class SendCancelEventCoroutine(
	val preferenceViewModel: PreferenceViewModel,
) {
	suspend operator fun invoke() {
		val prefVm = preferenceViewModel
		val isRunningState = prefVm.isLoading.value
		// True gives the plain cancel title, false the unknown-user variant.
		val title = if (isRunningState) "Authorize Shipment Release - Cancel"
		else "Authorize Shipment Release: Unknown User - Cancel"
		val user: UserDataPreference = prefVm.userPreference.value
		val params = AnalyticsMapper.buildButtonClickParams(user, "SysaTor/AddSecurityCode", title, "SysaTor")
		LanvoTro.sendEvent(
			72, title,
			JSONObject(params),
		)
		if (Analytics.isEnabled) {
			val event = AnalyticsEvent(title, params)
			EventTracker.getInstance()?.track(event)
		}
	}
}
