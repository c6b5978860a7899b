package app.preferences.ui

import app.payment.card.FormFieldState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.validation.RememberStringState

/**
 * Shared handler for three one-argument lambdas, chosen by [priorityLevel]:
 *   - 0:    String + SemanticsPropertyReceiver → SemanticsHelper.i(label, scope)
 *   - 1:    FormFieldState + new text value; when RememberStringState.matches
 *           accepts the text, stores the value in `textStyle` and passes the
 *           text to onValueChange
 *   - else: calls u(true) on the captured focus object
 */
private class FieldActionHandler(
    private val secondGroup: Any,
    private val priorityLevel: Int
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (priorityLevel) {
            0 -> {
                val label = secondGroup as String
                val scope = input as SemanticsPropertyReceiver
                SemanticsHelper.i(label, scope)
            }
            1 -> {
                // secondGroup and input must match the branch's expected types, or the casts
                // throw.
                val field = secondGroup as FormFieldState
                val textValue = input as androidx.compose.ui.text.input.TextFieldValue
                val textFieldValue2 = textValue.annotatedString
                val text = textFieldValue2.text
                // Only accepted text is stored and forwarded; rejected input leaves the field and
                // onValueChange untouched.
                if (RememberStringState.matches(field.bannerIconRes, text)) {
                    // Stores the whole value, not just its text, before notifying listeners.
                    field.textStyle = textValue
                    field.onValueChange.invoke(textFieldValue2.text)
                }
            }
            else -> {
                val focusNode = secondGroup as androidx.compose.ui.focus.FocusManager
                focusNode.clearFocus(true)
            }
        }
        // Every branch returns Unit so a single handler can stand in for all three lambdas.
        return Unit
    }
}
