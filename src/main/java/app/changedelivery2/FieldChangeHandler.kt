/*
 * A single callback whose variant picks its job: 0 stores validated text into an InputFieldState,
 * and anything else passes a String tag and the semantics receiver to E_2.i.
 */
package app.changedelivery2

import components.InputFieldState
import kotlin.Unit
import kotlin.jvm.functions.Function1
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import validation.InputValidator

class FieldChangeHandler(
    val target: Any?,
    val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (variant == 0) {
            val fieldState = target as InputFieldState
            val s = p1 as String
            // Rejected text changes nothing and fires no onTextChange.
            if (InputValidator.isValid(fieldState.validation, s)) {
                fieldState.text = s
                fieldState.onTextChange.invoke(s)
            }
        } else {
            val targetTag = target as String
            E_2.i(targetTag, p1 as SemanticsPropertyReceiver)
        }
    }
}
