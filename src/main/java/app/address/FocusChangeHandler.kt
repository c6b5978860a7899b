/*
 * Dispatches one callback by its stored index. Index 0 sends OTHERADDRESSINFO focus changes to the
 * address state's focus handler. Index 1 draws a cached drag-shadow layer into a drawing scope.
 * Any other index sends PIN6 focus changes to the email-verification view model. Each index needs
 * its own pair of target and argument types, or the casts throw.
 */
package app.address

import androidx.compose.foundation.draganddrop.b_2
import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import app.drawing.DrawingScope
import app.graphics.LayerDrawing
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel

// Runs one of several captured lambda bodies, chosen by index.
class FocusChangeHandler(
    val viewModel2: Any,
    val callback: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (callback) {
        0 -> {
            val state = viewModel2 as AddressState
            val focusState = p1 as FocusState
            state.onTextFieldFocusChanged.invoke(FieldKey.OTHERADDRESSINFO, focusState.isFocused)
            Unit
        }
        1 -> {
            val shadowCallback = viewModel2 as b_2
            val scope = p1 as DrawingScope
            // Here the layer is the holder's own a property, one level shallower than in the other
            // drag-shadow action. When it is null the call throws IllegalArgumentException.
            val layer = shadowCallback.a
                ?: throw IllegalArgumentException("No cached drag shadow. Check if the drag source node was rendered first")
            LayerDrawing.draw(scope, layer)
            Unit
        }
        else -> {
            val viewModel = viewModel2 as VerifyEmailViewModel
            val focusState = p1 as FocusState
            viewModel.onTextFieldFocusChanged(FieldKey.PIN6, focusState.isFocused)
            Unit
        }
    }
}
