/*
 * Kind 0 hands message and the receiver to assertScreenState; any other kind validates an email
 * string.
 */
package app.tracking.details

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import strings.StringUtils2
import validation.AddressResult

class EmailValidatorLambda(val message: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                assertScreenState(receiver, "\$this\$semantics", receiver, message, receiver)
                return Unit
            }
            else -> {
                val email = p1 as String
                val regex = "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}\$".toRegex()
                return if (!StringUtils2.isBlankValue(email) && !regex.matches(email)) {
                    AddressResult.Invalid(message)
                } else {
                    AddressResult.Valid
                }
            }
        }
    }
}
