/*
 * Sends the ADL selection tracking event for type, using the user preference as it stands when
 * invoke runs.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel

// =================================================
// SYNC PREFERENCE COROUTINE
// =================================================

class SyncPreferenceCoroutine(
    private val type: Int,
    private val viewModel: PreferenceViewModel
) {
    suspend operator fun invoke() {
        trackAdlSelectionEvent(type, viewModel.userPreferenceRef.value)
    }
}
