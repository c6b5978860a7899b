/*
 * Sends the "Add New Preset" tracking event through track, using the user preference held by the
 * action, each time the action is invoked as a suspend call.
 */
package app.ship.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import codec.track

class AddPresetTrackingAction(
    private val preference: UserDataPreference
) {
    suspend operator fun invoke() = track(
        preference,
        "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Add New Preset"
    )
}
