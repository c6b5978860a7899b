/*
 * Serves two callbacks chosen by switchingId: id 0 records a layout's position in the root and
 * derives an offset from it, and any other id reports a focus change for a field key to the
 * captured view model.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.LayoutCoordinates
import app.support.FieldKey
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import java.io.Serializable
import kotlin.jvm.internal.Ref

class FocusChangeLambda(
    val captured: Any?,
    val ref: Serializable?,
    val switchingId: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (switchingId) {
            0 -> {
                val positionState = captured as MutableState<Offset>
                val offsetRef = ref as Ref.LongRef
                val coordinates = p1 as LayoutCoordinates
                // For example, a node at y = 120 stores Offset(0f, -120f) in packed long form,
                // which OffsetAndCallbackLambda with id 0 can unpack.
                positionState.value = coordinates.positionInRoot()
                // Offset that moves the content up by its measured vertical position
                offsetRef.element = Offset(0f, -positionState.value.y).packedValue
            }
            else -> {
                val viewModel = captured as EntryFieldViewModel
                val componentToFocus = ref as Ref.ObjectRef<*>
                val focusState = p1 as FocusState
                viewModel.onTextFieldFocusChanged(componentToFocus.element as FieldKey, focusState.isFocused)
            }
        }
    }
}
