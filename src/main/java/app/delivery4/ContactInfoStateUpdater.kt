/*
 * A single function object whose behavior is chosen by kind. Kinds 0 and 1 both pass the held
 * string and a semantics receiver to SemanticsHelper.i and return Unit. Any other kind treats the
 * held value as a UserDataPreference and returns a copied ContactInfoState.
 */
package app.delivery4

import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
public class ContactInfoStateUpdater(public val value: Any?, public val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // value and input are cast without checks, so a kind that doesn't match the held value's
        // type throws ClassCastException.
        when (kind) {
            0 -> {
                SemanticsHelper.i(value as String, input as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                SemanticsHelper.i(value as String, input as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                val preference = value as UserDataPreference
                val state = input as ContactInfoState
                // Replaces only the first contact field with the profile name
                return state.copy(contactInfo = state.contactInfo.copy(preference.profileName))
            }
        }
    }
}
