/*
 * Chooses a lambda body by kind: kinds 0 through 3 all attach the captured string label to a
 * semantics receiver, and any other kind returns a contact state with the profile phone number.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

internal class SemanticsOrProfileAction(
    private val captured: Any,
    private val kind: Int // 0-3 = semantics label, else = profile phone number
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0, 1, 2, 3 -> {
                val contentDescription = captured as String
                val scope = arg as SemanticsPropertyReceiver
                o1.E_2.i(contentDescription, scope)
                Unit
            }

            else -> {
                val uiData = captured as UserDataPreference
                val contactState = arg as ContactInfoState
                val existingContact = contactState.contactInfo
                // The argument is left as is; the caller gets a new state whose nested contact
                // info takes profilePhoneNumber, so the result must be used.
                contactState.copy(contactInfo = existingContact.copy(profilePhoneNumber = uiData.profilePhoneNumber))
            }
        }
    }
}
