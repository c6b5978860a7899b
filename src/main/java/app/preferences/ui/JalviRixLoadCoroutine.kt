/*
 * Suspendable wrapper that sends the ADL selection tracking event for type. It reads
 * userPreferenceRef when invoked, not when constructed.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel

// =================================================
// ALTERNATE DELIVERY LOAD COROUTINE
// =================================================

class JalviRixLoadCoroutine(
    private val type: Int,
    private val viewModel: PreferenceViewModel
) {
    suspend operator fun invoke() {
        trackAdlSelectionEvent(type, viewModel.userPreferenceRef.value)
    }
}
