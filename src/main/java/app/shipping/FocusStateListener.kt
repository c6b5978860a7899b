/*
 * Receives focus state changes and ignores them, so invoking it does nothing.
 */
package app.shipping

import androidx.compose.ui.focus.FocusState

class FocusStateListener : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        //no-op
    }}
