/*
 * Dispatches one stored value by an integer kind. Kinds 0, 1 and 3 pass it as a String to
 * SemanticsHelper.i, and kind 2 hands it to assertScreenState. Any other kind writes the Boolean
 * argument into a WelviNixSubmitter's checkedState.
 */
package app.storelocator

import claims.details.ui.assertScreenState
import app.ui.callbacks.WelviNixSubmitter
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Shared callback; [kind] selects which action runs with [value].
 */
class ConfigAction(val value: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> SemanticsHelper.i(value as String, p1 as SemanticsPropertyReceiver)
            1 -> SemanticsHelper.i(value as String, p1 as SemanticsPropertyReceiver)
            // The argument goes to assertScreenState three times: once cast, twice as given.
            2 -> assertScreenState(p1 as SemanticsPropertyReceiver, "\$this\$semantics", p1, value as String, p1)
            3 -> SemanticsHelper.i(value as String, p1 as SemanticsPropertyReceiver)
            else -> (value as WelviNixSubmitter).checkedState.value = p1 as Boolean
        }
    }
}
