/*
 * Reports the tap on the security code input in the known-user driver notes flow. Parameters come
 * from AnalyticsMapper.buildButtonClickParams with the current user preferences and go to
 * LanvoTro.sendEvent as JSON. When analytics is enabled, they also go to the tracker singleton
 * under the same event name.
 */
package app.synorio

import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker as p_2
import org.json.JSONObject
import analytics2.AnalyticsEvent as d_2

class SecurityCodeEventSender(
    private val viewModel: SysaTorViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast throws if the preferences state is not a UserDataPreference.
        val userDataPreference = viewModel.userPreferencesState.value as UserDataPreference
        val params =
            AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                "SysaTor",
                "Driver Instructions: Known User - Driver Notes - Enter Security Code Input",
                "SysaTor",
            )
        LanvoTro.sendEvent(
            72,
            "Driver Instructions: Known User - Driver Notes - Enter Security Code Input",
            JSONObject(params),
        )
        // A null tracker instance skips tracking without error.
        if (Analytics.enabled) {
            p_2.getInstance()
                ?.track(
                    d_2(
                        "Driver Instructions: Known User - Driver Notes - Enter Security Code Input",
                        params,
                    ),
                )
        }
    }
}
