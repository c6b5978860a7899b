/*
 * Handles the delete-preset action: it reports the action, then opens the confirmation dialog by
 * setting a shared Compose visibility flag.
 */
package app.entryfield.ui

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import codec.TrackingReporter
import androidx.compose.runtime.MutableState
class DeletePresetCoroutine(
    private val viewModel:EntryFieldViewModel,
    private val deleteDialogVisible: MutableState<Boolean>
) {
    suspend fun run() {
        TrackingReporter.track(
            viewModel.userDataPreference.value,
            "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Delete Preset"
        )
        // This is set only after the tracking call returns, so an exception there leaves the
        // dialog closed.
        deleteDialogVisible.value = true
    }
}
