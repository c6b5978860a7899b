/*
 * Dispatches on caseId to either a semantics callback or a focus listener for the last name field.
 * Cases 0 to 2, 4 and 5 hand the captured string and the semantics receiver to SemanticsHelper.i.
 * Case 3 calls assertScreenState with the same receiver, and any other case forwards focus changes
 * to the address state. Each case returns Unit.
 */
package app.preferences.ui

import app.address2.AddressState
import app.support.FieldKey
import androidx.compose.ui.focus.FocusState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FocusLastNameHandler(@JvmField val captured: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val value: Any?
        when (this.caseId) {
            0 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            1 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            2 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            3 -> {
                value = Unit
                val text = this.captured as String
                val receiver = input as SemanticsPropertyReceiver
                claims.details.ui.assertScreenState(receiver, "\$this\$semantics", receiver, text, receiver)
            }
            4 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            5 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            else -> {
                // In this case captured must be an AddressState and input a FocusState.
                val addressState = this.captured as AddressState
                val event = input as FocusState
                // Reports the LAST_NAME key with the new focus flag, so both gaining and losing
                // focus reach the address state.
                addressState.onTextFieldFocusChanged.invoke(FieldKey.LAST_NAME, event.isFocused)
                value = Unit
            }
        }
        return value
    }
}
