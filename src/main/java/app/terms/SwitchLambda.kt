/*
 * One function object whose behavior is picked by variant. Variant 0 treats the argument as a
 * DisposableEffectScope, 1 as a semantics receiver, and any other value as a FocusState.
 */
package app.terms

import androidx.compose.ui.focus.FocusState
import app.nav.Logger2
import app.shipping.ui.ShipToViewModel
import app.support.FieldKey
import androidx.compose.runtime.DisposableEffectScope
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.analytics3.AppState

class SwitchLambda(@JvmField val variant: Int) : (Any?) -> Any {

    /**
     * Ignores the view model and selects variant 2.
     */
    constructor(currentCitySelection: ShipToViewModel) : this(2)

    override fun invoke(arg: Any?): Any {
        when (variant) {
            0 -> {
                // Each branch casts its argument, so passing the wrong type throws
                // ClassCastException.
                val disposableEffectScope = arg as DisposableEffectScope
                // Replaces the shared AppState logger with one named "ReAccept UTA" and returns a
                // new LocationHeader.
                AppState.currentLogger = Logger2.create("ReAccept UTA")
                return LocationHeader()
            }
            1 -> {
                val semanticsScope = arg as SemanticsPropertyReceiver
                // Variant 1 acts like SemanticsLambda but returns Unit explicitly.
                SemanticsHelper.d(semanticsScope)
                return Unit
            }
            else -> {
                // Every variant other than 0 or 1 ends here, including 2 from the secondary
                // constructor.
                val focusState = arg as FocusState
                val field = FieldKey.USER_NAME
                focusState.isFocused
                return Unit
            }
        }
    }
}
