/*
 * Implements a one-argument callback whose branch is picked by kind: it either stores a Boolean in
 * captured state or forwards a capability result.
 */
package app.home

import capability.CapabilityMatchResult
import app.function.action.SearchTabEvents
import androidx.compose.runtime.MutableState
class StateOrCapabilityCallback(private val captured: Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Any kind other than 0 is treated as the capability branch, so captured must then be
        // SearchTabEvents.
        when (kind) {
            0 -> {
                val tabState = captured as MutableState<Boolean>
                val isExpanded = arg as Boolean
                // Store the new value in the captured state.
                tabState.value = isExpanded
            }
            else -> {
                val events = captured as SearchTabEvents
                val cap = arg as CapabilityMatchResult
                events.onPopularClick(cap)
            }
        }
    }
}
