/*
 * Serves as one lambda body chosen by kind, casting captured and arg to the types that kind
 * expects, so a mismatched pair throws ClassCastException.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.settings.ConsentSettingViewModel
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

internal class ContactOrLabelAction(
    private val captured: Any,
    private val kind: Int // 0 = consent toggle, 1 = profile e-mail, else = semantics label
) : (Any) -> Any {
    /**
     * Returns Any so that one class can back both the Unit-returning callbacks and the
     * state-transforming kind 1.
     */
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                val vm = captured as ConsentSettingViewModel
                val newValue = arg as Boolean
                vm.enabledState.value = newValue
                Unit
            }

            1 -> {
                val uiData = captured as UserDataPreference
                val contactState = arg as ContactInfoState
                val existingContact = contactState.contactInfo
                // Kind 1 leaves arg unchanged and returns a new state whose nested contact info
                // gets the profile e-mail, so the caller must use the result.
                contactState.copy(contactInfo = existingContact.copy(email = uiData.profileEmail))
            }

            else -> {
                // Any kind other than 0 or 1 lands here, so captured must be a String and arg a
                // semantics receiver.
                val contentDescription = captured as String
                val scope = arg as SemanticsPropertyReceiver
                o1.E_2.i(contentDescription, scope)
                Unit
            }
        }
    }
}
