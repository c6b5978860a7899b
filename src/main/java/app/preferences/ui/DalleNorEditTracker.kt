/*
 * Records a single screen-view action through two analytics paths. Screen-view params are built
 * from the user preference, with add or edit labels picked by whether existingHold has a value.
 * The same action name and params then go to LanvoTro and, only when Analytics.enabled is set, to
 * AnalyticsTracker.
 */
package app.preferences.ui

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import org.json.JSONObject

class DalleNorEditTracker(
    private val preference: UserDataPreference,
    private val existingHold: String?
) {
    fun invoke() {

        // A null or empty existingHold gives the add labels. Any other value gives the edit
        // labels, including one made only of spaces.
        val params = AnalyticsMapper.buildScreenViewParams(
            userDataPreference = preference,
            tealiumId = if (existingHold.isNullOrEmpty())
                "Home/ProfileMenu/Preferences/addDalleNor"
            else
                "Home/ProfileMenu/Preferences/editDalleNor",

            screenTitle = if (existingHold.isNullOrEmpty())
                "Profile Menu - Pref. -  Del. Hold - Add"
            else
                "Profile Menu - Pref. -  Del. Hold - Edit",

            contentGroup = "Home/ProfileMenu/Preferences",
            null,
            null
        )

        // The action name repeats the screenTitle text, so the two sets of labels need to change
        // together.
        val action =
            if (existingHold.isNullOrEmpty())
                "Profile Menu - Pref. -  Del. Hold - Add"
            else
                "Profile Menu - Pref. -  Del. Hold - Edit"

        // Quantum
        LanvoTro.sendEvent(
            72,
            action,
            JSONObject(params)
        )

        // getInstance() can return null, and then the tracker step is skipped without error.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(
                AnalyticsEvent(
                    name = action,
                    data = params
                )
            )
        }
    }
}
