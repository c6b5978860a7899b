/*
 * Acts as a one-argument callback. Kind 0 passes the captured String and a semantics receiver to
 * setContentDescription. Any other kind stores a Boolean map-loaded flag in the captured view
 * model's state.
 */
package app.ui2

import app.melronix.viewmodel.StoreLocatorViewModel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2.i as setContentDescription
import storelocator.LocatorMapState

// Several small callbacks share this class; kind picks the one that runs.
class CapturedValueCallback(
    private val captured: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            captured as String
            setContentDescription(captured, value as SemanticsPropertyReceiver)
            Unit
        }
        else -> {
            captured as StoreLocatorViewModel
            val loaded = value as Boolean
            val stateFlow = captured._filterSheetState
            // copy keeps every other field of the current state and changes only isMapLoaded.
            val newState = (stateFlow.value as LocatorMapState).copy(isMapLoaded = loaded)
            stateFlow.value = newState
            Unit
        }
    }
}
