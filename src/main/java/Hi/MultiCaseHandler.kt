package Hi

import androidx.compose.foundation.gestures.C0_2
import androidx.compose.foundation.gestures.C_2
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.z0_2
import app.miratec.DravoVexViewModel
import app.support.FieldKey
import kotlin.jvm.internal.Ref
import runtime.CoordinateWrapper

/**
 * A single-argument callback that runs one of several layout, gesture and focus
 * actions on [target], selected by [kind].
 */
class MultiCaseHandler(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit> {


    /**
     * Each branch casts target and p1 to the types it expects, so a mismatched kind and argument
     * fails with a ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Stores the y part of the packed position of the coordinates
            0 -> {
                val coordinateWrapper = target as CoordinateWrapper
                val coordinates = p1 as LayoutCoordinates
                // The low 32 bits of the packed long hold the y float bits, so masking and
                // reinterpreting them recovers y.
                coordinateWrapper.updateValue(Float.fromBits((coordinates.positionInRoot().packedValue and 0xffffffffL).toInt()))
            }
            1 -> {
                val coroutineScope = target as C0_2
                val event = p1 as C_2.b_2
                // Forwards the event's value with a fixed first argument of 1.
                coroutineScope.b(1, event.a)
            }
            // Stores the y part of the packed position of the coordinates' origin
            2 -> {
                val scrollState = target as Ref.FloatRef
                val coordinates = p1 as LayoutCoordinates
                // Position of local offset zero, with the y half unpacked the same way as case 0.
                scrollState.element = Float.fromBits((coordinates.positionInRoot().packedValue and 0xffffffffL).toInt())
            }
            // Records which text field currently has focus
            3 -> {
                val viewModel = target as DravoVexViewModel
                val state = p1 as FocusState
                // Any focused state records NAME; losing focus records NONE.
                val field = if (state.isFocused) FieldKey.NAME else FieldKey.NONE
                // Written into saved state under the "focusedTextField" key.
                viewModel.savedState.put(field, "focusedTextField")
            }
            else -> {
                val dispatcher = target as z0_2
                val errorMessage = p1 as z0_2.a_2
                z0_2.a_2.C(0, dispatcher, 0, errorMessage)
            }
        }
    }
}
