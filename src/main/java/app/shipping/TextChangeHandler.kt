/*
 * Handles a callback by kind. Kind 0 trims the String input and passes it to
 * ShippingNotificationState as the recipient email. Other kinds ignore the input and clear
 * FocusManager focus.
 */
package app.shipping

import androidx.compose.ui.focus.FocusManager
import app.additionaloptions.ShippingNotificationState
import strings.StringUtils2

class TextChangeHandler(val kind: Int, val target: Any) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when (kind) {
            0 -> (target as ShippingNotificationState).onRecipientEmailChange(StringUtils2.trim(input as String).toString())
            else -> (target as FocusManager).clearFocus(false)
        }
    }
}
