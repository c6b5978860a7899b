package app.signup3

import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.focus.FocusState
import app.shipping.ui.ShipToViewModel
import app.support.FieldKey

// Shared lambda: kind 0 sets the flag on the navigation options, kind 1 reads the focus state.
class FocusStateAction private constructor(
    private val kind: Int
) : (Any) -> Unit {

    constructor() : this(0) // navigation options handler

    constructor(focusHandler: ShipToViewModel) : this(1) // FocusState handler

    /**
     * kind is fixed by the constructor used: the no-argument one gives 0, the ShipToViewModel one
     * gives 1.
     */
    override fun invoke(scope: Any) {
        when (kind) {
            // Casts the scope directly, so a value that is not a PopUpToBuilder here throws
            // ClassCastException.
            0 -> (scope as PopUpToBuilder).inclusive = true
            1 -> {
                val focusState = scope as FocusState
                val fieldKey = FieldKey.USER_NAME
                focusState.isFocused
            }
        }
    }
}
