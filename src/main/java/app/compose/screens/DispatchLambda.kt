/*
 * Acts as a single function object whose branch is picked by kind. It can report PIN3 focus
 * changes to the view model, apply the target text to a semantics receiver, draw a vector group
 * into a draw scope, or set the store locator's loading flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.screens

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.vector.GroupComponent
import app.addphonenumber.PinVerificationViewModel
import app.melronix.viewmodel.StoreLocatorViewModel
import app.support.FieldKey
import androidx.compose.ui.graphics.drawscope.DrawScope
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class DispatchLambda(private val kind: Int, private val target: Any?) : Function1<Any?, Any?> {
    /**
     * Any kind other than 0, 1 or 2 falls into the loading-flag branch, so p must then be a
     * Boolean.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> (target as PinVerificationViewModel)
            .onTextFieldFocusChanged(FieldKey.PIN3, (p as FocusState).isFocused)
        1 -> SemanticsHelper.i(target as String, p as SemanticsPropertyReceiver)
        2 -> with(target as GroupComponent) { (p as DrawScope).draw() }
        else -> { (target as StoreLocatorViewModel)._isLoadingLocations.value = p as Boolean }
    }
}
