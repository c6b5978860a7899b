/*
 * Reports a tap on Cancel in the delete-preset dialog. The user preference is read from the view
 * model each time run is called.
 */
package app.entryfield.ui

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import codec.TrackingReporter

class CancelDeletePresetTrackingCoroutine(private val viewModel: EntryFieldViewModel) {
    suspend fun run() {
        TrackingReporter.track(viewModel.userDataPreference.value, "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Delete Modal - Cancel")
    }
}
