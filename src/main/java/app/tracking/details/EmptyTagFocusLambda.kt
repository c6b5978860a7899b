/*
 * Picks its kind by constructor. The no-argument one gives kind 0, which passes an empty tag and
 * the SemanticsPropertyReceiver to E_2.i. The ShipToViewModel one gives kind 1, which casts the
 * argument to FocusState and returns Unit.
 */
package app.tracking.details

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.shipping.ui.ShipToViewModel
import app.support.FieldKey
import o1.E_2

class EmptyTagFocusLambda private constructor(val kind: Int) : (Any?) -> Any? {

    constructor() : this(0)

    constructor(shipToViewModel: ShipToViewModel) : this(1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                E_2.i("", receiver)
                return Unit
            }
            else -> {
                val focus = p1 as FocusState
                val profile = FieldKey.USER_NAME
                focus.isFocused
                return Unit
            }
        }
    }
}
