/*
 * Sends the ADL selection tracking event for type, reading userPreferenceRef at invoke time. Its
 * behaviour matches SyncPreferenceCoroutine.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel

// =================================================
// RELOAD PREFERENCE COROUTINE
// =================================================

class ReloadPreferenceCoroutine(
    private val type: Int,
    private val viewModel: PreferenceViewModel
) {
    suspend operator fun invoke() {
        trackAdlSelectionEvent(type, viewModel.userPreferenceRef.value)
    }
}
