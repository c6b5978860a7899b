/*
 * For kind 0, hands a phone string to an EditAddressViewModel and returns Unit. Any other kind
 * treats target as a NotificationPreferenceChanged event and returns a ContactInfoState copy that
 * carries its preference.
 */
package app.claims.callbacks2

import app.address.edit.EditAddressViewModel
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

// Several callbacks share this class; kind selects which one runs.
class ContactInfoActionFunction(val target: Any?, val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as EditAddressViewModel).updatePhoneInput(p1 as String)
                return Unit
            }

            else -> {
                val event = target as CreateClaimEvent.NotificationPreferenceChanged
                val state = p1 as ContactInfoState
                // Only notificationPreference changes, and no error field is touched.
                return state.copy(notificationPreference = event.preference)
            }
        }
    }
}
