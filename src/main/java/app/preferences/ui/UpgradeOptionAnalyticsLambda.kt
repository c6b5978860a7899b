/*
 * When run as a suspend block, sends an upgrade-options analytics event. isEdit picks the edit or
 * add wording for the context and action strings. AnalyticsMapper.buildEventMap combines these
 * with the view model's current user preference into a map. That map is sent as JSON through
 * sendEvent and as an AnalyticsEvent through the tracker instance.
 */
package app.preferences.ui

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import app.sysator.PreferenceViewModel

@Suppress("DEPRECATION")
class UpgradeOptionAnalyticsLambda(
    private val viewModel: PreferenceViewModel,
    private val isEdit: Boolean
) : suspend (CoroutineScope) -> Unit {

    @Suppress("DEPRECATION")
    override suspend fun invoke(scope: CoroutineScope) {
        val context = if (isEdit) "Profile Menu - Pref. - Upgrade Options - Edit" else "Profile Menu - Pref. - Upgrade Options - Add"
        val action = if (isEdit) "Edit/Event" else "Add/Event"
        // With isEdit true, the event name is "PackageOptionUpgrade/Edit/Event". The nullable cast
        // accepts a null preference but throws if the value has another type.
        val map = AnalyticsMapper.buildEventMap(viewModel.userPreferenceRef.value as UserDataPreference?, "PackageOptionUpgrade/$action", context, "PackageOptionUpgrade")
        // LanvoTro always receives the event; the second tracker only receives it when
        // tracking is enabled.
        LanvoTro.sendEvent(72, context, JSONObject(map))
        if (Analytics.isTrackingEnabled) {
            val value = AnalyticsEvent(context, map)
            // If getInstance returns null, the safe call skips tracking without an error.
            AnalyticsTracker.TrackerHolder.getInstance()?.track(value)
        }
    }
}
