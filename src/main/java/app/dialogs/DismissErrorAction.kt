package app.dialogs

import app.address.correction.JaldeLinSuggestionsState

/** Dismisses the suggestions screen's error dialog (no suggestion chosen). */
class DismissErrorAction(val state: JaldeLinSuggestionsState, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.showError.value = false
    }
}
