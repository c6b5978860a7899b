/*
 * Reports confirming the delete in the delete-preset dialog, with the view model's current user
 * preference and the confirm label.
 */
package app.entryfield.ui

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import codec.TrackingReporter

class DeletePresetTrackingCoroutine(private val viewModel: EntryFieldViewModel) {
    suspend fun run() {
        TrackingReporter.track(viewModel.userDataPreference.value, "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Delete Modal - Delete Preset")
    }
}
