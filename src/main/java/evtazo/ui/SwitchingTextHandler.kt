/*
 * Dispatches on kind. Kind 0 treats target as a MutableState<String> and stores value only when it
 * has at most 250 characters; any other kind casts target and value and returns the result of
 * TextFieldMagnifierNodeImpl28.B1.
 */
package evtazo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import kotlin.Unit
import kotlin.jvm.functions.Function1

class SwitchingTextHandler(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val maxLength = 250
                val text = value as String
                // Over-limit input is dropped, not truncated: a 251-character value leaves the
                // state at its previous text, and Unit is returned either way.
                if (text.length <= maxLength) {
                    (target as MutableState<String>).value = text
                }
                Unit
            }
            else -> TextFieldMagnifierNodeImpl28.B1(
                target as TextFieldMagnifierNodeImpl28,
                value as C1.k_2,
            )
        }
}
