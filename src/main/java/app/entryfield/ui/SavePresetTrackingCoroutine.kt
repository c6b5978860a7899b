/*
 * Reports saving a preset. The label is Save Preset for a new preset, or Update Preset when the
 * view model holds a package id being edited.
 */
package app.entryfield.ui

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import codec.TrackingReporter

class SavePresetTrackingCoroutine(private val viewModel: EntryFieldViewModel) {
    suspend fun run() {
        // A null packageIdForEditPreset is what marks the preset as new.
        val actionName = if (viewModel.packageIdForEditPreset == null) {
            "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Save Preset"
        } else {
            "Ship a Package: Package Details - All Box Sizes - Recents & Presets - Update Preset"
        }
        TrackingReporter.track(viewModel.userDataPreference.value, actionName)
    }
}
