/*
 * Keeps an edit only when the resulting text is all digits and at most 19 characters long, then
 * clears errorState; empty text passes too. Any other edit is reverted and errorState left
 * unchanged.
 */
package app.text

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.runtime.MutableState

class CardNumberInputFilter(
    private val errorState: MutableState<Boolean>
) : InputTransformation {
    override fun TextFieldBuffer.transformInput() {
        val text = asCharSequence()
        val length = text.length
        val isAllDigits = text.all { it.isDigit() }

        if (length <= 19 && isAllDigits) {
            errorState.value = false
            return
        }

        // Restore the text and selection from before this edit
        revertAllChanges()
    }
}
