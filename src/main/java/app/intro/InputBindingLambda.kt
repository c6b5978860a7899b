/*
 * Adapters that let untyped (Any?) -> Any? callbacks drive view models: one stores text only when
 * it matches a pattern, one narrows its argument to Long before calling through, and one reports
 * PIN4 focus changes.
 */
package app.intro

import androidx.compose.ui.focus.FocusState
import deliverydate.DeliveryDateViewModel
import app.userlogin.flow.PinRecoveryViewModel
import app.support.FieldKey

internal class InputBindingLambda(
    private val viewModel: DeliveryDateViewModel,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val text = p1 as String
        // Text that does not fully match notesPattern is dropped, so the stored value keeps its
        // previous content.
        if (viewModel.notesPattern.matcher(text).matches()) {
            viewModel.text.value = text
        }
        return Unit
    }
}

internal class NotesPatternValidator(
    private val callback: (Long) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The cast only checks the type; a non-Long argument throws before the callback runs.
        p1 as Long
        return callback(p1)
    }
}

internal class OnFocusChangedBindingLambda(
    private val callback: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (callback as PinRecoveryViewModel).onTextFieldFocusChanged(
            FieldKey.PIN4,
            (p1 as FocusState).isFocused
        )
    }
}
