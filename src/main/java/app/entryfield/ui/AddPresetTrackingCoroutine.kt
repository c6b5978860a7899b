/*
 * Reports the add-new-preset screen to TrackingReporter through trackAdd, sending the given user
 * preference with that screen's label.
 */
package app.entryfield.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import codec.TrackingReporter

class AddPresetTrackingCoroutine(private val preference: UserDataPreference) {
    suspend fun run() {
        TrackingReporter.trackAdd(
            preference,
            "Ship a Package: Package Selection - All Box Sizes: Add New Preset Screen"
        )
    }
}
