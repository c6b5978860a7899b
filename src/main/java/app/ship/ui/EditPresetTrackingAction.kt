/*
 * Sends the "Edit Preset" tracking event through track, using the stored user preference, each
 * time the action is invoked as a suspend call.
 */
package app.ship.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import codec.track

class EditPresetTrackingAction(
    private val preference: UserDataPreference
) {
    suspend operator fun invoke() = track(
        preference,
        "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Edit Preset"
    )
}
