/*
 * For kind 0, tells AddressState whether the second street field is focused; any other kind passes
 * owner as a string and the semantics receiver to SemanticsHelper.i.
 */
package app.address

import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import app.support.FieldKey
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FocusOrSemanticsCallback(private val owner: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (kind == 0) {
            val host = owner as AddressState
            host.onTextFieldFocusChanged(FieldKey.STREETTWO, (it as FocusState).isFocused)
        } else {
            SemanticsHelper.i(owner as String, it as SemanticsPropertyReceiver)
        }
    }
}
